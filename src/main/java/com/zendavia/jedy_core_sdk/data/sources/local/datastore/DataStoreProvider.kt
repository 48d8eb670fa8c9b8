/*
 * Wraps the SDK's SharedPreferences file as a DataStore that continuation-passing code can write
 * through. CoreSdk opens the same file from the application context, so a value written here, such
 * as the restart flag, is visible there.
 */
package com.zendavia.jedy_core_sdk.data.sources.local.datastore

import android.content.Context
import android.content.SharedPreferences
import datastore.DataStore
import kotlin.coroutines.Continuation

/** The core SDK's small key-value store, kept in its SharedPreferences file. */
object DataStoreProvider {
    /**
     * CoreSdk.getRestartFlag reads this key and treats a missing value as false.
     */
    const val RESTART_FLAG = "restart_flag"

    /**
     * Each call wraps a new object around the same preferences file.
     */
    fun getDataStore(context: Context): DataStore = PreferencesDataStore(prefs(context))

    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("jedy_core_sdk", Context.MODE_PRIVATE)

    // updateData: the edit is applied at once, so the caller never waits.
    private class PreferencesDataStore(private val prefs: SharedPreferences) : DataStore {
        // transform must be a function on an Editor; the continuation is never used, because the
        // result is returned directly.
        override fun updateData(transform: Any?, continuation: Continuation<*>): Any? {
            val editor = prefs.edit()
            @Suppress("UNCHECKED_CAST")
            (transform as (SharedPreferences.Editor) -> Unit).invoke(editor)
            editor.apply()
            return Unit
        }
    }
}
