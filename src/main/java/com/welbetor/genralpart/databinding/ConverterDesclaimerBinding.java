/*
 * Binds the converter_desclaimer layout, whose root LinearLayout also serves as propertyHolder and
 * contains two MyTextView children, property_label and property_value. inflate builds the view
 * tree and hands it to bind. bind looks up each child in turn and either returns a binding with
 * every field set or throws a NullPointerException naming the first missing ID.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ConverterDesclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the view returned by getRoot, because bind takes it from the root cast rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout propertyHolder;

  @NonNull
  public final MyTextView propertyLabel;

  @NonNull
  public final MyTextView propertyValue;

  private ConverterDesclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout propertyHolder, @NonNull MyTextView propertyLabel,
      @NonNull MyTextView propertyValue) {
    this.rootView = rootView;
    this.propertyHolder = propertyHolder;
    this.propertyLabel = propertyLabel;
    this.propertyValue = propertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConverterDesclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConverterDesclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.converter_desclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConverterDesclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root view itself is the holder; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout propertyHolder = (LinearLayout) rootView;

      id = R.id.property_label;
      MyTextView propertyLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyLabel == null) {
        break missingId;
      }

      id = R.id.property_value;
      MyTextView propertyValue = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyValue == null) {
        break missingId;
      }

      return new ConverterDesclaimerBinding((LinearLayout) rootView, propertyHolder, propertyLabel,
          propertyValue);
    }
    // Reached only after a break, and it turns the raw integer into a readable name: a missing
    // property_value yields its full resource name ending in id/property_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
