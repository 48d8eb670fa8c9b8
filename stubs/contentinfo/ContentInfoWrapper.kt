// Stands in for androidx.core's ContentInfoCompat (not in the served androidx.core 1.5): a content
// payload wrapped around the holder of the platform ContentInfo.
package contentinfo

import holder.MultiHolder

class ContentInfoWrapper(val compat: MultiHolder)
