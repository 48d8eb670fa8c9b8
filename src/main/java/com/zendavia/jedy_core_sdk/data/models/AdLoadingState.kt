package com.zendavia.jedy_core_sdk.data.models

/** The state of an ad load, as a Result whose data is the loaded ad. */
typealias AdLoadingState = Result
