/*
 * Suspends while owner's purchaseState is collected into the shared offerShowTracker.
 */
package app.offer

suspend fun collectDismissState(owner: PurchaseViewModel) {
    owner.purchaseState.collect(ShowPageAnalyticsTracker.offerShowTracker)
}
