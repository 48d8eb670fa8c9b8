/*
 * Wraps the view tree of the readme_different_ratio layout, whose root is a ScrollView, and gives
 * typed references to its thirteen MyCompatRadioButton options, one LinearLayout and two
 * RadioGroups. Callers get an instance in one of two ways: inflate builds the tree and then
 * delegates to bind, or they call bind on a tree they already have. bind looks up each required
 * view by id in a fixed order. It fails fast with a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field. Every reference is final and is set
 * once in the private constructor.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyCompatRadioButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be built through bind, which makes sure each field points at a view of the
 * declared type found in the given tree.
 */
public final class ReadmeDifferentRatioBinding implements ViewBinding {
  /**
   * This is the same object bind receives; getRoot returns it, and
   * otherAspectRatioDialogScrollview refers to it as well.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio12;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio169;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio199;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio21;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio23;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio32;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio34;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio35;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio43;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio53;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio916;

  @NonNull
  public final MyCompatRadioButton otherAspectRatio919;

  /**
   * It is looked up and required exactly like the twelve fixed-ratio buttons, so bind throws if
   * the layout lacks it.
   */
  @NonNull
  public final MyCompatRadioButton otherAspectRatioCustom;

  @NonNull
  public final LinearLayout otherAspectRatioDialogHolder;

  /**
   * Two separate RadioGroups are bound here; the layout decides which buttons sit in which group,
   * not this class.
   */
  @NonNull
  public final RadioGroup otherAspectRatioDialogRadio1;

  @NonNull
  public final RadioGroup otherAspectRatioDialogRadio2;

  /**
   * bind never looks this up by id; it assigns the root view itself, so this is always the same
   * object as getRoot().
   */
  @NonNull
  public final ScrollView otherAspectRatioDialogScrollview;

  /**
   * The constructor is private so no caller can pass nulls or views from another tree; bind
   * supplies the arguments in the same order as the fields.
   */
  private ReadmeDifferentRatioBinding(@NonNull ScrollView rootView,
      @NonNull MyCompatRadioButton otherAspectRatio12,
      @NonNull MyCompatRadioButton otherAspectRatio169,
      @NonNull MyCompatRadioButton otherAspectRatio199,
      @NonNull MyCompatRadioButton otherAspectRatio21,
      @NonNull MyCompatRadioButton otherAspectRatio23,
      @NonNull MyCompatRadioButton otherAspectRatio32,
      @NonNull MyCompatRadioButton otherAspectRatio34,
      @NonNull MyCompatRadioButton otherAspectRatio35,
      @NonNull MyCompatRadioButton otherAspectRatio43,
      @NonNull MyCompatRadioButton otherAspectRatio53,
      @NonNull MyCompatRadioButton otherAspectRatio916,
      @NonNull MyCompatRadioButton otherAspectRatio919,
      @NonNull MyCompatRadioButton otherAspectRatioCustom,
      @NonNull LinearLayout otherAspectRatioDialogHolder,
      @NonNull RadioGroup otherAspectRatioDialogRadio1,
      @NonNull RadioGroup otherAspectRatioDialogRadio2,
      @NonNull ScrollView otherAspectRatioDialogScrollview) {
    this.rootView = rootView;
    this.otherAspectRatio12 = otherAspectRatio12;
    this.otherAspectRatio169 = otherAspectRatio169;
    this.otherAspectRatio199 = otherAspectRatio199;
    this.otherAspectRatio21 = otherAspectRatio21;
    this.otherAspectRatio23 = otherAspectRatio23;
    this.otherAspectRatio32 = otherAspectRatio32;
    this.otherAspectRatio34 = otherAspectRatio34;
    this.otherAspectRatio35 = otherAspectRatio35;
    this.otherAspectRatio43 = otherAspectRatio43;
    this.otherAspectRatio53 = otherAspectRatio53;
    this.otherAspectRatio916 = otherAspectRatio916;
    this.otherAspectRatio919 = otherAspectRatio919;
    this.otherAspectRatioCustom = otherAspectRatioCustom;
    this.otherAspectRatioDialogHolder = otherAspectRatioDialogHolder;
    this.otherAspectRatioDialogRadio1 = otherAspectRatioDialogRadio1;
    this.otherAspectRatioDialogRadio2 = otherAspectRatioDialogRadio2;
    this.otherAspectRatioDialogScrollview = otherAspectRatioDialogScrollview;
  }

  /**
   * This implements ViewBinding and returns the root already typed as ScrollView, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree stays detached and the root's layout params from the XML are
   * not applied.
   */
  @NonNull
  public static ReadmeDifferentRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeDifferentRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.readme_different_ratio, parent, false);
    // Attaching happens by hand after inflation, so when attachToParent is true, parent must be
    // non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains every listed id. A tree from another layout fails
   * either with the NullPointerException below or with a ClassCastException on one of the casts.
   */
  @NonNull
  public static ReadmeDifferentRatioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding exactly the id that was missing. On success the method returns from inside the block
    // and never reaches the code after it.
    missingId: {
      id = R.id.other_aspect_ratio_1_2;
      MyCompatRadioButton otherAspectRatio12 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio12 == null) {
        break missingId;
      }

      // Example: if other_aspect_ratio_1_2 is found but other_aspect_ratio_16_9 is not, id is
      // R.id.other_aspect_ratio_16_9 at the break, and none of the later ids are looked up.
      id = R.id.other_aspect_ratio_16_9;
      MyCompatRadioButton otherAspectRatio169 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio169 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_19_9;
      MyCompatRadioButton otherAspectRatio199 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio199 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_2_1;
      MyCompatRadioButton otherAspectRatio21 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio21 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_2_3;
      MyCompatRadioButton otherAspectRatio23 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio23 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_3_2;
      MyCompatRadioButton otherAspectRatio32 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio32 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_3_4;
      MyCompatRadioButton otherAspectRatio34 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio34 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_3_5;
      MyCompatRadioButton otherAspectRatio35 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio35 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_4_3;
      MyCompatRadioButton otherAspectRatio43 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio43 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_5_3;
      MyCompatRadioButton otherAspectRatio53 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio53 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_9_16;
      MyCompatRadioButton otherAspectRatio916 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio916 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_9_19;
      MyCompatRadioButton otherAspectRatio919 = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatio919 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_custom;
      MyCompatRadioButton otherAspectRatioCustom = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatioCustom == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_dialog_holder;
      LinearLayout otherAspectRatioDialogHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatioDialogHolder == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_dialog_radio_1;
      RadioGroup otherAspectRatioDialogRadio1 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatioDialogRadio1 == null) {
        break missingId;
      }

      id = R.id.other_aspect_ratio_dialog_radio_2;
      RadioGroup otherAspectRatioDialogRadio2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (otherAspectRatioDialogRadio2 == null) {
        break missingId;
      }

      // The root doubles as the scroll view field with no lookup, so it can never be the id
      // reported as missing.
      ScrollView otherAspectRatioDialogScrollview = (ScrollView) rootView;

      // The ScrollView casts run only after every lookup has passed, so a root of the wrong type
      // fails here with a ClassCastException instead of a missing-id message.
      return new ReadmeDifferentRatioBinding((ScrollView) rootView, otherAspectRatio12,
          otherAspectRatio169, otherAspectRatio199, otherAspectRatio21, otherAspectRatio23,
          otherAspectRatio32, otherAspectRatio34, otherAspectRatio35, otherAspectRatio43,
          otherAspectRatio53, otherAspectRatio916, otherAspectRatio919, otherAspectRatioCustom,
          otherAspectRatioDialogHolder, otherAspectRatioDialogRadio1, otherAspectRatioDialogRadio2,
          otherAspectRatioDialogScrollview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
