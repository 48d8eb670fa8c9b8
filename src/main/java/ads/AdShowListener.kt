/*
 * Load outcome of a placement; AdFacade wraps one to show or hide the banner slot.
 */
package ads

/** Told whether a shown placement got its ad. */
interface AdShowListener {
    fun onAdLoaded()

    fun onAdFailedToLoad()
}
