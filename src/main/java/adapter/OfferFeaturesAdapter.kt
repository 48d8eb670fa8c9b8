package adapter

/** The features list under the name the offer page uses. */
typealias OfferFeaturesAdapter = adapters.OfferListAdapter
