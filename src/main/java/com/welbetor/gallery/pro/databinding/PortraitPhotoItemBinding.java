/*
 * Wraps the portrait_photo_item layout. inflate expands it, and bind builds a holder that exposes
 * the root as portraitPhotoItemHolder along with its thumbnail ImageView. bind throws a
 * NullPointerException naming the thumbnail ID if that child is absent.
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

import androidx.viewbinding.ViewBindings;

public final class PortraitPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout portraitPhotoItemHolder;

  @NonNull
  public final ImageView portraitPhotoItemThumbnail;

  private PortraitPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout portraitPhotoItemHolder,
      @NonNull ImageView portraitPhotoItemThumbnail) {
    this.rootView = rootView;
    this.portraitPhotoItemHolder = portraitPhotoItemHolder;
    this.portraitPhotoItemThumbnail = portraitPhotoItemThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root instead of parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.portrait_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitPhotoItemBinding bind(@NonNull View rootView) {
    // The root doubles as the holder, so rootView and portraitPhotoItemHolder refer to the same
    // RelativeLayout; any other root type fails this cast.
    RelativeLayout portraitPhotoItemHolder = (RelativeLayout) rootView;

    int id = R.id.portrait_photo_item_thumbnail;
    ImageView portraitPhotoItemThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
    // With only one required child, no labeled block is needed and the error is raised in place.
    if (portraitPhotoItemThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PortraitPhotoItemBinding((RelativeLayout) rootView, portraitPhotoItemHolder,
        portraitPhotoItemThumbnail);
  }
}
