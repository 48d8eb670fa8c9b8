/*
 * Local names for purchase.PurchaseManager and billing.PurchaseState; they add no new types.
 */
package app.purchasing

/** The app's one purchase manager, under the name the offer page uses. */
typealias PurchaseManager = purchase.PurchaseManager

typealias PurchaseState = billing.PurchaseState
