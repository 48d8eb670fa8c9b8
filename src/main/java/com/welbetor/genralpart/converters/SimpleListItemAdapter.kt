/*
 * Shows a list of StripItem rows in a RecyclerView and reports taps on them. ListAdapter diffs
 * each submitted list with SimpleListItemDiffCallback. onCreateViewHolder inflates one binding per
 * row, and bindView fills that binding from the item. bindView also routes the row's click through
 * the top-level onItemClick to onItemClicked.
 */
@file:JvmName("SimpleListItemAdapterKt")

package com.welbetor.genralpart.converters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.genralpart.databinding.ConverterSimpleListItemBinding
import com.welbetor.genralpart.poser.StripItem

/** The rows of a chooser sheet (converter_simple_list_item): icon, title, a check on the selected one. */
class SimpleListItemAdapter(val activity: Activity, val onItemClicked: (StripItem) -> Unit) :
    ListAdapter<StripItem, SimpleListItemAdapter.SimpleItemViewHolder>(SimpleListItemDiffCallback()) {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleItemViewHolder(ConverterSimpleListItemBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: SimpleItemViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    inner class SimpleItemViewHolder(val binding: ConverterSimpleListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: StripItem) {
            binding.bottomSheetItemTitle.text = item.title
            // A row without an image hides its icon with GONE, so the title takes the space.
            // setImageResource is reached only with a non-null imageRes.
            if (item.imageRes == null) {
                binding.bottomSheetItemIcon.visibility = View.GONE
            } else {
                binding.bottomSheetItemIcon.visibility = View.VISIBLE
                binding.bottomSheetItemIcon.setImageResource(item.imageRes)
            }
            // INVISIBLE keeps the check's space, so titles line up whether or not the row is
            // selected.
            binding.bottomSheetSelectedIcon.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // The listener is set again on every bind, replacing the one the recycled view held
            // for its earlier item.
            binding.root.setOnClickListener { onItemClick(onItemClicked, item, it) }
        }
    }

    class SimpleListItemDiffCallback : DiffUtil.ItemCallback<StripItem>() {
        /**
         * Rows with the same id count as one row, so a change to the row is drawn as an update
         * rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: StripItem, newItem: StripItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: StripItem, newItem: StripItem) = oldItem == newItem
    }
}

/** A tap on a row hands its item to the sheet. */
fun onItemClick(onItemClicked: (StripItem) -> Unit, item: StripItem, view: View) {
    onItemClicked(item)
}
