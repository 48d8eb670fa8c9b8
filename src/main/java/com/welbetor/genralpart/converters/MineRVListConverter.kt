package com.welbetor.genralpart.converters

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.gallery.pro.converters.StaticSupplier

/**
 * MineRVConverter for lists that are handed over whole (submitList) and diffed: a tap runs
 * itemClick, a long press starts the selection mode with the subclass's cab menu.
 */
abstract class MineRVListConverter<T>(
    val activity: AppCompatActivity,
    itemCallback: DiffUtil.ItemCallback<T>,
    val itemClick: (T) -> Unit,
    @Suppress("UNCHECKED_CAST") val onRefresh: () -> Unit = StaticSupplier(8) as () -> Unit
) : ListAdapter<T, MineRVListConverter.ViewHolder>(itemCallback) {
    val layoutInflater = activity.layoutInflater
    val selectedKeys = LinkedHashSet<Int>()
    var actMode: ActionMode? = null
    var isSelectable = false
    var lastLongPressedItem = -1
    val actModeCallback = `MineRVListConverter$2`(this)

    abstract fun getActionMenuId(): Int

    abstract fun prepareActionMode(menu: Menu)

    abstract fun actionItemPressed(id: Int)

    abstract fun getSelectableItemCount(): Int

    abstract fun getIsItemSelectable(position: Int): Boolean

    abstract fun getItemSelectionKey(position: Int): Int?

    abstract fun getItemKeyPosition(key: Int): Int

    abstract fun onActionModeCreated()

    abstract fun onActionModeDestroyed()

    fun createViewHolder(view: View) = ViewHolder(view, this)

    fun toggleItemSelection(select: Boolean, position: Int, updateTitle: Boolean = true) {
        if (select && !getIsItemSelectable(position)) {
            return
        }
        val key = getItemSelectionKey(position) ?: return
        if ((select && selectedKeys.contains(key)) || (!select && !selectedKeys.contains(key))) {
            return
        }
        if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        notifyItemChanged(position)
        if (updateTitle) {
            updateTitle()
        }
        if (selectedKeys.isEmpty()) {
            finishActMode()
        }
    }

    fun updateTitle() {
        actModeCallback.titleView?.text = "${selectedKeys.size} / ${getSelectableItemCount()}"
        actMode?.invalidate()
    }

    fun selectAll() {
        for (position in 0 until itemCount) {
            toggleItemSelection(true, position, false)
        }
        lastLongPressedItem = -1
        updateTitle()
    }

    fun getSelectedItemPositions(sortDescending: Boolean = true): ArrayList<Int> {
        val positions = selectedKeys.map { getItemKeyPosition(it) }.filter { it != -1 }.toMutableList()
        if (sortDescending) positions.sortDescending() else positions.sort()
        return ArrayList(positions)
    }

    fun finishActMode() {
        actMode?.finish()
    }

    /** A row of the list; bindView wires its tap and long press. */
    open class ViewHolder(view: View, val adapter: MineRVListConverter<*>) : RecyclerView.ViewHolder(view) {
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            callback(itemView, adapterPosition)
            if (allowSingleClick) {
                itemView.setOnClickListener { onItemClick(this, any, it) }
                itemView.setOnLongClickListener(ViewHolderLongClickListener(allowLongClick, this, any, 1))
            } else {
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
            return itemView
        }

        @Suppress("UNCHECKED_CAST")
        fun viewClicked(any: Any) {
            val adapter = adapter as MineRVListConverter<Any?>
            if (adapter.isSelectable) {
                val position = adapterPosition
                val key = adapter.getItemSelectionKey(position) ?: return
                adapter.toggleItemSelection(!adapter.selectedKeys.contains(key), position)
            } else {
                adapter.itemClick(any)
            }
            adapter.lastLongPressedItem = -1
        }

        fun viewLongClicked() {
            val position = adapterPosition
            if (adapter.getActionMenuId() == 0) {
                return
            }
            if (!adapter.isSelectable) {
                adapter.activity.startSupportActionMode(adapter.actModeCallback)
            }
            adapter.toggleItemSelection(true, position)
            adapter.lastLongPressedItem = position
        }

        companion object {
            @JvmStatic
            fun onItemClick(holder: ViewHolder, any: Any?, view: View) {
                holder.viewClicked(any ?: return)
            }

            @JvmStatic
            fun handleLongClick(allowLongClick: Boolean, holder: ViewHolder, any: Any?, view: View): Boolean {
                if (allowLongClick) {
                    holder.viewLongClicked()
                } else if (any != null) {
                    holder.viewClicked(any)
                }
                return true
            }
        }
    }

    companion object {
        /** What onRefresh does where the list's owner has nothing to reload. */
        @JvmStatic
        fun emptyAction(): Any = Unit
    }
}
