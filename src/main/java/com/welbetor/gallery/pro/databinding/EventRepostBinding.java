/*
 * Gives typed access to the views of the event_repost layout: a CoordinatorLayout root holding an
 * app bar and toolbar, a crop view, a plain image view, a custom drawing canvas and a background
 * area. Five included bottom panels are exposed as their own nested bindings. The inflate
 * overloads lead to bind, which checks each view in a fixed order, binds each included panel right
 * after finding its root, and builds the instance only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.canhub.cropper.CropImageView;
import com.welbetor.gallery.pro.R;
import com.welbetor.gallery.pro.watch.EditorDrawWatch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventRepostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityEditHolder;

  /**
   * This is a nested binding for an included layout, and the other four bottom-editor binding
   * fields work the same way. The views inside each panel are reached through that binding's own
   * fields.
   */
  @NonNull
  public final RatioNichenoRepostBinding bottomAspectRatios;

  @NonNull
  public final RelativeLayout bottomEditorActionsBackground;

  @NonNull
  public final BottomEditorCropRotateActionsBinding bottomEditorCropRotateActions;

  @NonNull
  public final BottomEditorDrawActionsBinding bottomEditorDrawActions;

  @NonNull
  public final FilterNichenuRepostBinding bottomEditorFilterActions;

  @NonNull
  public final BottomEditorPrimaryActionsBinding bottomEditorPrimaryActions;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView defaultImageView;

  @NonNull
  public final AppBarLayout editorAppBarLayout;

  /**
   * This is the root itself rather than a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout editorCoordinator;

  @NonNull
  public final EditorDrawWatch editorDrawCanvas;

  @NonNull
  public final MaterialToolbar editorToolbar;

  /**
   * Because the constructor is private, instances come only from bind. Each argument has already
   * passed bind's null check, which is what backs the NonNull annotations on the fields.
   */
  private EventRepostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityEditHolder,
      @NonNull RatioNichenoRepostBinding bottomAspectRatios,
      @NonNull RelativeLayout bottomEditorActionsBackground,
      @NonNull BottomEditorCropRotateActionsBinding bottomEditorCropRotateActions,
      @NonNull BottomEditorDrawActionsBinding bottomEditorDrawActions,
      @NonNull FilterNichenuRepostBinding bottomEditorFilterActions,
      @NonNull BottomEditorPrimaryActionsBinding bottomEditorPrimaryActions,
      @NonNull CropImageView cropImageView, @NonNull ImageView defaultImageView,
      @NonNull AppBarLayout editorAppBarLayout, @NonNull CoordinatorLayout editorCoordinator,
      @NonNull EditorDrawWatch editorDrawCanvas, @NonNull MaterialToolbar editorToolbar) {
    this.rootView = rootView;
    this.activityEditHolder = activityEditHolder;
    this.bottomAspectRatios = bottomAspectRatios;
    this.bottomEditorActionsBackground = bottomEditorActionsBackground;
    this.bottomEditorCropRotateActions = bottomEditorCropRotateActions;
    this.bottomEditorDrawActions = bottomEditorDrawActions;
    this.bottomEditorFilterActions = bottomEditorFilterActions;
    this.bottomEditorPrimaryActions = bottomEditorPrimaryActions;
    this.cropImageView = cropImageView;
    this.defaultImageView = defaultImageView;
    this.editorAppBarLayout = editorAppBarLayout;
    this.editorCoordinator = editorCoordinator;
    this.editorDrawCanvas = editorDrawCanvas;
    this.editorToolbar = editorToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRepostBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout attributes are not applied against a
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root for bind, and attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.event_repost, parent, false);
    // Passing true here with a null parent throws at addView, so attachment requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRepostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every null check below breaks to the single error path after this block. Only a run with
    // every view found reaches the return.
    missingId: {
      id = R.id.activity_edit_holder;
      RelativeLayout activityEditHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityEditHolder == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratios;
      // This is fetched as a plain View because only its presence is checked here. The nested bind
      // on the next step runs after the null check, so it never receives null.
      View bottomAspectRatios = ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatios == null) {
        break missingId;
      }
      // The included panel's own views are resolved inside this call. The id variable still names
      // the panel, so a failure in this call is not reported through this method's error path.
      RatioNichenoRepostBinding binding_bottomAspectRatios = RatioNichenoRepostBinding.bind(bottomAspectRatios);

      id = R.id.bottom_editor_actions_background;
      RelativeLayout bottomEditorActionsBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorActionsBackground == null) {
        break missingId;
      }

      id = R.id.bottom_editor_crop_rotate_actions;
      View bottomEditorCropRotateActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorCropRotateActions == null) {
        break missingId;
      }
      BottomEditorCropRotateActionsBinding binding_bottomEditorCropRotateActions = BottomEditorCropRotateActionsBinding.bind(bottomEditorCropRotateActions);

      id = R.id.bottom_editor_draw_actions;
      View bottomEditorDrawActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorDrawActions == null) {
        break missingId;
      }
      BottomEditorDrawActionsBinding binding_bottomEditorDrawActions = BottomEditorDrawActionsBinding.bind(bottomEditorDrawActions);

      id = R.id.bottom_editor_filter_actions;
      View bottomEditorFilterActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorFilterActions == null) {
        break missingId;
      }
      FilterNichenuRepostBinding binding_bottomEditorFilterActions = FilterNichenuRepostBinding.bind(bottomEditorFilterActions);

      id = R.id.bottom_editor_primary_actions;
      View bottomEditorPrimaryActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorPrimaryActions == null) {
        break missingId;
      }
      BottomEditorPrimaryActionsBinding binding_bottomEditorPrimaryActions = BottomEditorPrimaryActionsBinding.bind(bottomEditorPrimaryActions);

      id = R.id.crop_image_view;
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.default_image_view;
      ImageView defaultImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.editor_app_bar_layout;
      AppBarLayout editorAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (editorAppBarLayout == null) {
        break missingId;
      }

      // The root is used without a lookup, so id is not updated and no missing-view case exists
      // for this field. A non-CoordinatorLayout root throws a ClassCastException here.
      CoordinatorLayout editorCoordinator = (CoordinatorLayout) rootView;

      id = R.id.editor_draw_canvas;
      // This lookup is cast to the app's own drawing view type. A view with this id of another
      // type fails the cast rather than the null check.
      EditorDrawWatch editorDrawCanvas = (EditorDrawWatch) ViewBindings.findChildViewById(rootView, id);
      if (editorDrawCanvas == null) {
        break missingId;
      }

      id = R.id.editor_toolbar;
      MaterialToolbar editorToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (editorToolbar == null) {
        break missingId;
      }

      // The root is cast once more for rootView, and editorCoordinator carries the same object
      // again.
      return new EventRepostBinding((CoordinatorLayout) rootView, activityEditHolder,
          binding_bottomAspectRatios, bottomEditorActionsBackground,
          binding_bottomEditorCropRotateActions, binding_bottomEditorDrawActions,
          binding_bottomEditorFilterActions, binding_bottomEditorPrimaryActions, cropImageView,
          defaultImageView, editorAppBarLayout, editorCoordinator, editorDrawCanvas, editorToolbar);
    }
    // id still holds the id of the lookup that broke out, because each id is written just before
    // its check. getResourceName turns that number into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
