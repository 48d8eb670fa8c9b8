// Stands in for a Vungle SDK internal renamed by the shrinker (the SDK is not served): only the
// members the app's merged dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

/** The presenter's close-confirmation dialog: any button dismisses it. */
class g_2 {
    companion object {
        @JvmStatic
        fun a(presenter: g_2, dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
