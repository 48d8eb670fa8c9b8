/*
 * Builds a bottom sheet in code: a vertical layout with an optional title above a RecyclerView of
 * items, shown at once. A tap goes through onItemSelected, which reports the item and then
 * dismisses, so callback runs once per pick. Closing the sheet any other way reports nothing.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welbetor.genralpart.converters.SimpleListItemAdapter
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.watch.MyTextView

/** A sheet from the bottom listing [items]; a tap chooses one, [callback] gets it. */
class NichenoChangeReadme(
    val activity: Activity,
    val items: List<StripItem>,
    titleId: Int = 0,
    val callback: (StripItem) -> Unit
) {
    val dialog = BottomSheetDialog(activity)

    init {
        val holder = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // A titleId of 0 means no title.
        if (titleId != 0) {
            val title = MyTextView(activity, null)
            title.setText(titleId)
            title.textSize = 18f
            // 16dp converted to pixels; at density 2.0 that is 32 pixels on each side.
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            title.setPadding(padding, padding, padding, padding)
            holder.addView(title)
        }
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = SimpleListItemAdapter(activity) { onItemSelected(this, it) }
        list.adapter = adapter
        adapter.submitList(items)
        // Full width and wrapped height, so the list takes only the height its items need.
        holder.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(holder)
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun onItemSelected(readme: NichenoChangeReadme, item: StripItem): Any {
            readme.callback(item)
            readme.dialog.dismiss()
            return Unit
        }
    }
}
