/*
 * Gives typed access to the views of the event_photo_video layout, so callers do not need repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child, wraps the bottom_actions subtree in its own NicheniActionBinding and hands
 * everything to the private constructor. If a lookup comes back null, bind throws a
 * NullPointerException naming that id, so a binding it returns holds a non-null reference in every
 * field. The root view serves as both rootView and fragmentHolder.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a plain View; the views inside the included
   * bottom_actions subtree are reached through its own fields.
   */
  @NonNull
  public final NicheniActionBinding bottomActions;

  /**
   * This is the same object as rootView, because bind assigns the root to both, so changes made
   * through either reference affect one layout.
   */
  @NonNull
  public final RelativeLayout fragmentHolder;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final AppBarLayout fragmentViewerAppbar;

  @NonNull
  public final MaterialToolbar fragmentViewerToolbar;

  @NonNull
  public final ImageView topShadow;

  private EventPhotoVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull NicheniActionBinding bottomActions, @NonNull RelativeLayout fragmentHolder,
      @NonNull FrameLayout fragmentPlaceholder, @NonNull AppBarLayout fragmentViewerAppbar,
      @NonNull MaterialToolbar fragmentViewerToolbar, @NonNull ImageView topShadow) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.fragmentHolder = fragmentHolder;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.fragmentViewerAppbar = fragmentViewerAppbar;
    this.fragmentViewerToolbar = fragmentViewerToolbar;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent, so the root's XML layout attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself and leaves attaching to
    // the step below. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.event_photo_video, parent, false);
    // attachToParent set to true with a null parent fails at addView, so a caller asking for
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPhotoVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_actions;
      View bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }
      NicheniActionBinding binding_bottomActions = NicheniActionBinding.bind(bottomActions);

      // The root is used directly with no lookup, so id is left unchanged and there is no null
      // check here. A root of another type fails this cast with a ClassCastException.
      RelativeLayout fragmentHolder = (RelativeLayout) rootView;

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.fragment_viewer_appbar;
      AppBarLayout fragmentViewerAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewerAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_viewer_toolbar;
      MaterialToolbar fragmentViewerToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewerToolbar == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new EventPhotoVideoBinding((RelativeLayout) rootView, binding_bottomActions,
          fragmentHolder, fragmentPlaceholder, fragmentViewerAppbar, fragmentViewerToolbar,
          topShadow);
    }
    // This is reached only through a break, so id still holds the id of the failed lookup, since
    // no later assignment ran. For example, a missing appbar leaves id at
    // R.id.fragment_viewer_appbar, which getResourceName turns into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
