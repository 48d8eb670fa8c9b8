/*
 * Binds the layout R.layout.readme_manage_nichenu to typed fields. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up fifteen MyAppCompatCheckbox
 * views and one LinearLayout by ID beneath the root, and casts the root itself to ScrollView.
 * Every path ends in the single private constructor, so an instance exists only when every lookup
 * succeeded. Fields are final and set once, and getRoot hands back the ScrollView root for the
 * caller to show.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per view the callers use, so they reach each checkbox through a field
 * instead of repeating findViewById.
 */
public final class ReadmeManageNichenuBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind passes the same object as manageBottomActionsScrollview, so
   * both fields refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each checkbox field is non-null after construction, because bind throws before reaching the
   * constructor if any lookup returned null.
   */
  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsChangeOrientation;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsCopy;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsDelete;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsEdit;

  /**
   * The only looked-up view that is not a checkbox. bind requires it like the others, so a layout
   * without this ID fails to bind.
   */
  @NonNull
  public final LinearLayout manageBottomActionsHolder;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsMove;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsProperties;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsRename;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsResize;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsRotate;

  /**
   * Not found by ID: bind stores the root cast to ScrollView here, which is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView manageBottomActionsScrollview;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsSetAs;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsShare;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsShowOnMap;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsSlideshow;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsToggleFavorite;

  @NonNull
  public final MyAppCompatCheckbox manageBottomActionsToggleVisibility;

  /**
   * Only bind calls this, after checking each looked-up argument for null. bind's argument order
   * must match this parameter order, because fifteen parameters share the type MyAppCompatCheckbox
   * and a swap would still compile.
   */
  private ReadmeManageNichenuBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox manageBottomActionsChangeOrientation,
      @NonNull MyAppCompatCheckbox manageBottomActionsCopy,
      @NonNull MyAppCompatCheckbox manageBottomActionsDelete,
      @NonNull MyAppCompatCheckbox manageBottomActionsEdit,
      @NonNull LinearLayout manageBottomActionsHolder,
      @NonNull MyAppCompatCheckbox manageBottomActionsMove,
      @NonNull MyAppCompatCheckbox manageBottomActionsProperties,
      @NonNull MyAppCompatCheckbox manageBottomActionsRename,
      @NonNull MyAppCompatCheckbox manageBottomActionsResize,
      @NonNull MyAppCompatCheckbox manageBottomActionsRotate,
      @NonNull ScrollView manageBottomActionsScrollview,
      @NonNull MyAppCompatCheckbox manageBottomActionsSetAs,
      @NonNull MyAppCompatCheckbox manageBottomActionsShare,
      @NonNull MyAppCompatCheckbox manageBottomActionsShowOnMap,
      @NonNull MyAppCompatCheckbox manageBottomActionsSlideshow,
      @NonNull MyAppCompatCheckbox manageBottomActionsToggleFavorite,
      @NonNull MyAppCompatCheckbox manageBottomActionsToggleVisibility) {
    this.rootView = rootView;
    this.manageBottomActionsChangeOrientation = manageBottomActionsChangeOrientation;
    this.manageBottomActionsCopy = manageBottomActionsCopy;
    this.manageBottomActionsDelete = manageBottomActionsDelete;
    this.manageBottomActionsEdit = manageBottomActionsEdit;
    this.manageBottomActionsHolder = manageBottomActionsHolder;
    this.manageBottomActionsMove = manageBottomActionsMove;
    this.manageBottomActionsProperties = manageBottomActionsProperties;
    this.manageBottomActionsRename = manageBottomActionsRename;
    this.manageBottomActionsResize = manageBottomActionsResize;
    this.manageBottomActionsRotate = manageBottomActionsRotate;
    this.manageBottomActionsScrollview = manageBottomActionsScrollview;
    this.manageBottomActionsSetAs = manageBottomActionsSetAs;
    this.manageBottomActionsShare = manageBottomActionsShare;
    this.manageBottomActionsShowOnMap = manageBottomActionsShowOnMap;
    this.manageBottomActionsSlideshow = manageBottomActionsSlideshow;
    this.manageBottomActionsToggleFavorite = manageBottomActionsToggleFavorite;
    this.manageBottomActionsToggleVisibility = manageBottomActionsToggleVisibility;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent builds LayoutParams for the root. Whoever later adds
   * getRoot() to a container must supply them.
   */
  @NonNull
  public static ReadmeManageNichenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadmeManageNichenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only so the
    // inflater can build the root's LayoutParams. Attaching is done by the explicit addView below,
    // so root stays the inflated layout root rather than the parent that inflate would return if
    // it attached.
    View root = inflater.inflate(R.layout.readme_manage_nichenu, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadmeManageNichenuBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and only if all
    // succeed does the return inside run. Lookups stop at the first missing view, so one error
    // reports one ID even when several are absent.
    missingId: {
      id = R.id.manage_bottom_actions_change_orientation;
      // findChildViewById searches the views beneath rootView, not rootView itself. If the view
      // found has an incompatible class, the cast throws ClassCastException before the null check
      // is reached.
      MyAppCompatCheckbox manageBottomActionsChangeOrientation = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsChangeOrientation == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_copy;
      MyAppCompatCheckbox manageBottomActionsCopy = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsCopy == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_delete;
      MyAppCompatCheckbox manageBottomActionsDelete = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsDelete == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_edit;
      MyAppCompatCheckbox manageBottomActionsEdit = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsEdit == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_holder;
      LinearLayout manageBottomActionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsHolder == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_move;
      MyAppCompatCheckbox manageBottomActionsMove = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsMove == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_properties;
      MyAppCompatCheckbox manageBottomActionsProperties = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsProperties == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_rename;
      MyAppCompatCheckbox manageBottomActionsRename = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsRename == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_resize;
      MyAppCompatCheckbox manageBottomActionsResize = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsResize == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_rotate;
      MyAppCompatCheckbox manageBottomActionsRotate = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsRotate == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up. A root that is not a
      // ScrollView throws ClassCastException here, after the ten lookups above have already
      // passed.
      ScrollView manageBottomActionsScrollview = (ScrollView) rootView;

      id = R.id.manage_bottom_actions_set_as;
      MyAppCompatCheckbox manageBottomActionsSetAs = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsSetAs == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_share;
      MyAppCompatCheckbox manageBottomActionsShare = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsShare == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_show_on_map;
      MyAppCompatCheckbox manageBottomActionsShowOnMap = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsShowOnMap == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_slideshow;
      MyAppCompatCheckbox manageBottomActionsSlideshow = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsSlideshow == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_toggle_favorite;
      MyAppCompatCheckbox manageBottomActionsToggleFavorite = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsToggleFavorite == null) {
        break missingId;
      }

      id = R.id.manage_bottom_actions_toggle_visibility;
      MyAppCompatCheckbox manageBottomActionsToggleVisibility = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (manageBottomActionsToggleVisibility == null) {
        break missingId;
      }

      // rootView and manageBottomActionsScrollview are the same object passed twice, once as the
      // root and once as a named field.
      return new ReadmeManageNichenuBinding((ScrollView) rootView, manageBottomActionsChangeOrientation,
          manageBottomActionsCopy, manageBottomActionsDelete, manageBottomActionsEdit,
          manageBottomActionsHolder, manageBottomActionsMove, manageBottomActionsProperties,
          manageBottomActionsRename, manageBottomActionsResize, manageBottomActionsRotate,
          manageBottomActionsScrollview, manageBottomActionsSetAs, manageBottomActionsShare,
          manageBottomActionsShowOnMap, manageBottomActionsSlideshow,
          manageBottomActionsToggleFavorite, manageBottomActionsToggleVisibility);
    }
    // Reached only through a break, with id set by the last assignment. Example: if the rename
    // checkbox is absent while the seven lookups before it succeed, id is
    // R.id.manage_bottom_actions_rename and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
