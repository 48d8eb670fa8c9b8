/*
 * Keeps one highlighted filter row in a RecyclerView and reports taps to the owner.
 * onBindViewHolder tells each holder whether its position equals currentSelection. A tap goes
 * through selectItem, which moves that index and rebinds only the old and the new row. The
 * callback then receives the same position.
 */
package com.welbetor.gallery.pro.converters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ViewClickRouter
import com.welbetor.gallery.pro.databinding.ConverterTrickelFilterBinding
import com.welbetor.gallery.pro.poser.FilterItem
import com.welbetor.genralpart.extensions.properPrimaryColor

/** The editor's filter strip: a preview thumbnail and a name per filter; [callback] gets the tapped position. */
class TrickelConverter(
    val activity: Activity,
    val filterItems: ArrayList<FilterItem>,
    val callback: (position: Int) -> Any?
) : RecyclerView.Adapter<TrickelConverter.ViewHolder>() {
    /**
     * Index of the highlighted row. It starts on the first filter and is never checked against the
     * size of filterItems.
     */
    var currentSelection = 0

    override fun getItemCount() = filterItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ConverterTrickelFilterBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this, filterItems[position], position == currentSelection)
    }

    /**
     * Both rows are rebound so the old highlight is cleared and the new one is drawn. For example,
     * moving from 0 to 3 rebinds rows 0 and 3. Selecting the current row notifies it twice.
     */
    fun selectItem(position: Int) {
        val old = currentSelection
        currentSelection = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    class ViewHolder(val binding: ConverterTrickelFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(converter: TrickelConverter, item: FilterItem, isSelected: Boolean) {
            binding.editorFilterItemLabel.setText(item.nameId)
            item.bitmap?.let { binding.editorFilterItemThumbnail.setImageBitmap(it) }
            // Zero sets a transparent background, so an unselected row loses any highlight left
            // over from recycling.
            binding.editorFilterItemHolder.setBackgroundColor(if (isSelected) converter.activity.properPrimaryColor else 0)
            // The listener is built with this adapter and holder, so the tap can reach both.
            binding.root.setOnClickListener(ViewClickRouter(2, converter, this))
        }

        companion object {
            @JvmStatic
            fun onItemClick(converter: TrickelConverter, holder: ViewHolder, view: View) {
                // The position is read when the tap happens, not captured at bind, so it stays
                // right after items move. NO_POSITION means the holder is leaving the list, and
                // the tap is dropped.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // The highlight is updated before the callback runs, so the callback already sees
                // currentSelection equal to position.
                converter.selectItem(position)
                converter.callback(position)
            }
        }
    }
}
