/*
 * Lists the excluded folders sorted by path, ignoring case, and adds new ones through a picker
 * that shows folders only. onCreate sets up the toolbar through setupFolderScreen and then fills
 * the list. After each addition, updateFolders reads the folders from config again and builds a
 * new adapter. The companion's internal helpers take the plain OrdinaryEvent type together with
 * this screen's binding, so they work for any event that uses this layout.
 */
package com.welbetor.gallery.pro.events

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.tasks.MultiCallback
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.TryingFolderConverter
import com.welbetor.gallery.pro.databinding.EventEjectFolderBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.readme.FilePinReadme
import com.welbetor.genralpart.santas.NavigationIcon

/** The excluded folders: they and their subfolders stay out of the gallery. Add one through the folder picker, remove one from its row. */
class EjectFolderEvent : OrdinaryEvent() {
    lateinit var binding: EventEjectFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventEjectFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFolderScreen(this, binding, com.welbetor.genralpart.R.string.manage_excluded_folders, R.menu.menu_add_folder, MultiCallback(this, 22))
        updateFolders()
    }

    fun updateFolders() {
        // Sorted through sortKey, so "/b" and "/A" are listed as "/A", "/b"; the list is rebuilt
        // from config on every call.
        val folders = ArrayList(config.excludedFolders.sortedBy { sortKey(it) as String })
        showFolders(this, binding, folders, R.string.excluded_activity_placeholder, true)
    }

    companion object {
        @JvmStatic
        fun handleMenuItemClick(event: EjectFolderEvent, item: MenuItem): Boolean {
            // Only the add item is handled here; any other item returns false.
            if (item.itemId != R.id.add_folder) {
                return false
            }
            pickFolder(event) { onPathSelected(event, it) }
            return true
        }

        /** A folder picked to exclude. */
        @JvmStatic
        fun onPathSelected(event: EjectFolderEvent, path: String): Any {
            // Saved to config first; the list is then read back from config and shown again.
            event.config.addExcludedFolder(path)
            event.updateFolders()
            return Unit
        }

        /** The sort key of a listed folder: its path, case left aside. */
        @JvmStatic
        fun sortKey(path: Any?): Any = path.toString().lowercase()

        /** The toolbar of the three folder screens: its title, the back arrow and the menu. */
        internal fun setupFolderScreen(event: OrdinaryEvent, binding: EventEjectFolderBinding, title: Int, menu: Int, onMenuItem: Toolbar.OnMenuItemClickListener) {
            val toolbar = binding.manageFoldersToolbar
            event.setupToolbar(toolbar, NavigationIcon.Arrow)
            toolbar.title = event.getString(title)
            toolbar.inflateMenu(menu)
            toolbar.setOnMenuItemClickListener(onMenuItem)
            event.showBanner(event, binding.layBanner)
        }

        /**
         * The placeholder lambda reads the same folders list that the adapter receives. Whenever
         * it is called after that list changes, its visibility follows what is left, appearing
         * once the list is empty.
         */
        internal fun showFolders(event: OrdinaryEvent, binding: EventEjectFolderBinding, folders: ArrayList<String>, placeholder: Int, excluded: Boolean) {
            val refreshPlaceholder = {
                binding.manageFoldersPlaceholder.setText(placeholder)
                binding.manageFoldersPlaceholder.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
            }
            refreshPlaceholder()
            // A new adapter is built on every call, so the list always matches the folders passed
            // in.
            binding.manageFoldersList.adapter = TryingFolderConverter(event, folders, excluded, refreshPlaceholder, binding.manageFoldersList) {}
        }

        /** The folder picker, folders only, starting at the device's storage. */
        internal fun pickFolder(event: OrdinaryEvent, callback: (String) -> Unit) {
            val config = event.config
            // Shows folders only, starting from internal storage, with hidden folders shown as
            // config says and a button to show them.
            FilePinReadme(event, event.internalStoragePath, pickFile = false, showHidden = config.shouldShowHidden, canAddShowHiddenButton = true, callback = callback)
        }
    }
}
