/*
 * Wraps four generated item bindings (photo list, photo grid, video list and video grid) in
 * classes that expose their views through the MediaItemBinding getters. Because of this, one
 * adapter path can bind any of the four. Each toMediaItemBinding extension picks the matching
 * wrapper for its binding type. Getters hand back the binding's views on every call, with no
 * caching and no state of their own. Callers must null-check the three nullable getters, since
 * each wrapper fixes some of them to null.
 */
package com.welbetor.gallery.pro.converters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welbetor.gallery.pro.databinding.ConverterDigitalBinding
import com.welbetor.gallery.pro.databinding.PhotoItemListBinding
import com.welbetor.gallery.pro.databinding.VideoItemGridBinding
import com.welbetor.gallery.pro.databinding.VideoItemListBinding
import com.welbetor.genralpart.watch.MySquareImageView

/**
 * The receiver type alone decides the wrapper, so a binding cannot end up in a wrapper for another
 * layout.
 */
internal fun PhotoItemListBinding.toMediaItemBinding(): PhotoListMediaItemBinding {
    return PhotoListMediaItemBinding(this)
}

internal fun ConverterDigitalBinding.toMediaItemBinding(): PhotoGridMediaItemBinding {
    return PhotoGridMediaItemBinding(this)
}

internal fun VideoItemListBinding.toMediaItemBinding(): VideoListMediaItemBinding {
    return VideoListMediaItemBinding(this)
}

internal fun VideoItemGridBinding.toMediaItemBinding(): VideoGridMediaItemBinding {
    return VideoGridMediaItemBinding(this)
}

// The photo layouts have no play outline or duration, the video layouts no file type label.

class PhotoListMediaItemBinding(val binding: PhotoItemListBinding) : MediaItemBinding {
    /**
     * Each getter reads binding when called, so it always returns a view of the layout this
     * wrapper was built from.
     */
    override fun getFavorite(): ImageView = binding.favorite
    /**
     * The return type is nullable to match the interface, but photo layouts supply their own view
     * here.
     */
    override fun getFileType(): TextView? = binding.fileType
    override fun getMediaItemHolder(): ViewGroup = binding.mediaItemHolder
    override fun getMediumCheck(): ImageView = binding.mediumCheck
    override fun getMediumName(): TextView = binding.mediumName
    override fun getMediumThumbnail(): MySquareImageView = binding.mediumThumbnail
    /**
     * This is a fixed null, so dereferencing it without a check throws NullPointerException on
     * photo items.
     */
    override fun getPlayPortraitOutline(): ImageView? = null
    override fun getRoot(): ViewGroup = binding.root
    override fun getVideoDuration(): TextView? = null
}

/**
 * Same getters as the list wrapper, but built from the ConverterDigitalBinding grid layout.
 */
class PhotoGridMediaItemBinding(val binding: ConverterDigitalBinding) : MediaItemBinding {
    override fun getFavorite(): ImageView = binding.favorite
    override fun getFileType(): TextView? = binding.fileType
    override fun getMediaItemHolder(): ViewGroup = binding.mediaItemHolder
    override fun getMediumCheck(): ImageView = binding.mediumCheck
    override fun getMediumName(): TextView = binding.mediumName
    override fun getMediumThumbnail(): MySquareImageView = binding.mediumThumbnail
    override fun getPlayPortraitOutline(): ImageView? = null
    override fun getRoot(): ViewGroup = binding.root
    override fun getVideoDuration(): TextView? = null
}

class VideoListMediaItemBinding(val binding: VideoItemListBinding) : MediaItemBinding {
    override fun getFavorite(): ImageView = binding.favorite
    /**
     * This is a fixed null for videos, so code that shows a file type label must handle its
     * absence.
     */
    override fun getFileType(): TextView? = null
    override fun getMediaItemHolder(): ViewGroup = binding.mediaItemHolder
    override fun getMediumCheck(): ImageView = binding.mediumCheck
    override fun getMediumName(): TextView = binding.mediumName
    override fun getMediumThumbnail(): MySquareImageView = binding.mediumThumbnail
    /**
     * Unlike the photo wrappers, this returns the layout's own play outline view.
     */
    override fun getPlayPortraitOutline(): ImageView? = binding.playPortraitOutline
    override fun getRoot(): ViewGroup = binding.root
    override fun getVideoDuration(): TextView? = binding.videoDuration
}

class VideoGridMediaItemBinding(val binding: VideoItemGridBinding) : MediaItemBinding {
    override fun getFavorite(): ImageView = binding.favorite
    override fun getFileType(): TextView? = null
    override fun getMediaItemHolder(): ViewGroup = binding.mediaItemHolder
    override fun getMediumCheck(): ImageView = binding.mediumCheck
    override fun getMediumName(): TextView = binding.mediumName
    override fun getMediumThumbnail(): MySquareImageView = binding.mediumThumbnail
    override fun getPlayPortraitOutline(): ImageView? = binding.playPortraitOutline
    override fun getRoot(): ViewGroup = binding.root
    override fun getVideoDuration(): TextView? = binding.videoDuration
}
