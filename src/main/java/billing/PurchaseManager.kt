package billing

/** The app's one purchase manager, under the name the ad code uses. */
typealias PurchaseManager = purchase.PurchaseManager
