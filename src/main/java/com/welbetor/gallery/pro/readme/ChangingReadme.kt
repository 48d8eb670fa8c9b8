/*
 * Shows a dialog for a new width and height for one image, starting from size, with a checkbox
 * that keeps the aspect ratio. While the box is checked, typing in the focused field updates the
 * other field through the ratio. OK is rebound once the dialog exists, so onViewClicked can reject
 * values that are not positive. A valid pair saves the checkbox to the config, closes the dialog
 * and is passed to callback.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.ReadmeResultDispatcher
import android.graphics.Point
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import app.dispatch.ChangingReadmeCallback
import app.dispatch.ReadmeClickDispatcher
import com.google.android.material.textfield.TextInputEditText
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeChangingBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast

/** The new width and height of one image; with "keep aspect ratio" each follows the other. */
class ChangingReadme(val activity: OrdinaryEvent, val size: Point, val callback: (newSize: Point) -> Unit) {
    val binding = ReadmeChangingBinding.inflate(activity.layoutInflater)

    init {
        val widthText = binding.resizeImageWidth
        val heightText = binding.resizeImageHeight
        // Width divided by height as a float, with a height below 1 taken as 1 so the division is
        // never by zero; for example, 1920x1080 gives about 1.778.
        val ratio = size.x / size.y.coerceAtLeast(1).toFloat()
        widthText.setText(size.x.toString())
        heightText.setText(size.y.toString())
        // Only the starting state; the saved flag changes only on a valid OK.
        binding.keepAspectRatio.isChecked = activity.config.keepAspectRatio
        // Both callbacks get the same fields, binding and ratio, and the last argument is 0 for
        // the width field and 1 for the height field.
        val onWidth = ChangingReadmeCallback(widthText, this, binding, heightText, ratio, 0)
        val onHeight = ChangingReadmeCallback(widthText, this, binding, heightText, ratio, 1)
        // Only the focused field drives the other. The setText on the other field fires that
        // field's listener too, but that field has no focus, so the change does not bounce back.
        widthText.doAfterTextChanged { if (widthText.hasFocus()) onWidth.invoke(it?.toString()) }
        heightText.doAfterTextChanged { if (heightText.hasFocus()) onHeight.invoke(it?.toString()) }
        // OK has no listener here so that onDialogReady can rebind it and a failed check can keep
        // the dialog open.
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        @Suppress("UNCHECKED_CAST")
        activity.setupDialogStuff(binding.root, builder, R.string.resize_and_save, callback = ReadmeResultDispatcher(binding, this, widthText, heightText, 0) as (AlertDialog) -> Unit)
    }

    companion object {
        /** The width was typed: the height follows when the ratio is kept. */
        @JvmStatic
        fun onWidthChanged(widthText: TextInputEditText, readme: ChangingReadme, binding: ReadmeChangingBinding, heightText: TextInputEditText, ratio: Float, value: String?): Any {
            // Empty or non-numeric text leaves the height alone.
            val width = value?.toIntOrNull() ?: return Unit
            if (binding.keepAspectRatio.isChecked) {
                // Truncated to an integer: 1000 with a ratio of about 1.778 gives 562.
                heightText.setText((width / ratio).toInt().toString())
            }
            return Unit
        }

        /** The height was typed: the width follows when the ratio is kept. */
        @JvmStatic
        fun onHeightChanged(widthText: TextInputEditText, readme: ChangingReadme, binding: ReadmeChangingBinding, heightText: TextInputEditText, ratio: Float, value: String?): Any {
            val height = value?.toIntOrNull() ?: return Unit
            if (binding.keepAspectRatio.isChecked) {
                // For example, 720 with a ratio of about 1.778 gives 1280.
                widthText.setText((height * ratio).toInt().toString())
            }
            return Unit
        }

        @JvmStatic
        fun onDialogReady(binding: ReadmeChangingBinding, readme: ChangingReadme, widthText: TextInputEditText, heightText: TextInputEditText, dialog: AlertDialog): Any {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ReadmeClickDispatcher(readme, widthText, heightText, dialog, 0))
            return Unit
        }

        /** OK: both sizes must be positive numbers; then the image is resized to them. */
        @JvmStatic
        fun onViewClicked(readme: ChangingReadme, widthText: TextInputEditText, heightText: TextInputEditText, dialog: AlertDialog, view: View?) {
            // Empty or non-numeric text counts as 0, which the check below rejects.
            val width = widthText.text.toString().toIntOrNull() ?: 0
            val height = heightText.text.toString().toIntOrNull() ?: 0
            // On bad values the dialog stays open and shows a toast.
            if (width <= 0 || height <= 0) {
                readme.activity.toast(readme.activity.getString(R.string.invalid_values))
                return
            }
            // The ratio choice is saved only once the values pass.
            readme.activity.config.keepAspectRatio = readme.binding.keepAspectRatio.isChecked
            dialog.dismiss()
            readme.callback(Point(width, height))
        }
    }
}
