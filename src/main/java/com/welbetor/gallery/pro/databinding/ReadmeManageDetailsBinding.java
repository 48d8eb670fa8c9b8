/*
 * Wraps one inflated layout whose root is a ScrollView, keeping typed references to nine
 * checkboxes and the LinearLayout that holds content so callers can read and set each option
 * directly. The two inflate overloads create the view tree and pass its root to bind. bind looks
 * up each required child by resource ID one after another, aborting on the first that is absent,
 * then calls the private constructor with all of them. The finished object exposes only final,
 * non-null fields and keeps no other state.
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

public final class ReadmeManageDetailsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ScrollView; manageExtendedDetailsScrollview points to
   * the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsCamera;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsDateTaken;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsExif;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsGpsCoordinates;

  @NonNull
  public final LinearLayout manageExtendedDetailsHolder;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsLastModified;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsName;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsPath;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsResolution;

  /**
   * Not found by ID: bind assigns the root view itself, so it is always identical to rootView.
   */
  @NonNull
  public final ScrollView manageExtendedDetailsScrollview;

  @NonNull
  public final MyAppCompatCheckbox manageExtendedDetailsSize;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that no
   * argument is null.
   */
  private ReadmeManageDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsCamera,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsDateTaken,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsExif,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsGpsCoordinates,
      @NonNull LinearLayout manageExtendedDetailsHolder,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsLastModified,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsName,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsPath,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsResolution,
      @NonNull ScrollView manageExtendedDetailsScrollview,
      @NonNull MyAppCompatCheckbox manageExtendedDetailsSize) {
    this.rootView = rootView;
    this.manageExtendedDetailsCamera = manageExtendedDetailsCamera;
    this.manageExtendedDetailsDateTaken = manageExtendedDetailsDateTaken;
    this.manageExtendedDetailsExif = manageExtendedDetailsExif;
    this.manageExtendedDetailsGpsCoordinates = manageExtendedDetailsGpsCoordinates;
    this.manageExtendedDetailsHolder = manageExtendedDetailsHolder;
    this.manageExtendedDetailsLastModified = manageExtendedDetailsLastModified;
    this.manageExtendedDetailsName = manageExtendedDetailsName;
    this.manageExtendedDetailsPath = manageExtendedDetailsPath;
    this.manageExtendedDetailsResolution = manageExtendedDetailsResolution;
    this.manageExtendedDetailsScrollview = manageExtendedDetailsScrollview;
    this.manageExtendedDetailsSize = manageExtendedDetailsSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the outermost view, which a caller must add to a parent or window itself when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ReadmeManageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeManageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; the parent only supplies layout parameters, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.readme_manage_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeManageDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a failed lookup leaves the offending ID here for the
    // error message after the block.
    int id;
    // A break from this labeled block skips the return and lands at the throw below; if every
    // lookup succeeds the method returns from inside the block.
    missingId: {
      id = R.id.manage_extended_details_camera;
      // Each lookup is checked right away, so only the first missing view in this order is
      // reported; a view found under this ID with a different type triggers ClassCastException in
      // the cast.
      MyAppCompatCheckbox manageExtendedDetailsCamera = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsCamera == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_date_taken;
      MyAppCompatCheckbox manageExtendedDetailsDateTaken = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsDateTaken == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_exif;
      MyAppCompatCheckbox manageExtendedDetailsExif = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsExif == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_gps_coordinates;
      MyAppCompatCheckbox manageExtendedDetailsGpsCoordinates = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsGpsCoordinates == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_holder;
      LinearLayout manageExtendedDetailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsHolder == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_last_modified;
      MyAppCompatCheckbox manageExtendedDetailsLastModified = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsLastModified == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_name;
      MyAppCompatCheckbox manageExtendedDetailsName = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsName == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_path;
      MyAppCompatCheckbox manageExtendedDetailsPath = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsPath == null) {
        break missingId;
      }

      id = R.id.manage_extended_details_resolution;
      MyAppCompatCheckbox manageExtendedDetailsResolution = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsResolution == null) {
        break missingId;
      }

      // The root is cast here, between the resolution and size lookups; a root that is not a
      // ScrollView throws ClassCastException before the size checkbox is checked, so a missing
      // size checkbox would not be reported.
      ScrollView manageExtendedDetailsScrollview = (ScrollView) rootView;

      // This is the last lookup, and it runs only after the root cast above has succeeded.
      id = R.id.manage_extended_details_size;
      MyAppCompatCheckbox manageExtendedDetailsSize = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageExtendedDetailsSize == null) {
        break missingId;
      }

      return new ReadmeManageDetailsBinding((ScrollView) rootView, manageExtendedDetailsCamera,
          manageExtendedDetailsDateTaken, manageExtendedDetailsExif, manageExtendedDetailsGpsCoordinates,
          manageExtendedDetailsHolder, manageExtendedDetailsLastModified, manageExtendedDetailsName,
          manageExtendedDetailsPath, manageExtendedDetailsResolution, manageExtendedDetailsScrollview,
          manageExtendedDetailsSize);
    }
    // Maps the numeric ID back to its full resource name, in the form package:id/entry, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required view never yields a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
