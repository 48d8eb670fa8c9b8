// Stand-in for the fast scroller of com.qtalk.recyclerviewfastscroller (no served package): a
// small working view that holds the list it scrolls.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class RecyclerViewFastScroller(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
