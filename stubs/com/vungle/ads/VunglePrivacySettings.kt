// Stand-in for Vungle's SDK (not served): it takes the privacy settings and, serving no ads, has
// nothing to apply them to.
package com.vungle.ads

object VunglePrivacySettings {
    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {}

    @JvmStatic
    fun setCCPAStatus(optIn: Boolean) {}
}
