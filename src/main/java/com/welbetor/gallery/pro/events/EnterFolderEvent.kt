package com.welbetor.gallery.pro.events

import android.os.Bundle
import android.view.MenuItem
import app.tasks.MultiCallback
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.EventEjectFolderBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.genralpart.events.OrdinaryEvent

/** The included folders: shown even where the media store does not list them. Add one through the folder picker, remove one from its row. */
class EnterFolderEvent : OrdinaryEvent() {
    lateinit var binding: EventEjectFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventEjectFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EjectFolderEvent.setupFolderScreen(this, binding, R.string.manage_included_folders, R.menu.menu_included_folders, MultiCallback(this, 23))
        updateFolders()
    }

    fun updateFolders() {
        val folders = ArrayList(config.includedFolders.sortedBy { sortKey(it) as String })
        EjectFolderEvent.showFolders(this, binding, folders, R.string.included_activity_placeholder, false)
    }

    companion object {
        @JvmStatic
        fun handleMenuItemClick(event: EnterFolderEvent, item: MenuItem): Boolean {
            if (item.itemId != R.id.add_folder) {
                return false
            }
            EjectFolderEvent.pickFolder(event) { path ->
                event.config.addIncludedFolder(path)
                event.updateFolders()
            }
            return true
        }

        /** The sort key of a listed folder: its path, case left aside. */
        @JvmStatic
        fun sortKey(path: Any?): Any = path.toString().lowercase()
    }
}
