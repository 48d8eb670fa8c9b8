// Stands in for a Vungle SDK internal (the SDK is not served): only the members the app's
// dispatchers call; nothing here loads or shows an ad.
package com.vungle.ads.internal.presenter

import android.content.DialogInterface

/** The presenter's close-confirmation dialog: any button dismisses it. */
class CloseConfirmationDialog {
    companion object {
        @JvmStatic
        fun onClick(presenter: CloseConfirmationDialog, dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
