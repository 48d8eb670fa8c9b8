// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal

import com.vungle.ads.VungleError

class d_2(val onError: (VungleError) -> Unit)
