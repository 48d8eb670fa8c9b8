/*
 * Enums for the rate-us flow. RemoteConfig supplies the state and mode by name, and the answer is
 * stored by name. A renamed constant therefore makes valueOf throw on old stored or remote values.
 */
package com.zendavia.jedy_core_sdk.data.models

/** How the app asks for a rating; the code dispatches on the ordinal. */
enum class RateUsMode {
    IN_APP_REVIEW,
    DIALOG,
    BOTTOM_SHEET
}

/** Whether rate-us may show: ordinal 1 stops it, 2 forces the in-app review. */
enum class RateUsState {
    ENABLED,
    DISABLED,
    IN_APP_REVIEW_ONLY
}

/** The user's answer in a rate-us dialog. */
enum class RateUsChoice {
    POSITIVE,
    NEGATIVE
}

/** The answer stored from rate-us; NEGATIVE stops further prompts. */
enum class RateUsFeedback {
    NONE,
    POSITIVE,
    NEGATIVE
}
