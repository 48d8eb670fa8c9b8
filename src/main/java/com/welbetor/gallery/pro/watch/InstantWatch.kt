package com.welbetor.gallery.pro.watch

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A tap area at the side of a photo that goes to the previous or next one. */
open class InstantWatch(context: Context, attrs: AttributeSet?) : View(context, attrs)
