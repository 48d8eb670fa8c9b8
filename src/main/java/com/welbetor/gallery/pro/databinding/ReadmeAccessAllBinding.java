/*
 * Wraps the readme_access_all layout. inflate expands the layout and then calls bind. bind finds
 * the MyTextView description and the ImageView below the RelativeLayout root, exposes the root
 * itself as grantAllFilesHolder, and hands all three to the private constructor.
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
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeAccessAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView grantAllFilesDescription;

  @NonNull
  public final RelativeLayout grantAllFilesHolder;

  @NonNull
  public final ImageView grantAllFilesImage;

  private ReadmeAccessAllBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView grantAllFilesDescription, @NonNull RelativeLayout grantAllFilesHolder,
      @NonNull ImageView grantAllFilesImage) {
    this.rootView = rootView;
    this.grantAllFilesDescription = grantAllFilesDescription;
    this.grantAllFilesHolder = grantAllFilesHolder;
    this.grantAllFilesImage = grantAllFilesImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeAccessAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeAccessAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, never parent, because attachment is left to the check below.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.readme_access_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeAccessAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description first, then image, and whichever is missing first is the one named
    // in the thrown message.
    missingId: {
      id = R.id.grant_all_files_description;
      MyTextView grantAllFilesDescription = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (grantAllFilesDescription == null) {
        break missingId;
      }

      // The holder is the root view cast and shared with rootView. The cast sits between the two
      // lookups, so a wrong root type throws a ClassCastException only after the description has
      // been found.
      RelativeLayout grantAllFilesHolder = (RelativeLayout) rootView;

      id = R.id.grant_all_files_image;
      ImageView grantAllFilesImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grantAllFilesImage == null) {
        break missingId;
      }

      return new ReadmeAccessAllBinding((RelativeLayout) rootView, grantAllFilesDescription,
          grantAllFilesHolder, grantAllFilesImage);
    }
    // Reached only by a break, with id set to the absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
