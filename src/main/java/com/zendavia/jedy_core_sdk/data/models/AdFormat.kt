/*
 * The ad formats the ad configuration can name for preloading.
 */
package com.zendavia.jedy_core_sdk.data.models

enum class AdFormat {
    BANNER,
    NATIVE
}
