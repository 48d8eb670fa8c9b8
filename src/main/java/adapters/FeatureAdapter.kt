package adapters

/** The features list under the name the one-time offer page uses. */
typealias FeatureAdapter = OfferListAdapter
