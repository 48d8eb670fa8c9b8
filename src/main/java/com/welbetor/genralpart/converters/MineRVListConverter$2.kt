package com.welbetor.genralpart.converters

import android.view.View

/** The selection mode of a MineRVListConverter: its action bar, title and cab menu. */
class `MineRVListConverter$2`(val converter: MineRVListConverter<*>) : SelectionModeCallback(converter, 4) {
    companion object {
        @JvmStatic
        fun onViewClicked(converter: MineRVListConverter<*>, view: View?) = onSelectionTitleClicked(converter, view)
    }
}
