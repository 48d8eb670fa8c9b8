/*
 * Binds the event_look layout, whose root is a RelativeLayout that also serves as fragmentHolder.
 * The bottom actions are an included layout wrapped in a NicheniActionBinding, and the app bar,
 * toolbar, top shadow and view pager are found by id. inflate builds the tree and passes the root
 * to bind. bind checks bottom_actions first and returns a complete binding, or throws naming the
 * first missing id.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventLookBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the coordinator-rooted bindings, so getRoot() returns that type
   * and bind needs a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding; the views of the included bottom bar are reached through it.
   */
  @NonNull
  public final NicheniActionBinding bottomActions;

  @NonNull
  public final RelativeLayout fragmentHolder;

  @NonNull
  public final AppBarLayout mediumViewerAppbar;

  @NonNull
  public final MaterialToolbar mediumViewerToolbar;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final MyViewPager viewPager;

  private EventLookBinding(@NonNull RelativeLayout rootView,
      @NonNull NicheniActionBinding bottomActions, @NonNull RelativeLayout fragmentHolder,
      @NonNull AppBarLayout mediumViewerAppbar, @NonNull MaterialToolbar mediumViewerToolbar,
      @NonNull ImageView topShadow, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.fragmentHolder = fragmentHolder;
    this.mediumViewerAppbar = mediumViewerAppbar;
    this.mediumViewerToolbar = mediumViewerToolbar;
    this.topShadow = topShadow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because attachToRoot is false; addView below attaches
    // it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.event_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_actions;
      // Fetched as a plain View and passed to NicheniActionBinding.bind. If this view is absent,
      // the block breaks here with id set to R.id.bottom_actions.
      View bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }
      NicheniActionBinding binding_bottomActions = NicheniActionBinding.bind(bottomActions);

      // The root doubles as fragmentHolder, so no lookup or id assignment is needed; a
      // non-RelativeLayout root fails with ClassCastException.
      RelativeLayout fragmentHolder = (RelativeLayout) rootView;

      id = R.id.medium_viewer_appbar;
      AppBarLayout mediumViewerAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediumViewerAppbar == null) {
        break missingId;
      }

      id = R.id.medium_viewer_toolbar;
      MaterialToolbar mediumViewerToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mediumViewerToolbar == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = (MyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The private root field and fragmentHolder are the same cast object.
      return new EventLookBinding((RelativeLayout) rootView, binding_bottomActions, fragmentHolder,
          mediumViewerAppbar, mediumViewerToolbar, topShadow, viewPager);
    }
    // Example: with view_pager missing, every earlier lookup succeeds, id is R.id.view_pager at
    // the break, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
