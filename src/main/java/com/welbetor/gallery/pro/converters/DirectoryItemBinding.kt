/*
 * Lets adapter code work with three folder layouts, a list row, a square grid cell and a
 * rounded-corner grid cell, through one interface. Each generated binding gets a toItemBinding
 * extension that wraps it in a small class. That class copies the binding's views into the
 * DirectoryItemBinding properties, so callers hold one type whatever layout is in use. Only the
 * list layout has a path view, and both grid wrappers report dirPath as null.
 */
package com.welbetor.gallery.pro.converters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welbetor.genralpart.watch.MySquareImageView
import com.welbetor.gallery.pro.databinding.ConverterGrisRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterListRubricBinding
import com.welbetor.gallery.pro.databinding.ConverterRubricBinding

/**
 * Wraps the binding without copying any state; two calls give two wrappers over the same views.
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

/** The views of one folder item, whichever of the three folder layouts holds them. */
interface DirectoryItemBinding {
    val root: ViewGroup
    val dirThumbnail: MySquareImageView
    /**
     * Nullable because the grid wrappers have no path view and set it to null, so callers must
     * null-check it.
     */
    val dirPath: TextView?
    val dirCheck: ImageView
    val dirHolder: ViewGroup
    val photoCnt: TextView
    val dirName: TextView
    val dirLock: ImageView
    val dirPin: ImageView
    val dirLocation: ImageView
    val dirDragHandle: ImageView
}

/**
 * binding stays public, so views outside the interface can still be reached through it.
 */
class ListDirectoryItemBinding(val binding: ConverterListRubricBinding) : DirectoryItemBinding {
    /**
     * Each property is read once at construction and keeps pointing at this binding's views; the
     * wrapper has no other state.
     */
    override val root = binding.root
    override val dirThumbnail = binding.dirThumbnail
    override val dirPath = binding.dirPath
    override val dirCheck = binding.dirCheck
    override val dirHolder = binding.dirHolder
    override val photoCnt = binding.photoCnt
    override val dirName = binding.dirName
    override val dirLock = binding.dirLock
    override val dirPin = binding.dirPin
    override val dirLocation = binding.dirLocation
    override val dirDragHandle = binding.dirDragHandle
}

class GridDirectoryItemSquareBinding(val binding: ConverterGrisRubricBinding) : DirectoryItemBinding {
    override val root = binding.root
    override val dirThumbnail = binding.dirThumbnail
    /**
     * The square grid layout has no path view, so this is fixed to null.
     */
    override val dirPath: TextView? = null
    override val dirCheck = binding.dirCheck
    override val dirHolder = binding.dirHolder
    override val photoCnt = binding.photoCnt
    override val dirName = binding.dirName
    override val dirLock = binding.dirLock
    override val dirPin = binding.dirPin
    override val dirLocation = binding.dirLocation
    override val dirDragHandle = binding.dirDragHandle
}

class GridDirectoryItemRoundedCornersBinding(val binding: ConverterRubricBinding) : DirectoryItemBinding {
    override val root = binding.root
    override val dirThumbnail = binding.dirThumbnail
    /**
     * Like the square grid, the rounded-corner layout has no path view, so this stays null.
     */
    override val dirPath: TextView? = null
    override val dirCheck = binding.dirCheck
    override val dirHolder = binding.dirHolder
    override val photoCnt = binding.photoCnt
    override val dirName = binding.dirName
    override val dirLock = binding.dirLock
    override val dirPin = binding.dirPin
    override val dirLocation = binding.dirLocation
    override val dirDragHandle = binding.dirDragHandle
}
