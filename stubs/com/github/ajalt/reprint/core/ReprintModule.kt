// Stand-in for Reprint's module interface (com.github.ajalt.reprint is not served).
package com.github.ajalt.reprint.core

import android.os.CancellationSignal

interface ReprintModule {
    fun tag(): Int

    fun isHardwarePresent(): Boolean

    fun hasFingerprintRegistered(): Boolean

    fun authenticate(cancellationSignal: CancellationSignal, listener: AuthenticationListener)
}
