// Stand-in for Reprint's authentication listener (com.github.ajalt.reprint is not served): the
// answers the fingerprint tab handles.
package com.github.ajalt.reprint.core

interface AuthenticationListener {
    fun onSuccess(moduleTag: Int)

    fun onFailure(fatal: Boolean, errorMessage: CharSequence?)
}
