/*
 * Binds the readme_eject_fold layout, whose root is a ScrollView, and exposes a LinearLayout
 * holder, two MyTextView views and a RadioGroup found by id. inflate creates the tree and passes
 * it to bind. bind looks up the four children in a fixed order and throws a NullPointerException
 * naming the first missing id, so a returned binding has no null fields. The scroll view field is
 * the root itself rather than a separate child.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ReadmeEjectFoldBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextView excludeFolderDescription;

  @NonNull
  public final LinearLayout excludeFolderHolder;

  @NonNull
  public final MyTextView excludeFolderParent;

  @NonNull
  public final RadioGroup excludeFolderRadioGroup;

  /**
   * bind assigns the root to this field without a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView excludeFolderScrollview;

  private ReadmeEjectFoldBinding(@NonNull ScrollView rootView,
      @NonNull MyTextView excludeFolderDescription, @NonNull LinearLayout excludeFolderHolder,
      @NonNull MyTextView excludeFolderParent, @NonNull RadioGroup excludeFolderRadioGroup,
      @NonNull ScrollView excludeFolderScrollview) {
    this.rootView = rootView;
    this.excludeFolderDescription = excludeFolderDescription;
    this.excludeFolderHolder = excludeFolderHolder;
    this.excludeFolderParent = excludeFolderParent;
    this.excludeFolderRadioGroup = excludeFolderRadioGroup;
    this.excludeFolderScrollview = excludeFolderScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeEjectFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeEjectFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the layout root; attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.readme_eject_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeEjectFoldBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.exclude_folder_description;
      MyTextView excludeFolderDescription = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (excludeFolderDescription == null) {
        break missingId;
      }

      id = R.id.exclude_folder_holder;
      LinearLayout excludeFolderHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (excludeFolderHolder == null) {
        break missingId;
      }

      // Lookups run in order, so if both the holder and this view are missing, the message names
      // only the holder.
      id = R.id.exclude_folder_parent;
      MyTextView excludeFolderParent = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (excludeFolderParent == null) {
        break missingId;
      }

      id = R.id.exclude_folder_radio_group;
      RadioGroup excludeFolderRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (excludeFolderRadioGroup == null) {
        break missingId;
      }

      // The root is cast with no search, so a root that is not a ScrollView fails with a
      // ClassCastException instead of a missing-id message.
      ScrollView excludeFolderScrollview = (ScrollView) rootView;

      return new ReadmeEjectFoldBinding((ScrollView) rootView, excludeFolderDescription,
          excludeFolderHolder, excludeFolderParent, excludeFolderRadioGroup,
          excludeFolderScrollview);
    }
    // Only a break reaches this point; the resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
