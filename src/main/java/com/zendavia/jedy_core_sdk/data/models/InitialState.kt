package com.zendavia.jedy_core_sdk.data.models

/** The state before anything has happened: the start event of the ads' consent and init sequence. */
object InitialState
