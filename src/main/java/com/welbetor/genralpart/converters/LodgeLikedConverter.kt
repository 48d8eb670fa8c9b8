/*
 * Lists favourite folder paths for the picker with selection disabled, since the cab menu id is 0
 * and no row is selectable. Each row is keyed by the hash of its path and shows the path in full.
 * A tap or long press sends the path string to itemClick.
 */
package com.welbetor.genralpart.converters

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.welbetor.genralpart.databinding.ConverterLodgeLikedBinding
import com.welbetor.gallery.pro.converters.ViewBindFunction
import com.welbetor.genralpart.watch.MyRecyclerView

/** The favourite folders of the file picker (converter_lodge_liked); a tap opens the folder. */
class LodgeLikedConverter(
    activity: AppCompatActivity,
    val paths: List<String>,
    recyclerView: MyRecyclerView,
    itemClick: (Any) -> Unit
) : MineRVConverter(activity, recyclerView, itemClick) {

    override fun getActionMenuId() = 0

    override fun prepareActionMode(menu: Menu) {}

    override fun actionItemPressed(id: Int) {}

    override fun getSelectableItemCount() = paths.size

    override fun getIsItemSelectable(position: Int) = false

    /**
     * Equal path strings share a key, so when paths repeat, getItemKeyPosition finds only the
     * first.
     */
    override fun getItemSelectionKey(position: Int) = paths.getOrNull(position)?.hashCode()

    override fun getItemKeyPosition(key: Int) = paths.indexOfFirst { it.hashCode() == key }

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    override fun getItemCount() = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createViewHolder(ConverterLodgeLikedBinding.inflate(layoutInflater, parent, false).root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = paths[position]
        @Suppress("UNCHECKED_CAST")
        holder.bindView(path, true, false, ViewBindFunction(5, this, path) as (View, Int) -> Unit)
        bindViewHolder(holder)
    }

    companion object {
        /** Fills the row of a favourite folder with its path. */
        @JvmStatic
        fun onLikedItemClick(converter: LodgeLikedConverter, path: String, view: View, position: Int): Any {
            // The full path is shown, not just the folder name.
            ConverterLodgeLikedBinding.bind(view).filepickerFavoriteLabel.text = path
            return Unit
        }
    }
}
