package com.welbetor.gallery.pro.extensions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class GlideKt {

    /**
     * A null result means no transition, which happens for disk-cache hits.
     */
    public static Transition createCrossFadeTransition(int duration, DataSource dataSource, boolean isFirstResource) {
        return crossFadeTransitionOrNull(duration,dataSource,isFirstResource);
    }

    // No transition for disk-cached resources, an instant one for memory-cached ones, a cross-fade otherwise
    private static final Transition crossFadeTransitionOrNull(int duration,  DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.RESOURCE_DISK_CACHE) {
            return null;
        } else
            return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : new DrawableCrossFadeTransition(duration, true);
    }

    /**
     * Builds a fresh factory on each call. duration goes unchanged into each cross-fade transition, and
     * the second argument is fixed.
     */
    public static final DrawableTransitionOptions getOptionalCrossFadeTransition(int duration) {
        TransitionFactory<Drawable> crossFadeFactory =  (dataSource, isFirstResource) -> createCrossFadeTransition(duration, dataSource, isFirstResource);
        return new DrawableTransitionOptions().transition(crossFadeFactory);

    }
}
