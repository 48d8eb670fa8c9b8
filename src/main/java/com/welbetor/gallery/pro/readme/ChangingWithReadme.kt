/*
 * Shows a resize-and-save dialog in which width and height are always tied by the original ratio,
 * and the output folder, name and extension can be changed. The folder lives in a shared holder
 * that both the picker result and the OK listener use. isLinking keeps the two size fields from
 * updating each other without end. OK checks size, name and filename in that order, then hands the
 * new path to handleWriteAccess; onDimensionsConfirmed passes the size and path to callback and
 * closes the dialog.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.CapturingClickDispatcher
import app.dispatch.ValueDispatcher
import app.dispatch.DeferredCallDispatcher
import android.graphics.Point
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import app.dispatch.ChangingWithReadmeCallback
import app.dispatch.ReadmeChangingClickListener
import com.google.android.material.textfield.TextInputEditText
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeChangingWithBinding
import com.welbetor.gallery.pro.extensions.FunctionBooleanCallback
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.readme.FilePinReadme
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Resize and save: width and height stay in the image's ratio, and the result goes to a folder,
 * name and extension of the user's choice. [callback] gets the new size and the new path.
 */
class ChangingWithReadme(
    val activity: OrdinaryEvent,
    val size: Point,
    val path: String,
    val callback: (newSize: Point, newPath: String) -> Any?
) {
    /** Set while one field is written from the other, so that it does not write back. */
    var isLinking = false

    init {
        val binding = ReadmeChangingWithBinding.inflate(activity.layoutInflater)
        val widthView = binding.resizeImageWidth
        val heightView = binding.resizeImageHeight
        // Width divided by height as a float; for example, 1920x1080 gives about 1.778.
        val ratio = size.x / size.y.toFloat()
        widthView.setText(size.x.toString())
        heightView.setText(size.y.toString())
        val file = File(path)
        // A shared mutable holder: the picker result writes it and the OK listener reads it, so
        // both see the latest folder.
        val folder = Ref.ObjectRef<String>()
        // Starts in the image's own folder; a path with no parent uses the app's external files
        // folder.
        folder.element = file.parent ?: activity.getExternalFilesDir(null)!!.absolutePath
        binding.folder.setText(folder.element)
        binding.filenameValue.setText(file.nameWithoutExtension)
        // The extension is shown without its dot; for example, "photo.jpg" gives "photo" and
        // "jpg".
        binding.extensionValue.setText(file.extension)
        val widthChanged = ChangingWithReadmeCallback(widthView, this, heightView, ratio, 0)
        val heightChanged = ChangingWithReadmeCallback(widthView, this, heightView, ratio, 1)
        // There is no focus check here, so both fields always react, and link's isLinking flag
        // stops the echo.
        widthView.doAfterTextChanged { widthChanged.invoke(it.toString()) }
        heightView.doAfterTextChanged { heightChanged.invoke(it.toString()) }
        // The folder field gets this instance, the shared holder and the binding, so a pick can
        // update both the holder and the text.
        binding.folder.setOnClickListener(CapturingClickDispatcher(this, folder, binding, 0))

        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        // OK is rebound after the dialog is shown, so a failed check leaves the dialog open.
        activity.setupDialogStuff(binding.root, builder, R.string.resize_and_save) { dialog ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(ReadmeChangingClickListener(binding, this, widthView, heightView, folder, dialog))
        }
    }

    private fun link(target: TextInputEditText, value: Int) {
        // A write made here fires the other field's listener, which calls link again, and the flag
        // makes that inner call return. For example, width 1000 sets height 562; without the flag,
        // height 562 would then set width 999, and so on.
        if (isLinking) return
        isLinking = true
        target.setText(value.toString())
        isLinking = false
    }

    companion object {
        /** The width was typed: the height follows the ratio. */
        @JvmStatic
        fun onWidthChanged(widthView: TextInputEditText, readme: ChangingWithReadme, heightView: TextInputEditText, ratio: Float, text: String?): Any {
            val width = text?.toIntOrNull() ?: return Unit
            // Truncated to an integer: 1000 with a ratio of about 1.778 gives 562.
            readme.link(heightView, (width / ratio).toInt())
            return Unit
        }

        /** The height was typed: the width follows the ratio. */
        @JvmStatic
        fun onHeightChanged(widthView: TextInputEditText, readme: ChangingWithReadme, heightView: TextInputEditText, ratio: Float, text: String?): Any {
            val height = text?.toIntOrNull() ?: return Unit
            readme.link(widthView, (height * ratio).toInt())
            return Unit
        }

        /** The folder field opens the folder picker. */
        @JvmStatic
        fun onChangingClick(readme: ChangingWithReadme, folder: Ref.ObjectRef<*>, binding: ReadmeChangingWithBinding, view: View) {
            // The picker starts at the current folder and picks folders rather than files; the
            // chosen path is handed to the ValueDispatcher built with the same binding and holder.
            @Suppress("UNCHECKED_CAST")
            FilePinReadme(readme.activity, folder.element as String, pickFile = false, showFAB = true,
                callback = ValueDispatcher(binding, readme, folder, 0) as (String) -> Unit)
        }

        @JvmStatic
        fun onTextPicked(binding: ReadmeChangingWithBinding, readme: ChangingWithReadme, folder: Ref.ObjectRef<*>, picked: String): Any {
            @Suppress("UNCHECKED_CAST")
            (folder as Ref.ObjectRef<String>).element = picked
            binding.folder.setText(picked)
            return Unit
        }

        /** OK: a size above zero and a valid name, then the folder's write access. */
        @JvmStatic
        fun onConfirmClick(
            readme: ChangingWithReadme, widthView: TextInputEditText, heightView: TextInputEditText,
            binding: ReadmeChangingWithBinding, folder: Ref.ObjectRef<*>, dialog: AlertDialog, view: View
        ) {
            val activity = readme.activity
            val width = widthView.text.toString().toIntOrNull() ?: 0
            val height = heightView.text.toString().toIntOrNull() ?: 0
            val name = binding.filenameValue.text.toString().trim()
            // Leading dots are dropped, so ".png" and "png" both give "name.png", and an empty
            // extension leaves the bare name.
            val extension = binding.extensionValue.text.toString().trim().trimStart('.')
            val filename = if (extension.isEmpty()) name else "$name.$extension"
            // The checks run in order and only the first failure shows a toast; the dialog stays
            // open.
            when {
                width <= 0 || height <= 0 -> activity.toast(activity.getString(R.string.invalid_values))
                name.isEmpty() -> activity.toast(activity.getString(com.welbetor.genralpart.R.string.empty_name))
                !isAValidFilename(filename) -> activity.toast(activity.getString(com.welbetor.genralpart.R.string.invalid_name))
                else -> {
                    // Joined with a slash; for example, folder /a/b and photo.jpg give
                    // /a/b/photo.jpg.
                    val newPath = "${folder.element}/$filename"
                    // Nothing is passed back here; the write access call for newPath gets a
                    // dispatcher that carries the size, the path and the dialog.
                    @Suppress("UNCHECKED_CAST")
                    activity.handleWriteAccess(newPath, FunctionBooleanCallback(2, DeferredCallDispatcher(readme, Point(width, height), newPath, dialog, 0)) as (Boolean) -> Any?)
                }
            }
        }

        @JvmStatic
        fun onDimensionsConfirmed(readme: ChangingWithReadme, size: Point, path: String, dialog: AlertDialog): Any {
            // The callback runs before dismiss, with the size and path that passed the checks.
            readme.callback(size, path)
            dialog.dismiss()
            return Unit
        }
    }
}
