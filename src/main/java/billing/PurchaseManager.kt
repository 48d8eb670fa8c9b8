package billing

/** The app's one purchase manager, under the name the ad code uses. */
typealias PurchaseManager = purchase.PurchaseManager

/** The app's one purchase manager, under the name the launch routing uses. */
typealias InAppPurchaseManager = purchase.PurchaseManager
