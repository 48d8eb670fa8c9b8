package com.zendavia.jedy_core_sdk.data.models

enum class RemoteConfigKey {
    AD_PROVIDER,
    HOME_ACTIVITY_CLASS_NAME
}
