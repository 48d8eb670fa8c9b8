/*
 * Process-wide slot for the ad manager that AdFacade and the ad coroutines read; it is null until
 * something sets it.
 */
package ads

import ads.admob.AdManager

/** The process's ad manager, set by LockApp for the configured provider. */
object AdManagerHolder {
    @Volatile
    var adManager: AdManager? = null
}
