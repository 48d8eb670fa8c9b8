@file:JvmName("ContextKt")

package com.welbetor.genralpart.extensions

import android.content.Context
import android.widget.Toast
import com.welbetor.genralpart.helpers.BaseConfig
import java.util.Locale

fun Context.getBaseConfig(): BaseConfig = BaseConfig.newInstance(this)

/** With "use English" set, the app's resources are shown in English whatever the device's language. */
fun Context.checkUseEnglish() {
    if (getBaseConfig().useEnglish) {
        val conf = resources.configuration
        conf.setLocale(Locale.ENGLISH)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(conf, resources.displayMetrics)
    }
}

/** The app's page in the store. */
val Context.storeUrl: String
    get() = "https://play.google.com/store/apps/details?id=${packageName.removeSuffix(".debug")}"

/** The colours every screen uses, as the user set them (the base config's defaults otherwise). */
val Context.properPrimaryColor: Int
    get() = getBaseConfig().primaryColor

val Context.properTextColor: Int
    get() = getBaseConfig().textColor

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show()
}
