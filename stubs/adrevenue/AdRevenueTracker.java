// Stands in for an ad-revenue tracker (no served package): analytics record nothing.
package adrevenue;

public final class AdRevenueTracker {
    /** Reports the revenue of a paid ad event: nothing is recorded. */
    public static void trackAdRevenue(String adUnitId, String currencyCode, double value, AdFormat format) {
    }
}
