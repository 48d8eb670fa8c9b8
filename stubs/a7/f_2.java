// Stands in for a shrinker-renamed ad-revenue tracker (no served package): analytics record nothing.
package a7;

public final class f_2 {
    /** Reports the revenue of a paid ad event: nothing is recorded. */
    public static void c(String adUnitId, String currencyCode, double value, e7.k format) {
    }
}
