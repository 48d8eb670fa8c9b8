/*
 * Binds the item_manage_folder layout, a RelativeLayout root with a title, an overflow icon and a
 * separate anchor view. bind takes manageFolderHolder from the root, looks up the three children
 * in order, and throws naming the first absent id; otherwise it returns the binding.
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

public final class ItemManageFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout manageFolderHolder;

  @NonNull
  public final MyTextView manageFolderTitle;

  /**
   * Declared as a plain View, so bind applies no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View overflowMenuAnchor;

  @NonNull
  public final ImageView overflowMenuIcon;

  private ItemManageFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout manageFolderHolder, @NonNull MyTextView manageFolderTitle,
      @NonNull View overflowMenuAnchor, @NonNull ImageView overflowMenuIcon) {
    this.rootView = rootView;
    this.manageFolderHolder = manageFolderHolder;
    this.manageFolderTitle = manageFolderTitle;
    this.overflowMenuAnchor = overflowMenuAnchor;
    this.overflowMenuIcon = overflowMenuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView attaches the root and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_manage_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageFolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Read before id is first set; Java accepts that because every break below follows an
      // assignment to id, which the throw after the block reads.
      RelativeLayout manageFolderHolder = (RelativeLayout) rootView;

      id = R.id.manage_folder_title;
      MyTextView manageFolderTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (manageFolderTitle == null) {
        break missingId;
      }

      id = R.id.overflow_menu_anchor;
      View overflowMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuAnchor == null) {
        break missingId;
      }

      id = R.id.overflow_menu_icon;
      ImageView overflowMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView and manageFolderHolder are the
      // same object.
      return new ItemManageFolderBinding((RelativeLayout) rootView, manageFolderHolder,
          manageFolderTitle, overflowMenuAnchor, overflowMenuIcon);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
