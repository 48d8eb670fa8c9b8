/*
 * Supplies one page per protection type to a pager and keeps each bound tab so it can be told
 * which page is on screen. Using the position as the view type gives each page its own layout and
 * keeps holders from being reused across pages. showTab records the visible position and notifies
 * every bound tab, and onBindViewHolder passes the same position to tabs bound later.
 */
package com.welbetor.genralpart.converters

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbetor.genralpart.R
import com.welbetor.genralpart.helpers.PROTECTION_FINGERPRINT
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.welbetor.genralpart.helpers.PROTECTION_TAB_COUNT
import com.welbetor.genralpart.interfaces.BaseSecurityTab
import com.welbetor.genralpart.interfaces.HashListener

/** The pages of the lock screen's pager: one protection tab per position (PROTECTION_ values). */
class AppLockAdapter(
    private val context: Context,
    private val requiredHash: String,
    private val hashListener: HashListener
) : RecyclerView.Adapter<AppLockAdapter.ViewHolder>() {
    /**
     * Keyed by position. A rebind replaces the entry, so only the latest tab of each page is
     * notified.
     */
    private val tabs = SparseArray<BaseSecurityTab>()
    /**
     * NO_POSITION until showTab is first called.
     */
    private var shownPosition = RecyclerView.NO_POSITION

    override fun getItemCount() = PROTECTION_TAB_COUNT

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = when (viewType) {
            PROTECTION_PATTERN -> R.layout.tab_pattern
            PROTECTION_PIN -> R.layout.tab_pin
            PROTECTION_FINGERPRINT -> R.layout.tab_fingerprint
            else -> R.layout.tab_biometric_id
        }
        return ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tab = holder.itemView as BaseSecurityTab
        tabs.put(position, tab)
        tab.initTab(requiredHash, hashListener)
        BaseSecurityTab.onValueChanged(tab, shownPosition)
    }

    /** The pager shows the page at [position]: every tab on hand learns whether it is the shown one. */
    fun showTab(position: Int) {
        shownPosition = position
        for (i in 0 until tabs.size()) {
            BaseSecurityTab.onValueChanged(tabs.valueAt(i), position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
