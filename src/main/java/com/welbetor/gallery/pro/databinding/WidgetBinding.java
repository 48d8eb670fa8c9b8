/*
 * Binds the widget layout's views to typed fields. inflate builds the view tree from
 * R.layout.widget and hands it to bind, which looks up each required child by id and packs them
 * with the root into one immutable WidgetBinding. The root serves as both getRoot and
 * widgetHolder. A missing child stops construction with a NullPointerException that names the
 * absent resource.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final TextView widgetFolderName;

  @NonNull
  public final RelativeLayout widgetHolder;

  @NonNull
  public final ImageView widgetImageview;

  private WidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView widgetBackground,
      @NonNull TextView widgetFolderName, @NonNull RelativeLayout widgetHolder,
      @NonNull ImageView widgetImageview) {
    this.rootView = rootView;
    this.widgetBackground = widgetBackground;
    this.widgetFolderName = widgetFolderName;
    this.widgetHolder = widgetHolder;
    this.widgetImageview = widgetImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent and
    // leaves attaching to the next step. When attachToParent is true, the parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.widget_background;
      ImageView widgetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.widget_folder_name;
      TextView widgetFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetFolderName == null) {
        break missingId;
      }

      // The root is the holder, so rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout widgetHolder = (RelativeLayout) rootView;

      id = R.id.widget_imageview;
      ImageView widgetImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetImageview == null) {
        break missingId;
      }

      return new WidgetBinding((RelativeLayout) rootView, widgetBackground, widgetFolderName,
          widgetHolder, widgetImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
