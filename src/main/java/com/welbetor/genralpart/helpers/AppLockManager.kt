/*
 * The lock flag starts from the protection setting and is re-armed from it at every ON_STOP.
 * unlock clears the flag. isLocked rereads the setting on each call, so turning protection off
 * takes effect at once, even while the flag is still set.
 */
package com.welbetor.genralpart.helpers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welbetor.genralpart.extensions.getBaseConfig

/**
 * Follows the process lifecycle: while password protection is on, the app is locked when the
 * process starts and each time it goes to the background, until the unlock screen unlocks it.
 * One instance per process.
 */
class AppLockManager private constructor(private val context: Context) : LifecycleEventObserver {

    /**
     * The flag is read once, at creation, so the app starts locked whenever protection is on.
     */
    private var locked = context.getBaseConfig().isAppPasswordProtectionOn

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP re-arms the flag. Every other lifecycle event leaves it as it is.
        if (event == Lifecycle.Event.ON_STOP) {
            locked = context.getBaseConfig().isAppPasswordProtectionOn
        }
    }

    fun isLocked(): Boolean = locked && context.getBaseConfig().isAppPasswordProtectionOn

    fun unlock() {
        locked = false
    }

    companion object {
        @Volatile
        private var instance: AppLockManager? = null

        fun getInstance(context: Context): AppLockManager =
            instance ?: synchronized(this) {
                instance ?: AppLockManager(context.applicationContext).also { instance = it }
            }
    }
}
