// Stand-in for Reprint's fingerprint module (not served): this host has no fingerprint reader, so
// it reports no hardware and the app keeps its fingerprint option off.
package com.github.ajalt.reprint.module.marshmallow

import android.content.Context
import com.github.ajalt.reprint.core.Reprint
import com.github.ajalt.reprint.core.ReprintModule

class MarshmallowReprintModule(val context: Context, val logger: Reprint.Logger) : ReprintModule {
    override fun tag(): Int = TAG

    override fun isHardwarePresent(): Boolean = false

    companion object {
        const val TAG = 1
    }
}
