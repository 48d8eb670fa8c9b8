/*
 * Wraps the nichenu_action_bar layout, whose root is an ImageView with no bound children, so
 * getRoot is the only view it exposes. Both inflate overloads end in bind, which only checks and
 * casts the root.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;

public final class NichenuActionBarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NichenuActionBarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NichenuActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NichenuActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nichenu_action_bar, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NichenuActionBarBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root from yielding a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NichenuActionBarBinding((ImageView) rootView);
  }
}
