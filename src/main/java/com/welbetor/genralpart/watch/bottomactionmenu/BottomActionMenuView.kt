/*
 * Builds a horizontal row of equal-width icons from a list of menu items and sends every chosen
 * item to callback. setup keeps only visible items and gives up to five of them their own icon, if
 * they ask to be shown and carry one. Every other visible item goes behind one trailing overflow
 * icon. The companion's static handlers receive the menu as an argument and share its
 * overflowItems and popup fields with setup. Because the overflow handler reads overflowItems only
 * when tapped, the popup always lists the items from the latest setup.
 */
package com.welbetor.genralpart.watch.bottomactionmenu

import app.dispatch.ClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.NichenuActionBarBinding
import com.welbetor.genralpart.extensions.toast

/** A bar of action icons along the bottom of a screen, with an overflow popup for the rest. */
class BottomActionMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val inflater = LayoutInflater.from(context)
    /**
     * The visible items that did not get their own icon; the overflow popup is built from this
     * list on every tap.
     */
    private var overflowItems = listOf<BottomActionMenuItem>()
    /**
     * The last popup opened, kept so that picking an item from it can dismiss it.
     */
    private var popup: BottomActionMenuItemPopup? = null
    /**
     * Receives the item whether it was tapped as an icon or picked from the popup; while null,
     * clicks do nothing.
     */
    var callback: ((BottomActionMenuItem) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setup(items: List<BottomActionMenuItem>) {
        // Clears the views from any earlier setup, so calling setup again rebuilds the row rather
        // than appending to it.
        removeAllViews()
        val visible = items.filter { it.isVisible }
        // Example: eight visible items, six with showAsAction and an icon; the first five of those
        // in list order get icons, and the sixth plus the other two go to overflow, so the row
        // holds six views.
        val shown = visible.filter { it.showAsAction && it.icon != null }.take(MAX_ICONS)
        // Subtraction goes by equality and keeps list order, so an item equal to a shown one is
        // dropped from overflow, duplicates included.
        overflowItems = visible - shown.toSet()
        shown.forEach { item ->
            val icon = NichenuActionBarBinding.inflate(inflater, this, false).root
            // The !! cannot throw, because the filter above kept only items with an icon.
            icon.setImageResource(item.icon!!)
            icon.contentDescription = item.title
            icon.setOnClickListener { onMenuItemClick(this, item, it) }
            icon.setOnLongClickListener { onItemIconLongClick(icon, item, it) }
            // Width 0 with weight 1 splits the row evenly among all icons, the overflow icon
            // included.
            addView(icon, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // With nothing left over, no overflow icon is added.
        if (overflowItems.isNotEmpty()) {
            val more = NichenuActionBarBinding.inflate(inflater, this, false).root
            val moreTitle = context.getString(R.string.more_options)
            more.setImageResource(R.drawable.ic_overflow_menu)
            more.contentDescription = moreTitle
            more.setOnClickListener(ClickDispatcher(this, 12))
            more.setOnLongClickListener { onIconLongClick(more, moreTitle, it) }
            addView(more, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        private const val MAX_ICONS = 5

        /** The overflow icon: shows the popup with the actions that have no icon here. */
        @JvmStatic
        fun onViewClicked(menu: BottomActionMenuView, view: View?) {
            // A new popup is built on each tap from the current overflowItems, and it replaces
            // menu.popup.
            val popup = BottomActionMenuItemPopup(menu.context, menu.overflowItems) { onPopupItemSelected(menu, it) }
            menu.popup = popup
            // Anchors the popup on the tapped view, or on the whole bar when no view is given.
            popup.show(view ?: menu)
        }

        @JvmStatic
        fun onPopupItemSelected(menu: BottomActionMenuView, item: BottomActionMenuItem): Any {
            // The popup is dismissed before the callback is told which item was picked.
            menu.popup?.dismiss()
            menu.callback?.invoke(item)
            return Unit
        }

        @JvmStatic
        fun onMenuItemClick(menu: BottomActionMenuView, item: BottomActionMenuItem, view: View) {
            menu.callback?.invoke(item)
        }

        /** A long press on an icon names it. */
        @JvmStatic
        fun onIconLongClick(icon: ImageView, title: String, view: View): Boolean {
            // Returning true consumes the long press, so no click follows it.
            icon.context.toast(title)
            return true
        }

        @JvmStatic
        fun onItemIconLongClick(icon: ImageView, item: BottomActionMenuItem, view: View): Boolean = onIconLongClick(icon, item.title, view)
    }
}
