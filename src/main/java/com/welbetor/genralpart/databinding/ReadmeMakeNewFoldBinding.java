/*
 * Wraps the readme_make_new_fold layout, a LinearLayout root with two text input fields and their
 * hint layouts, and gives typed access to them. inflate builds the tree and passes it to bind;
 * bind can also wrap a tree built elsewhere. bind requires all four children. The first one it
 * cannot find causes a NullPointerException naming its id; otherwise all views are returned
 * together in one binding.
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

public final class ReadmeMakeNewFoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; bind fills it from the root cast.
   */
  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final TextInputEditText folderName;

  @NonNull
  public final MyTextInputLayout folderNameHint;

  @NonNull
  public final TextInputEditText folderPath;

  @NonNull
  public final MyTextInputLayout folderPathHint;

  private ReadmeMakeNewFoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogHolder, @NonNull TextInputEditText folderName,
      @NonNull MyTextInputLayout folderNameHint, @NonNull TextInputEditText folderPath,
      @NonNull MyTextInputLayout folderPathHint) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.folderName = folderName;
    this.folderNameHint = folderNameHint;
    this.folderPath = folderPath;
    this.folderPathHint = folderPathHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeMakeNewFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeMakeNewFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the inflated root rather than the parent, and the
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.readme_make_new_fold, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeMakeNewFoldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes before any id is assigned. That is allowed because no break can happen
      // until id is set by the next lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout dialogHolder = (LinearLayout) rootView;

      id = R.id.folder_name;
      TextInputEditText folderName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_name_hint;
      MyTextInputLayout folderNameHint =
          (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderNameHint == null) {
        break missingId;
      }

      // Each text field is looked up separately from its hint layout, so a layout that has the
      // hint but not the field still fails at this step.
      id = R.id.folder_path;
      TextInputEditText folderPath = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (folderPath == null) {
        break missingId;
      }

      id = R.id.folder_path_hint;
      MyTextInputLayout folderPathHint =
          (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderPathHint == null) {
        break missingId;
      }

      // dialogHolder and the root argument are the same view, cast twice.
      return new ReadmeMakeNewFoldBinding((LinearLayout) rootView, dialogHolder, folderName,
          folderNameHint, folderPath, folderPathHint);
    }
    // Only a break reaches this line, with id holding the lookup that failed; a missing path
    // field, for example, is reported as id/folder_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
