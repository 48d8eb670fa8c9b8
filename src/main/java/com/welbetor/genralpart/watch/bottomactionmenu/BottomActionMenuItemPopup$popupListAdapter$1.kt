package com.welbetor.genralpart.watch.bottomactionmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.welbetor.genralpart.databinding.NichenuActionBarPopupBinding

/** The rows of the overflow popup (nichenu_action_bar_popup); a tap selects the action. */
class `BottomActionMenuItemPopup$popupListAdapter$1`(val popup: BottomActionMenuItemPopup) : BaseAdapter() {
    override fun getCount() = popup.items.size

    override fun getItem(position: Int) = popup.items[position]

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
            popup.dismiss()
            popup.onSelect(item)
        }
    }
}
