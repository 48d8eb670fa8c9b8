/*
 * Looks up the views of the event_digital layout by id and keeps them in public final fields, so
 * callers reach each view without searching the tree again. The inflate overloads build the view
 * tree from the layout and pass its root to bind. bind checks each listed id in a fixed order and
 * either returns a filled binding or throws, naming the first id it could not find. The root must
 * be a CoordinatorLayout, because both the private root field and mediaCoordinator hold that same
 * cast view. Once constructed, an instance only holds references and changes nothing.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

public final class EventDigitalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAllMedia;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final AppBarLayout mediaAppBarLayout;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout mediaCoordinator;

  @NonNull
  public final MyTextView mediaEmptyTextPlaceholder;

  @NonNull
  public final MyTextView mediaEmptyTextPlaceholder2;

  @NonNull
  public final RecyclerViewFastScroller mediaFastscroller;

  @NonNull
  public final MyRecyclerView mediaGrid;

  @NonNull
  public final RelativeLayout mediaHolder;

  @NonNull
  public final SwipeRefreshLayout mediaRefreshLayout;

  @NonNull
  public final MaterialToolbar mediaToolbar;

  @NonNull
  public final TextView txtAlbum;

  @NonNull
  public final TextView txtAllMedia;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a constructed binding is null.
   */
  private EventDigitalBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivAllMedia, @NonNull FrameLayout layBanner, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llTop, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull AppBarLayout mediaAppBarLayout, @NonNull CoordinatorLayout mediaCoordinator,
      @NonNull MyTextView mediaEmptyTextPlaceholder, @NonNull MyTextView mediaEmptyTextPlaceholder2,
      @NonNull RecyclerViewFastScroller mediaFastscroller, @NonNull MyRecyclerView mediaGrid,
      @NonNull RelativeLayout mediaHolder, @NonNull SwipeRefreshLayout mediaRefreshLayout,
      @NonNull MaterialToolbar mediaToolbar, @NonNull TextView txtAlbum,
      @NonNull TextView txtAllMedia) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAllMedia = ivAllMedia;
    this.layBanner = layBanner;
    this.llAlbum = llAlbum;
    this.llTop = llTop;
    this.loadingIndicator = loadingIndicator;
    this.mediaAppBarLayout = mediaAppBarLayout;
    this.mediaCoordinator = mediaCoordinator;
    this.mediaEmptyTextPlaceholder = mediaEmptyTextPlaceholder;
    this.mediaEmptyTextPlaceholder2 = mediaEmptyTextPlaceholder2;
    this.mediaFastscroller = mediaFastscroller;
    this.mediaGrid = mediaGrid;
    this.mediaHolder = mediaHolder;
    this.mediaRefreshLayout = mediaRefreshLayout;
    this.mediaToolbar = mediaToolbar;
    this.txtAlbum = txtAlbum;
    this.txtAllMedia = txtAllMedia;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root has no parent; the caller
    // must add getRoot() to a container, and the XML root's layout attributes have no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.event_digital, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDigitalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so after a break id names the view that failed. Code
    // after this block runs only on failure, because the success path returns from inside it.
    missingId: {
      id = R.id.iv_album;
      // findChildViewById searches below rootView. The cast is separate from the null check: a
      // view with this id but another type throws ClassCastException, not the missing-view
      // message.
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

      id = R.id.ll_album;
      LinearLayout llAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.media_app_bar_layout;
      AppBarLayout mediaAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaAppBarLayout == null) {
        break missingId;
      }

      // There is no lookup here, so id is not updated. A root that is not a CoordinatorLayout
      // fails this cast with ClassCastException instead.
      CoordinatorLayout mediaCoordinator = (CoordinatorLayout) rootView;

      id = R.id.media_empty_text_placeholder;
      MyTextView mediaEmptyTextPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaEmptyTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.media_empty_text_placeholder_2;
      MyTextView mediaEmptyTextPlaceholder2 = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaEmptyTextPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.media_fastscroller;
      RecyclerViewFastScroller mediaFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (mediaFastscroller == null) {
        break missingId;
      }

      id = R.id.media_grid;
      MyRecyclerView mediaGrid = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.media_holder;
      RelativeLayout mediaHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaHolder == null) {
        break missingId;
      }

      id = R.id.media_refresh_layout;
      SwipeRefreshLayout mediaRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.media_toolbar;
      MaterialToolbar mediaToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbar == null) {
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

      // The root is cast again for the private rootView field, which gives the same object as
      // mediaCoordinator.
      return new EventDigitalBinding((CoordinatorLayout) rootView, ivAlbum, ivAllMedia, layBanner,
          llAlbum, llTop, loadingIndicator, mediaAppBarLayout, mediaCoordinator,
          mediaEmptyTextPlaceholder, mediaEmptyTextPlaceholder2, mediaFastscroller, mediaGrid,
          mediaHolder, mediaRefreshLayout, mediaToolbar, txtAlbum, txtAllMedia);
    }
    // Example: if iv_album and iv_all_media are found but lay_banner is absent, id still holds
    // R.id.lay_banner at the break, later views are never looked up, and getResourceName turns
    // that integer into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of inflate or bind never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
