// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.i_2

class c_2(val onDownloadFailed: (i_2) -> Unit)
