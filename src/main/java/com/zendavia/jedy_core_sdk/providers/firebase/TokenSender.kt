/*
 * Saves the latest messaging token in its own preferences file, each call replacing the one
 * before.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import android.content.Context

/** Keeps the messaging token the service is given, the one to send pushes to this install. */
class TokenSender(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("jedy_messaging", Context.MODE_PRIVATE)

    /**
     * apply changes memory at once and writes to disk later, so nothing here actually suspends.
     */
    suspend fun sendNewToken(token: String) {
        preferences.edit().putString(KEY_TOKEN, token).apply()
    }

    companion object {
        const val KEY_TOKEN = "token"
    }
}
