/*
 * Wraps the readme_integrity layout, a scrolling root that holds a relative layout, a tab strip
 * and a view pager, and gives typed access to those views. inflate builds the tree and hands it to
 * bind. bind finds each required child, and the first one missing ends the call with a
 * NullPointerException that names its id. The scroll view field is the root itself rather than a
 * separate child.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyDialogViewPager;
import com.welbetor.genralpart.watch.MyScrollView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ReadmeIntegrityBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final RelativeLayout dialogHolder;

  /**
   * Same object as rootView, because bind fills it from the root cast.
   */
  @NonNull
  public final MyScrollView dialogScrollview;

  @NonNull
  public final TabLayout dialogTabLayout;

  @NonNull
  public final MyDialogViewPager dialogTabViewPager;

  private ReadmeIntegrityBinding(@NonNull MyScrollView rootView,
      @NonNull RelativeLayout dialogHolder, @NonNull MyScrollView dialogScrollview,
      @NonNull TabLayout dialogTabLayout, @NonNull MyDialogViewPager dialogTabViewPager) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.dialogScrollview = dialogScrollview;
    this.dialogTabLayout = dialogTabLayout;
    this.dialogTabViewPager = dialogTabViewPager;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeIntegrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeIntegrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.readme_integrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeIntegrityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the error.
    int id;
    // A break from any failed lookup skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.dialog_holder;
      RelativeLayout dialogHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      // No id is set because nothing is searched; the cast throws ClassCastException if the root
      // is not a MyScrollView.
      MyScrollView dialogScrollview = (MyScrollView) rootView;

      id = R.id.dialog_tab_layout;
      TabLayout dialogTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTabLayout == null) {
        break missingId;
      }

      // The pager is the last required view, so when several are missing the error names an
      // earlier one first.
      id = R.id.dialog_tab_view_pager;
      MyDialogViewPager dialogTabViewPager =
          (MyDialogViewPager) ViewBindings.findChildViewById(rootView, id);
      if (dialogTabViewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogScrollview.
      return new ReadmeIntegrityBinding((MyScrollView) rootView, dialogHolder, dialogScrollview,
          dialogTabLayout, dialogTabViewPager);
    }
    // id holds the last assigned lookup, which is the one that failed, so a tree lacking the tab
    // layout reports id/dialog_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
