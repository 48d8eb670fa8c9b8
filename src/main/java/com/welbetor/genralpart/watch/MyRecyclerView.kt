package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of every screen. */
open class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
