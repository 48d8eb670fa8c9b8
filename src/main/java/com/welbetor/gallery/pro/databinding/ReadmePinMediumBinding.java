/*
 * Binds the layout R.layout.readme_pin_medium, whose RelativeLayout root holds a fast scroller and
 * a recycler grid. inflate builds the tree and passes its root to bind. bind finds the two
 * children by ID, reuses the root as mediaGridHolder, and throws if either child is missing.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyRecyclerView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBindings;

public final class ReadmePinMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewFastScroller mediaFastscroller;

  @NonNull
  public final MyRecyclerView mediaGrid;

  /**
   * Same object as rootView; bind does not look it up but casts the root.
   */
  @NonNull
  public final RelativeLayout mediaGridHolder;

  private ReadmePinMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewFastScroller mediaFastscroller, @NonNull MyRecyclerView mediaGrid,
      @NonNull RelativeLayout mediaGridHolder) {
    this.rootView = rootView;
    this.mediaFastscroller = mediaFastscroller;
    this.mediaGrid = mediaGrid;
    this.mediaGridHolder = mediaGridHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmePinMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmePinMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root stays the layout root. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.readme_pin_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmePinMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fast scroller is checked first, so if both views are absent the error names
      // media_fastscroller.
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

      // Throws ClassCastException, not the missing-ID error, if the root is not a RelativeLayout.
      RelativeLayout mediaGridHolder = (RelativeLayout) rootView;

      return new ReadmePinMediumBinding((RelativeLayout) rootView, mediaFastscroller, mediaGrid,
          mediaGridHolder);
    }
    // id here is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
