package com.welbetor.genralpart.converters

import app.dispatch.ClickDispatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import com.welbetor.genralpart.databinding.ActionbarTitleBinding

/** The selection mode of a MineRVConverter: its action bar, title and cab menu. */
class `MineRVConverter$1`(val converter: MineRVConverter) : ActionMode.Callback {
    var titleView: TextView? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        if (converter.getActionMenuId() == 0) {
            return true
        }
        converter.selectedKeys.clear()
        converter.isSelectable = true
        converter.actMode = mode
        val title = ActionbarTitleBinding.inflate(converter.layoutInflater).root
        title.setOnClickListener(ClickDispatcher(converter, 3))
        titleView = title
        mode.customView = title
        converter.activity.menuInflater.inflate(converter.getActionMenuId(), menu)
        converter.onActionModeCreated()
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        converter.prepareActionMode(menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        converter.actionItemPressed(item.itemId)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        converter.isSelectable = false
        val positions = converter.selectedKeys.map { converter.getItemKeyPosition(it) }
        converter.selectedKeys.clear()
        positions.filter { it != -1 }.forEach { converter.notifyItemChanged(it) }
        titleView = null
        converter.actMode = null
        converter.lastLongPressedItem = -1
        converter.onActionModeDestroyed()
    }

    companion object {
        /** A tap on the count in the action bar selects everything, or ends the selection if all are selected. */
        @JvmStatic
        fun onViewClicked(converter: MineRVConverter, view: View?) {
            if (converter.getSelectableItemCount() == converter.selectedKeys.size) {
                converter.finishActMode()
            } else {
                converter.selectAll()
            }
        }
    }
}
