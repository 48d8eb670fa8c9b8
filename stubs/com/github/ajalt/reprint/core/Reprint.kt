// Stand-in for Reprint's entry point (not served): only the logger type that the modules take.
package com.github.ajalt.reprint.core

object Reprint {
    interface Logger {
        fun log(message: String)
    }
}
