package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** The search bar: a toolbar with a search field (menu_search). */
open class MySearchMenu(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs)
