/*
 * Binds the tab_rename_simple layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the hint, the two radio buttons, the radio group and the value field by
 * id, casts each one, and takes the root itself as the holder. If any required view is absent,
 * bind throws instead of returning a binding. All fields are final and set once in the
 * constructor.
 */
package com.welbetor.genralpart.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.genralpart.R;
import com.welbetor.genralpart.watch.MyCompatRadioButton;
import com.welbetor.genralpart.watch.MyTextInputLayout;
import com.welbetor.genralpart.watch.RenameSimpleTab;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class TabRenameSimpleBinding implements ViewBinding {
  @NonNull
  private final RenameSimpleTab rootView;

  @NonNull
  public final MyTextInputLayout renameSimpleHint;

  /**
   * Not looked up: bind stores the root view here, so this field and getRoot refer to one object.
   */
  @NonNull
  public final RenameSimpleTab renameSimpleHolder;

  @NonNull
  public final MyCompatRadioButton renameSimpleRadioAppend;

  /**
   * Found by its own id, separate from the two buttons. bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup renameSimpleRadioGroup;

  @NonNull
  public final MyCompatRadioButton renameSimpleRadioPrepend;

  @NonNull
  public final TextInputEditText renameSimpleValue;

  private TabRenameSimpleBinding(@NonNull RenameSimpleTab rootView,
      @NonNull MyTextInputLayout renameSimpleHint, @NonNull RenameSimpleTab renameSimpleHolder,
      @NonNull MyCompatRadioButton renameSimpleRadioAppend,
      @NonNull RadioGroup renameSimpleRadioGroup,
      @NonNull MyCompatRadioButton renameSimpleRadioPrepend,
      @NonNull TextInputEditText renameSimpleValue) {
    this.rootView = rootView;
    this.renameSimpleHint = renameSimpleHint;
    this.renameSimpleHolder = renameSimpleHolder;
    this.renameSimpleRadioAppend = renameSimpleRadioAppend;
    this.renameSimpleRadioGroup = renameSimpleRadioGroup;
    this.renameSimpleRadioPrepend = renameSimpleRadioPrepend;
    this.renameSimpleValue = renameSimpleValue;
  }

  @Override
  @NonNull
  public RenameSimpleTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRenameSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because of the addView call. Inflating
   * with attachToRoot false still uses parent for layout params, and it returns the layout root
   * that bind expects.
   */
  @NonNull
  public static TabRenameSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_rename_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RenameSimpleTab. Otherwise the cast throws ClassCastException once the hint
   * lookup has passed.
   */
  @NonNull
  public static TabRenameSimpleBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.rename_simple_hint;
      MyTextInputLayout renameSimpleHint = (MyTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (renameSimpleHint == null) {
        break missingId;
      }

      RenameSimpleTab renameSimpleHolder = (RenameSimpleTab) rootView;

      // The append button is looked up before the group, so if both are missing the error names
      // the append button.
      id = R.id.rename_simple_radio_append;
      MyCompatRadioButton renameSimpleRadioAppend = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (renameSimpleRadioAppend == null) {
        break missingId;
      }

      id = R.id.rename_simple_radio_group;
      RadioGroup renameSimpleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (renameSimpleRadioGroup == null) {
        break missingId;
      }

      id = R.id.rename_simple_radio_prepend;
      MyCompatRadioButton renameSimpleRadioPrepend = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (renameSimpleRadioPrepend == null) {
        break missingId;
      }

      id = R.id.rename_simple_value;
      TextInputEditText renameSimpleValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (renameSimpleValue == null) {
        break missingId;
      }

      return new TabRenameSimpleBinding((RenameSimpleTab) rootView, renameSimpleHint,
          renameSimpleHolder, renameSimpleRadioAppend, renameSimpleRadioGroup,
          renameSimpleRadioPrepend, renameSimpleValue);
    }
    // Only the last id assigned before the break reaches here. For example, a tree missing just
    // rename_simple_radio_group yields a message ending in a name of the form
    // package:id/rename_simple_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
