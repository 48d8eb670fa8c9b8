/*
 * Wraps the readme_app_side_load layout, whose root is a single MyTextView. bind casts that root
 * and stores it both as rootView and as textView, so both fields hold one view. No child lookup
 * takes place, so binding fails only on a null root or a root of another type.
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

public final class ReadmeAppSideLoadBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final MyTextView textView;

  private ReadmeAppSideLoadBinding(@NonNull MyTextView rootView, @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeAppSideLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeAppSideLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.readme_app_side_load, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeAppSideLoadBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so without this check a null root would produce a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyTextView textView = (MyTextView) rootView;
    return new ReadmeAppSideLoadBinding((MyTextView) rootView, textView);
  }
}
