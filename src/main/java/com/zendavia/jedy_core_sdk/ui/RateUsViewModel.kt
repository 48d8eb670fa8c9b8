/*
 * Turns the user's rate-us answer into stored feedback and serves the feedback address, both
 * through the core SDK.
 */
package com.zendavia.jedy_core_sdk.ui

import androidx.lifecycle.ViewModel
import com.zendavia.jedy_core_sdk.data.models.RateUsChoice
import com.zendavia.jedy_core_sdk.data.models.RateUsFeedback
import coresdk.requireCoreSdk

/** The rate-us answers: the choice is kept, and a negative one stops further prompts. */
class RateUsViewModel : ViewModel() {
    /**
     * Throws if the core SDK instance is not set when this view model is created.
     */
    private val coreSdk = requireCoreSdk()

    /**
     * Any choice other than POSITIVE is stored as NEGATIVE.
     */
    suspend fun handleChoice(choice: RateUsChoice) {
        coreSdk.setRateUsFeedback(
            if (choice == RateUsChoice.POSITIVE) RateUsFeedback.POSITIVE else RateUsFeedback.NEGATIVE
        )
    }

    /** Where the feedback mail goes. */
    suspend fun awaitEmailAddress(): String = coreSdk.getFeedbackEmail()
}
