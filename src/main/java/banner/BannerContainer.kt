package banner

import android.view.ViewGroup

/** The view a banner goes into, with its settings. */
class BannerContainer(
    val layout: ViewGroup,
    val settings: BannerSettings
)
