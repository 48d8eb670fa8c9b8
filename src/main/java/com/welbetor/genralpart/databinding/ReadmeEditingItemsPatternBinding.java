/*
 * Gives typed access to the readme_editing_items_pattern layout: a RelativeLayout root with a
 * MyTextView label and a text input inside a MyTextInputLayout. inflate passes the inflated root
 * to bind, which resolves three ids in order and casts the root for renameItemsHolder. bind then
 * builds the binding or throws NullPointerException naming the first missing id.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class ReadmeEditingItemsPatternBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextInputLayout renameItemsHint;

  /**
   * Same object as rootView, filled from the cast root rather than by id.
   */
  @NonNull
  public final RelativeLayout renameItemsHolder;

  @NonNull
  public final MyTextView renameItemsLabel;

  @NonNull
  public final TextInputEditText renameItemsValue;

  private ReadmeEditingItemsPatternBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextInputLayout renameItemsHint, @NonNull RelativeLayout renameItemsHolder,
      @NonNull MyTextView renameItemsLabel, @NonNull TextInputEditText renameItemsValue) {
    this.rootView = rootView;
    this.renameItemsHint = renameItemsHint;
    this.renameItemsHolder = renameItemsHolder;
    this.renameItemsLabel = renameItemsLabel;
    this.renameItemsValue = renameItemsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeEditingItemsPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeEditingItemsPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.readme_editing_items_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeEditingItemsPatternBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The same hint and value ids appear in ReadmeEditingItemsBinding; each lookup searches only
      // under the rootView passed in, so the ids resolve within this tree.
      id = R.id.rename_items_hint;
      MyTextInputLayout renameItemsHint = ViewBindings.findChildViewById(rootView, id);
      if (renameItemsHint == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; another type throws ClassCastException after the hint
      // lookup succeeds.
      RelativeLayout renameItemsHolder = (RelativeLayout) rootView;

      id = R.id.rename_items_label;
      MyTextView renameItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (renameItemsLabel == null) {
        break missingId;
      }

      id = R.id.rename_items_value;
      TextInputEditText renameItemsValue = ViewBindings.findChildViewById(rootView, id);
      if (renameItemsValue == null) {
        break missingId;
      }

      return new ReadmeEditingItemsPatternBinding((RelativeLayout) rootView, renameItemsHint,
          renameItemsHolder, renameItemsLabel, renameItemsValue);
    }
    // id holds the first failed id; for example, a missing label leaves R.id.rename_items_label,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
