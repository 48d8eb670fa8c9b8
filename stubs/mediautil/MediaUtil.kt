// Stands in for media3's Util (renamed).
package mediautil

import android.os.Build

object MediaUtil {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
