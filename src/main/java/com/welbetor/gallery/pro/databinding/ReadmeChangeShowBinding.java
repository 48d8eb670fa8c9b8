/*
 * Exposes the views of the readme_change_show layout as typed fields: two checkboxes, a RadioGroup
 * with two radio buttons, a LinearLayout holder and a nested DividerBinding. Callers use either
 * inflate overload, which ends in bind, or call bind on an existing root. bind checks each id in
 * sequence and throws NullPointerException naming the first one that is missing. The ScrollView
 * root serves as getRoot and as changeViewTypeDialogScrollview.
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
import com.welbetor.genralpart.databinding.DividerBinding;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyCompatRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ReadmeChangeShowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox changeViewTypeDialogGroupDirectSubfolders;

  @NonNull
  public final LinearLayout changeViewTypeDialogHolder;

  @NonNull
  public final RadioGroup changeViewTypeDialogRadio;

  @NonNull
  public final MyCompatRadioButton changeViewTypeDialogRadioGrid;

  @NonNull
  public final MyCompatRadioButton changeViewTypeDialogRadioList;

  /**
   * Same object as rootView; bind passes its single cast root in both positions.
   */
  @NonNull
  public final ScrollView changeViewTypeDialogScrollview;

  @NonNull
  public final MyAppCompatCheckbox changeViewTypeDialogUseForThisFolder;

  /**
   * Holds a nested binding rather than a raw view; bind finds the included view by id and wraps it
   * with DividerBinding.bind.
   */
  @NonNull
  public final DividerBinding groupDirectSubfoldersDivider;

  private ReadmeChangeShowBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox changeViewTypeDialogGroupDirectSubfolders,
      @NonNull LinearLayout changeViewTypeDialogHolder, @NonNull RadioGroup changeViewTypeDialogRadio,
      @NonNull MyCompatRadioButton changeViewTypeDialogRadioGrid,
      @NonNull MyCompatRadioButton changeViewTypeDialogRadioList,
      @NonNull ScrollView changeViewTypeDialogScrollview,
      @NonNull MyAppCompatCheckbox changeViewTypeDialogUseForThisFolder,
      @NonNull DividerBinding groupDirectSubfoldersDivider) {
    this.rootView = rootView;
    this.changeViewTypeDialogGroupDirectSubfolders = changeViewTypeDialogGroupDirectSubfolders;
    this.changeViewTypeDialogHolder = changeViewTypeDialogHolder;
    this.changeViewTypeDialogRadio = changeViewTypeDialogRadio;
    this.changeViewTypeDialogRadioGrid = changeViewTypeDialogRadioGrid;
    this.changeViewTypeDialogRadioList = changeViewTypeDialogRadioList;
    this.changeViewTypeDialogScrollview = changeViewTypeDialogScrollview;
    this.changeViewTypeDialogUseForThisFolder = changeViewTypeDialogUseForThisFolder;
    this.groupDirectSubfoldersDivider = groupDirectSubfoldersDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadmeChangeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeChangeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; when
    // attachToParent is true the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.readme_change_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeChangeShowBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the id of the failed lookup can be named after a break.
    int id;
    missingId: {
      // Lookups run in order and the first null breaks out, so only the first missing id is
      // reported.
      id = R.id.change_view_type_dialog_group_direct_subfolders;
      MyAppCompatCheckbox changeViewTypeDialogGroupDirectSubfolders = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogGroupDirectSubfolders == null) {
        break missingId;
      }

      id = R.id.change_view_type_dialog_holder;
      LinearLayout changeViewTypeDialogHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogHolder == null) {
        break missingId;
      }

      id = R.id.change_view_type_dialog_radio;
      RadioGroup changeViewTypeDialogRadio = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogRadio == null) {
        break missingId;
      }

      id = R.id.change_view_type_dialog_radio_grid;
      MyCompatRadioButton changeViewTypeDialogRadioGrid = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogRadioGrid == null) {
        break missingId;
      }

      id = R.id.change_view_type_dialog_radio_list;
      MyCompatRadioButton changeViewTypeDialogRadioList = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogRadioList == null) {
        break missingId;
      }

      // The cast happens midway through the lookups, so a root that is not a ScrollView fails here
      // with ClassCastException before use_for_this_folder or the divider are checked.
      ScrollView changeViewTypeDialogScrollview = (ScrollView) rootView;

      id = R.id.change_view_type_dialog_use_for_this_folder;
      MyAppCompatCheckbox changeViewTypeDialogUseForThisFolder = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (changeViewTypeDialogUseForThisFolder == null) {
        break missingId;
      }

      id = R.id.group_direct_subfolders_divider;
      // Fetched as a plain View because it is only used to build the nested binding, which
      // performs its own lookups on it.
      View groupDirectSubfoldersDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDirectSubfoldersDivider == null) {
        break missingId;
      }
      DividerBinding binding_groupDirectSubfoldersDivider = DividerBinding.bind(groupDirectSubfoldersDivider);

      // The cast root is passed as rootView and again as the scroll view field, so both references
      // point at one view.
      return new ReadmeChangeShowBinding(changeViewTypeDialogScrollview,
          changeViewTypeDialogGroupDirectSubfolders, changeViewTypeDialogHolder,
          changeViewTypeDialogRadio, changeViewTypeDialogRadioGrid, changeViewTypeDialogRadioList,
          changeViewTypeDialogScrollview, changeViewTypeDialogUseForThisFolder,
          binding_groupDirectSubfoldersDivider);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, e.g. a
    // missing divider yields a message ending in id/group_direct_subfolders_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
