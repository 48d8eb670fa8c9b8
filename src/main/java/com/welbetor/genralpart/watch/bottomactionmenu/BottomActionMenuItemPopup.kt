/*
 * Shows the given actions in a drop-down list under an anchor view and hands the tapped one to
 * onSelect. Every show builds a fresh ListView over the one PopupListAdapter, which reads items
 * straight from this popup. Every entry of items becomes a row as given; isVisible and
 * showAsAction are not looked at here. A tapped row goes through onItemClick, which closes the
 * popup and then reports the item.
 */
package com.welbetor.genralpart.watch.bottomactionmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.welbetor.genralpart.databinding.NichenuActionBarPopupBinding

/** The overflow popup of the bottom action menu: one row per action; a tap picks it. */
class BottomActionMenuItemPopup(
    val context: Context,
    val items: List<BottomActionMenuItem>,
    val onSelect: (BottomActionMenuItem) -> Unit
) {
    private val popupWindow = PopupWindow(context)
    private val popupListAdapter = PopupListAdapter(this)

    fun show(anchor: View) {
        val list = ListView(context)
        list.adapter = popupListAdapter
        popupWindow.contentView = list
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes key input, and with a background set, a touch outside it
        // dismisses it.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.drawable.dialog_holo_light_frame))
        popupWindow.showAsDropDown(anchor)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isShowing() = popupWindow.isShowing

    /** The rows of the overflow popup (nichenu_action_bar_popup); a tap selects the action. */
    class PopupListAdapter(val popup: BottomActionMenuItemPopup) : BaseAdapter() {
        override fun getCount() = popup.items.size

        override fun getItem(position: Int) = popup.items[position]

        /**
         * The row id is the action's own id.
         */
        override fun getItemId(position: Int) = popup.items[position].id.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            val binding = NichenuActionBarPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.cabItem.text = item.title
            binding.root.setOnClickListener { onItemClick(popup, item, it) }
            return binding.root
        }

        companion object {
            @JvmStatic
            fun onItemClick(popup: BottomActionMenuItemPopup, item: BottomActionMenuItem, view: View) {
                // The popup is closed before onSelect runs, so the handler sees it already
                // dismissed.
                popup.dismiss()
                popup.onSelect(item)
            }
        }
    }
}
