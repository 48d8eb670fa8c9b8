/*
 * Binds the event_fix_wallpaper layout, whose root CoordinatorLayout also fills
 * setWallpaperCoordinator. Four direct children are found by id: a holder, a crop view, an app bar
 * and a toolbar. One more child is an included layout, which is handed to
 * BottomSetWallpaperActionsBinding.bind, and the nested binding it returns is stored. inflate
 * builds the tree and passes the root to bind, which returns a filled binding or throws on the
 * first missing id.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.canhub.cropper.CropImageView;
import com.welbetor.gallery.pro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventFixWallpaperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activitySetWallpaperHolder;

  /**
   * A nested binding rather than a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final BottomSetWallpaperActionsBinding bottomSetWallpaperActions;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppBarLayout setWallpaperAppBarLayout;

  @NonNull
  public final CoordinatorLayout setWallpaperCoordinator;

  @NonNull
  public final MaterialToolbar setWallpaperToolbar;

  private EventFixWallpaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activitySetWallpaperHolder,
      @NonNull BottomSetWallpaperActionsBinding bottomSetWallpaperActions,
      @NonNull CropImageView cropImageView, @NonNull AppBarLayout setWallpaperAppBarLayout,
      @NonNull CoordinatorLayout setWallpaperCoordinator,
      @NonNull MaterialToolbar setWallpaperToolbar) {
    this.rootView = rootView;
    this.activitySetWallpaperHolder = activitySetWallpaperHolder;
    this.bottomSetWallpaperActions = bottomSetWallpaperActions;
    this.cropImageView = cropImageView;
    this.setWallpaperAppBarLayout = setWallpaperAppBarLayout;
    this.setWallpaperCoordinator = setWallpaperCoordinator;
    this.setWallpaperToolbar = setWallpaperToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFixWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFixWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when asked, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_fix_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFixWallpaperBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activity_set_wallpaper_holder;
      RelativeLayout activitySetWallpaperHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySetWallpaperHolder == null) {
        break missingId;
      }

      id = R.id.bottom_set_wallpaper_actions;
      // Looked up as a plain View because only its binding is kept. This null check covers the
      // included view itself being absent, and reports bottom_set_wallpaper_actions.
      View bottomSetWallpaperActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSetWallpaperActions == null) {
        break missingId;
      }
      // Runs before crop_image_view and the later views are checked, so anything this nested bind
      // does happens first.
      BottomSetWallpaperActionsBinding binding_bottomSetWallpaperActions = BottomSetWallpaperActionsBinding.bind(bottomSetWallpaperActions);

      id = R.id.crop_image_view;
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_app_bar_layout;
      AppBarLayout setWallpaperAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperAppBarLayout == null) {
        break missingId;
      }

      // No lookup, so id keeps R.id.set_wallpaper_app_bar_layout, but nothing can break before the
      // next assignment.
      CoordinatorLayout setWallpaperCoordinator = (CoordinatorLayout) rootView;

      id = R.id.set_wallpaper_toolbar;
      MaterialToolbar setWallpaperToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperToolbar == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving the same object as
      // setWallpaperCoordinator.
      return new EventFixWallpaperBinding((CoordinatorLayout) rootView, activitySetWallpaperHolder,
          binding_bottomSetWallpaperActions, cropImageView, setWallpaperAppBarLayout,
          setWallpaperCoordinator, setWallpaperToolbar);
    }
    // Example: if activity_set_wallpaper_holder and the included actions view are present but
    // crop_image_view is not, the nested bind has already run, id is R.id.crop_image_view at the
    // break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
