// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.DownloadError

class AssetDownloadListener(val onDownloadFailed: (DownloadError) -> Unit) {
    companion object {
        @JvmStatic
        fun onError(status: AssetDownloadListener, error: DownloadError) = status.onDownloadFailed(error)
    }
}
