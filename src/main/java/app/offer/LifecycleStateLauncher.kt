/*
 * Waits for the CREATED state, then runs trialButtonVisibility, pausing if the lifecycle drops
 * below it.
 */
package app.offer

import androidx.lifecycle.whenCreated
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

suspend fun lifecycleStateLauncher(activity: OfferPageActivity){
    activity.lifecycle.whenCreated {
        trialButtonVisibility(activity)
    }
}
