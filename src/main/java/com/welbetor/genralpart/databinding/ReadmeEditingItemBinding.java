/*
 * Gives typed access to the readme_editing_item layout: a LinearLayout root holding two
 * TextInputEditText fields, each with a MyTextInputLayout. inflate hands the inflated root to
 * bind, which looks up four ids in order and reuses the root as renameItemHolder. bind then
 * returns a filled binding or throws NullPointerException with the first missing id's resource
 * name. The binding only stores view references and keeps no other state.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ReadmeEditingItemBinding implements ViewBinding {
  /**
   * The constructor receives this same object a second time as renameItemHolder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText renameItemExtension;

  @NonNull
  public final MyTextInputLayout renameItemExtensionHint;

  @NonNull
  public final LinearLayout renameItemHolder;

  @NonNull
  public final TextInputEditText renameItemName;

  @NonNull
  public final MyTextInputLayout renameItemTitleHint;

  private ReadmeEditingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText renameItemExtension,
      @NonNull MyTextInputLayout renameItemExtensionHint, @NonNull LinearLayout renameItemHolder,
      @NonNull TextInputEditText renameItemName,
      @NonNull MyTextInputLayout renameItemTitleHint) {
    this.rootView = rootView;
    this.renameItemExtension = renameItemExtension;
    this.renameItemExtensionHint = renameItemExtensionHint;
    this.renameItemHolder = renameItemHolder;
    this.renameItemName = renameItemName;
    this.renameItemTitleHint = renameItemTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeEditingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeEditingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.readme_editing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeEditingItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rename_item_extension;
      // findChildViewById searches below rootView and returns null when no view there has the id,
      // which each null check tests.
      TextInputEditText renameItemExtension = ViewBindings.findChildViewById(rootView, id);
      if (renameItemExtension == null) {
        break missingId;
      }

      id = R.id.rename_item_extension_hint;
      MyTextInputLayout renameItemExtensionHint = ViewBindings.findChildViewById(rootView, id);
      if (renameItemExtensionHint == null) {
        break missingId;
      }

      // Cast of the root itself; a root other than a LinearLayout throws ClassCastException, after
      // the two extension lookups have passed.
      LinearLayout renameItemHolder = (LinearLayout) rootView;

      // Example: with only rename_item_name and rename_item_title_hint absent, the block exits
      // here with id set to R.id.rename_item_name, so the message names that view alone.
      id = R.id.rename_item_name;
      TextInputEditText renameItemName = ViewBindings.findChildViewById(rootView, id);
      if (renameItemName == null) {
        break missingId;
      }

      id = R.id.rename_item_title_hint;
      MyTextInputLayout renameItemTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (renameItemTitleHint == null) {
        break missingId;
      }

      return new ReadmeEditingItemBinding((LinearLayout) rootView, renameItemExtension,
          renameItemExtensionHint, renameItemHolder, renameItemName, renameItemTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
