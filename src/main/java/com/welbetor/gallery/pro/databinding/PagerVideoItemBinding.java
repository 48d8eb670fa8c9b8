/*
 * Holds typed references to the pager_video_item layout, a RelativeLayout root that also serves as
 * videoHolder. bind resolves each child by ID in a fixed order, and for the two embedded
 * sub-layouts it finds their root views and passes them to BottomVideoTimeHolderBinding.bind and
 * LayoutMediaLoadErrorBinding.bind, keeping the returned bindings as fields. The first ID that
 * cannot be found ends the search with a NullPointerException naming it, so a constructed binding
 * has every field set.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.welbetor.gallery.pro.R;
import com.welbetor.gallery.pro.watch.DigitalSlideWatch;

import androidx.viewbinding.ViewBindings;

public final class PagerVideoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding created by BottomVideoTimeHolderBinding.bind from the view with ID
     * bottom_video_time_holder.
     */
    @NonNull
    public final BottomVideoTimeHolderBinding bottomVideoTimeHolder;

    /**
     * Nested binding for the view with ID error_message_holder; because that binding casts its
     * root to TextView, this view must be a TextView.
     */
    @NonNull
    public final LayoutMediaLoadErrorBinding errorMessageHolder;

    @NonNull
    public final ImageView panoramaOutline;

    @NonNull
    public final TextView slideInfo;

    /**
     * Two separate DigitalSlideWatch views, found by the IDs video_brightness_controller and
     * video_volume_controller.
     */
    @NonNull
    public final DigitalSlideWatch videoBrightnessController;

    @NonNull
    public final TextView videoDetails;

    /**
     * Same object as rootView; bind takes it by casting the root, not by lookup.
     */
    @NonNull
    public final RelativeLayout videoHolder;

    @NonNull
    public final ImageView videoPlayOutline;

    @NonNull
    public final ImageView videoPreview;

    @NonNull
    public final TextureView videoSurface;

    @NonNull
    public final GestureFrameLayout videoSurfaceFrame;

    @NonNull
    public final DigitalSlideWatch videoVolumeController;

    /**
     * Private; bind is the only caller and passes the root twice, as rootView and videoHolder.
     */
    private PagerVideoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomVideoTimeHolderBinding bottomVideoTimeHolder,
            @NonNull LayoutMediaLoadErrorBinding errorMessageHolder, @NonNull ImageView panoramaOutline,
            @NonNull TextView slideInfo, @NonNull DigitalSlideWatch videoBrightnessController,
            @NonNull TextView videoDetails, @NonNull RelativeLayout videoHolder,
            @NonNull ImageView videoPlayOutline, @NonNull ImageView videoPreview,
            @NonNull TextureView videoSurface, @NonNull GestureFrameLayout videoSurfaceFrame,
            @NonNull DigitalSlideWatch videoVolumeController) {
        this.rootView = rootView;
        this.bottomVideoTimeHolder = bottomVideoTimeHolder;
        this.errorMessageHolder = errorMessageHolder;
        this.panoramaOutline = panoramaOutline;
        this.slideInfo = slideInfo;
        this.videoBrightnessController = videoBrightnessController;
        this.videoDetails = videoDetails;
        this.videoHolder = videoHolder;
        this.videoPlayOutline = videoPlayOutline;
        this.videoPreview = videoPreview;
        this.videoSurface = videoSurface;
        this.videoSurfaceFrame = videoSurfaceFrame;
        this.videoVolumeController = videoVolumeController;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but without attaching; addView below does the
        // attaching and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pager_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerVideoItemBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the throw can name the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_video_time_holder;
            // Found among the root's descendants like every other child; the root itself is never
            // searched.
            View bottomVideoTimeHolder = ViewBindings.findChildViewById(rootView, id);
            if (bottomVideoTimeHolder == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method unchanged, before the
            // remaining IDs are checked.
            BottomVideoTimeHolderBinding bottomVideoTimeHolderBinding
                    = BottomVideoTimeHolderBinding.bind(bottomVideoTimeHolder);

            id = R.id.error_message_holder;
            View errorMessageHolder = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageHolder == null) {
                break missingId;
            }
            // This nested bind casts the view to TextView, so a non-TextView error_message_holder
            // throws ClassCastException before the remaining lookups.
            LayoutMediaLoadErrorBinding layoutMediaLoadErrorBinding
                    = LayoutMediaLoadErrorBinding.bind(errorMessageHolder);

            id = R.id.panorama_outline;
            ImageView panoramaOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (panoramaOutline == null) {
                break missingId;
            }

            id = R.id.slide_info;
            TextView slideInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideInfo == null) {
                break missingId;
            }

            id = R.id.video_brightness_controller;
            // A view with this ID that is not a DigitalSlideWatch throws ClassCastException rather
            // than being reported as missing.
            DigitalSlideWatch videoBrightnessController = (DigitalSlideWatch) ViewBindings.findChildViewById(rootView, id);
            if (videoBrightnessController == null) {
                break missingId;
            }

            id = R.id.video_details;
            TextView videoDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDetails == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, and id is left unchanged because this step
            // cannot fail.
            RelativeLayout videoHolder = (RelativeLayout) rootView;

            id = R.id.video_play_outline;
            ImageView videoPlayOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayOutline == null) {
                break missingId;
            }

            id = R.id.video_preview;
            ImageView videoPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.video_surface;
            TextureView videoSurface = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (videoSurface == null) {
                break missingId;
            }

            id = R.id.video_surface_frame;
            GestureFrameLayout videoSurfaceFrame = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoSurfaceFrame == null) {
                break missingId;
            }

            id = R.id.video_volume_controller;
            DigitalSlideWatch videoVolumeController = (DigitalSlideWatch) ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeController == null) {
                break missingId;
            }

            // Reached only after all eleven ID lookups succeed.
            return new PagerVideoItemBinding((RelativeLayout) rootView, bottomVideoTimeHolderBinding,
                    layoutMediaLoadErrorBinding, panoramaOutline, slideInfo,
                    videoBrightnessController, videoDetails, videoHolder, videoPlayOutline,
                    videoPreview, videoSurface, videoSurfaceFrame, videoVolumeController);
        }
        // Example: if video_preview is absent, the block breaks with id equal to
        // R.id.video_preview and the message ends with that resource's package:id/video_preview
        // name.
        String missingId =rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
