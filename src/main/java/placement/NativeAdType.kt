package placement

import androidx.annotation.LayoutRes

/** A native ad shown in the layoutRes template, either loaded now or taken from the preload. */
class NativeAdType(
    @LayoutRes val layoutRes: Int,
    val usePreloadedAd: Boolean
) : AdType
