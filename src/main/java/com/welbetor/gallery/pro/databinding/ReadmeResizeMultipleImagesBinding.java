/*
 * Binds the layout R.layout.readme_resize_multiple_images: a ConstraintLayout root holding a text
 * input layout, an edit text and a linear progress indicator. inflate builds the tree and hands
 * its root to bind. bind looks up the three views in a fixed order and builds the binding only if
 * each was found. No field here reuses the root, so the root is reachable only through getRoot.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ReadmeResizeMultipleImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own ID, so bind does not depend on where it sits among the root's
   * descendants, including inside resizeFactorInputLayout.
   */
  @NonNull
  public final TextInputEditText resizeFactorEditText;

  @NonNull
  public final MyTextInputLayout resizeFactorInputLayout;

  @NonNull
  public final LinearProgressIndicator resizeProgress;

  private ReadmeResizeMultipleImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText resizeFactorEditText,
      @NonNull MyTextInputLayout resizeFactorInputLayout,
      @NonNull LinearProgressIndicator resizeProgress) {
    this.rootView = rootView;
    this.resizeFactorEditText = resizeFactorEditText;
    this.resizeFactorInputLayout = resizeFactorInputLayout;
    this.resizeProgress = resizeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeResizeMultipleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeResizeMultipleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams and attaching happens through addView, so bind always
    // receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.readme_resize_multiple_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeResizeMultipleImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is checked before the input layout, so a layout missing both reports
      // resize_factor_edit_text.
      id = R.id.resize_factor_edit_text;
      TextInputEditText resizeFactorEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (resizeFactorEditText == null) {
        break missingId;
      }

      id = R.id.resize_factor_input_layout;
      MyTextInputLayout resizeFactorInputLayout = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (resizeFactorInputLayout == null) {
        break missingId;
      }

      id = R.id.resize_progress;
      LinearProgressIndicator resizeProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (resizeProgress == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups succeeded.
      return new ReadmeResizeMultipleImagesBinding((ConstraintLayout) rootView, resizeFactorEditText,
          resizeFactorInputLayout, resizeProgress);
    }
    // Reached only through a break. The message carries the full resource name of id, so a missing
    // progress indicator reports resize_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
