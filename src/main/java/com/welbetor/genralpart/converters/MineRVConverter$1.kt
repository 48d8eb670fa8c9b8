package com.welbetor.genralpart.converters

import android.view.View

/** The selection mode of a MineRVConverter: its action bar, title and cab menu. */
class `MineRVConverter$1`(val converter: MineRVConverter) : SelectionModeCallback(converter, 3) {
    companion object {
        @JvmStatic
        fun onViewClicked(converter: MineRVConverter, view: View?) = onSelectionTitleClicked(converter, view)
    }
}
