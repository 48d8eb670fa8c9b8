package com.welbetor.gallery.pro.converters

import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterListRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterRubricBinding

/**
 * Each directory layout binding maps to its own wrapper: list row, square grid cell, or
 * rounded-corner grid cell.
 */
internal fun ConverterListRubricBinding.toItemBinding(): ListDirectoryItemBinding {
    return ListDirectoryItemBinding(this)
}

internal fun ConverterGrisRubricBinding.toItemBinding(): GridDirectoryItemSquareBinding {
    return GridDirectoryItemSquareBinding(this)
}

internal fun ConverterRubricBinding.toItemBinding(): GridDirectoryItemRoundedCornersBinding {
    return GridDirectoryItemRoundedCornersBinding(this)
}
