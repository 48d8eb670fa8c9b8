/*
 * Shared base of the ad managers: it holds the application context and the ad configuration, plus
 * a flag that only onNetworkAvailable sets.
 */
package ads

import android.app.Application
import android.content.Context
import config.AdConfigRepository

/** Base of the ad managers: the app context, the ad configuration and whether the ads SDK is up. */
abstract class Prime(
    application: Application,
    val configRepository: AdConfigRepository
) {
    val appContext: Context = application

    /** True once the SDK has started and a network is available; until then consent starts it. */
    var isInitialized: Boolean = false

    fun onNetworkAvailable() {
        isInitialized = true
    }
}
