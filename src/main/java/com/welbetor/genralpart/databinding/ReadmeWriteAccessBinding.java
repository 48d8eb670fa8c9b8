/*
 * Binds the readme_write_access layout, whose root is a LinearLayout, into final fields for two
 * images and two MyTextView labels. inflate creates the layout and passes its root to bind. bind
 * takes the holder from the root itself, then looks up the other four views by id in a fixed
 * order, and reports the first missing one in a NullPointerException. The finished binding never
 * changes, and getRoot returns the same LinearLayout as writePermissionsDialogHolder.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeWriteAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final LinearLayout writePermissionsDialogHolder;

  @NonNull
  public final ImageView writePermissionsDialogImage;

  @NonNull
  public final ImageView writePermissionsDialogImageSd;

  @NonNull
  public final MyTextView writePermissionsDialogText;

  @NonNull
  public final MyTextView writePermissionsDialogTextSd;

  private ReadmeWriteAccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout writePermissionsDialogHolder,
      @NonNull ImageView writePermissionsDialogImage,
      @NonNull ImageView writePermissionsDialogImageSd,
      @NonNull MyTextView writePermissionsDialogText,
      @NonNull MyTextView writePermissionsDialogTextSd) {
    this.rootView = rootView;
    this.writePermissionsDialogHolder = writePermissionsDialogHolder;
    this.writePermissionsDialogImage = writePermissionsDialogImage;
    this.writePermissionsDialogImageSd = writePermissionsDialogImageSd;
    this.writePermissionsDialogText = writePermissionsDialogText;
    this.writePermissionsDialogTextSd = writePermissionsDialogTextSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeWriteAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeWriteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that container but returns
    // the layout root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.readme_write_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeWriteAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists. The holder cannot be null, so it needs no
      // check.
      LinearLayout writePermissionsDialogHolder = (LinearLayout) rootView;

      id = R.id.write_permissions_dialog_image;
      // Searches the root's children for this id. A null result sends control to the error path
      // below the block.
      ImageView writePermissionsDialogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogImage == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_image_sd;
      ImageView writePermissionsDialogImageSd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogImageSd == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_text;
      MyTextView writePermissionsDialogText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogText == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_text_sd;
      MyTextView writePermissionsDialogTextSd = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogTextSd == null) {
        break missingId;
      }

      // Reached only after all four searched views are found.
      return new ReadmeWriteAccessBinding((LinearLayout) rootView, writePermissionsDialogHolder,
          writePermissionsDialogImage, writePermissionsDialogImageSd, writePermissionsDialogText,
          writePermissionsDialogTextSd);
    }
    // Example: if only write_permissions_dialog_text_sd is missing, the first three searches
    // succeed and id stays at that id, so the message ends with a name of the form
    // package:id/write_permissions_dialog_text_sd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
