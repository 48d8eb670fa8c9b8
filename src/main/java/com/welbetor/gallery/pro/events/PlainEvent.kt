/*
 * Base of the media screens. It puts work behind the storage permission and remembers the path of
 * the last folder made. handleStoragePermission asks for write access; a grant runs the caller's
 * work, and a refusal shows a prompt that leads to the app's settings. The static companion
 * handlers take the screen as an argument so that callbacks built elsewhere can call them.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.databinding.ReadmeStoragePermissionRequiredBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.openAppSettings
import com.welbetor.genralpart.extensions.setupDialogStuff

/** The base of the screens that show the device's media: the storage permission step and the folder made last. */
abstract class PlainEvent : OrdinaryEvent() {
    /**
     * Empty until a folder is recorded. Only the latest path is kept, and PrimaryEvent reads it
     * when it opens a newly made folder.
     */
    var lastCreatedFolder = ""

    /** Runs [callback] once the storage permission is held; without it the prompt explains why it is needed. */
    fun handleStoragePermission(callback: () -> Any?) {
        handlePermission(PERMISSION_WRITE_STORAGE, PlainEventMapper(callback, this))
    }

    fun showStoragePermissionPrompt() {
        val binding = ReadmeStoragePermissionRequiredBinding.inflate(layoutInflater)
        binding.message.setText(com.welbetor.genralpart.R.string.no_storage_permissions)
        // The positive button opens this app's settings page, where the permission can be turned
        // on. Cancel only closes the prompt.
        val builder = AlertDialog.Builder(this)
            .setPositiveButton(com.welbetor.genralpart.R.string.grant_permission) { _, _ -> openAppSettings() }
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        setupDialogStuff(binding.root, builder, callback = ReadmeInvokeRouter(this, 10) as (AlertDialog) -> Unit)
    }

    companion object {
        /** The permission prompt stays up until the user answers it. */
        @JvmStatic
        fun onDialogCreated(event: PlainEvent, dialog: AlertDialog): Any {
            dialog.setCanceledOnTouchOutside(false)
            return Unit
        }

        /** A folder was made at [path]: it is remembered as the last one made, then [callback] goes on. */
        @JvmStatic
        fun onNewFolderMade(event: PlainEvent, callback: () -> Any?, path: String): Any {
            // The folder is passed on before the callback, so the callback's work comes after it.
            DispatchCall(13, event, path).invoke()
            callback()
            return Unit
        }

        @JvmStatic
        fun onStoragePermissionAnswer(callback: () -> Any?, event: PlainEvent, granted: Boolean): Any {
            // A refusal never runs the callback. It only shows the prompt, so the caller's work
            // waits for a later grant.
            if (granted) {
                callback()
            } else {
                event.showStoragePermissionPrompt()
            }
            return Unit
        }
    
        /** A folder made elsewhere at [path] becomes the last one made. */
        @JvmStatic
        fun rememberCreatedFolder(event: PlainEvent, path: String): Any {
            // Overwrites any earlier path.
            event.lastCreatedFolder = path
            return Unit
        }
}
}
