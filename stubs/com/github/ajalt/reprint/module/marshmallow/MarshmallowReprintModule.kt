// Stand-in for Reprint's fingerprint module (not served): this host has no fingerprint reader, so
// it reports no hardware and the app keeps its fingerprint option off.
package com.github.ajalt.reprint.module.marshmallow

import android.content.Context
import android.os.CancellationSignal
import com.github.ajalt.reprint.core.AuthenticationListener
import com.github.ajalt.reprint.core.Reprint
import com.github.ajalt.reprint.core.ReprintModule

class MarshmallowReprintModule(val context: Context, val logger: Reprint.Logger) : ReprintModule {
    override fun tag(): Int = TAG

    /**
     * Always false here; Reprint's module asks the platform fingerprint manager.
     */
    override fun isHardwarePresent(): Boolean = false

    override fun hasFingerprintRegistered(): Boolean = false

    /** Without a reader nothing can be read: the listener hears a fatal failure at once. */
    override fun authenticate(cancellationSignal: CancellationSignal, listener: AuthenticationListener) {
        listener.onFailure(true, null)
    }

    companion object {
        const val TAG = 1
    }
}
