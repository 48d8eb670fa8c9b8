/*
 * Binds the tab_pin layout to typed fields. inflate builds the view tree from the layout and
 * passes its root to bind, which finds each required child by id, casts it to its widget type and
 * hands all of them to the private constructor. Callers then reach the views through the public
 * final fields and the root through getRoot. bind either returns a binding with every field set or
 * throws, never a partial one.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;
import com.welbetor.genralpart.watch.PinTab;

import androidx.viewbinding.ViewBindings;

public final class TabPinBinding implements ViewBinding {
  @NonNull
  private final PinTab rootView;

  @NonNull
  public final MyTextView pin0;

  @NonNull
  public final MyTextView pin1;

  @NonNull
  public final MyTextView pin2;

  @NonNull
  public final MyTextView pin3;

  @NonNull
  public final MyTextView pin4;

  @NonNull
  public final MyTextView pin5;

  @NonNull
  public final MyTextView pin6;

  @NonNull
  public final MyTextView pin7;

  @NonNull
  public final MyTextView pin8;

  @NonNull
  public final MyTextView pin9;

  @NonNull
  public final MyTextView pinC;

  @NonNull
  public final Flow pinFlow;

  @NonNull
  public final MyTextView pinLockCurrentPin;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final PinTab pinLockHolder;

  @NonNull
  public final MyTextView pinLockTitle;

  @NonNull
  public final ImageView pinOk;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private TabPinBinding(@NonNull PinTab rootView, @NonNull MyTextView pin0,
      @NonNull MyTextView pin1, @NonNull MyTextView pin2, @NonNull MyTextView pin3,
      @NonNull MyTextView pin4, @NonNull MyTextView pin5, @NonNull MyTextView pin6,
      @NonNull MyTextView pin7, @NonNull MyTextView pin8, @NonNull MyTextView pin9,
      @NonNull MyTextView pinC, @NonNull Flow pinFlow, @NonNull MyTextView pinLockCurrentPin,
      @NonNull PinTab pinLockHolder, @NonNull MyTextView pinLockTitle, @NonNull ImageView pinOk) {
    this.rootView = rootView;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pinC = pinC;
    this.pinFlow = pinFlow;
    this.pinLockCurrentPin = pinLockCurrentPin;
    this.pinLockHolder = pinLockHolder;
    this.pinLockTitle = pinLockTitle;
    this.pinOk = pinOk;
  }

  @Override
  @NonNull
  public PinTab getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static TabPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView. Passing parent with attachToRoot false lets the inflater build layout params
   * from it. It also makes the inflater return the layout's own root instead of parent, and that
   * root is then attached by hand.
   */
  @NonNull
  public static TabPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate. rootView must be a PinTab, or the cast
   * throws ClassCastException once the earlier lookups have passed.
   */
  @NonNull
  public static TabPinBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.pin_0;
      // A view with id pin_0 of another type makes this cast throw ClassCastException instead of
      // the missing-view error.
      MyTextView pin0 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin_1;
      MyTextView pin1 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      MyTextView pin2 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      MyTextView pin3 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      MyTextView pin4 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin_5;
      MyTextView pin5 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pin_6;
      MyTextView pin6 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.pin_7;
      MyTextView pin7 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.pin_8;
      MyTextView pin8 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.pin_9;
      MyTextView pin9 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pin9 == null) {
        break missingId;
      }

      id = R.id.pin_c;
      MyTextView pinC = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pinC == null) {
        break missingId;
      }

      id = R.id.pin_flow;
      Flow pinFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (pinFlow == null) {
        break missingId;
      }

      id = R.id.pin_lock_current_pin;
      MyTextView pinLockCurrentPin = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pinLockCurrentPin == null) {
        break missingId;
      }

      // No lookup or null check applies here, since the holder is the root itself.
      PinTab pinLockHolder = (PinTab) rootView;

      id = R.id.pin_lock_title;
      MyTextView pinLockTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (pinLockTitle == null) {
        break missingId;
      }

      id = R.id.pin_ok;
      ImageView pinOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pinOk == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view.
      return new TabPinBinding((PinTab) rootView, pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7,
          pin8, pin9, pinC, pinFlow, pinLockCurrentPin, pinLockHolder, pinLockTitle, pinOk);
    }
    // Turns the last id tried into its full resource name. If pin_ok alone is absent, id is still
    // R.id.pin_ok here, and the message ends in a name of the form package:id/pin_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
