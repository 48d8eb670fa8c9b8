/*
 * Wraps the nichenu_action_bar_popup layout, whose root is a single MyTextView. bind casts that
 * root and stores it both as rootView and as cabItem, so either name reaches the same view. No
 * child lookup takes place, so a non-null root of the right type always binds.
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

public final class NichenuActionBarPopupBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final MyTextView cabItem;

  private NichenuActionBarPopupBinding(@NonNull MyTextView rootView, @NonNull MyTextView cabItem) {
    this.rootView = rootView;
    this.cabItem = cabItem;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NichenuActionBarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NichenuActionBarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nichenu_action_bar_popup, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NichenuActionBarPopupBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MyTextView cabItem = (MyTextView) rootView;
    return new NichenuActionBarPopupBinding((MyTextView) rootView, cabItem);
  }
}
