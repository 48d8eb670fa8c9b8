// Stands in for androidx.core's ContentInfoCompat builder interface (not in the served
// androidx.core 1.5): sets the parts of a content payload and builds it.
package contentinfo

import android.net.Uri
import android.os.Bundle

interface ContentInfoBuilder {
    fun setUri(uri: Uri?)

    fun setFlags(flags: Int)

    fun setExtras(extras: Bundle?)

    fun build(): ContentInfoWrapper
}
