package com.welbetor.gallery.pro.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        val documentViewBox = svg.documentViewBox
        val documentWidth = svg.documentWidth
        val documentHeight = svg.documentHeight

        // Percent sizes are relative to a container that does not exist here, so they cannot give
        // a pixel size.
        val picture: Picture = if (documentWidth != -1f &&
            documentHeight != -1f) {
            // We have an absolute rendering size, so scale to it

            val width = documentWidth
            val height = documentHeight

            // Sizes are rounded up so a fractional edge is not cut off, e.g. 10.2 becomes 11.
            svg.renderToPicture(ceil(width).toInt(), ceil(height).toInt())

        } else if (documentWidth != -1f && documentViewBox != null) {
            // we have a width and target aspect ratio, so scale to it

            val width = documentWidth
            // Height follows the viewBox aspect ratio: width 100 with a 200x50 viewBox gives
            // height 25.
            val height = width * documentViewBox.height() / documentViewBox.width()

            svg.renderToPicture(ceil(width).toInt(), ceil(height).toInt())

        } else if (documentHeight != -1f && documentViewBox != null) {
            // we have a height and target aspect ratio, so scale to it

            val height = documentHeight
            val width = height * documentViewBox.width() / documentViewBox.height()

            svg.renderToPicture(ceil(width).toInt(), ceil(height).toInt())

        } else {
            // no usable size information, so fall back to a fixed 512x512 picture

            svg.renderToPicture(512, 512)
        }

        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
