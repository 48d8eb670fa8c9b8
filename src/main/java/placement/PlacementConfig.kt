package placement

/** What a placement shows; a null or empty adUnitId uses the configured one. */
class PlacementConfig(
    val adType: AdType,
    val adUnitId: String? = null
)
