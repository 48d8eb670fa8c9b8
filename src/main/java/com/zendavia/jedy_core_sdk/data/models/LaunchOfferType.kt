/*
 * The remote launch-offer value must match one of these names exactly, because CoreSdk reads it
 * with valueOf.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * What a launch past the ad-free ones shows; the launch routing dispatches on the ordinal:
 * rate-us or home, home with the launch interstitial, the offer page, the one-time offer page.
 */
enum class LaunchOfferType {
    RATE_US,
    INTERSTITIAL,
    OFFER,
    ONE_TIME_OFFER
}
