/*
 * An ad type for banners that carries which BannerSize to show.
 */
package placement

class BannerAdType(val size: BannerSize) : AdType
