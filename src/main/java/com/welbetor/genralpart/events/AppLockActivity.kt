package com.welbetor.genralpart.events

import android.app.Activity
import android.content.Intent

import com.welbetor.genralpart.extensions.appLockManager

/**
 * Only opens the unlock screen while the lock manager reports locked, reusing any existing unlock
 * screen instead of stacking another.
 */
fun Activity.maybeLaunchAppUnlockActivity(requestCode: Int) {
    if (appLockManager.isLocked()) {
        val intent = Intent(
            this,
            AppLockActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(
            intent,
            requestCode
        )
    }
}
