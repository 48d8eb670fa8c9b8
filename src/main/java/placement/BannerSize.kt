/*
 * The three banner sizes a BannerAdType can ask for.
 */
package placement

enum class BannerSize {
    Standard,
    MediumRectangle,
    Large
}
