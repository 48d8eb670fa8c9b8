package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of a tabbed dialog. */
open class MyDialogViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
