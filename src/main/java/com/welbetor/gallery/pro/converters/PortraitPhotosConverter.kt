/*
 * Shows a horizontal strip of image files, loading each from its path into a thumbnail cell, and
 * marks one cell as current by dimming all the others. Each cell gets a
 * PortraitPhotosTouchListener built from this adapter, its position and the item count.
 * setCurrentPhoto is the only place that moves the mark, and it rebinds just the two affected
 * cells.
 */
package com.welbetor.gallery.pro.converters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welbetor.gallery.pro.databinding.PortraitPhotoItemBinding
import com.welbetor.gallery.pro.rubble.PortraitPhotosTouchListener
import java.io.File

/** The stripe of a portrait photo's shots under the photo; a tapped shot is shown in the page. */
class PortraitPhotosConverter(val photos: ArrayList<String>, val itemClick: (position: Int, x: Int) -> Unit) :
    RecyclerView.Adapter<PortraitPhotosConverter.ViewHolder>() {
    /**
     * Index of the highlighted photo, read on each bind; change it through setCurrentPhoto so the
     * old and new cells are redrawn.
     */
    var currentPosition = 0

    class ViewHolder(val binding: PortraitPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PortraitPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The current cell is fully opaque and every other cell is at half alpha, so only one cell
        // stands out at a time.
        binding.portraitPhotoItemHolder.alpha = if (position == currentPosition) 1f else 0.5f
        // A new listener is attached on every bind, so it always holds the position and item count
        // of the latest bind.
        binding.portraitPhotoItemHolder.setOnTouchListener(PortraitPhotosTouchListener(this, position, itemCount))
        // The path is loaded as a File and centre-cropped so that it fills the cell.
        Glide.with(binding.portraitPhotoItemThumbnail).load(File(photos[position])).centerCrop().into(binding.portraitPhotoItemThumbnail)
    }

    /**
     * Both the old and the new index are rebound so that their alpha is recomputed. For example,
     * going from 2 to 5 dims cell 2 and lights up cell 5; passing the current index just rebinds
     * that one cell twice.
     */
    fun setCurrentPhoto(position: Int) {
        val old = currentPosition
        currentPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
