/*
 * Builds a save-as dialog from an existing path, with the folder, file name and extension
 * prefilled and editable; the folder can be swapped through a folder picker. The chosen folder is
 * kept in a Ref.ObjectRef that the init block creates and every handler receives, so a pick made
 * in the picker is what OK later reads. OK checks the name and extension, asks before overwriting
 * an existing path, then asks for write access. Only granted access passes the full path to
 * callback and closes the dialog. Cancel and back both run cancelCallback, if one was given.
 */
package com.welbetor.gallery.pro.readme

import app.dispatch.CapturingClickDispatcher
import app.dispatch.CancelRouter
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeClickDispatcher
import app.dispatch.ClickRouter
import app.dispatch.StoreAsDispatcher
import app.dispatch.StoreAsFunction
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeStoreAsBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.readme.ClarificationReadme
import com.welbetor.genralpart.readme.FilePinReadme
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Save as: folder, file name and extension, starting from [path]. A name that is taken asks before
 * overwriting; the folder's write access is checked, then [callback] gets the full new path.
 */
class StoreAsReadme(
    val activity: OrdinaryEvent,
    val path: String,
    val appendFilename: Boolean,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (savePath: String) -> Any?
) {
    init {
        val binding = ReadmeStoreAsBinding.inflate(activity.layoutInflater)
        val file = File(path)
        // A shared mutable box rather than a local, because the handlers get it as an argument and
        // must see later picks.
        val folder = Ref.ObjectRef<String>()
        // A path with no parent falls back to the app's external files folder; the !! throws if
        // that call gives null.
        folder.element = file.parent ?: activity.getExternalFilesDir(null)!!.absolutePath
        binding.folderValue.setText(folder.element)
        var name = file.nameWithoutExtension
        // With appendFilename set, /a/b/photo.jpg prefills the name photo_1.
        if (appendFilename) {
            name += "_1"
        }
        binding.filenameValue.setText(name)
        // A file without an extension defaults to jpg.
        binding.extensionValue.setText(file.extension.ifEmpty { "jpg" })
        binding.folderValue.setOnClickListener(CapturingClickDispatcher(this, binding, folder))

        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, ClickRouter(this, 9))
            .setOnCancelListener(CancelRouter(this, 0))
        // The OK listener can only be set on the button once the dialog exists, which is why it
        // goes through this callback.
        activity.setupDialogStuff(binding.root, builder, R.string.save_as) { StoreAsDispatcher(binding, this, folder, 0).invoke(it) }
    }

    companion object {
        @JvmStatic
        fun onDialogReady(binding: ReadmeStoreAsBinding, readme: StoreAsReadme, folder: Ref.ObjectRef<*>, dialog: AlertDialog): Any {
            // Setting the button's own listener keeps OK from closing the dialog, so a rejected
            // name leaves it open.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ReadmeClickDispatcher(binding, readme, folder, dialog, 2))
            return Unit
        }

        /** The folder field opens the folder picker. */
        @JvmStatic
        fun onStoreAsClick(readme: StoreAsReadme, binding: ReadmeStoreAsBinding, folder: Ref.ObjectRef<*>, view: View) {
            @Suppress("UNCHECKED_CAST")
            FilePinReadme(readme.activity, folder.element as String, pickFile = false, showFAB = true,
                callback = StoreAsDispatcher(binding, readme, folder, 1) as (String) -> Unit)
        }

        /** A folder was picked. */
        @JvmStatic
        fun onNameEntered(binding: ReadmeStoreAsBinding, readme: StoreAsReadme, folder: Ref.ObjectRef<*>, picked: String): Any {
            @Suppress("UNCHECKED_CAST")
            (folder as Ref.ObjectRef<String>).element = picked
            binding.folderValue.setText(picked)
            return Unit
        }

        /** OK: the name and extension must be there and valid; a taken name asks before overwriting. */
        @JvmStatic
        fun onViewClicked(binding: ReadmeStoreAsBinding, readme: StoreAsReadme, folder: Ref.ObjectRef<*>, dialog: AlertDialog, view: View?) {
            val activity = readme.activity
            // Surrounding spaces are trimmed. Leading dots are dropped from the extension, so
            // ".png" and "png" both give png.
            val name = binding.filenameValue.text.toString().trim()
            val extension = binding.extensionValue.text.toString().trim().trimStart('.')
            when {
                name.isEmpty() -> activity.toast(activity.getString(com.welbetor.genralpart.R.string.empty_name))
                extension.isEmpty() -> activity.toast(activity.getString(R.string.extension_cannot_be_empty))
                // The check runs on the whole name, such as photo_1.jpg, after both parts are
                // known to be non-empty.
                !isAValidFilename("$name.$extension") -> activity.toast(activity.getString(com.welbetor.genralpart.R.string.invalid_name))
                else -> {
                    // The folder text field is not read here, only the box that init or the picker
                    // filled.
                    val newPath = "${folder.element}/$name.$extension"
                    // Any existing path, file or folder, asks first. A folder under that name is
                    // turned down only after access is granted.
                    if (File(newPath).exists()) {
                        val question = activity.getString(com.welbetor.genralpart.R.string.file_already_exists, "$name.$extension")
                        // The write-access check runs from the confirmation's callback, so it
                        // comes only after the user's answer.
                        ClarificationReadme(activity, question) {
                            @Suppress("UNCHECKED_CAST")
                            activity.handleWriteAccess(newPath, StoreAsFunction(readme, newPath, dialog) as (Boolean) -> Any?)
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        activity.handleWriteAccess(newPath, StoreAsFunction(readme, dialog, newPath) as (Boolean) -> Any?)
                    }
                }
            }
        }

        /** Write access to a new file's folder. */
        @JvmStatic
        fun onSaveAccessResult(readme: StoreAsReadme, dialog: AlertDialog, path: String, granted: Boolean): Any {
            // Refused access does nothing, so the dialog stays open for another try.
            if (granted) {
                readme.callback(path)
                dialog.dismiss()
            }
            return Unit
        }

        /** Write access to a file the user agreed to overwrite; a folder under that name cannot be. */
        @JvmStatic
        fun onSaveAccessResultForPath(readme: StoreAsReadme, dialog: AlertDialog, path: String, granted: Boolean): Any {
            // A file can't replace an existing folder of that name, so this toasts and the dialog
            // stays open.
            if (granted && File(path).isDirectory) {
                readme.activity.toast(readme.activity.getString(com.welbetor.genralpart.R.string.invalid_name))
            } else if (granted) {
                readme.callback(path)
                dialog.dismiss()
            }
            return Unit
        }

        @JvmStatic
        fun onDialogClick(readme: StoreAsReadme, dialog: DialogInterface, which: Int) {
            // Nothing runs when no cancelCallback was given.
            readme.cancelCallback?.invoke()
        }

        @JvmStatic
        fun onDialogCancel(readme: StoreAsReadme, dialog: DialogInterface) {
            // Back or a tap outside cancels the dialog, and the caller hears of it the same way as
            // from Cancel.
            readme.cancelCallback?.invoke()
        }
    }
}
