/*
 * Gives typed access to the views of the event_primary layout, whose CoordinatorLayout root holds
 * the directory grid, its fast scroller and refresh layout, the toolbar, the empty-state texts and
 * the all-media, album and banner views. Both inflate overloads end in bind. bind looks up the
 * children in a fixed order and either passes all of them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The root is stored twice, as
 * rootView and as directoriesCoordinator, and both point to one object.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyRecyclerView;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

public final class EventPrimaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout directoriesAppBarLayout;

  /**
   * This is the root itself and is never looked up, so it always equals the value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout directoriesCoordinator;

  @NonNull
  public final MyTextView directoriesEmptyPlaceholder;

  @NonNull
  public final MyTextView directoriesEmptyPlaceholder2;

  @NonNull
  public final RecyclerViewFastScroller directoriesFastscroller;

  @NonNull
  public final MyRecyclerView directoriesGrid;

  @NonNull
  public final RelativeLayout directoriesHolder;

  @NonNull
  public final SwipeRefreshLayout directoriesRefreshLayout;

  @NonNull
  public final MyTextView directoriesSwitchSearching;

  @NonNull
  public final MaterialToolbar directoriesToolbar;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAllMedia;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final LinearLayout llAllMedia;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView txtAlbum;

  @NonNull
  public final TextView txtAllMedia;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * references without checks and relies on bind having already rejected any null.
   */
  private EventPrimaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout directoriesAppBarLayout,
      @NonNull CoordinatorLayout directoriesCoordinator,
      @NonNull MyTextView directoriesEmptyPlaceholder,
      @NonNull MyTextView directoriesEmptyPlaceholder2,
      @NonNull RecyclerViewFastScroller directoriesFastscroller,
      @NonNull MyRecyclerView directoriesGrid, @NonNull RelativeLayout directoriesHolder,
      @NonNull SwipeRefreshLayout directoriesRefreshLayout,
      @NonNull MyTextView directoriesSwitchSearching, @NonNull MaterialToolbar directoriesToolbar,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivAllMedia, @NonNull FrameLayout layBanner,
      @NonNull LinearLayout llAllMedia, @NonNull LinearLayout llTop, @NonNull TextView txtAlbum,
      @NonNull TextView txtAllMedia) {
    this.rootView = rootView;
    this.directoriesAppBarLayout = directoriesAppBarLayout;
    this.directoriesCoordinator = directoriesCoordinator;
    this.directoriesEmptyPlaceholder = directoriesEmptyPlaceholder;
    this.directoriesEmptyPlaceholder2 = directoriesEmptyPlaceholder2;
    this.directoriesFastscroller = directoriesFastscroller;
    this.directoriesGrid = directoriesGrid;
    this.directoriesHolder = directoriesHolder;
    this.directoriesRefreshLayout = directoriesRefreshLayout;
    this.directoriesSwitchSearching = directoriesSwitchSearching;
    this.directoriesToolbar = directoriesToolbar;
    this.ivAlbum = ivAlbum;
    this.ivAllMedia = ivAllMedia;
    this.layBanner = layBanner;
    this.llAllMedia = llAllMedia;
    this.llTop = llTop;
    this.txtAlbum = txtAlbum;
    this.txtAllMedia = txtAllMedia;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the XML are not applied against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view and makes it return the layout
    // root, which bind requires. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.event_primary, parent, false);
    // attachToParent set to true with a null parent throws at addView, so callers must supply a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPrimaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block has a single normal exit, the return at its end. Any null lookup breaks
    // out to the error code after the block.
    missingId: {
      id = R.id.directories_app_bar_layout;
      AppBarLayout directoriesAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (directoriesAppBarLayout == null) {
        break missingId;
      }

      // The root is taken without a lookup, so id keeps the previous value, but no break can
      // follow before the next reassignment. A root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      CoordinatorLayout directoriesCoordinator = (CoordinatorLayout) rootView;

      id = R.id.directories_empty_placeholder;
      MyTextView directoriesEmptyPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.directories_empty_placeholder_2;
      MyTextView directoriesEmptyPlaceholder2 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesEmptyPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.directories_fastscroller;
      RecyclerViewFastScroller directoriesFastscroller =
          (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (directoriesFastscroller == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // is reported. For example, if both directories_grid and txt_all_media are absent, the
      // exception names directories_grid.
      id = R.id.directories_grid;
      MyRecyclerView directoriesGrid = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesGrid == null) {
        break missingId;
      }

      id = R.id.directories_holder;
      RelativeLayout directoriesHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directoriesHolder == null) {
        break missingId;
      }

      // A failed cast, such as a view with this id that is not a SwipeRefreshLayout, throws a
      // ClassCastException here instead of the missing-view exception.
      id = R.id.directories_refresh_layout;
      SwipeRefreshLayout directoriesRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (directoriesRefreshLayout == null) {
        break missingId;
      }

      id = R.id.directories_switch_searching;
      MyTextView directoriesSwitchSearching = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (directoriesSwitchSearching == null) {
        break missingId;
      }

      id = R.id.directories_toolbar;
      MaterialToolbar directoriesToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (directoriesToolbar == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_all_media;
      ImageView ivAllMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllMedia == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      FrameLayout layBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.ll_all_media;
      LinearLayout llAllMedia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllMedia == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txt_album;
      TextView txtAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAlbum == null) {
        break missingId;
      }

      id = R.id.txt_all_media;
      TextView txtAllMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAllMedia == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and directoriesCoordinator passes the same
      // object a second time.
      return new EventPrimaryBinding((CoordinatorLayout) rootView, directoriesAppBarLayout,
          directoriesCoordinator, directoriesEmptyPlaceholder, directoriesEmptyPlaceholder2,
          directoriesFastscroller, directoriesGrid, directoriesHolder, directoriesRefreshLayout,
          directoriesSwitchSearching, directoriesToolbar, ivAlbum, ivAllMedia, layBanner,
          llAllMedia, llTop, txtAlbum, txtAllMedia);
    }
    // id here is always the id of the failed lookup, since each id is assigned just before its own
    // null check and nothing runs after the break. getResourceName resolves it to a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
