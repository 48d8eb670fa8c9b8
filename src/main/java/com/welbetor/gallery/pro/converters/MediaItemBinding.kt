package com.welbetor.gallery.pro.converters

import com.welbetor.gallery.pro.databinding.ConverterDigitalBinding
import com.welbetor.gallery.pro.databinding.PhotoItemListBinding
import com.welbetor.gallery.pro.databinding.VideoItemGridBinding
import com.welbetor.gallery.pro.databinding.VideoItemListBinding

/**
 * Each media layout maps to one wrapper by kind and layout. ConverterDigitalBinding is the photo
 * grid cell.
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
