// Stands in for Material's side sheet behaviour (added after the served material 1.4.0): its drag
// helper and state.
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

class SideSheetBehavior<V : View> {
    var viewDragHelper: ViewDragHelper? = null
    var state = 5

    /** Sets the sheet's state. */
    fun setStateInternal(newState: Int) {
        state = newState
    }
}
