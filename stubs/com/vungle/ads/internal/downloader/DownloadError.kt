// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.downloader

/** A failed asset download. */
class DownloadError(val reason: String)
