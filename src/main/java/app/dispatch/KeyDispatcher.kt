package app.dispatch

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.genralpart.readme.FilePinReadme

/** Dialog key listener whose [selector] picks which captured handler to run. */
class KeyDispatcher(
    val owner: Any,
    val selector: Int,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (selector) {
            0 -> PinDirectoryReadme.onDialogKey(owner as PinDirectoryReadme, dialog, keyCode, event)
            1 -> FilePinReadme.onDialogKey(owner as FilePinReadme, dialog, keyCode, event)
            else -> {
                val activity = owner as CropImageActivity
                // Only the release of the back key acts, so one press runs setResultCancel() and
                // finish() once rather than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    activity.setResultCancel()
                    activity.finish()
                }
                // Returning true consumes every key in this branch, including back on ACTION_DOWN,
                // so the dialog's default handling never runs.
                true
            }
        }
    }
}
