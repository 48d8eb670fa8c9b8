/*
 * Shows a two-tab rename dialog whose pages are the simple and pattern rename views, both set up
 * with the same paths before display. Two listeners keep the ViewPager and TabLayout in step:
 * choosing a tab moves the pager, and swiping the pager selects the tab. OK gets its own listener
 * after the dialog is created, so the default dismiss no longer applies. onViewClicked asks the
 * page on show to rename and closes only on success, while onDialogClick only dismisses.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ClickDispatcher
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dispatch.ClickRouter
import com.google.android.material.tabs.TabLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeEditingBinding
import com.welbetor.genralpart.databinding.TabRenamePatternBinding
import com.welbetor.genralpart.databinding.TabRenameSimpleBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.watch.RenamePatternTab
import com.welbetor.genralpart.watch.RenameSimpleTab

/** Renames several files, in one of two ways chosen by tab: text added to each name, or a pattern. */
class EditingReadme(
    val activity: OrdinaryEvent,
    val paths: ArrayList<String>,
    val useMediaFileExtension: Boolean,
    val callback: () -> Unit
) {
    /**
     * Set in the setupDialogStuff callback; onViewClicked uses it to close.
     */
    var dialog: AlertDialog? = null
    val binding = ReadmeEditingBinding.inflate(activity.layoutInflater)
    /**
     * Inflated with the pager as parent but not attached; the layout's root is the tab view
     * itself, and TabsAdapter adds and removes it as a page.
     */
    private val simpleTab: RenameSimpleTab = TabRenameSimpleBinding.inflate(activity.layoutInflater, binding.dialogTabViewPager, false).root
    private val patternTab: RenamePatternTab = TabRenamePatternBinding.inflate(activity.layoutInflater, binding.dialogTabViewPager, false).root

    init {
        // Both tabs are initialised with the same paths before the adapter can show them.
        simpleTab.initTab(activity, paths)
        patternTab.initTab(activity, paths)
        // Page order must match tab order, page 0 simple and page 1 pattern, because onViewClicked
        // picks the tab by page index.
        binding.dialogTabViewPager.adapter = TabsAdapter(listOf(simpleTab, patternTab))
        // Choosing a tab moves the pager, and the page change selects that tab again. Selecting an
        // already selected tab only reaches onTabReselected, which does nothing, so the two
        // listeners do not loop.
        binding.dialogTabViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPositionChanged(binding, position)
            }
        })
        val tabs = binding.dialogTabLayout
        // Tabs are added in the same order as the pages.
        tabs.addTab(tabs.newTab().setText(R.string.simple_renaming))
        tabs.addTab(tabs.newTab().setText(R.string.pattern_renaming))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onResult(this@EditingReadme, binding, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, ClickRouter(this, 13))
        activity.setupDialogStuff(binding.root, builder, R.string.rename) { alertDialog ->
            dialog = alertDialog
            // Set after show, so a click no longer dismisses by default and the tab's result
            // decides whether to close.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(this, 7))
        }
    }

    /** The two tabs as pages. */
    class TabsAdapter(val tabs: List<View>) : PagerAdapter() {
        override fun getCount() = tabs.size

        /**
         * A page is identified by the view itself, since instantiateItem returns the view.
         */
        override fun isViewFromObject(view: View, item: Any) = view == item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The same two view instances are reused. destroyItem removes each one, so it can be
            // added again without the error a view with a parent would raise.
            container.addView(tabs[position])
            return tabs[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        /** Cancel: nothing is renamed. */
        @JvmStatic
        fun onDialogClick(readme: EditingReadme, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** OK: the shown tab renames; once anything is renamed the dialog closes. */
        @JvmStatic
        fun onViewClicked(readme: EditingReadme, view: View?) {
            // Shared result handler for both tabs: false leaves the dialog open.
            val done = { success: Boolean ->
                if (success) {
                    readme.callback()
                    readme.dialog?.dismiss()
                }
            }
            // Chosen by page index rather than by tab, though the listeners keep the two the same.
            if (readme.binding.dialogTabViewPager.currentItem == 0) {
                readme.simpleTab.dialogConfirmed(readme.useMediaFileExtension, done)
            } else {
                readme.patternTab.dialogConfirmed(readme.useMediaFileExtension, done)
            }
        }

        /** A tab chosen: its page shows. */
        @JvmStatic
        fun onResult(readme: EditingReadme, binding: ReadmeEditingBinding, tab: TabLayout.Tab): Any {
            binding.dialogTabViewPager.currentItem = tab.position
            return Unit
        }

        /** A page swiped to: its tab is marked. */
        @JvmStatic
        fun onPositionChanged(binding: ReadmeEditingBinding, position: Int): Any {
            // A position with no tab is skipped.
            binding.dialogTabLayout.getTabAt(position)?.select()
            return Unit
        }
    }
}
