package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The tab that renames files by adding text. */
open class RenameSimpleTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
