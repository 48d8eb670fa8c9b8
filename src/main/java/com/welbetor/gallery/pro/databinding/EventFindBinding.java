/*
 * Binds the event_find layout. Its CoordinatorLayout root serves as searchCoordinator, and a
 * placeholder text, fast scroller, grid, holder and search menu are looked up by id. inflate
 * creates the tree and passes the root to bind. bind returns a complete binding or throws a
 * NullPointerException naming the first missing id, checked in the order the lookups appear.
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
import com.welbetor.genralpart.watch.MySearchMenu;
import com.welbetor.genralpart.watch.MyTextView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

public final class EventFindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root view itself, the same instance getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout searchCoordinator;

  @NonNull
  public final MyTextView searchEmptyTextPlaceholder;

  @NonNull
  public final RecyclerViewFastScroller searchFastscroller;

  @NonNull
  public final MyRecyclerView searchGrid;

  @NonNull
  public final RelativeLayout searchHolder;

  @NonNull
  public final MySearchMenu searchMenu;

  private EventFindBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout searchCoordinator, @NonNull MyTextView searchEmptyTextPlaceholder,
      @NonNull RecyclerViewFastScroller searchFastscroller, @NonNull MyRecyclerView searchGrid,
      @NonNull RelativeLayout searchHolder, @NonNull MySearchMenu searchMenu) {
    this.rootView = rootView;
    this.searchCoordinator = searchCoordinator;
    this.searchEmptyTextPlaceholder = searchEmptyTextPlaceholder;
    this.searchFastscroller = searchFastscroller;
    this.searchGrid = searchGrid;
    this.searchHolder = searchHolder;
    this.searchMenu = searchMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; any attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.event_find, parent, false);
    // A null parent combined with attachToParent true is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFindBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast comes before any id is assigned. Java still accepts the later read of id,
      // because every break in the block follows an assignment to it.
      CoordinatorLayout searchCoordinator = (CoordinatorLayout) rootView;

      id = R.id.search_empty_text_placeholder;
      // The first lookup that can fail, so it is the first point at which id holds a meaningful
      // value for the error message.
      MyTextView searchEmptyTextPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.search_fastscroller;
      RecyclerViewFastScroller searchFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (searchFastscroller == null) {
        break missingId;
      }

      id = R.id.search_grid;
      MyRecyclerView searchGrid = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchGrid == null) {
        break missingId;
      }

      id = R.id.search_holder;
      RelativeLayout searchHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_menu;
      MySearchMenu searchMenu = (MySearchMenu) ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      // Both the rootView field and searchCoordinator receive the same cast root.
      return new EventFindBinding((CoordinatorLayout) rootView, searchCoordinator,
          searchEmptyTextPlaceholder, searchFastscroller, searchGrid, searchHolder, searchMenu);
    }
    // Example: with search_fastscroller missing, id is R.id.search_fastscroller when the block
    // breaks, grid, holder and menu are never searched, and the message carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
