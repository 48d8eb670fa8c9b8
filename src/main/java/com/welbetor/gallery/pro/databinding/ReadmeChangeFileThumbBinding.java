/*
 * Binds the views of the readme_change_file_thumb layout to typed final fields: checkboxes, their
 * RelativeLayout holders, two MyTextView fields for spacing, and a LinearLayout named
 * dialogHolder. A caller inflates through either inflate overload, which ends in bind, or hands an
 * existing root to bind. bind looks up every id in declaration order and stops at the first that
 * is missing. It then reports that id by resource name in a NullPointerException. The root must be
 * a ScrollView and is shared by getRoot and dialogScrollview.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

/**
 * All references are fixed at construction, so a new binding is needed for any other inflation of
 * the layout.
 */
public final class ReadmeChangeFileThumbBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the cast form of the view bind received, so it is never looked up
   * by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox dialogFileStyleMarkFavoriteItems;

  @NonNull
  public final RelativeLayout dialogFileStyleMarkFavoriteItemsHolder;

  @NonNull
  public final MyAppCompatCheckbox dialogFileStyleRoundedCorners;

  @NonNull
  public final RelativeLayout dialogFileStyleRoundedCornersHolder;

  @NonNull
  public final MyAppCompatCheckbox dialogFileStyleShowThumbnailFileTypes;

  @NonNull
  public final RelativeLayout dialogFileStyleShowThumbnailFileTypesHolder;

  @NonNull
  public final MyAppCompatCheckbox dialogFileStyleShowThumbnailVideoDuration;

  @NonNull
  public final RelativeLayout dialogFileStyleShowThumbnailVideoDurationHolder;

  @NonNull
  public final MyTextView dialogFileStyleSpacing;

  @NonNull
  public final RelativeLayout dialogFileStyleSpacingHolder;

  @NonNull
  public final MyTextView dialogFileStyleSpacingLabel;

  /**
   * The only LinearLayout in the binding; like the other children it must be present under the
   * root or bind throws.
   */
  @NonNull
  public final LinearLayout dialogHolder;

  /**
   * Same instance as rootView, because bind passes the cast root for both; code may use either
   * reference interchangeably.
   */
  @NonNull
  public final ScrollView dialogScrollview;

  /**
   * Plain field assignment with no validation; callers outside the class cannot reach it and must
   * go through bind.
   */
  private ReadmeChangeFileThumbBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox dialogFileStyleMarkFavoriteItems,
      @NonNull RelativeLayout dialogFileStyleMarkFavoriteItemsHolder,
      @NonNull MyAppCompatCheckbox dialogFileStyleRoundedCorners,
      @NonNull RelativeLayout dialogFileStyleRoundedCornersHolder,
      @NonNull MyAppCompatCheckbox dialogFileStyleShowThumbnailFileTypes,
      @NonNull RelativeLayout dialogFileStyleShowThumbnailFileTypesHolder,
      @NonNull MyAppCompatCheckbox dialogFileStyleShowThumbnailVideoDuration,
      @NonNull RelativeLayout dialogFileStyleShowThumbnailVideoDurationHolder,
      @NonNull MyTextView dialogFileStyleSpacing, @NonNull RelativeLayout dialogFileStyleSpacingHolder,
      @NonNull MyTextView dialogFileStyleSpacingLabel, @NonNull LinearLayout dialogHolder,
      @NonNull ScrollView dialogScrollview) {
    this.rootView = rootView;
    this.dialogFileStyleMarkFavoriteItems = dialogFileStyleMarkFavoriteItems;
    this.dialogFileStyleMarkFavoriteItemsHolder = dialogFileStyleMarkFavoriteItemsHolder;
    this.dialogFileStyleRoundedCorners = dialogFileStyleRoundedCorners;
    this.dialogFileStyleRoundedCornersHolder = dialogFileStyleRoundedCornersHolder;
    this.dialogFileStyleShowThumbnailFileTypes = dialogFileStyleShowThumbnailFileTypes;
    this.dialogFileStyleShowThumbnailFileTypesHolder = dialogFileStyleShowThumbnailFileTypesHolder;
    this.dialogFileStyleShowThumbnailVideoDuration = dialogFileStyleShowThumbnailVideoDuration;
    this.dialogFileStyleShowThumbnailVideoDurationHolder = dialogFileStyleShowThumbnailVideoDurationHolder;
    this.dialogFileStyleSpacing = dialogFileStyleSpacing;
    this.dialogFileStyleSpacingHolder = dialogFileStyleSpacingHolder;
    this.dialogFileStyleSpacingLabel = dialogFileStyleSpacingLabel;
    this.dialogHolder = dialogHolder;
    this.dialogScrollview = dialogScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root carries no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ReadmeChangeFileThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeChangeFileThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root instead of
    // parent; parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.readme_change_file_thumb, parent, false);
    // Attaching is done by hand after inflation, and parent must then be non-null since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeChangeFileThumbBinding bind(@NonNull View rootView) {
    // Kept outside missingId so the failing id survives the break and can be resolved to a name
    // for the message.
    int id;
    missingId: {
      // Lookups run in declaration order. If, say, both the rounded-corners checkbox and its
      // holder were absent, the first lookup returns null, breaks, and the message names only
      // dialog_file_style_rounded_corners. A wrong view class fails its cast with
      // ClassCastException instead of this path.
      id = R.id.dialog_file_style_mark_favorite_items;
      MyAppCompatCheckbox dialogFileStyleMarkFavoriteItems = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleMarkFavoriteItems == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_mark_favorite_items_holder;
      RelativeLayout dialogFileStyleMarkFavoriteItemsHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleMarkFavoriteItemsHolder == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_rounded_corners;
      MyAppCompatCheckbox dialogFileStyleRoundedCorners = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleRoundedCorners == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_rounded_corners_holder;
      RelativeLayout dialogFileStyleRoundedCornersHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleRoundedCornersHolder == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_show_thumbnail_file_types;
      MyAppCompatCheckbox dialogFileStyleShowThumbnailFileTypes = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleShowThumbnailFileTypes == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_show_thumbnail_file_types_holder;
      RelativeLayout dialogFileStyleShowThumbnailFileTypesHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleShowThumbnailFileTypesHolder == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_show_thumbnail_video_duration;
      MyAppCompatCheckbox dialogFileStyleShowThumbnailVideoDuration = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleShowThumbnailVideoDuration == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_show_thumbnail_video_duration_holder;
      RelativeLayout dialogFileStyleShowThumbnailVideoDurationHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleShowThumbnailVideoDurationHolder == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_spacing;
      MyTextView dialogFileStyleSpacing = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleSpacing == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_spacing_holder;
      RelativeLayout dialogFileStyleSpacingHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleSpacingHolder == null) {
        break missingId;
      }

      id = R.id.dialog_file_style_spacing_label;
      MyTextView dialogFileStyleSpacingLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFileStyleSpacingLabel == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      LinearLayout dialogHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it is taken by cast; the constructor receives the
      // same object again as its first argument.
      ScrollView dialogScrollview = (ScrollView) rootView;

      return new ReadmeChangeFileThumbBinding((ScrollView) rootView,
          dialogFileStyleMarkFavoriteItems, dialogFileStyleMarkFavoriteItemsHolder,
          dialogFileStyleRoundedCorners, dialogFileStyleRoundedCornersHolder,
          dialogFileStyleShowThumbnailFileTypes, dialogFileStyleShowThumbnailFileTypesHolder,
          dialogFileStyleShowThumbnailVideoDuration, dialogFileStyleShowThumbnailVideoDurationHolder,
          dialogFileStyleSpacing, dialogFileStyleSpacingHolder, dialogFileStyleSpacingLabel,
          dialogHolder, dialogScrollview);
    }
    // Runs only after a break, with id set by the failed lookup; getResourceName converts it to
    // package:type/name, so a missing dialog_holder yields a message ending in id/dialog_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
