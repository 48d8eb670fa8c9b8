/*
 * Asks for the width and height of an aspect ratio, prefilled from defaultRatio when one is given,
 * and passes both to the callback as a pair. The binding lives only in the init block and reaches
 * the later handlers by being passed along with the dialog. OK's listener is set on the button
 * only after the dialog exists, so invalid input shows a toast and leaves the dialog open.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.CapturingClickDispatcher
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeCallDispatcher
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeStaticRatioBinding
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast

/** Asks for a custom aspect ratio, width to height; [callback] gets both as whole numbers. */
class StaticRatioReadme(
    val activity: Activity,
    val defaultRatio: Pair<Int, Int>?,
    val callback: (ratio: Pair<Int, Int>) -> Any?
) {
    init {
        val binding = ReadmeStaticRatioBinding.inflate(activity.layoutInflater)
        // With no default ratio, both fields start empty.
        defaultRatio?.let {
            binding.aspectRatioWidth.setText(it.first.toString())
            binding.aspectRatioHeight.setText(it.second.toString())
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        val created = ReadmeCallDispatcher(2, binding, this)
        activity.setupDialogStuff(binding.root, builder, R.string.other_aspect_ratio) { dialog -> created.invoke(dialog) }
    }

    companion object {
        /** OK checks the numbers before the dialog closes. */
        @JvmStatic
        fun onDialogCreated(binding: ReadmeStaticRatioBinding, readme: StaticRatioReadme, dialog: AlertDialog): Any {
            // Replacing the button's own listener keeps the dialog from closing by itself when OK
            // is tapped.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CapturingClickDispatcher(readme, binding, dialog, 1))
            return Unit
        }

        @JvmStatic
        fun onRatioClick(readme: StaticRatioReadme, binding: ReadmeStaticRatioBinding, dialog: AlertDialog, view: View): Any {
            // Empty or non-numeric text becomes 0, which the check below rejects.
            val width = binding.aspectRatioWidth.text.toString().toIntOrNull() ?: 0
            val height = binding.aspectRatioHeight.text.toString().toIntOrNull() ?: 0
            // Both values must be positive: 16 and 9 pass, while 16 and 0 or -4 and 3 toast and
            // keep the dialog open.
            if (width <= 0 || height <= 0) {
                readme.activity.toast(readme.activity.getString(R.string.invalid_values))
                return Unit
            }
            // The callback gets the ratio before the dialog closes, and its return value is
            // ignored.
            readme.callback(Pair(width, height))
            dialog.dismiss()
            return Unit
        }
    }
}
