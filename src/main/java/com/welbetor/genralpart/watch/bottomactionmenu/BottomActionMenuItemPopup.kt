package com.welbetor.genralpart.watch.bottomactionmenu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat

/** The overflow popup of the bottom action menu: one row per action; a tap picks it. */
class BottomActionMenuItemPopup(
    val context: Context,
    val items: List<BottomActionMenuItem>,
    val onSelect: (BottomActionMenuItem) -> Unit
) {
    private val popupWindow = PopupWindow(context)
    private val popupListAdapter = `BottomActionMenuItemPopup$popupListAdapter$1`(this)

    fun show(anchor: View) {
        val list = ListView(context)
        list.adapter = popupListAdapter
        popupWindow.contentView = list
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.drawable.dialog_holo_light_frame))
        popupWindow.showAsDropDown(anchor)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isShowing() = popupWindow.isShowing
}
