/*
 * Wraps one inflated dialog layout whose root is a ScrollView, keeping typed references to its
 * checkbox, five radio buttons, two radio groups and two containers so callers need no further
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each required child by resource ID in a fixed order, then hands them all to the private
 * constructor. An instance holds only final, non-null fields and has no other state.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyCompatRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ReadmeFoldThumbChangeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ScrollView; dialogScrollview refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox dialogFolderLimitTitle;

  @NonNull
  public final RelativeLayout dialogFolderSampleHolder;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final MyCompatRadioButton dialogRadioFolderCountBrackets;

  @NonNull
  public final RadioGroup dialogRadioFolderCountHolder;

  @NonNull
  public final MyCompatRadioButton dialogRadioFolderCountLine;

  @NonNull
  public final MyCompatRadioButton dialogRadioFolderCountNone;

  @NonNull
  public final MyCompatRadioButton dialogRadioFolderRoundedCorners;

  @NonNull
  public final MyCompatRadioButton dialogRadioFolderSquare;

  @NonNull
  public final RadioGroup dialogRadioFolderStyle;

  /**
   * Never looked up by ID: bind fills it with the root view itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ScrollView dialogScrollview;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ReadmeFoldThumbChangeBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox dialogFolderLimitTitle,
      @NonNull RelativeLayout dialogFolderSampleHolder, @NonNull LinearLayout dialogHolder,
      @NonNull MyCompatRadioButton dialogRadioFolderCountBrackets,
      @NonNull RadioGroup dialogRadioFolderCountHolder,
      @NonNull MyCompatRadioButton dialogRadioFolderCountLine,
      @NonNull MyCompatRadioButton dialogRadioFolderCountNone,
      @NonNull MyCompatRadioButton dialogRadioFolderRoundedCorners,
      @NonNull MyCompatRadioButton dialogRadioFolderSquare,
      @NonNull RadioGroup dialogRadioFolderStyle, @NonNull ScrollView dialogScrollview) {
    this.rootView = rootView;
    this.dialogFolderLimitTitle = dialogFolderLimitTitle;
    this.dialogFolderSampleHolder = dialogFolderSampleHolder;
    this.dialogHolder = dialogHolder;
    this.dialogRadioFolderCountBrackets = dialogRadioFolderCountBrackets;
    this.dialogRadioFolderCountHolder = dialogRadioFolderCountHolder;
    this.dialogRadioFolderCountLine = dialogRadioFolderCountLine;
    this.dialogRadioFolderCountNone = dialogRadioFolderCountNone;
    this.dialogRadioFolderRoundedCorners = dialogRadioFolderRoundedCorners;
    this.dialogRadioFolderSquare = dialogRadioFolderSquare;
    this.dialogRadioFolderStyle = dialogRadioFolderStyle;
    this.dialogScrollview = dialogScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the outermost view of the layout, which callers add to a window or parent themselves
    // when the binding was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static ReadmeFoldThumbChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeFoldThumbChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; the parent, if any, only supplies layout parameters here, and attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.readme_fold_thumb_change, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeFoldThumbChangeBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when the block is left early, it still holds the ID of
    // the view that was not found.
    int id;
    // Any break from this labeled block skips the return inside it and falls through to the throw
    // below; reaching the end of the block always returns.
    missingId: {
      id = R.id.dialog_folder_limit_title;
      // Lookups run in field order and stop at the first miss, so only the first absent view is
      // reported; the cast throws ClassCastException if a view with this ID has another type.
      MyAppCompatCheckbox dialogFolderLimitTitle = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderLimitTitle == null) {
        break missingId;
      }

      id = R.id.dialog_folder_sample_holder;
      RelativeLayout dialogFolderSampleHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderSampleHolder == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      LinearLayout dialogHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_count_brackets;
      MyCompatRadioButton dialogRadioFolderCountBrackets = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderCountBrackets == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_count_holder;
      RadioGroup dialogRadioFolderCountHolder = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderCountHolder == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_count_line;
      MyCompatRadioButton dialogRadioFolderCountLine = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderCountLine == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_count_none;
      MyCompatRadioButton dialogRadioFolderCountNone = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderCountNone == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_rounded_corners;
      MyCompatRadioButton dialogRadioFolderRoundedCorners = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderRoundedCorners == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_square;
      MyCompatRadioButton dialogRadioFolderSquare = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderSquare == null) {
        break missingId;
      }

      id = R.id.dialog_radio_folder_style;
      RadioGroup dialogRadioFolderStyle = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioFolderStyle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root that is not a ScrollView fails
      // here with ClassCastException, after all ten child lookups have succeeded.
      ScrollView dialogScrollview = (ScrollView) rootView;

      return new ReadmeFoldThumbChangeBinding((ScrollView) rootView, dialogFolderLimitTitle,
          dialogFolderSampleHolder, dialogHolder, dialogRadioFolderCountBrackets,
          dialogRadioFolderCountHolder, dialogRadioFolderCountLine, dialogRadioFolderCountNone,
          dialogRadioFolderRoundedCorners, dialogRadioFolderSquare, dialogRadioFolderStyle,
          dialogScrollview);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails at bind time instead of leaving a null
    // field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
