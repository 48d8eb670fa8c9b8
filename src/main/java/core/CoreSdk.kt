package core

/** The core SDK under the name the offer pages use. */
typealias CoreSdk = coresdk.CoreSdk

/** The core SDK under the name the one-time offer page uses. */
typealias ScopeHolder = coresdk.CoreSdk

fun coresdk.CoreSdk.Companion.get(): ScopeHolder = getInstance()
