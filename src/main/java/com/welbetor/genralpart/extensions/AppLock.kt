package com.welbetor.genralpart.extensions

import android.app.Activity
import android.content.Context
import com.welbetor.genralpart.helpers.AppLockManager

fun Context.getAppLockManager(): AppLockManager = AppLockManager.getInstance(this)

val Activity.appLockManager: AppLockManager
    get() = getAppLockManager()
