// Stands in for Material's side sheet behaviour (added after the served material 1.4.0; fields renamed by the shrinker).
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

class SideSheetBehavior<V : View> {
    var i: ViewDragHelper? = null
    var h = 0
    var state = 5

    /** Sets the sheet's state. */
    fun x(newState: Int) {
        state = newState
    }
}
