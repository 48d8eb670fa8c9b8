/*
 * Binds the converter_lodge_liked layout, whose root is a single MyTextView. The binding therefore
 * holds that one view twice, as the root and as filepickerFavoriteLabel. bind does no child
 * lookups: it only checks for null and casts.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;

public final class ConverterLodgeLikedBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView filepickerFavoriteLabel;

  private ConverterLodgeLikedBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView filepickerFavoriteLabel) {
    this.rootView = rootView;
    this.filepickerFavoriteLabel = filepickerFavoriteLabel;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConverterLodgeLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConverterLodgeLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.converter_lodge_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConverterLodgeLikedBinding bind(@NonNull View rootView) {
    // Throws with the message rootView when null is passed, because the @NonNull annotation alone
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself; a root of any other view type fails this cast with
    // ClassCastException.
    MyTextView filepickerFavoriteLabel = (MyTextView) rootView;

    return new ConverterLodgeLikedBinding((MyTextView) rootView, filepickerFavoriteLabel);
  }
}
