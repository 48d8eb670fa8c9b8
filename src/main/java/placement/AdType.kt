package placement

/** The kind of ad a placement shows: BannerAdType or NativeAdType. */
interface AdType
