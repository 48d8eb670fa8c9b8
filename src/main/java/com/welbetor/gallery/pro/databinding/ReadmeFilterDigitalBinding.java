/*
 * Binds the readme_filter_digital layout, whose root is a ScrollView, and exposes a LinearLayout
 * holder and six MyAppCompatCheckbox views, each found by id. inflate creates the tree and
 * delegates to bind. bind checks the holder first and then the checkboxes in a fixed order, and it
 * throws a NullPointerException naming the first id that is absent. A returned binding therefore
 * has every field set to a view of the declared type.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;

import androidx.viewbinding.ViewBindings;

/**
 * Like the other bindings, it can only be built through bind, since the constructor is private.
 */
public final class ReadmeFilterDigitalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike the root, the holder is found by id inside the tree. It is checked first, so a tree
   * missing it fails before any checkbox is looked up.
   */
  @NonNull
  public final LinearLayout filterMediaDialogHolder;

  /**
   * The six checkboxes are looked up in the order gifs, images, portraits, raws, svgs, videos, and
   * that order decides which id is reported when several are missing.
   */
  @NonNull
  public final MyAppCompatCheckbox filterMediaGifs;

  @NonNull
  public final MyAppCompatCheckbox filterMediaImages;

  @NonNull
  public final MyAppCompatCheckbox filterMediaPortraits;

  @NonNull
  public final MyAppCompatCheckbox filterMediaRaws;

  @NonNull
  public final MyAppCompatCheckbox filterMediaSvgs;

  @NonNull
  public final MyAppCompatCheckbox filterMediaVideos;

  /**
   * The arguments arrive in the same order as the fields, and bind passes them that way.
   */
  private ReadmeFilterDigitalBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout filterMediaDialogHolder, @NonNull MyAppCompatCheckbox filterMediaGifs,
      @NonNull MyAppCompatCheckbox filterMediaImages,
      @NonNull MyAppCompatCheckbox filterMediaPortraits,
      @NonNull MyAppCompatCheckbox filterMediaRaws, @NonNull MyAppCompatCheckbox filterMediaSvgs,
      @NonNull MyAppCompatCheckbox filterMediaVideos) {
    this.rootView = rootView;
    this.filterMediaDialogHolder = filterMediaDialogHolder;
    this.filterMediaGifs = filterMediaGifs;
    this.filterMediaImages = filterMediaImages;
    this.filterMediaPortraits = filterMediaPortraits;
    this.filterMediaRaws = filterMediaRaws;
    this.filterMediaSvgs = filterMediaSvgs;
    this.filterMediaVideos = filterMediaVideos;
  }

  /**
   * getRoot returns the root typed as ScrollView, the same view bind was given.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is detached and its XML layout params are not applied.
   */
  @NonNull
  public static ReadmeFilterDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeFilterDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned and attached only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.readme_filter_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeFilterDigitalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a check breaks out of this labeled block, id
    // holds exactly the view that could not be found.
    missingId: {
      id = R.id.filter_media_dialog_holder;
      LinearLayout filterMediaDialogHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaDialogHolder == null) {
        break missingId;
      }

      id = R.id.filter_media_gifs;
      MyAppCompatCheckbox filterMediaGifs = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaGifs == null) {
        break missingId;
      }

      id = R.id.filter_media_images;
      MyAppCompatCheckbox filterMediaImages = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaImages == null) {
        break missingId;
      }

      id = R.id.filter_media_portraits;
      MyAppCompatCheckbox filterMediaPortraits = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaPortraits == null) {
        break missingId;
      }

      // Example: if the first three checkboxes are found but filter_media_raws is not, bind breaks
      // here with id set to R.id.filter_media_raws, and svgs and videos are never looked up.
      id = R.id.filter_media_raws;
      MyAppCompatCheckbox filterMediaRaws = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaRaws == null) {
        break missingId;
      }

      id = R.id.filter_media_svgs;
      MyAppCompatCheckbox filterMediaSvgs = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaSvgs == null) {
        break missingId;
      }

      id = R.id.filter_media_videos;
      MyAppCompatCheckbox filterMediaVideos = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (filterMediaVideos == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after every lookup, so a root of another type passes
      // all the searches and then fails with a ClassCastException.
      return new ReadmeFilterDigitalBinding((ScrollView) rootView, filterMediaDialogHolder,
          filterMediaGifs, filterMediaImages, filterMediaPortraits, filterMediaRaws,
          filterMediaSvgs, filterMediaVideos);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
