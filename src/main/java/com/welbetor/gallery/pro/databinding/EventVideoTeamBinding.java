/*
 * Holds typed references to the views of the event_video_team layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both finish in bind, or hand an already inflated view straight to bind. bind
 * resolves every required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The root is stored twice, privately for getRoot and
 * publicly as videoPlayerHolder, so both refer to the same RelativeLayout.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventVideoTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id is an included layout, so bind passes it to
   * BottomVideoTimeHolderBinding.bind and callers reach its children through that nested binding
   * rather than through a bare View; errorMessageHolder works the same way.
   */
  @NonNull
  public final BottomVideoTimeHolderBinding bottomVideoTimeHolder;

  @NonNull
  public final LayoutMediaLoadErrorBinding errorMessageHolder;

  @NonNull
  public final TextView slideInfo;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final AppBarLayout videoAppbar;

  @NonNull
  public final TextView videoBottomGradient;

  @NonNull
  public final DigitalSlideWatch videoBrightnessController;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout videoPlayerHolder;

  @NonNull
  public final TextureView videoSurface;

  @NonNull
  public final GestureFrameLayout videoSurfaceFrame;

  @NonNull
  public final MaterialToolbar videoToolbar;

  @NonNull
  public final DigitalSlideWatch videoVolumeController;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private EventVideoTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomVideoTimeHolderBinding bottomVideoTimeHolder,
      @NonNull LayoutMediaLoadErrorBinding errorMessageHolder, @NonNull TextView slideInfo,
      @NonNull ImageView topShadow, @NonNull AppBarLayout videoAppbar,
      @NonNull TextView videoBottomGradient, @NonNull DigitalSlideWatch videoBrightnessController,
      @NonNull RelativeLayout videoPlayerHolder, @NonNull TextureView videoSurface,
      @NonNull GestureFrameLayout videoSurfaceFrame, @NonNull MaterialToolbar videoToolbar,
      @NonNull DigitalSlideWatch videoVolumeController) {
    this.rootView = rootView;
    this.bottomVideoTimeHolder = bottomVideoTimeHolder;
    this.errorMessageHolder = errorMessageHolder;
    this.slideInfo = slideInfo;
    this.topShadow = topShadow;
    this.videoAppbar = videoAppbar;
    this.videoBottomGradient = videoBottomGradient;
    this.videoBrightnessController = videoBrightnessController;
    this.videoPlayerHolder = videoPlayerHolder;
    this.videoSurface = videoSurface;
    this.videoSurfaceFrame = videoSurfaceFrame;
    this.videoToolbar = videoToolbar;
    this.videoVolumeController = videoVolumeController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventVideoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and is built without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventVideoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can make layout params of the parent's kind; attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.event_video_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventVideoTeamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, so the throw below runs
    // only on failure. Lookups run in a fixed order, so if several ids are absent, such as
    // slide_info and video_toolbar, only slide_info, the earlier one, is reported.
    missingId: {
      id = R.id.bottom_video_time_holder;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      View bottomVideoTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideoTimeHolder == null) {
        break missingId;
      }
      BottomVideoTimeHolderBinding binding_bottomVideoTimeHolder = BottomVideoTimeHolderBinding.bind(bottomVideoTimeHolder);

      id = R.id.error_message_holder;
      View errorMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageHolder == null) {
        break missingId;
      }
      LayoutMediaLoadErrorBinding binding_errorMessageHolder = LayoutMediaLoadErrorBinding.bind(errorMessageHolder);

      id = R.id.slide_info;
      // The cast assumes the layout declares a TextView here; a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      TextView slideInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideInfo == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.video_appbar;
      AppBarLayout videoAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoAppbar == null) {
        break missingId;
      }

      id = R.id.video_bottom_gradient;
      TextView videoBottomGradient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoBottomGradient == null) {
        break missingId;
      }

      id = R.id.video_brightness_controller;
      DigitalSlideWatch videoBrightnessController = (DigitalSlideWatch) ViewBindings.findChildViewById(rootView, id);
      if (videoBrightnessController == null) {
        break missingId;
      }

      // No lookup: the root doubles as videoPlayerHolder and id keeps its last value, so a root
      // that is not a RelativeLayout fails on this cast with ClassCastException.
      RelativeLayout videoPlayerHolder = (RelativeLayout) rootView;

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

      id = R.id.video_toolbar;
      MaterialToolbar videoToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (videoToolbar == null) {
        break missingId;
      }

      id = R.id.video_volume_controller;
      DigitalSlideWatch videoVolumeController = (DigitalSlideWatch) ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeController == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded, so no argument is null.
      return new EventVideoTeamBinding((RelativeLayout) rootView, binding_bottomVideoTimeHolder,
          binding_errorMessageHolder, slideInfo, topShadow, videoAppbar, videoBottomGradient,
          videoBrightnessController, videoPlayerHolder, videoSurface, videoSurfaceFrame,
          videoToolbar, videoVolumeController);
    }
    // getResourceName expands the numeric id into its package:type/entry name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
