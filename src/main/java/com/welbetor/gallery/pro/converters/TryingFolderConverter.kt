/*
 * Lists folder paths from one of two settings, chosen by isShowingExcludedFolders, and lets each
 * one be removed. Selection is switched off: no row is selectable and the action menu id is zero,
 * so the action-mode hooks do nothing. Each bound row gets its path and an overflow click handler
 * built with the adapter, the row binding and the path. Choosing the remove entry calls
 * removeFolder, which updates the config first, then the list and the RecyclerView, then calls
 * listener.
 */
package com.welbetor.gallery.pro.converters

import app.dispatch.CapturingClickDispatcher
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import com.welbetor.gallery.pro.databinding.ItemManageFolderBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.watch.MyRecyclerView

/**
 * The rows of the excluded or included folders (item_manage_folder): each shows its path, and its
 * overflow menu removes it from the list and from the setting.
 */
class TryingFolderConverter(
    val event: OrdinaryEvent,
    var folders: ArrayList<String>,
    val isShowingExcludedFolders: Boolean,
    val listener: () -> Unit,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit
) : MineRVConverter(event, recyclerView, itemClick) {

    override fun getActionMenuId() = 0

    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {}

    override fun getSelectableItemCount() = folders.size

    override fun getIsItemSelectable(position: Int) = false

    /**
     * Selection keys are the hash codes of the paths. getItemKeyPosition returns -1 when no path
     * matches a key.
     */
    override fun getItemSelectionKey(position: Int) = folders.getOrNull(position)?.hashCode()

    override fun getItemKeyPosition(key: Int) = folders.indexOfFirst { it.hashCode() == key }

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        createViewHolder(ItemManageFolderBinding.inflate(event.layoutInflater, parent, false).root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list binds nothing instead of throwing.
        val folder = folders.getOrNull(position) ?: return
        @Suppress("UNCHECKED_CAST")
        holder.bindView(folder, true, false, ViewBindFunction(1, this, folder) as (View, Int) -> Unit)
        bindViewHolder(holder)
    }

    private fun removeFolder(path: String) {
        val config = event.config
        if (isShowingExcludedFolders) config.removeExcludedFolder(path) else config.removeIncludedFolder(path)
        // The path is looked up again instead of using the bound position, so removal stays
        // correct after earlier rows were removed. A path already missing from the list is still
        // removed from the config.
        val position = folders.indexOf(path)
        if (position != -1) {
            folders.removeAt(position)
            notifyItemRemoved(position)
        }
        // Runs after every removal, even when the path was not in the list.
        listener()
    }

    companion object {
        /**
         * Item id of the popup's only entry, checked in the menu click listener.
         */
        const val REMOVE = 1

        /** Binds a row: the folder's path, and its overflow menu. */
        @JvmStatic
        fun onFolderItemClick(converter: TryingFolderConverter, path: String, view: View, position: Int): Any {
            // bind wraps the already inflated row view, so no layout is inflated again.
            val binding = ItemManageFolderBinding.bind(view)
            binding.manageFolderTitle.text = path
            binding.overflowMenuIcon.setOnClickListener(CapturingClickDispatcher(converter, binding, path, 3))
            return Unit
        }

        /** The overflow menu of a row: remove the folder. */
        @JvmStatic
        fun onFolderClick(converter: TryingFolderConverter, binding: ItemManageFolderBinding, path: String, view: View) {
            // The popup is anchored to overflowMenuAnchor, not to the tapped icon.
            val popup = PopupMenu(converter.event, binding.overflowMenuAnchor)
            popup.menu.add(Menu.NONE, REMOVE, Menu.NONE, com.welbetor.genralpart.R.string.remove)
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == REMOVE) {
                    converter.removeFolder(path)
                }
                // Returning true marks every menu click as handled, including ids other than
                // REMOVE.
                true
            }
            popup.show()
        }
    }
}
