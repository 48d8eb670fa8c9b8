/*
 * Glide request listener that sets a software layer on the target view once a PictureDrawable is
 * ready, and clears the layer type again if the load fails.
 */
package com.welbetor.gallery.pro.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // The cast throws if the listener is attached to a target that is not view-backed.
        val view = (target as ViewTarget<*, *>).view
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val view = (target as ViewTarget<*, *>).view
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide continue its usual handling and set the resource on the
        // target.
        return false
    }
}
