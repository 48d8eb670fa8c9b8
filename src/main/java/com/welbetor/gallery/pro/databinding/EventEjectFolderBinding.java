/*
 * Binds the event_eject_folder layout. The root CoordinatorLayout doubles as
 * manageFoldersCoordinator, and five child views are looked up by id. inflate builds the tree and
 * hands its root to bind. bind checks lay_banner, manage_folders_holder, manage_folders_list,
 * manage_folders_placeholder and manage_folders_toolbar in that order, and throws on the first one
 * that is absent.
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

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyRecyclerView;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventEjectFolderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as RelativeLayout here, so if lay_banner in this layout is another view type, the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layBanner;

  /**
   * Same object as getRoot(); bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout manageFoldersCoordinator;

  @NonNull
  public final RelativeLayout manageFoldersHolder;

  @NonNull
  public final MyRecyclerView manageFoldersList;

  @NonNull
  public final MyTextView manageFoldersPlaceholder;

  @NonNull
  public final MaterialToolbar manageFoldersToolbar;

  private EventEjectFolderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout layBanner, @NonNull CoordinatorLayout manageFoldersCoordinator,
      @NonNull RelativeLayout manageFoldersHolder, @NonNull MyRecyclerView manageFoldersList,
      @NonNull MyTextView manageFoldersPlaceholder, @NonNull MaterialToolbar manageFoldersToolbar) {
    this.rootView = rootView;
    this.layBanner = layBanner;
    this.manageFoldersCoordinator = manageFoldersCoordinator;
    this.manageFoldersHolder = manageFoldersHolder;
    this.manageFoldersList = manageFoldersList;
    this.manageFoldersPlaceholder = manageFoldersPlaceholder;
    this.manageFoldersToolbar = manageFoldersToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventEjectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventEjectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and then added by hand, so the returned view is
    // always the layout's root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.event_eject_folder, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventEjectFolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lay_banner;
      RelativeLayout layBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      // No id is set for this step because nothing can break here; only a root of the wrong type
      // would fail, and it fails with ClassCastException.
      CoordinatorLayout manageFoldersCoordinator = (CoordinatorLayout) rootView;

      id = R.id.manage_folders_holder;
      RelativeLayout manageFoldersHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersHolder == null) {
        break missingId;
      }

      id = R.id.manage_folders_list;
      MyRecyclerView manageFoldersList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersList == null) {
        break missingId;
      }

      id = R.id.manage_folders_placeholder;
      MyTextView manageFoldersPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersPlaceholder == null) {
        break missingId;
      }

      id = R.id.manage_folders_toolbar;
      MaterialToolbar manageFoldersToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast once more for the private
      // field.
      return new EventEjectFolderBinding((CoordinatorLayout) rootView, layBanner,
          manageFoldersCoordinator, manageFoldersHolder, manageFoldersList, manageFoldersPlaceholder,
          manageFoldersToolbar);
    }
    // Example: if only manage_folders_list is absent, the lay_banner and holder lookups pass, id
    // is R.id.manage_folders_list at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
