/*
 * An adapter base that holds the selection state SelectionHost demands and implements row clicks.
 * Each ViewHolder's bindView runs the subclass's fill callback and installs click listeners.
 * viewClicked toggles a row while selecting and otherwise calls itemClick, and viewLongClicked
 * starts the action mode through actModeCallback before selecting its row. Subclasses supply the
 * item count, keys and cab menu; a menu id of 0 turns selection off.
 */
package com.welbetor.genralpart.converters

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.genralpart.watch.MyRecyclerView

/**
 * The base of the app's lists: a tap runs itemClick, a long press starts the selection mode, whose
 * action bar shows the subclass's cab menu and the number selected; the menu's actions act on the
 * selected items (actionItemPressed).
 */
abstract class MineRVConverter(
    override val activity: AppCompatActivity,
    val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<MineRVConverter.ViewHolder>(), SelectionHost {
    override val layoutInflater = activity.layoutInflater
    override val selectedKeys = LinkedHashSet<Int>()
    override var actMode: ActionMode? = null
    override var isSelectable = false
    /**
     * -1 means no row is the anchor of a long press.
     */
    override var lastLongPressedItem = -1
    override val actModeCallback = ActModeCallback(this)

    fun createViewHolder(view: View) = ViewHolder(view, this)

    fun bindViewHolder(holder: ViewHolder) {
        // The tag lets code that only has the item view get back to its holder.
        holder.itemView.tag = holder
    }

    fun removeSelectedItems(positions: ArrayList<Int>) {
        // Positions should be in descending order, as getSelectedItemPositions returns them by
        // default. Each removal then leaves the indices still to be notified unchanged.
        positions.forEach { notifyItemRemoved(it) }
        finishActMode()
    }

    /** The selection mode of a MineRVConverter: its action bar, title and cab menu. */
    class ActModeCallback(val converter: MineRVConverter) : SelectionModeCallback(converter, 3) {
        companion object {
            @JvmStatic
            fun onViewClicked(converter: MineRVConverter, view: View?) = onSelectionTitleClicked(converter, view)
        }
    }

    /** A row of the list; bindView wires its tap and long press. */
    open class ViewHolder(view: View, val adapter: MineRVConverter) : RecyclerView.ViewHolder(view) {
        fun bindView(any: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (itemView: View, adapterPosition: Int) -> Unit): View {
            // The fill callback runs before the listeners are attached and receives the holder's
            // current adapter position.
            callback(itemView, adapterPosition)
            if (allowSingleClick) {
                itemView.setOnClickListener { onItemClick(this, any, it) }
                itemView.setOnLongClickListener(ViewHolderLongClickListener(allowLongClick, this, any, 0))
            } else {
                itemView.setOnClickListener(null)
                itemView.setOnLongClickListener(null)
            }
            return itemView
        }

        fun viewClicked(any: Any) {
            if (adapter.isSelectable) {
                val position = adapterPosition
                // A position with no key is ignored, and lastLongPressedItem stays as it was.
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
            // The mode must start before the row is selected, because onCreateActionMode clears
            // selectedKeys and would drop a selection made earlier.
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

            /** A long press starts or extends the selection where allowed, else it counts as a tap. */
            @JvmStatic
            fun handleLongClick(allowLongClick: Boolean, holder: ViewHolder, any: Any?, view: View): Boolean {
                if (allowLongClick) {
                    holder.viewLongClicked()
                } else if (any != null) {
                    holder.viewClicked(any)
                }
                // The long press is always consumed, so it never also fires as a click.
                return true
            }
        }
    }
}
