/*
 * Binds the views of the readme_statisc_pin layout, whose root is a ScrollView, into one object of
 * final, typed fields. Both inflate methods create the layout and pass its root to bind, and
 * callers that already hold a root can call bind directly. bind searches for eight required
 * children by id in a fixed order and throws if any is absent. The finished object never changes,
 * and getRoot returns the ScrollView that callers attach to the screen.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyCompatRadioButton;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ReadmeStatiscPinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextInputLayout dialogCustomIntervalHint;

  @NonNull
  public final LinearLayout dialogCustomIntervalHolder;

  /**
   * bind takes this from the root by cast rather than by an id search, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView dialogCustomIntervalScrollview;

  @NonNull
  public final TextInputEditText dialogCustomIntervalValue;

  @NonNull
  public final MyCompatRadioButton dialogRadioDays;

  @NonNull
  public final MyCompatRadioButton dialogRadioHours;

  @NonNull
  public final MyCompatRadioButton dialogRadioMinutes;

  @NonNull
  public final MyCompatRadioButton dialogRadioSeconds;

  @NonNull
  public final RadioGroup dialogRadioView;

  private ReadmeStatiscPinBinding(@NonNull ScrollView rootView,
      @NonNull MyTextInputLayout dialogCustomIntervalHint,
      @NonNull LinearLayout dialogCustomIntervalHolder,
      @NonNull ScrollView dialogCustomIntervalScrollview,
      @NonNull TextInputEditText dialogCustomIntervalValue,
      @NonNull MyCompatRadioButton dialogRadioDays, @NonNull MyCompatRadioButton dialogRadioHours,
      @NonNull MyCompatRadioButton dialogRadioMinutes,
      @NonNull MyCompatRadioButton dialogRadioSeconds, @NonNull RadioGroup dialogRadioView) {
    this.rootView = rootView;
    this.dialogCustomIntervalHint = dialogCustomIntervalHint;
    this.dialogCustomIntervalHolder = dialogCustomIntervalHolder;
    this.dialogCustomIntervalScrollview = dialogCustomIntervalScrollview;
    this.dialogCustomIntervalValue = dialogCustomIntervalValue;
    this.dialogRadioDays = dialogRadioDays;
    this.dialogRadioHours = dialogRadioHours;
    this.dialogRadioMinutes = dialogRadioMinutes;
    this.dialogRadioSeconds = dialogRadioSeconds;
    this.dialogRadioView = dialogRadioView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeStatiscPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root get no layout params from a container,
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeStatiscPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params for that parent but still returns the
    // layout root that bind needs. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.readme_statisc_pin, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeStatiscPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if dialog_radio_minutes is absent, the five searches before it succeed, id is set
    // to dialog_radio_minutes, the search returns null, and control jumps past the block. The
    // seconds and RadioGroup views are never searched.
    missingId: {
      id = R.id.dialog_custom_interval_hint;
      // A view that has this id but another type fails the cast with ClassCastException. Only a
      // missing view takes the null path.
      MyTextInputLayout dialogCustomIntervalHint = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomIntervalHint == null) {
        break missingId;
      }

      id = R.id.dialog_custom_interval_holder;
      LinearLayout dialogCustomIntervalHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomIntervalHolder == null) {
        break missingId;
      }

      // A root of any type other than ScrollView fails here with ClassCastException, before the
      // remaining lookups run.
      ScrollView dialogCustomIntervalScrollview = (ScrollView) rootView;

      id = R.id.dialog_custom_interval_value;
      TextInputEditText dialogCustomIntervalValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomIntervalValue == null) {
        break missingId;
      }

      id = R.id.dialog_radio_days;
      MyCompatRadioButton dialogRadioDays = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioDays == null) {
        break missingId;
      }

      id = R.id.dialog_radio_hours;
      MyCompatRadioButton dialogRadioHours = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioHours == null) {
        break missingId;
      }

      id = R.id.dialog_radio_minutes;
      MyCompatRadioButton dialogRadioMinutes = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioMinutes == null) {
        break missingId;
      }

      id = R.id.dialog_radio_seconds;
      MyCompatRadioButton dialogRadioSeconds = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioSeconds == null) {
        break missingId;
      }

      id = R.id.dialog_radio_view;
      RadioGroup dialogRadioView = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioView == null) {
        break missingId;
      }

      // Reached only when all eight searched views were found.
      return new ReadmeStatiscPinBinding((ScrollView) rootView, dialogCustomIntervalHint,
          dialogCustomIntervalHolder, dialogCustomIntervalScrollview, dialogCustomIntervalValue,
          dialogRadioDays, dialogRadioHours, dialogRadioMinutes, dialogRadioSeconds,
          dialogRadioView);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
