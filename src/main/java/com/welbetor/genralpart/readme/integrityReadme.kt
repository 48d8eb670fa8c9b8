/*
 * Hosts one protection tab per ViewPager page inside a dialog that is built and shown directly,
 * with a tab row mirroring the pages when there is more than one. Each page is inflated from the
 * layout for its protection type, given requiredHash and a listener, and kept in tabs while the
 * pager holds it. Every page change tells all live tabs which type is now showing. A tab that
 * reports a hash ends the dialog with success. Cancel, or cancelling the dialog, reports an empty
 * hash, type 0 and failure.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CancelRouter
import android.app.Activity
import android.content.DialogInterface
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dispatch.ClickRouter
import app.dispatch.ReadmeInvokeRouter
import com.google.android.material.tabs.TabLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeIntegrityBinding
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.helpers.PROTECTION_FINGERPRINT
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.helpers.PROTECTION_PIN
import com.welbetor.genralpart.helpers.PROTECTION_TAB_COUNT
import com.welbetor.genralpart.interfaces.BaseSecurityTab

/**
 * Sets or confirms a protection. With an empty [requiredHash] every protection type has a tab and
 * the dialog opens on [showTabIndex]; otherwise only the tab of [showTabIndex] shows and its entry
 * must match. [callback] gets the hash, the type and whether it succeeded.
 */
class integrityReadme(
    val activity: Activity,
    private val requiredHash: String,
    showTabIndex: Int,
    val callback: (hash: String, type: Int, success: Boolean) -> Unit
) {
    private val binding = ReadmeIntegrityBinding.inflate(activity.layoutInflater)
    /**
     * Pager positions index into this list. With an empty hash, position and type coincide (0, 1,
     * 2, …); a required hash leaves a single page whose type is showTabIndex.
     */
    private val tabTypes = if (requiredHash.isEmpty()) (0 until PROTECTION_TAB_COUNT).toList() else listOf(showTabIndex)
    /**
     * Keyed by pager position, it holds only the pages the pager has instantiated and not yet
     * destroyed.
     */
    private val tabs = SparseArray<BaseSecurityTab>()
    private var dialog: AlertDialog? = null

    init {
        val pager = binding.dialogTabViewPager
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = tabTypes.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val type = tabTypes[position]
                val view = activity.layoutInflater.inflate(tabLayout(type), container, false)
                container.addView(view)
                val tab = view as BaseSecurityTab
                tab.initTab(requiredHash) { hash, type -> onHashReceived(hash, type) }
                tabs.put(position, tab)
                // A newly created page learns at once which type is showing, since an
                // onPageSelected fired before it existed did not reach it.
                BaseSecurityTab.onValueChanged(tab, tabTypes[pager.currentItem])
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                tabs.remove(position)
                container.removeView(item as View)
            }

            override fun isViewFromObject(view: View, item: Any) = view == item
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onTabChanged(binding, position)
                for (i in 0 until tabs.size()) {
                    // Every live tab, not only the selected one, is told the current type, so tabs
                    // that are not showing also learn of the change.
                    BaseSecurityTab.onValueChanged(tabs.valueAt(i), tabTypes[position])
                }
            }
        })

        val tabLayout = binding.dialogTabLayout
        // A single tab needs no tab row; the pager then stays on its only page, 0.
        if (tabTypes.size == 1) {
            tabLayout.visibility = View.GONE
        } else {
            // Tabs are added in tabTypes order, so a tab's position equals its page's position;
            // onResult and onTabChanged rely on this.
            tabTypes.forEach { tabLayout.addTab(tabLayout.newTab().setText(tabTitle(it))) }
            tabLayout.setTabTextColors(activity.properTextColor, activity.properPrimaryColor)
            tabLayout.setSelectedTabIndicatorColor(activity.properPrimaryColor)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onResult(this@integrityReadme, binding, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // A showTabIndex that is not among the types gives -1 from indexOf, which is raised to
            // page 0.
            pager.currentItem = tabTypes.indexOf(showTabIndex).coerceAtLeast(0)
        }

        val alertDialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel, ClickRouter(this, 20))
            .setOnCancelListener(CancelRouter(this, 6))
            .create()
        alertDialog.show()
        ReadmeInvokeRouter(this, 25).invoke(alertDialog)
    }

    private fun onHashReceived(hash: String, type: Int) {
        callback(hash, type, true)
        dialog?.dismiss()
    }

    private fun tabLayout(type: Int) = when (type) {
        PROTECTION_PATTERN -> R.layout.tab_pattern
        PROTECTION_PIN -> R.layout.tab_pin
        PROTECTION_FINGERPRINT -> R.layout.tab_fingerprint
        else -> R.layout.tab_biometric_id
    }

    private fun tabTitle(type: Int) = when (type) {
        PROTECTION_PATTERN -> R.string.pattern
        PROTECTION_PIN -> R.string.pin
        PROTECTION_FINGERPRINT -> R.string.fingerprint
        else -> R.string.biometric_id
    }

    companion object {
        @JvmStatic
        fun onDialogCreated(readme: integrityReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            return Unit
        }

        /** The Cancel button: nothing was set or confirmed. */
        @JvmStatic
        fun onDialogClick(readme: integrityReadme, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Pressing Cancel dismisses without firing the cancel listener, so failure is reported
            // once from here and not again from onDialogCancel.
            readme.callback("", 0, false)
        }

        @JvmStatic
        fun onDialogCancel(readme: integrityReadme, dialog: DialogInterface) {
            readme.callback("", 0, false)
        }

        /** A tab of the tab row was picked: the pager turns to its page. */
        @JvmStatic
        fun onResult(readme: integrityReadme, binding: ReadmeIntegrityBinding, tab: TabLayout.Tab): Any {
            // Selecting a tab moves the pager, whose page change selects the same tab again.
            // Calling select() on the already selected tab only reaches onTabReselected, which is
            // empty, so the two listeners do not loop.
            binding.dialogTabViewPager.currentItem = tab.position
            return Unit
        }

        /** The pager turned to [position]: the tab row follows. */
        @JvmStatic
        fun onTabChanged(binding: ReadmeIntegrityBinding, position: Int): Any {
            binding.dialogTabLayout.getTabAt(position)?.select()
            return Unit
        }
    }
}
