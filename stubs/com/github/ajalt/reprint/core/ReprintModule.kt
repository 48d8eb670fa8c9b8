// Stand-in for Reprint's module interface (com.github.ajalt.reprint is not served).
package com.github.ajalt.reprint.core

interface ReprintModule {
    fun tag(): Int

    fun isHardwarePresent(): Boolean
}
