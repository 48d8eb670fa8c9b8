/*
 * RemoteConfig looks these keys up in a local map, and a missing key reads as an empty string.
 */
package com.zendavia.jedy_core_sdk.data.models

/** The SDK's fixed settings that the app supplies. */
enum class ConfigKey {
    PRIVACY_POLICY_URL
}
