/*
 * Wraps the ratio_nicheno_repost layout, whose ConstraintLayout root holds five TextViews with IDs
 * named after aspect ratios. inflate expands the layout and calls bind. bind finds each TextView
 * below the root, reuses the root as bottomAspectRatiosWrapper, and builds the holder through the
 * private constructor. Any missing TextView aborts binding with a NullPointerException naming the
 * first absent ID.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;

import androidx.viewbinding.ViewBindings;

public final class RatioNichenoRepostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomAspectRatioFourThree;

  @NonNull
  public final TextView bottomAspectRatioFree;

  @NonNull
  public final TextView bottomAspectRatioOneOne;

  @NonNull
  public final TextView bottomAspectRatioOther;

  @NonNull
  public final TextView bottomAspectRatioSixteenNine;

  /**
   * Same object as rootView, exposed under this name as well as through getRoot().
   */
  @NonNull
  public final ConstraintLayout bottomAspectRatiosWrapper;

  private RatioNichenoRepostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomAspectRatioFourThree, @NonNull TextView bottomAspectRatioFree,
      @NonNull TextView bottomAspectRatioOneOne, @NonNull TextView bottomAspectRatioOther,
      @NonNull TextView bottomAspectRatioSixteenNine,
      @NonNull ConstraintLayout bottomAspectRatiosWrapper) {
    this.rootView = rootView;
    this.bottomAspectRatioFourThree = bottomAspectRatioFourThree;
    this.bottomAspectRatioFree = bottomAspectRatioFree;
    this.bottomAspectRatioOneOne = bottomAspectRatioOneOne;
    this.bottomAspectRatioOther = bottomAspectRatioOther;
    this.bottomAspectRatioSixteenNine = bottomAspectRatioSixteenNine;
    this.bottomAspectRatiosWrapper = bottomAspectRatiosWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioNichenoRepostBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioNichenoRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. When attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.ratio_nicheno_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioNichenoRepostBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it on the first missing
    // TextView. For example, if only bottom_aspect_ratio_other is absent, the three earlier
    // lookups succeed and id ends on that ID.
    missingId: {
      id = R.id.bottom_aspect_ratio_four_three;
      TextView bottomAspectRatioFourThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioFourThree == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_free;
      TextView bottomAspectRatioFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioFree == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_one_one;
      TextView bottomAspectRatioOneOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioOneOne == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_other;
      TextView bottomAspectRatioOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioOther == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_sixteen_nine;
      TextView bottomAspectRatioSixteenNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioSixteenNine == null) {
        break missingId;
      }

      // Cast rather than looked up, since the wrapper is the root. A root that is not a
      // ConstraintLayout throws a ClassCastException here, after all five lookups and before the
      // constructor runs.
      ConstraintLayout bottomAspectRatiosWrapper = (ConstraintLayout) rootView;

      return new RatioNichenoRepostBinding((ConstraintLayout) rootView, bottomAspectRatioFourThree,
          bottomAspectRatioFree, bottomAspectRatioOneOne, bottomAspectRatioOther,
          bottomAspectRatioSixteenNine, bottomAspectRatiosWrapper);
    }
    // Converts the numeric ID into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
