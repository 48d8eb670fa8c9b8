/*
 * Lists hidden folder paths with multi-selection and unhides the selected ones. Every row is
 * selectable and keyed by its path's hash code, and its selected state is read back from that same
 * key. The unhide action collects the selected paths in list order and asks for write access on
 * the first of them. onConfirmResult then calls removeNoMedia for each path on a background
 * thread. Back on the UI thread it closes the action mode, drops the paths from folders, refreshes
 * the list and calls listener.
 */
package com.welbetor.gallery.pro.converters

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ItemManageFolderBinding
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.removeNoMedia
import com.welbetor.genralpart.converters.MineRVConverter
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.watch.MyRecyclerView

/** The hidden folders (item_manage_folder rows); a selection can be unhidden through cab_hidden_folders. */
class TryingHiddenFolderConverter(
    val event: OrdinaryEvent,
    var folders: ArrayList<String>,
    val listener: () -> Unit,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit
) : MineRVConverter(event, recyclerView, itemClick) {

    override fun getActionMenuId() = R.menu.cab_hidden_folders

    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {
        // Other action ids and an empty selection return early. The emptiness check keeps
        // paths.first() from failing when nothing is selected.
        if (id != R.id.cab_unhide || selectedKeys.isEmpty()) {
            return
        }
        // Filtering folders, rather than mapping keys back to paths, keeps the paths in list order
        // and skips keys whose path is gone.
        val paths = ArrayList(folders.filter { isKeySelected(it.hashCode()) })
        // Write access is requested only for the first path. The grant result is then passed on
        // together with all the paths.
        event.handleWriteAccess(paths.first()) { granted -> onConfirmResult(this, paths, granted) }
    }

    override fun getSelectableItemCount() = folders.size

    override fun getIsItemSelectable(position: Int) = true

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
        holder.bindView(folder, true, true, ViewBindFunction(2, this, folder) as (View, Int) -> Unit)
        bindViewHolder(holder)
    }

    companion object {
        /** Binds a row: the folder's path, marked when selected. */
        @JvmStatic
        fun onHiddenFolderItemClick(converter: TryingHiddenFolderConverter, path: String, view: View, position: Int): Any {
            val binding = ItemManageFolderBinding.bind(view)
            binding.manageFolderTitle.text = path
            // With the overflow icon hidden, rows have no menu of their own, and unhiding goes
            // only through the selection's action menu.
            binding.overflowMenuIcon.visibility = View.GONE
            // Uses the same hash-code key that getItemSelectionKey returns, so the marking matches
            // the selection.
            binding.manageFolderHolder.isSelected = converter.isKeySelected(path.hashCode())
            return Unit
        }

        /** With write access the folders lose their .nomedia file and leave this list. */
        @JvmStatic
        fun onConfirmResult(converter: TryingHiddenFolderConverter, paths: ArrayList<*>, granted: Boolean): Any {
            // A refused grant changes nothing: the files, the selection and the list stay as they
            // were.
            if (!granted) {
                return Unit
            }
            val event = converter.event
            // Only the removeNoMedia calls run off the main thread. The list and the adapter are
            // changed only inside runOnUiThread, because a RecyclerView must be updated on the
            // main thread.
            ensureBackgroundThread {
                paths.filterIsInstance<String>().forEach { event.removeNoMedia(it) }
                event.runOnUiThread {
                    converter.finishActMode()
                    // Building a set removes every matching entry. filterIsInstance skips any
                    // element of the untyped list that is not a String.
                    converter.folders.removeAll(paths.filterIsInstance<String>().toSet())
                    // Every row is refreshed, because the removed rows can be anywhere in the
                    // list.
                    converter.notifyDataSetChanged()
                    converter.listener()
                }
            }
            return Unit
        }
    }
}
