/*
 * Holds typed references to the views of the readme_auto_slide layout so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and a caller may also pass an
 * existing root view to bind directly. bind resolves each required id below the root in a fixed
 * order. It either builds the holder with every reference or throws NullPointerException naming
 * the first id it could not find. The root must be a ScrollView, and that same instance backs both
 * getRoot and slideshowScrollview.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, since the constructor is private, and all fields are final, so a
 * binding keeps exactly the views resolved when it was bound.
 */
public final class ReadmeAutoSlideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to ScrollView, so a
   * layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout animationHolder;

  @NonNull
  public final MyTextView animationLabel;

  @NonNull
  public final MyTextView animationValue;

  @NonNull
  public final MyAppCompatCheckbox includeGifs;

  @NonNull
  public final RelativeLayout includeGifsHolder;

  @NonNull
  public final MyAppCompatCheckbox includeVideos;

  @NonNull
  public final RelativeLayout includeVideosHolder;

  @NonNull
  public final MyTextInputLayout intervalHint;

  @NonNull
  public final MyTextView intervalLabel;

  @NonNull
  public final TextInputEditText intervalValue;

  @NonNull
  public final MyAppCompatCheckbox loopSlideshow;

  @NonNull
  public final RelativeLayout loopSlideshowHolder;

  @NonNull
  public final MyAppCompatCheckbox moveBackwards;

  @NonNull
  public final RelativeLayout moveBackwardsHolder;

  @NonNull
  public final MyAppCompatCheckbox randomOrder;

  @NonNull
  public final RelativeLayout randomOrderHolder;

  @NonNull
  public final RelativeLayout slideshowHolder;

  /**
   * Not a separate view: bind passes the cast root for both this field and rootView, so the two
   * references always point at one object.
   */
  @NonNull
  public final ScrollView slideshowScrollview;

  /**
   * Stores the references as given, with no checks of its own; bind is its only caller and has
   * already rejected any null lookup.
   */
  private ReadmeAutoSlideBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout animationHolder, @NonNull MyTextView animationLabel,
      @NonNull MyTextView animationValue, @NonNull MyAppCompatCheckbox includeGifs,
      @NonNull RelativeLayout includeGifsHolder, @NonNull MyAppCompatCheckbox includeVideos,
      @NonNull RelativeLayout includeVideosHolder, @NonNull MyTextInputLayout intervalHint,
      @NonNull MyTextView intervalLabel, @NonNull TextInputEditText intervalValue,
      @NonNull MyAppCompatCheckbox loopSlideshow, @NonNull RelativeLayout loopSlideshowHolder,
      @NonNull MyAppCompatCheckbox moveBackwards, @NonNull RelativeLayout moveBackwardsHolder,
      @NonNull MyAppCompatCheckbox randomOrder, @NonNull RelativeLayout randomOrderHolder,
      @NonNull RelativeLayout slideshowHolder, @NonNull ScrollView slideshowScrollview) {
    this.rootView = rootView;
    this.animationHolder = animationHolder;
    this.animationLabel = animationLabel;
    this.animationValue = animationValue;
    this.includeGifs = includeGifs;
    this.includeGifsHolder = includeGifsHolder;
    this.includeVideos = includeVideos;
    this.includeVideosHolder = includeVideosHolder;
    this.intervalHint = intervalHint;
    this.intervalLabel = intervalLabel;
    this.intervalValue = intervalValue;
    this.loopSlideshow = loopSlideshow;
    this.loopSlideshowHolder = loopSlideshowHolder;
    this.moveBackwards = moveBackwards;
    this.moveBackwardsHolder = moveBackwardsHolder;
    this.randomOrder = randomOrder;
    this.randomOrderHolder = randomOrderHolder;
    this.slideshowHolder = slideshowHolder;
    this.slideshowScrollview = slideshowScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ReadmeAutoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeAutoSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot stays
    // false so that inflate returns the layout's own root rather than parent, which is the view
    // bind has to search.
    View root = inflater.inflate(R.layout.readme_auto_slide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs, so a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeAutoSlideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id first and breaks on null, so checking stops at the first missing view
      // and only that one is reported. A view that exists but has another class fails at its cast
      // with ClassCastException instead.
      id = R.id.animation_holder;
      RelativeLayout animationHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (animationHolder == null) {
        break missingId;
      }

      id = R.id.animation_label;
      MyTextView animationLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (animationLabel == null) {
        break missingId;
      }

      id = R.id.animation_value;
      MyTextView animationValue = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (animationValue == null) {
        break missingId;
      }

      id = R.id.include_gifs;
      MyAppCompatCheckbox includeGifs = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (includeGifs == null) {
        break missingId;
      }

      id = R.id.include_gifs_holder;
      RelativeLayout includeGifsHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (includeGifsHolder == null) {
        break missingId;
      }

      id = R.id.include_videos;
      MyAppCompatCheckbox includeVideos = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (includeVideos == null) {
        break missingId;
      }

      id = R.id.include_videos_holder;
      RelativeLayout includeVideosHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (includeVideosHolder == null) {
        break missingId;
      }

      id = R.id.interval_hint;
      MyTextInputLayout intervalHint = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (intervalHint == null) {
        break missingId;
      }

      id = R.id.interval_label;
      MyTextView intervalLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      id = R.id.interval_value;
      TextInputEditText intervalValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.loop_slideshow;
      MyAppCompatCheckbox loopSlideshow = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (loopSlideshow == null) {
        break missingId;
      }

      id = R.id.loop_slideshow_holder;
      RelativeLayout loopSlideshowHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loopSlideshowHolder == null) {
        break missingId;
      }

      id = R.id.move_backwards;
      MyAppCompatCheckbox moveBackwards = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (moveBackwards == null) {
        break missingId;
      }

      id = R.id.move_backwards_holder;
      RelativeLayout moveBackwardsHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moveBackwardsHolder == null) {
        break missingId;
      }

      id = R.id.random_order;
      MyAppCompatCheckbox randomOrder = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (randomOrder == null) {
        break missingId;
      }

      id = R.id.random_order_holder;
      RelativeLayout randomOrderHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (randomOrderHolder == null) {
        break missingId;
      }

      id = R.id.slideshow_holder;
      RelativeLayout slideshowHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (slideshowHolder == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast here rather than searched for among its
      // children.
      ScrollView slideshowScrollview = (ScrollView) rootView;

      return new ReadmeAutoSlideBinding((ScrollView) rootView, animationHolder, animationLabel,
          animationValue, includeGifs, includeGifsHolder, includeVideos, includeVideosHolder,
          intervalHint, intervalLabel, intervalValue, loopSlideshow, loopSlideshowHolder,
          moveBackwards, moveBackwardsHolder, randomOrder, randomOrderHolder, slideshowHolder,
          slideshowScrollview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form; a missing interval_value, for example, gives a message ending in
    // id/interval_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
