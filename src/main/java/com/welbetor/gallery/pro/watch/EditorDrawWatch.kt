package com.welbetor.gallery.pro.watch

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The canvas that the editor draws on. */
open class EditorDrawWatch(context: Context, attrs: AttributeSet?) : View(context, attrs)
