// Stands in for a class of Material's time picker renamed by the shrinker (a posted step that refreshes its chips).
package com.google.android.material.timepicker

import android.view.View

class e_2(val view: View) {
    fun i() {
        view.invalidate()
    }
}
