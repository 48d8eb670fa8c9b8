/*
 * Extension functions give any Context or Activity an AppLockManager and make opening a folder
 * depend on the protection settings the base config stores for each path, reporting the outcome
 * through a callback.
 */
package com.welbetor.genralpart.extensions

import android.app.Activity
import android.content.Context
import com.welbetor.genralpart.helpers.AppLockManager
import com.welbetor.genralpart.readme.FoldSecureReadme

fun Context.getAppLockManager(): AppLockManager = AppLockManager.getInstance(this)

val Activity.appLockManager: AppLockManager
    get() = getAppLockManager()

/** A protected folder opens only once its protection is confirmed; any other opens at once. */
fun Activity.handleLockedFolderOpening(path: String, callback: (success: Boolean) -> Unit) {
    val config = getBaseConfig()
    if (config.isFolderProtected(path)) {
        // The stored hash and protection type go with the callback to FoldSecureReadme, so from
        // here on the callback's result comes from FoldSecureReadme, not from this function.
        FoldSecureReadme(this, config.getFolderProtectionHash(path), config.getFolderProtectionType(path), callback)
    } else {
        callback(true)
    }
}
