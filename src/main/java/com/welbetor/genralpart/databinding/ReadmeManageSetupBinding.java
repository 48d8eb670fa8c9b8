/*
 * Wraps the readme_manage_setup layout, a ScrollView root holding a linear layout with filename
 * and path inputs and their hint layouts, and gives typed access to these views. inflate builds
 * the tree and hands it to bind. bind finds every required child in order, and the first one that
 * is missing makes it throw a NullPointerException that names that id. Otherwise it returns a
 * binding in which the wrapper field and the root are one view.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so a binding belongs to exactly one inflated tree.
 */
public final class ReadmeManageSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText exportSettingsFilename;

  @NonNull
  public final MyTextInputLayout exportSettingsHint;

  @NonNull
  public final LinearLayout exportSettingsHolder;

  @NonNull
  public final TextInputEditText exportSettingsPath;

  @NonNull
  public final MyTextInputLayout exportSettingsPathHint;

  /**
   * The same object as rootView; bind takes it from the root cast after the child lookups.
   */
  @NonNull
  public final ScrollView exportSettingsWrapper;

  private ReadmeManageSetupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText exportSettingsFilename,
      @NonNull MyTextInputLayout exportSettingsHint, @NonNull LinearLayout exportSettingsHolder,
      @NonNull TextInputEditText exportSettingsPath,
      @NonNull MyTextInputLayout exportSettingsPathHint,
      @NonNull ScrollView exportSettingsWrapper) {
    this.rootView = rootView;
    this.exportSettingsFilename = exportSettingsFilename;
    this.exportSettingsHint = exportSettingsHint;
    this.exportSettingsHolder = exportSettingsHolder;
    this.exportSettingsPath = exportSettingsPath;
    this.exportSettingsPathHint = exportSettingsPathHint;
    this.exportSettingsWrapper = exportSettingsWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeManageSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's XML layout params are not applied to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeManageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated ScrollView, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.readme_manage_setup, parent, false);
    // Callers passing attachToParent true must supply a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeManageSetupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the error.
    int id;
    // Each failed lookup breaks out to the throw below; only a full set of views reaches the
    // return inside.
    missingId: {
      id = R.id.export_settings_filename;
      TextInputEditText exportSettingsFilename =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (exportSettingsFilename == null) {
        break missingId;
      }

      id = R.id.export_settings_hint;
      MyTextInputLayout exportSettingsHint =
          (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (exportSettingsHint == null) {
        break missingId;
      }

      // The holder is a child found by id, unlike the wrapper, which is the root itself.
      id = R.id.export_settings_holder;
      LinearLayout exportSettingsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exportSettingsHolder == null) {
        break missingId;
      }

      id = R.id.export_settings_path;
      TextInputEditText exportSettingsPath =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (exportSettingsPath == null) {
        break missingId;
      }

      id = R.id.export_settings_path_hint;
      MyTextInputLayout exportSettingsPathHint =
          (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (exportSettingsPathHint == null) {
        break missingId;
      }

      // Unlike the other bindings, the root cast comes after all the lookups, so a wrong root type
      // shows up as a ClassCastException only when every child has been found.
      ScrollView exportSettingsWrapper = (ScrollView) rootView;

      // The root is cast again here and passed both as rootView and as exportSettingsWrapper.
      return new ReadmeManageSetupBinding((ScrollView) rootView, exportSettingsFilename,
          exportSettingsHint, exportSettingsHolder, exportSettingsPath, exportSettingsPathHint,
          exportSettingsWrapper);
    }
    // id holds the failed lookup. For example, a tree without the path hint gives a message ending
    // in id/export_settings_path_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
