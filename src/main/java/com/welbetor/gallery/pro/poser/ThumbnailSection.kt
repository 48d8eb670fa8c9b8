package com.welbetor.gallery.pro.poser

/** A group header among the media of a folder (layout thumbnail_section). */
data class ThumbnailSection(var title: String, var isFirstSection: Boolean) : ThumbnailItem()
