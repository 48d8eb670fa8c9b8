/*
 * Lists files and folders for a picker with selection turned off: the cab menu id is 0 and no row
 * is selectable, so a long press never starts selection mode. Rows are keyed by the hash of their
 * path, and a tap on a bound row runs itemClick with its FileDirItem through the base holder.
 * onFileDirItemClick fills a row's views, and onViewRecycled cancels the row's pending Glide
 * image.
 */
package com.welbetor.genralpart.converters

import android.text.format.Formatter
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ConverterLodgeItemBinding
import com.welbetor.genralpart.poser.FileDirItem
import com.welbetor.gallery.pro.converters.ViewBindFunction
import com.welbetor.genralpart.watch.MyRecyclerView

/** The rows of the file picker (converter_lodge_item): folders with their item count, files with their size. */
class LodgeItemConverter(
    activity: AppCompatActivity,
    val fileDirItems: List<FileDirItem>,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit
) : MineRVConverter(activity, recyclerView, itemClick) {

    override fun getActionMenuId() = 0

    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {}

    override fun getSelectableItemCount() = fileDirItems.size

    override fun getIsItemSelectable(position: Int) = false

    /**
     * The path hash is the key. When two paths share a hash, getItemKeyPosition resolves the key
     * to the first match.
     */
    override fun getItemSelectionKey(position: Int) = fileDirItems.getOrNull(position)?.path?.hashCode()

    override fun getItemKeyPosition(key: Int) = fileDirItems.indexOfFirst { it.path.hashCode() == key }

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    override fun getItemCount() = fileDirItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createViewHolder(ConverterLodgeItemBinding.inflate(layoutInflater, parent, false).root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = fileDirItems[position]
        @Suppress("UNCHECKED_CAST")
        holder.bindView(item, true, false, ViewBindFunction(4, this, item) as (View, Int) -> Unit)
        bindViewHolder(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Glide rejects a destroyed activity, so clearing is skipped once the activity is going
        // away.
        if (!activity.isDestroyed && !activity.isFinishing) {
            Glide.with(activity).clear(ConverterLodgeItemBinding.bind(holder.itemView).listItemIcon)
        }
    }

    companion object {
        /** Fills the row of [item]: name, icon, and the folder's item count or the file's size. */
        @JvmStatic
        fun onFileDirItemClick(converter: LodgeItemConverter, item: FileDirItem, view: View, position: Int): Any {
            val binding = ConverterLodgeItemBinding.bind(view)
            val activity = converter.activity
            binding.listItemName.text = item.name
            if (item.isDirectory) {
                binding.listItemIcon.setImageResource(R.drawable.ic_folder_vector)
                // children is passed twice: once to pick the plural form and once as its format
                // argument.
                binding.listItemDetails.text = activity.resources.getQuantityString(R.plurals.items, item.children, item.children)
            } else {
                binding.listItemDetails.text = Formatter.formatShortFileSize(activity, item.size)
                // The file's path is loaded as an image. Files that Glide cannot decode show the
                // generic file icon.
                Glide.with(activity).load(item.path).placeholder(R.drawable.ic_file_vector).error(R.drawable.ic_file_vector)
                    .centerCrop().into(binding.listItemIcon)
            }
            return Unit
        }
    }
}
