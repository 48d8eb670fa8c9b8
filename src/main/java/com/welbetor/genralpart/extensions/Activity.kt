@file:JvmName("ActivityKt")

package com.welbetor.genralpart.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.welbetor.genralpart.R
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

/** The theme colours as functions, for callers that ask for them this way (properPrimaryColor and the like). */
fun Activity.getProperPrimaryColor(): Int = getBaseConfig().primaryColor

fun Activity.getProperTextColor(): Int = getBaseConfig().textColor

fun Activity.getProperBackgroundColor(): Int = getBaseConfig().backgroundColor

/** Opens [url] in whatever app views it, or says that none can. */
fun Activity.launchViewIntent(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        toast(getString(R.string.no_app_found))
    }
}

/** The app's page in the store app, or in the browser when no store app is there. */
fun Activity.redirectToRateUs() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName.removeSuffix(".debug")}")))
    } catch (e: ActivityNotFoundException) {
        launchViewIntent(storeUrl)
    }
}
