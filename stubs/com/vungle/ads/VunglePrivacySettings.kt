// Stand-in for Vungle's SDK (not served): it keeps the privacy settings it is given and, serving no
// ads, has nothing to apply them to.
package com.vungle.ads

object VunglePrivacySettings {
    var gdprOptIn: Boolean? = null
        private set
    var ccpaOptIn: Boolean? = null
        private set

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        // consentMessageVersion is ignored in this stub, while the Vungle SDK stores it with the
        // opt-in.
        gdprOptIn = optIn
    }

    @JvmStatic
    fun setCCPAStatus(optIn: Boolean) {
        ccpaOptIn = optIn
    }
}
