/*
 * Reports each successful monthlyProducts result as a one-time page-show event.
 */
package app.offer

internal suspend fun InAppPurchaseViewModel.collectOneTimeShowAnalytics() {
    monthlyProducts.collect(ShowPageAnalyticsTracker.oneTimeShowTracker)
}
