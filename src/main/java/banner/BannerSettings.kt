package banner

/** How a banner slot is filled; a null adUnitId uses the configured banner id. */
class BannerSettings(
    val sizeProvider: AdSizeProvider,
    val adUnitId: String?
)
