// Stands in for the ad-format names of an ad-revenue tracker (no served package).
package adrevenue;

public enum AdFormat {
    INTERSTITIAL
}
