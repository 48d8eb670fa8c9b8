/*
 * Shows each string of a submitted list as one row of the layoutId layout, with the text in its
 * feature_title view; ListAdapter diffs each new list against the last one and updates only the
 * rows that changed.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendavia.jedy_core_sdk.R

/** The offer pages' list of premium features, one row of [layoutId] each. */
class OfferListAdapter(private val layoutId: Int) :
    ListAdapter<String, OfferListAdapter.FeatureHolder>(SAME_TEXT) {

    class FeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.feature_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder =
        FeatureHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.title.text = getItem(position)
    }

    companion object {
        /**
         * The text is both the item's identity and its content, so an edited string counts as one
         * row removed and another inserted.
         */
        private val SAME_TEXT = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
