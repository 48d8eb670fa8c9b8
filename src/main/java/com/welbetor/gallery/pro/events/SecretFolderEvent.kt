/*
 * Lists every folder under internal storage that holds a .nomedia file and lets the user hide one
 * more through the folder picker. onCreate builds the shared folder screen, starts the search,
 * then asks for write access. The walk runs on a background thread, and its result reaches the
 * main thread, where onItemsLoaded sorts the paths and gives them to the list adapter. After a
 * hide, updateFolders runs again, so the list always comes from a fresh walk of storage rather
 * than from editing the list already shown.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.tasks.MultiCallback
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.TryingHiddenFolderConverter
import com.welbetor.gallery.pro.databinding.EventEjectFolderBinding
import com.welbetor.gallery.pro.extensions.ActivityKt
import com.welbetor.gallery.pro.extensions.OrdinaryEventCallback
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.helpers.NOMEDIA
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.internalStoragePath
import java.io.File
import app.dispatch.DispatchTask

/** The hidden folders (those holding a .nomedia file): hide one more through the folder picker, unhide a selection. */
class SecretFolderEvent : OrdinaryEvent() {
    /**
     * Set in onCreate before anything reads it; onItemsLoaded reads it too, so results may only
     * arrive after onCreate has run.
     */
    lateinit var binding: EventEjectFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventEjectFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EjectFolderEvent.setupFolderScreen(this, binding, R.string.manage_hidden_folders, R.menu.menu_add_folder, MultiCallback(this, 29))
        updateFolders()
        // Hiding and unhiding write .nomedia files: without write access the screen closes
        @Suppress("UNCHECKED_CAST")
        handlePermission(PERMISSION_WRITE_STORAGE, OrdinaryEventCallback(this, 0) as (Boolean) -> Any?)
    }

    /** Looks for the hidden folders off the main thread. */
    fun updateFolders() {
        val callback = SecretFolderMapper(this, 0)
        // The callback is invoked on the background thread as well, so it must not touch views
        // itself.
        ensureBackgroundThread { callback.invoke(findHiddenFolders()) }
    }

    /**
     * Walks top-down from the storage root, and onEnter returning false skips the Android folder
     * and all beneath it. The root itself is checked too, and nested hidden folders are each
     * listed: with .nomedia in both /DCIM/x and /DCIM/x/y, both paths come back.
     */
    private fun findHiddenFolders(): ArrayList<String> {
        val root = File(internalStoragePath)
        val android = File(root, "Android")
        return root.walkTopDown()
            .onEnter { it != android }
            .filter { it.isDirectory && File(it, NOMEDIA).exists() }
            .map { it.absolutePath }
            .toCollection(ArrayList())
    }

    companion object {
        /** The hidden folders found: shown on the main thread. */
        @JvmStatic
        fun onHiddenFoldersFound(event: SecretFolderEvent, folders: ArrayList<*>): Any {
            event.runOnUiThread(DispatchTask(-1, event, folders))
            return Unit
        }

        /** A folder picked to hide. */
        @JvmStatic
        fun onFolderToHidePicked(event: SecretFolderEvent, path: String): Any {
            ensureBackgroundThread { DispatchCall(18, event, path).invoke() }
            return Unit
        }

        @JvmStatic
        fun handleMenuItemClick(event: SecretFolderEvent, item: MenuItem): Boolean {
            // Any other item returns false, so the rest of the menu handling still sees it.
            if (item.itemId != R.id.add_folder) {
                return false
            }
            val picked = SecretFolderMapper(event, 1)
            EjectFolderEvent.pickFolder(event) { picked.invoke(it) }
            return true
        }

        /** Hides the folder with a .nomedia file, then lists the hidden folders again. */
        @JvmStatic
        fun hideFolder(event: SecretFolderEvent, path: String): Any {
            ActivityKt.toggleFolderVisibility(event, path, true) { event.updateFolders() }
            return Unit
        }

        @JvmStatic
        fun onItemsLoaded(event: SecretFolderEvent, folders: ArrayList<*>) {
            // Entries that are not Strings are dropped, and the sort ignores case, so [b, A, c]
            // becomes [A, b, c].
            val paths = ArrayList(folders.filterIsInstance<String>().sortedBy { sortKey(it) as String })
            val binding = event.binding
            // The lambda reads paths each time it runs, and the adapter gets both, so the
            // placeholder follows whatever the list holds later.
            val refreshPlaceholder = {
                binding.manageFoldersPlaceholder.setText(R.string.hidden_folders_placeholder)
                binding.manageFoldersPlaceholder.visibility = if (paths.isEmpty()) View.VISIBLE else View.GONE
            }
            refreshPlaceholder()
            binding.manageFoldersList.adapter = TryingHiddenFolderConverter(event, paths, refreshPlaceholder, binding.manageFoldersList) {}
        }

        /** The sort key of a listed folder: its path, case left aside. */
        @JvmStatic
        fun sortKey(path: Any?): Any = path.toString().lowercase()
    }
}
