package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of the viewer and of tabbed dialogs. */
open class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
