// Stands in for a class of Material's time picker (private in the served material): a posted step
// that refreshes its chips.
package com.google.android.material.timepicker

import android.view.View

class ChipsRefresh(val view: View) {
    fun refresh() {
        view.invalidate()
    }
}
