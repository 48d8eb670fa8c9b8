/*
 * Wraps the readme_file_pin layout, whose root is a CoordinatorLayout, and gives typed access to
 * its breadcrumbs, two recycler lists, fast scroller, three floating action buttons, placeholder
 * text, favourites label and several holder layouts. inflate builds the tree and passes it to
 * bind, and bind can also be used alone on an existing tree. bind looks each child up beneath the
 * root in a fixed order and stops at the first one that is absent. In that case it throws a
 * NullPointerException carrying that view's resource name; otherwise it packs all fourteen views
 * into one binding.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.Breadcrumbs;
import com.welbetor.genralpart.watch.MyFloatingActionButton;
import com.welbetor.genralpart.watch.MyRecyclerView;
import com.welbetor.genralpart.watch.MyTextView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so the binding reflects the single tree passed to bind and
 * must be rebuilt for any newly inflated tree.
 */
public final class ReadmeFilePinBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Breadcrumbs filepickerBreadcrumbs;

  /**
   * The same instance as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout filepickerCoordinator;

  @NonNull
  public final MyFloatingActionButton filepickerFab;

  @NonNull
  public final MyFloatingActionButton filepickerFabShowFavorites;

  @NonNull
  public final MyFloatingActionButton filepickerFabShowHidden;

  @NonNull
  public final LinearLayout filepickerFabsHolder;

  /**
   * The fast scroller comes from an external library but is looked up and required just like the
   * app's own views.
   */
  @NonNull
  public final RecyclerViewFastScroller filepickerFastscroller;

  @NonNull
  public final RelativeLayout filepickerFavoritesHolder;

  @NonNull
  public final MyTextView filepickerFavoritesLabel;

  @NonNull
  public final MyRecyclerView filepickerFavoritesList;

  @NonNull
  public final RelativeLayout filepickerFilesHolder;

  @NonNull
  public final RelativeLayout filepickerHolder;

  @NonNull
  public final MyRecyclerView filepickerList;

  @NonNull
  public final MyTextView filepickerPlaceholder;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private ReadmeFilePinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Breadcrumbs filepickerBreadcrumbs,
      @NonNull CoordinatorLayout filepickerCoordinator,
      @NonNull MyFloatingActionButton filepickerFab,
      @NonNull MyFloatingActionButton filepickerFabShowFavorites,
      @NonNull MyFloatingActionButton filepickerFabShowHidden,
      @NonNull LinearLayout filepickerFabsHolder,
      @NonNull RecyclerViewFastScroller filepickerFastscroller,
      @NonNull RelativeLayout filepickerFavoritesHolder,
      @NonNull MyTextView filepickerFavoritesLabel,
      @NonNull MyRecyclerView filepickerFavoritesList,
      @NonNull RelativeLayout filepickerFilesHolder,
      @NonNull RelativeLayout filepickerHolder,
      @NonNull MyRecyclerView filepickerList,
      @NonNull MyTextView filepickerPlaceholder) {
    this.rootView = rootView;
    this.filepickerBreadcrumbs = filepickerBreadcrumbs;
    this.filepickerCoordinator = filepickerCoordinator;
    this.filepickerFab = filepickerFab;
    this.filepickerFabShowFavorites = filepickerFabShowFavorites;
    this.filepickerFabShowHidden = filepickerFabShowHidden;
    this.filepickerFabsHolder = filepickerFabsHolder;
    this.filepickerFastscroller = filepickerFastscroller;
    this.filepickerFavoritesHolder = filepickerFavoritesHolder;
    this.filepickerFavoritesLabel = filepickerFavoritesLabel;
    this.filepickerFavoritesList = filepickerFavoritesList;
    this.filepickerFilesHolder = filepickerFilesHolder;
    this.filepickerHolder = filepickerHolder;
    this.filepickerList = filepickerList;
    this.filepickerPlaceholder = filepickerPlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeFilePinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not applied to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeFilePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the call returns the inflated CoordinatorLayout rather than the
    // parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.readme_file_pin, parent, false);
    // A null parent with attachToParent true fails here, so callers that ask for attaching must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeFilePinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the error.
    int id;
    // Any break leaves this block and falls through to the throw below; the return inside is
    // reached only when every view has been found.
    missingId: {
      id = R.id.filepicker_breadcrumbs;
      // Lookups run in declaration order, so when several ids are missing the error names the
      // earliest one, starting here with the breadcrumbs.
      Breadcrumbs filepickerBreadcrumbs = (Breadcrumbs) ViewBindings.findChildViewById(rootView, id);
      if (filepickerBreadcrumbs == null) {
        break missingId;
      }

      // Needs no id because it is the root itself; a root that is not a CoordinatorLayout gives a
      // ClassCastException, not the missing-view error.
      CoordinatorLayout filepickerCoordinator = (CoordinatorLayout) rootView;

      // Each of the three buttons has its own id. If a view exists under the id but is not a
      // MyFloatingActionButton, the cast throws ClassCastException instead of the
      // NullPointerException below.
      id = R.id.filepicker_fab;
      MyFloatingActionButton filepickerFab =
          (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFab == null) {
        break missingId;
      }

      id = R.id.filepicker_fab_show_favorites;
      MyFloatingActionButton filepickerFabShowFavorites =
          (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFabShowFavorites == null) {
        break missingId;
      }

      id = R.id.filepicker_fab_show_hidden;
      MyFloatingActionButton filepickerFabShowHidden =
          (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFabShowHidden == null) {
        break missingId;
      }

      id = R.id.filepicker_fabs_holder;
      LinearLayout filepickerFabsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFabsHolder == null) {
        break missingId;
      }

      // The cast to RecyclerViewFastScroller assumes the layout declares this exact type under
      // filepicker_fastscroller.
      id = R.id.filepicker_fastscroller;
      RecyclerViewFastScroller filepickerFastscroller =
          (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFastscroller == null) {
        break missingId;
      }

      id = R.id.filepicker_favorites_holder;
      RelativeLayout filepickerFavoritesHolder =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFavoritesHolder == null) {
        break missingId;
      }

      id = R.id.filepicker_favorites_label;
      MyTextView filepickerFavoritesLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFavoritesLabel == null) {
        break missingId;
      }

      id = R.id.filepicker_favorites_list;
      MyRecyclerView filepickerFavoritesList =
          (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFavoritesList == null) {
        break missingId;
      }

      id = R.id.filepicker_files_holder;
      RelativeLayout filepickerFilesHolder =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filepickerFilesHolder == null) {
        break missingId;
      }

      // Holder layouts are looked up the same way as leaf views, and none of them is optional.
      id = R.id.filepicker_holder;
      RelativeLayout filepickerHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filepickerHolder == null) {
        break missingId;
      }

      id = R.id.filepicker_list;
      MyRecyclerView filepickerList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filepickerList == null) {
        break missingId;
      }

      id = R.id.filepicker_placeholder;
      MyTextView filepickerPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (filepickerPlaceholder == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through the earlier cast, as
      // filepickerCoordinator, so both fields point at one view.
      return new ReadmeFilePinBinding((CoordinatorLayout) rootView, filepickerBreadcrumbs,
          filepickerCoordinator, filepickerFab, filepickerFabShowFavorites,
          filepickerFabShowHidden, filepickerFabsHolder, filepickerFastscroller,
          filepickerFavoritesHolder, filepickerFavoritesLabel, filepickerFavoritesList,
          filepickerFilesHolder, filepickerHolder, filepickerList, filepickerPlaceholder);
    }
    // id still holds the failed lookup. For example, a tree lacking the placeholder gives a
    // message ending in id/filepicker_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
