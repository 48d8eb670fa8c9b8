// Stands in for the ad-format names of a shrinker-renamed ad-revenue tracker (no served package).
package e7;

public enum k {
    INTERSTITIAL
}
