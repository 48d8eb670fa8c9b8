/*
 * Gives typed access to the views of the event_widget_config layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind looks up each required child by id in a fixed order, from
 * config_bg_color to folder_picker_value, and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. configCoordinator is not looked up;
 * it is the root itself, the same object getRoot returns.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyMaterialSwitch;
import com.welbetor.genralpart.watch.MySeekBar;
import com.welbetor.genralpart.watch.MySquareImageView;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Fixed once built: every view field is final and set only by the constructor.
 */
public final class EventWidgetConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView configBgColor;

  @NonNull
  public final MySeekBar configBgSeekbar;

  @NonNull
  public final RelativeLayout configBgSeekbarHolder;

  /**
   * Same object as rootView, taken from the root during bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout configCoordinator;

  @NonNull
  public final MyTextView configFolderName;

  @NonNull
  public final RelativeLayout configHolder;

  @NonNull
  public final MySquareImageView configImage;

  @NonNull
  public final RelativeLayout configImageHolder;

  @NonNull
  public final Button configSave;

  @NonNull
  public final ImageView configTextColor;

  @NonNull
  public final RelativeLayout folderPickerHolder;

  @NonNull
  public final MyTextView folderPickerLabel;

  @NonNull
  public final MyMaterialSwitch folderPickerShowFolderName;

  @NonNull
  public final RelativeLayout folderPickerShowFolderNameHolder;

  @NonNull
  public final MyTextView folderPickerValue;

  /**
   * Private; bind is the only caller and passes arguments it has already checked for null.
   */
  private EventWidgetConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView configBgColor, @NonNull MySeekBar configBgSeekbar,
      @NonNull RelativeLayout configBgSeekbarHolder, @NonNull CoordinatorLayout configCoordinator,
      @NonNull MyTextView configFolderName, @NonNull RelativeLayout configHolder,
      @NonNull MySquareImageView configImage, @NonNull RelativeLayout configImageHolder,
      @NonNull Button configSave, @NonNull ImageView configTextColor,
      @NonNull RelativeLayout folderPickerHolder, @NonNull MyTextView folderPickerLabel,
      @NonNull MyMaterialSwitch folderPickerShowFolderName,
      @NonNull RelativeLayout folderPickerShowFolderNameHolder,
      @NonNull MyTextView folderPickerValue) {
    this.rootView = rootView;
    this.configBgColor = configBgColor;
    this.configBgSeekbar = configBgSeekbar;
    this.configBgSeekbarHolder = configBgSeekbarHolder;
    this.configCoordinator = configCoordinator;
    this.configFolderName = configFolderName;
    this.configHolder = configHolder;
    this.configImage = configImage;
    this.configImageHolder = configImageHolder;
    this.configSave = configSave;
    this.configTextColor = configTextColor;
    this.folderPickerHolder = folderPickerHolder;
    this.folderPickerLabel = folderPickerLabel;
    this.folderPickerShowFolderName = folderPickerShowFolderName;
    this.folderPickerShowFolderNameHolder = folderPickerShowFolderNameHolder;
    this.folderPickerValue = folderPickerValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params match the container; the inflater is always told not
    // to attach, and attaching happens through addView, so true with a null parent throws.
    View root = inflater.inflate(R.layout.event_widget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventWidgetConfigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, landing on the throw below.
    // Because lookups run in order, a layout missing both config_save and folder_picker_value
    // reports config_save only.
    missingId: {
      id = R.id.config_bg_color;
      ImageView configBgColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (configBgColor == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar;
      // The cast expects a MySeekBar; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      MySeekBar configBgSeekbar = (MySeekBar) ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbar == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar_holder;
      RelativeLayout configBgSeekbarHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbarHolder == null) {
        break missingId;
      }

      // The root itself serves as configCoordinator, so id is not updated here; if
      // config_folder_name is then missing, id is reassigned just before its lookup and the
      // message still names it.
      CoordinatorLayout configCoordinator = (CoordinatorLayout) rootView;

      id = R.id.config_folder_name;
      MyTextView configFolderName = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (configFolderName == null) {
        break missingId;
      }

      id = R.id.config_holder;
      RelativeLayout configHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configHolder == null) {
        break missingId;
      }

      id = R.id.config_image;
      // The cast succeeds only if the view under config_image is a MySquareImageView or a subclass
      // of it.
      MySquareImageView configImage = (MySquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (configImage == null) {
        break missingId;
      }

      id = R.id.config_image_holder;
      RelativeLayout configImageHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configImageHolder == null) {
        break missingId;
      }

      id = R.id.config_save;
      Button configSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (configSave == null) {
        break missingId;
      }

      id = R.id.config_text_color;
      ImageView configTextColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (configTextColor == null) {
        break missingId;
      }

      id = R.id.folder_picker_holder;
      RelativeLayout folderPickerHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderPickerHolder == null) {
        break missingId;
      }

      id = R.id.folder_picker_label;
      MyTextView folderPickerLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderPickerLabel == null) {
        break missingId;
      }

      id = R.id.folder_picker_show_folder_name;
      MyMaterialSwitch folderPickerShowFolderName = (MyMaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (folderPickerShowFolderName == null) {
        break missingId;
      }

      id = R.id.folder_picker_show_folder_name_holder;
      RelativeLayout folderPickerShowFolderNameHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderPickerShowFolderNameHolder == null) {
        break missingId;
      }

      id = R.id.folder_picker_value;
      MyTextView folderPickerValue = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderPickerValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so every argument is non-null;
      // rootView is cast again because the parameter type is CoordinatorLayout.
      return new EventWidgetConfigBinding((CoordinatorLayout) rootView, configBgColor,
          configBgSeekbar, configBgSeekbarHolder, configCoordinator, configFolderName,
          configHolder, configImage, configImageHolder, configSave, configTextColor,
          folderPickerHolder, folderPickerLabel, folderPickerShowFolderName,
          folderPickerShowFolderNameHolder, folderPickerValue);
    }
    // Converts the value left in id, the one whose lookup failed, into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
