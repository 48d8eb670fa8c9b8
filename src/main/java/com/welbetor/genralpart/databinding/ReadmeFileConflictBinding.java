/*
 * Wraps the readme_file_conflict layout so callers get typed references to its apply-to-all
 * checkbox, its radio group with four choice buttons, its title, a nested divider binding and its
 * root LinearLayout. Callers either call inflate, which builds the view tree and hands it to bind,
 * or call bind on a tree they already hold. bind looks up every required child in a fixed order.
 * If any is absent it throws a NullPointerException naming that id; otherwise it returns one
 * object whose references never change.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyCompatRadioButton;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the one
 * view tree given to bind; a newly inflated tree needs a new binding.
 */
public final class ReadmeFileConflictBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox conflictDialogApplyToAll;

  /**
   * Holds the nested binding for the included divider rather than a plain View, so the divider's
   * own children are reached through it.
   */
  @NonNull
  public final DividerBinding conflictDialogDivider;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout conflictDialogHolder;

  @NonNull
  public final RadioGroup conflictDialogRadioGroup;

  @NonNull
  public final MyCompatRadioButton conflictDialogRadioKeepBoth;

  @NonNull
  public final MyCompatRadioButton conflictDialogRadioMerge;

  @NonNull
  public final MyCompatRadioButton conflictDialogRadioOverwrite;

  @NonNull
  public final MyCompatRadioButton conflictDialogRadioSkip;

  @NonNull
  public final MyTextView conflictDialogTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private ReadmeFileConflictBinding(@NonNull LinearLayout rootView,
      @NonNull MyAppCompatCheckbox conflictDialogApplyToAll,
      @NonNull DividerBinding conflictDialogDivider, @NonNull LinearLayout conflictDialogHolder,
      @NonNull RadioGroup conflictDialogRadioGroup,
      @NonNull MyCompatRadioButton conflictDialogRadioKeepBoth,
      @NonNull MyCompatRadioButton conflictDialogRadioMerge,
      @NonNull MyCompatRadioButton conflictDialogRadioOverwrite,
      @NonNull MyCompatRadioButton conflictDialogRadioSkip,
      @NonNull MyTextView conflictDialogTitle) {
    this.rootView = rootView;
    this.conflictDialogApplyToAll = conflictDialogApplyToAll;
    this.conflictDialogDivider = conflictDialogDivider;
    this.conflictDialogHolder = conflictDialogHolder;
    this.conflictDialogRadioGroup = conflictDialogRadioGroup;
    this.conflictDialogRadioKeepBoth = conflictDialogRadioKeepBoth;
    this.conflictDialogRadioMerge = conflictDialogRadioMerge;
    this.conflictDialogRadioOverwrite = conflictDialogRadioOverwrite;
    this.conflictDialogRadioSkip = conflictDialogRadioSkip;
    this.conflictDialogTitle = conflictDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeFileConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeFileConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. The parent still
    // supplies the root's layout params, and the call returns the inflated root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.readme_file_conflict, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeFileConflictBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the missing view can be named in the error.
    int id;
    // The labelled block lets each failed lookup break straight to the throw that follows it; only
    // a complete set of views reaches the return inside.
    missingId: {
      id = R.id.conflict_dialog_apply_to_all;
      MyAppCompatCheckbox conflictDialogApplyToAll =
          (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogApplyToAll == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_divider;
      View conflictDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogDivider == null) {
        break missingId;
      }
      // The found divider view is wrapped in its own binding before the remaining lookups run.
      DividerBinding binding_conflictDialogDivider = DividerBinding.bind(conflictDialogDivider);

      // No lookup and no id change here: the holder is the root, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout conflictDialogHolder = (LinearLayout) rootView;

      id = R.id.conflict_dialog_radio_group;
      RadioGroup conflictDialogRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_radio_keep_both;
      MyCompatRadioButton conflictDialogRadioKeepBoth =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogRadioKeepBoth == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_radio_merge;
      MyCompatRadioButton conflictDialogRadioMerge =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogRadioMerge == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_radio_overwrite;
      MyCompatRadioButton conflictDialogRadioOverwrite =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogRadioOverwrite == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_radio_skip;
      MyCompatRadioButton conflictDialogRadioSkip =
          (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogRadioSkip == null) {
        break missingId;
      }

      id = R.id.conflict_dialog_title;
      MyTextView conflictDialogTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (conflictDialogTitle == null) {
        break missingId;
      }

      return new ReadmeFileConflictBinding((LinearLayout) rootView, conflictDialogApplyToAll,
          binding_conflictDialogDivider, conflictDialogHolder, conflictDialogRadioGroup,
          conflictDialogRadioKeepBoth, conflictDialogRadioMerge, conflictDialogRadioOverwrite,
          conflictDialogRadioSkip, conflictDialogTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a tree
    // without the merge button gives a message ending in id/conflict_dialog_radio_merge, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
