/*
 * A diffing variant of MineRVConverter built on ListAdapter: subclasses feed data with submitList
 * and DiffUtil computes the row changes. It keeps the same SelectionHost state and the same tap
 * and long-press logic. itemClick is typed to the list's element type, and there is an optional
 * onRefresh callback. Its ActModeCallback passes its own ClickDispatcher kind for the title.
 */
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
    override val activity: AppCompatActivity,
    itemCallback: DiffUtil.ItemCallback<T>,
    val itemClick: (T) -> Unit,
    @Suppress("UNCHECKED_CAST") val onRefresh: () -> Unit = StaticSupplier(8) as () -> Unit
) : ListAdapter<T, MineRVListConverter.ViewHolder>(itemCallback), SelectionHost {
    override val layoutInflater = activity.layoutInflater
    override val selectedKeys = LinkedHashSet<Int>()
    override var actMode: ActionMode? = null
    override var isSelectable = false
    override var lastLongPressedItem = -1
    /**
     * It is created with the adapter, so it already references this instance when a long press
     * starts the mode.
     */
    override val actModeCallback = ActModeCallback(this)

    fun createViewHolder(view: View) = ViewHolder(view, this)

    /** The selection mode of a MineRVListConverter: its action bar, title and cab menu. */
    class ActModeCallback(val converter: MineRVListConverter<*>) : SelectionModeCallback(converter, 4) {
        companion object {
            @JvmStatic
            fun onViewClicked(converter: MineRVListConverter<*>, view: View?) = onSelectionTitleClicked(converter, view)
        }
    }

    /** A row of the list; bindView wires its tap and long press. */
    open class ViewHolder(view: View, val adapter: MineRVListConverter<*>) : RecyclerView.ViewHolder(view) {
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            // Runs the fill callback first, with the holder's current adapter position, and then
            // attaches the listeners.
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
            // The star projection is cast so that itemClick can take the item. This relies on
            // bindView having received the row's element of type T.
            val adapter = adapter as MineRVListConverter<Any?>
            if (adapter.isSelectable) {
                val position = adapterPosition
                // Rows without a key are ignored while selecting.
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
            // The mode is started before the row is selected, because onCreateActionMode clears
            // selectedKeys.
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
                // If long press is off but an item exists, the press acts as a tap; either way it
                // is consumed.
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
