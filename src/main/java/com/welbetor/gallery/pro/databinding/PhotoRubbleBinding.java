/*
 * Wraps the photo_rubble layout in a typed holder. inflate expands the layout and hands its root
 * to bind. bind looks up each required child by ID, wraps the error-message child in its own
 * LayoutMediaLoadErrorBinding, and passes every view to the private constructor. Callers then read
 * the views as final fields instead of repeating findViewById lookups. The root serves as both
 * getRoot() and photoHolder, so it must be a RelativeLayout. Binding fails fast with a
 * NullPointerException naming the first absent required ID, in lookup order.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welbetor.gallery.pro.R;
import com.welbetor.gallery.pro.watch.DigitalSlideWatch;
import com.welbetor.gallery.pro.watch.InstantWatch;

import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifTextureView;

public final class PhotoRubbleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is the same object as photoHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a view but the nested binding for the error-message child, so the views inside
   * that child are reached through it.
   */
  @NonNull
  public final LayoutMediaLoadErrorBinding errorMessageHolder;

  @NonNull
  public final GestureImageView gesturesView;

  @NonNull
  public final GifTextureView gifView;

  @NonNull
  public final GestureFrameLayout gifViewFrame;

  @NonNull
  public final InstantWatch instantNextItem;

  @NonNull
  public final InstantWatch instantPrevItem;

  @NonNull
  public final ImageView panoramaOutline;

  @NonNull
  public final DigitalSlideWatch photoBrightnessController;

  @NonNull
  public final TextView photoDetails;

  @NonNull
  public final RelativeLayout photoHolder;

  @NonNull
  public final RecyclerView photoPortraitStripe;

  @NonNull
  public final RelativeLayout photoPortraitStripeWrapper;

  @NonNull
  public final TextView slideInfo;

  @NonNull
  public final SubsamplingScaleImageView subsamplingView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private PhotoRubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMediaLoadErrorBinding errorMessageHolder,
      @NonNull GestureImageView gesturesView, @NonNull GifTextureView gifView,
      @NonNull GestureFrameLayout gifViewFrame, @NonNull InstantWatch instantNextItem,
      @NonNull InstantWatch instantPrevItem, @NonNull ImageView panoramaOutline,
      @NonNull DigitalSlideWatch photoBrightnessController, @NonNull TextView photoDetails,
      @NonNull RelativeLayout photoHolder, @NonNull RecyclerView photoPortraitStripe,
      @NonNull RelativeLayout photoPortraitStripeWrapper, @NonNull TextView slideInfo,
      @NonNull SubsamplingScaleImageView subsamplingView) {
    this.rootView = rootView;
    this.errorMessageHolder = errorMessageHolder;
    this.gesturesView = gesturesView;
    this.gifView = gifView;
    this.gifViewFrame = gifViewFrame;
    this.instantNextItem = instantNextItem;
    this.instantPrevItem = instantPrevItem;
    this.panoramaOutline = panoramaOutline;
    this.photoBrightnessController = photoBrightnessController;
    this.photoDetails = photoDetails;
    this.photoHolder = photoHolder;
    this.photoPortraitStripe = photoPortraitStripe;
    this.photoPortraitStripeWrapper = photoPortraitStripeWrapper;
    this.slideInfo = slideInfo;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoRubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoRubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and attaching is done
    // by hand below. The parent is still passed so that the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.photo_rubble, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoRubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A failed lookup breaks out of this block
    // with id still set to the first missing view, which the message below uses. Lookups run in
    // field order, so a view earlier in the list is reported before a later one.
    missingId: {
      View errorMessageHolder;
      id = R.id.error_message_holder;
      errorMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageHolder == null) {
        break missingId;
      }
      // Reached only once the holder view exists; the views inside it are bound by the nested
      // binding.
      LayoutMediaLoadErrorBinding binding_errorMessageHolder = LayoutMediaLoadErrorBinding.bind(errorMessageHolder);

      id = R.id.gestures_view;
      GestureImageView gesturesView = (GestureImageView) ViewBindings.findChildViewById(rootView, id);
      if (gesturesView == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifTextureView gifView = (GifTextureView) ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.gif_view_frame;
      GestureFrameLayout gifViewFrame = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gifViewFrame == null) {
        break missingId;
      }

      id = R.id.instant_next_item;
      InstantWatch instantNextItem = (InstantWatch) ViewBindings.findChildViewById(rootView, id);
      if (instantNextItem == null) {
        break missingId;
      }

      id = R.id.instant_prev_item;
      InstantWatch instantPrevItem = (InstantWatch) ViewBindings.findChildViewById(rootView, id);
      if (instantPrevItem == null) {
        break missingId;
      }

      id = R.id.panorama_outline;
      ImageView panoramaOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (panoramaOutline == null) {
        break missingId;
      }

      id = R.id.photo_brightness_controller;
      DigitalSlideWatch photoBrightnessController = (DigitalSlideWatch) ViewBindings.findChildViewById(rootView, id);
      if (photoBrightnessController == null) {
        break missingId;
      }

      id = R.id.photo_details;
      TextView photoDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoDetails == null) {
        break missingId;
      }

      // Not looked up, because this view is the root itself and the child search starts below the
      // root. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout photoHolder = (RelativeLayout) rootView;

      id = R.id.photo_portrait_stripe;
      RecyclerView photoPortraitStripe = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photoPortraitStripe == null) {
        break missingId;
      }

      id = R.id.photo_portrait_stripe_wrapper;
      RelativeLayout photoPortraitStripeWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoPortraitStripeWrapper == null) {
        break missingId;
      }

      id = R.id.slide_info;
      TextView slideInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideInfo == null) {
        break missingId;
      }

      id = R.id.subsampling_view;
      SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsamplingView == null) {
        break missingId;
      }

      return new PhotoRubbleBinding((RelativeLayout) rootView, binding_errorMessageHolder,
          gesturesView, gifView, gifViewFrame, instantNextItem, instantPrevItem, panoramaOutline,
          photoBrightnessController, photoDetails, photoHolder, photoPortraitStripe,
          photoPortraitStripeWrapper, slideInfo, subsamplingView);
    }
    // Reached only through a break. For example, a missing gif_view gives a message ending in its
    // full resource name in package:id/gif_view form rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
