package data

/** The launch routing's store of counters, dates and remote values: the core SDK itself. */
typealias CoreSdkRepository = coresdk.CoreSdk
