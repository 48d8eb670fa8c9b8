/*
 * Binds the tab_pattern layout, whose root is a PatternTab, into final fields for a MyTextView
 * title and a PatternLockView. inflate creates the layout and passes its root to bind. bind casts
 * the root, searches for the two children by id, and throws a NullPointerException naming the
 * first one missing. patternLockHolder and getRoot return the same view.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrognito.patternlockview.PatternLockView;
import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;
import com.welbetor.genralpart.watch.PatternTab;

import androidx.viewbinding.ViewBindings;

public final class TabPatternBinding implements ViewBinding {
  @NonNull
  private final PatternTab rootView;

  /**
   * Same object as rootView; it comes from the root by cast.
   */
  @NonNull
  public final PatternTab patternLockHolder;

  @NonNull
  public final MyTextView patternLockTitle;

  @NonNull
  public final PatternLockView patternLockView;

  private TabPatternBinding(@NonNull PatternTab rootView, @NonNull PatternTab patternLockHolder,
      @NonNull MyTextView patternLockTitle, @NonNull PatternLockView patternLockView) {
    this.rootView = rootView;
    this.patternLockHolder = patternLockHolder;
    this.patternLockTitle = patternLockTitle;
    this.patternLockView = patternLockView;
  }

  @Override
  @NonNull
  public PatternTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a PatternTab throws ClassCastException here, before either search.
      PatternTab patternLockHolder = (PatternTab) rootView;

      id = R.id.pattern_lock_title;
      MyTextView patternLockTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockTitle == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      // Reached only when the title was found. If this search returns null, id holds
      // pattern_lock_view for the error message.
      PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and patternLockHolder refer to one view.
      return new TabPatternBinding((PatternTab) rootView, patternLockHolder, patternLockTitle,
          patternLockView);
    }
    // Converts the id of the missing view into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
