// Stands in for androidx.core's pre-API 25 InputContentInfoCompat implementation (private in the
// served androidx.core): holds the content URI, its description and link.
package legacy

import android.content.ClipDescription
import android.net.Uri

class InputContentInfoImpl(val contentUri: Uri, val description: ClipDescription, val linkUri: Uri?, val kind: Int)
