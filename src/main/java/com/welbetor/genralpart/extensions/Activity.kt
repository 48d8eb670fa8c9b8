@file:JvmName("ActivityKt")

package com.welbetor.genralpart.extensions

import android.app.Activity
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.readme.AppSideLoadReadme

/** Installers that count as a store: anything else is a sideloaded install. */
val STORE_INSTALLERS = listOf("com.android.vending", "com.google.android.feedback")

/**
 * Looks up who installed the app, stores the answer and shows the sideloading notice when it did
 * not come from a store. True means the caller stops there.
 */
fun checkAppSideloading(activity: Activity): Boolean {
    @Suppress("DEPRECATION")
    val installer = activity.packageManager.getInstallerPackageName(activity.packageName)
    val sideloaded = installer !in STORE_INSTALLERS
    activity.getBaseConfig().appSideloadingStatus =
        if (sideloaded) BaseConfig.SIDELOADING_TRUE else BaseConfig.SIDELOADING_FALSE
    if (sideloaded) {
        showSideloadingDialog(activity)
    }
    return sideloaded
}

fun showSideloadingDialog(activity: Activity) {
    AppSideLoadReadme(activity) {
        activity.finish()
    }
}
