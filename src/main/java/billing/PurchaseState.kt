/*
 * The purchase outcomes; only PURCHASED turns ads off in AdFacade.adsAllowed, and PENDING does
 * not.
 */
package billing

enum class PurchaseState {
    PURCHASED,
    NOT_PURCHASED,
    PENDING
}
