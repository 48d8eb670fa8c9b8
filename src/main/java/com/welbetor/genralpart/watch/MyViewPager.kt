/*
 * Re-lays out the pager after each adapter change: setAdapter, also with null, first lets
 * ViewPager install the adapter and then posts a task to the view's queue, and onPosted requests a
 * new layout pass.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dispatch.TaskDispatcher

/** The pager of the viewer and of tabbed dialogs. */
open class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        post(TaskDispatcher(this, 27))
    }

    companion object {
        /** The new pages are attached: the pager is laid out again so they take its size. */
        @JvmStatic
        fun onPosted(pager: MyViewPager) {
            pager.requestLayout()
        }
    }
}
