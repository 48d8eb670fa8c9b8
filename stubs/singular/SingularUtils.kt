// Stands in for the Singular SDK's utilities (Singular is not served).
package singular

import android.net.Uri

object SingularUtils {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value == null || value.trim().isEmpty()

    /** The link's host when it is a web link, else null. */
    @JvmStatic
    fun parseLink(uri: Uri): String? {
        val scheme = uri.scheme ?: return null
        if (!scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)) {
            return null
        }
        return uri.host?.takeIf { it.isNotEmpty() }
    }
}
