/*
 * Each slot built from this provider asks for BannerSize.Standard.
 */
package banner

import placement.BannerSize

/** The size a banner slot asks for: the standard adaptive banner. */
class AdSizeProvider {
    val size: BannerSize = BannerSize.Standard
}
