/*
 * Aliases that let i7 code use the shared purchase manager and purchase state.
 */
package i7

/** The app's one purchase manager, under the name the one-time offer page uses. */
typealias PurchaseManager = purchase.PurchaseManager

typealias PurchaseState = billing.PurchaseState
