package V6

/** The offer and rate-us code's name for ads.AdFacade: one object under both names. */
typealias AdFacade = ads.AdFacade
