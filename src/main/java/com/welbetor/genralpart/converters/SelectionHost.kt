/*
 * Shared selection logic for list adapters. Implementers supply keys, positions and the cab menu,
 * and the default methods keep selectedKeys, the rows and the action-bar count in step.
 * SelectionModeCallback ties this to the ActionMode lifecycle: it turns selection on with an empty
 * set when the mode is created and clears it when the mode ends. Each item has an Int key, and
 * getItemKeyPosition recovers positions from keys, so a selection follows items rather than fixed
 * positions.
 */
package com.welbetor.genralpart.converters

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import app.dispatch.ClickDispatcher
import com.welbetor.genralpart.databinding.ActionbarTitleBinding

/** The selection of a list converter (MineRVConverter, MineRVListConverter): the keys selected and the action mode showing them. */
interface SelectionHost {
    val activity: AppCompatActivity
    val layoutInflater: LayoutInflater
    val selectedKeys: LinkedHashSet<Int>
    var actMode: ActionMode?
    var isSelectable: Boolean
    var lastLongPressedItem: Int
    val actModeCallback: SelectionModeCallback

    /** The cab menu of the selection mode, or 0 where items cannot be selected. */
    fun getActionMenuId(): Int

    fun prepareActionMode(menu: Menu)

    /** One of the cab menu's actions, on the selected items. */
    fun actionItemPressed(id: Int)

    fun getSelectableItemCount(): Int

    fun getIsItemSelectable(position: Int): Boolean

    fun getItemSelectionKey(position: Int): Int?

    fun getItemKeyPosition(key: Int): Int

    fun onActionModeCreated()

    fun onActionModeDestroyed()

    fun getItemCount(): Int

    fun notifyItemChanged(position: Int)

    fun toggleItemSelection(select: Boolean, position: Int, updateTitle: Boolean = true) {
        // Selecting an unselectable row, or one with no key, does nothing. Deselecting skips the
        // selectability check.
        if (select && !getIsItemSelectable(position)) {
            return
        }
        val key = getItemSelectionKey(position) ?: return
        // No state change means no redraw and no title update.
        if ((select && selectedKeys.contains(key)) || (!select && !selectedKeys.contains(key))) {
            return
        }
        if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        notifyItemChanged(position)
        if (updateTitle) {
            updateTitle()
        }
        // Removing the last key ends the action mode, and its destroy callback then resets the
        // selection state.
        if (selectedKeys.isEmpty()) {
            finishActMode()
        }
    }

    fun updateTitle() {
        // For example, 3 of 12 selectable rows gives "3 / 12".
        actModeCallback.titleView?.text = "${selectedKeys.size} / ${getSelectableItemCount()}"
        actMode?.invalidate()
    }

    fun selectAll() {
        for (position in 0 until getItemCount()) {
            // Title updates are suppressed for each row and done once after the loop.
            toggleItemSelection(true, position, false)
        }
        lastLongPressedItem = -1
        updateTitle()
    }

    fun getSelectedItemPositions(sortDescending: Boolean = true): ArrayList<Int> {
        // Keys whose item no longer exists map to -1 and are dropped.
        val positions = selectedKeys.map { getItemKeyPosition(it) }.filter { it != -1 }.toMutableList()
        if (sortDescending) positions.sortDescending() else positions.sort()
        return ArrayList(positions)
    }

    fun isKeySelected(key: Int) = selectedKeys.contains(key)

    fun finishActMode() {
        actMode?.finish()
    }
}

/** The selection mode of a list converter: its action bar, whose title (ClickDispatcher kind [titleKind]) shows the count, and the cab menu. */
open class SelectionModeCallback(private val host: SelectionHost, private val titleKind: Int) : ActionMode.Callback {
    var titleView: TextView? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (host.getActionMenuId() == 0) {
            // With no cab menu, the mode is allowed but left unset: isSelectable stays false and
            // no title view is made.
            return true
        }
        // The selection starts empty, and callers select their first row after the mode has
        // started.
        host.selectedKeys.clear()
        host.isSelectable = true
        host.actMode = mode
        val title = ActionbarTitleBinding.inflate(host.layoutInflater).root
        title.setOnClickListener(ClickDispatcher(host, titleKind))
        titleView = title
        mode.customView = title
        host.activity.menuInflater.inflate(host.getActionMenuId(), menu)
        host.onActionModeCreated()
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        host.prepareActionMode(menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        host.actionItemPressed(item.itemId)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        host.isSelectable = false
        // Positions are read before the keys are cleared, so the rows that were selected can be
        // redrawn as unselected.
        val positions = host.selectedKeys.map { host.getItemKeyPosition(it) }
        host.selectedKeys.clear()
        positions.filter { it != -1 }.forEach { host.notifyItemChanged(it) }
        titleView = null
        host.actMode = null
        host.lastLongPressedItem = -1
        host.onActionModeDestroyed()
    }
}

/** A tap on the count in the action bar selects everything, or ends the selection if all are selected. */
fun onSelectionTitleClicked(host: SelectionHost, view: View?) {
    // For example, with 10 selectable rows and 10 selected, the tap ends the mode; with 7
    // selected, it selects all.
    if (host.getSelectableItemCount() == host.selectedKeys.size) {
        host.finishActMode()
    } else {
        host.selectAll()
    }
}
