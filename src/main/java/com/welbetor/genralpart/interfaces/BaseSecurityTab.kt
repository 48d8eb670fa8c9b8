/*
 * A protection pager and its tabs meet through this contract. Each tab reports through a
 * HashListener. onValueChanged tells every tab whether the selected page is its own.
 */
package com.welbetor.genralpart.interfaces

/** Hears a protection that was set or confirmed: the hash of the PIN or pattern (empty otherwise) and its type. */
typealias HashListener = (hash: String, type: Int) -> Unit

/** One page of the protection pagers (lock screen and protection dialog): PIN, pattern, fingerprint or biometric ID. */
interface BaseSecurityTab {
    /** The PROTECTION_ value this tab serves, which is also its position in the pagers. */
    val protectionType: Int

    /** An empty [requiredHash] lets the user set a new protection; otherwise the entry must match it. */
    fun initTab(requiredHash: String, listener: HashListener)

    /**
     * The pager calls this whenever the shown page changes, so a tab can start or stop its work.
     */
    fun visibilityChanged(isVisible: Boolean)

    companion object {
        /** The pager now shows the page at [position]: the tab learns whether that is its own. */
        @JvmStatic
        fun onValueChanged(tab: BaseSecurityTab, position: Int): Any {
            // Because types equal positions, exactly one tab gets true for a valid position.
            tab.visibilityChanged(tab.protectionType == position)
            // Unit is returned as Any so Java callers get an object back.
            return Unit
        }
    }
}
