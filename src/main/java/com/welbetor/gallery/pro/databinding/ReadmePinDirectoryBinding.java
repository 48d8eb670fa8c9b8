/*
 * Binds the layout R.layout.readme_pin_directory. inflate builds the tree and passes its root to
 * bind. bind finds a text placeholder, a fast scroller, a recycler grid, the grid's RelativeLayout
 * holder, a floating action button and a search menu beneath the root, and casts the root itself
 * to CoordinatorLayout. Only when all six lookups succeed does bind call the private constructor,
 * so every public field is non-null. Otherwise it throws, naming the first missing ID.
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
import com.welbetor.genralpart.watch.MyFloatingActionButton;
import com.welbetor.genralpart.watch.MyRecyclerView;
import com.welbetor.genralpart.watch.MySearchMenu;
import com.welbetor.genralpart.watch.MyTextView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

public final class ReadmePinDirectoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyTextView directoriesEmptyPlaceholder;

  @NonNull
  public final RecyclerViewFastScroller directoriesFastscroller;

  @NonNull
  public final MyRecyclerView directoriesGrid;

  @NonNull
  public final RelativeLayout directoriesGridHolder;

  /**
   * Not looked up: bind fills it with the root cast to CoordinatorLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout directoriesHolder;

  @NonNull
  public final MyFloatingActionButton directoriesShowHidden;

  @NonNull
  public final MySearchMenu folderSearchView;

  /**
   * Called only from bind; the argument order there must follow this parameter list.
   */
  private ReadmePinDirectoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyTextView directoriesEmptyPlaceholder,
      @NonNull RecyclerViewFastScroller directoriesFastscroller,
      @NonNull MyRecyclerView directoriesGrid, @NonNull RelativeLayout directoriesGridHolder,
      @NonNull CoordinatorLayout directoriesHolder,
      @NonNull MyFloatingActionButton directoriesShowHidden, @NonNull MySearchMenu folderSearchView) {
    this.rootView = rootView;
    this.directoriesEmptyPlaceholder = directoriesEmptyPlaceholder;
    this.directoriesFastscroller = directoriesFastscroller;
    this.directoriesGrid = directoriesGrid;
    this.directoriesGridHolder = directoriesGridHolder;
    this.directoriesHolder = directoriesHolder;
    this.directoriesShowHidden = directoriesShowHidden;
    this.folderSearchView = folderSearchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmePinDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root; the caller adding it later must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmePinDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams, and attaching is done by addView so the
    // binding's root is the inflated view, not the parent. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.readme_pin_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmePinDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView. A null result breaks to the error path
      // with id still holding this ID, and the later lookups are skipped.
      id = R.id.directories_empty_placeholder;
      MyTextView directoriesEmptyPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.directories_fastscroller;
      RecyclerViewFastScroller directoriesFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (directoriesFastscroller == null) {
        break missingId;
      }

      id = R.id.directories_grid;
      MyRecyclerView directoriesGrid = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesGrid == null) {
        break missingId;
      }

      id = R.id.directories_grid_holder;
      RelativeLayout directoriesGridHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directoriesGridHolder == null) {
        break missingId;
      }

      // Cast rather than looked up because the holder is the root. A root of another class throws
      // ClassCastException here, after four lookups have passed.
      CoordinatorLayout directoriesHolder = (CoordinatorLayout) rootView;

      id = R.id.directories_show_hidden;
      MyFloatingActionButton directoriesShowHidden = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (directoriesShowHidden == null) {
        break missingId;
      }

      id = R.id.folder_search_view;
      MySearchMenu folderSearchView = (MySearchMenu) ViewBindings.findChildViewById(rootView, id);
      if (folderSearchView == null) {
        break missingId;
      }

      return new ReadmePinDirectoryBinding((CoordinatorLayout) rootView, directoriesEmptyPlaceholder,
          directoriesFastscroller, directoriesGrid, directoriesGridHolder, directoriesHolder,
          directoriesShowHidden, folderSearchView);
    }
    // Example: with the first four views present but directories_show_hidden absent, id was last
    // set at that lookup, so the message names directories_show_hidden.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
