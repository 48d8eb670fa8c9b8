package com.zendavia.jedy_core_sdk.data.models

/** The first state the ad sequence reports, before anything has started. */
object InitialState
