/*
 * Inflates the event_setup layout and resolves each required child view by id into a public final
 * field, so callers can reach those views without their own findViewById calls. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every child in a fixed
 * order, and only after all of them are found does it call the private constructor, which just
 * stores the references. The first lookup that comes back null ends the sequence and raises a
 * NullPointerException naming that id, so a binding that is returned never holds a null view.
 * getRoot gives back the CoordinatorLayout root, which the caller can place in a window or a
 * parent.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class EventSetupBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to CoordinatorLayout. getRoot returns it, and it is
   * the same object stored in settingsCoordinator, so either reference reaches the top of the
   * tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.lay_banner and cast to RelativeLayout. It is the first lookup in bind, so if
   * it is absent, its id is reported before any other id is checked.
   */
  @NonNull
  public final RelativeLayout layBanner;

  /**
   * Set from R.id.settings_allow_down_gesture. Like most MyAppCompatCheckbox fields, it shares a
   * name stem with a LinearLayout field ending in Holder. bind looks up the two separately, so the
   * layout must carry both ids.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowDownGesture;

  /**
   * Looked up right after its checkbox, under the same stem plus _holder. bind checks only that
   * each id exists somewhere beneath the root, not how the two views are nested.
   */
  @NonNull
  public final LinearLayout settingsAllowDownGestureHolder;

  /**
   * Set from R.id.settings_allow_instant_change. If the view with this id is not a
   * MyAppCompatCheckbox or a subclass, bind fails with ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowInstantChange;

  @NonNull
  public final LinearLayout settingsAllowInstantChangeHolder;

  /**
   * Set from R.id.settings_allow_one_to_one_zoom. The field is final, so it keeps pointing at this
   * view for the life of the binding, even if the view is later detached from the tree.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowOneToOneZoom;

  @NonNull
  public final LinearLayout settingsAllowOneToOneZoomHolder;

  /**
   * Set from R.id.settings_allow_photo_gestures; its holder follows it directly in both the field
   * list and the lookup order.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowPhotoGestures;

  @NonNull
  public final LinearLayout settingsAllowPhotoGesturesHolder;

  /**
   * Set from R.id.settings_allow_rotating_with_gestures. The field name is the id converted to
   * camel case, and the lookups in bind rely on that pairing.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowRotatingWithGestures;

  @NonNull
  public final LinearLayout settingsAllowRotatingWithGesturesHolder;

  /**
   * Set from R.id.settings_allow_video_gestures and cast to MyAppCompatCheckbox, like the other
   * checkbox-typed fields.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowVideoGestures;

  @NonNull
  public final LinearLayout settingsAllowVideoGesturesHolder;

  /**
   * Set from R.id.settings_allow_zooming_images. Its holder is the last of the settings_allow_
   * pairs in the lookup order.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAllowZoomingImages;

  @NonNull
  public final LinearLayout settingsAllowZoomingImagesHolder;

  /**
   * Set from R.id.settings_app_bar_layout and cast to the Material Components AppBarLayout. The
   * layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final AppBarLayout settingsAppBarLayout;

  /**
   * Set from R.id.settings_app_password_protection. It begins a run of fields whose ids start with
   * settings_app or settings_a, which are bound in name order.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAppPasswordProtection;

  @NonNull
  public final LinearLayout settingsAppPasswordProtectionHolder;

  /**
   * Set from R.id.settings_autoplay_videos; it is required together with
   * settings_autoplay_videos_holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsAutoplayVideos;

  @NonNull
  public final LinearLayout settingsAutoplayVideosHolder;

  /**
   * Set from R.id.settings_black_background, with the holder under the same stem plus _holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsBlackBackground;

  @NonNull
  public final LinearLayout settingsBlackBackgroundHolder;

  /**
   * Its id already ends in _checkbox, so the paired holder id is
   * settings_bottom_actions_checkbox_holder rather than a bare stem plus _holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsBottomActionsCheckbox;

  @NonNull
  public final LinearLayout settingsBottomActionsCheckboxHolder;

  /**
   * Typed as plain TextView rather than MyTextView, so callers get only the TextView API through
   * this field, even if the layout declares a subclass under settings_bottom_actions_label.
   */
  @NonNull
  public final TextView settingsBottomActionsLabel;

  /**
   * Set from R.id.settings_change_date_time_format and cast to MyTextView. Together with its
   * holder and icon, it forms a group of three views under one stem, and bind requires all of
   * them.
   */
  @NonNull
  public final MyTextView settingsChangeDateTimeFormat;

  @NonNull
  public final LinearLayout settingsChangeDateTimeFormatHolder;

  /**
   * Set from R.id.settings_change_date_time_format_icon and cast to ImageView, so any ImageView
   * subclass under that id is accepted.
   */
  @NonNull
  public final ImageView settingsChangeDateTimeFormatIcon;

  /**
   * Set from R.id.settings_clear_cache_holder. Under this stem only a holder, a label and a size
   * view are bound; no bare settings_clear_cache view is bound.
   */
  @NonNull
  public final LinearLayout settingsClearCacheHolder;

  @NonNull
  public final MyTextView settingsClearCacheLabel;

  /**
   * Set from R.id.settings_clear_cache_size, the third and last lookup under the clear-cache stem.
   */
  @NonNull
  public final MyTextView settingsClearCacheSize;

  /**
   * Set from R.id.settings_color_customization_label. It is the last lookup before bind assigns
   * the root to settingsCoordinator.
   */
  @NonNull
  public final TextView settingsColorCustomizationLabel;

  /**
   * Not looked up by id: bind assigns the root itself, cast to CoordinatorLayout. It therefore
   * always equals rootView, and no findChildViewById call is made for it.
   */
  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  /**
   * Set from R.id.settings_crop_thumbnails. It is the first lookup after the root step, so it is
   * checked only once the root cast has succeeded.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsCropThumbnails;

  @NonNull
  public final LinearLayout settingsCropThumbnailsHolder;

  /**
   * Set from R.id.settings_customize_colors_holder. The icon and label for this stem are separate
   * fields, and each is required.
   */
  @NonNull
  public final LinearLayout settingsCustomizeColorsHolder;

  @NonNull
  public final ImageView settingsCustomizeColorsIcon;

  @NonNull
  public final MyTextView settingsCustomizeColorsLabel;

  /**
   * Set from R.id.settings_deep_zoomable_images_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsDeepZoomableImagesLabel;

  /**
   * Set from R.id.settings_delete_empty_folders. If this id is absent, its holder is never looked
   * up, because bind stops at the first failure.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsDeleteEmptyFolders;

  @NonNull
  public final LinearLayout settingsDeleteEmptyFoldersHolder;

  /**
   * Set from R.id.settings_empty_recycle_bin_holder. This stem binds a holder, a label and a size
   * view, matching the clear-cache group.
   */
  @NonNull
  public final LinearLayout settingsEmptyRecycleBinHolder;

  @NonNull
  public final MyTextView settingsEmptyRecycleBinLabel;

  /**
   * Set from R.id.settings_empty_recycle_bin_size and cast to MyTextView.
   */
  @NonNull
  public final MyTextView settingsEmptyRecycleBinSize;

  /**
   * Set from R.id.settings_excluded_item_password_protection. It is one of several
   * password-protection checkboxes, each with its own required holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsExcludedItemPasswordProtection;

  @NonNull
  public final LinearLayout settingsExcludedItemPasswordProtectionHolder;

  /**
   * Set from R.id.settings_export and cast to MyTextView rather than a checkbox, although it
   * follows the same view-plus-holder naming.
   */
  @NonNull
  public final MyTextView settingsExport;

  @NonNull
  public final LinearLayout settingsExportHolder;

  /**
   * Set from R.id.settings_extended_details_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsExtendedDetailsLabel;

  /**
   * Set from R.id.settings_file_deletion_password_protection, with its holder looked up directly
   * after it.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsFileDeletionPasswordProtection;

  @NonNull
  public final LinearLayout settingsFileDeletionPasswordProtectionHolder;

  /**
   * Set from R.id.settings_file_loading_priority. Four views are bound under this stem: the view
   * itself, its holder, an icon and a label. A layout that keeps some of them but drops any one
   * makes bind throw.
   */
  @NonNull
  public final MyTextView settingsFileLoadingPriority;

  @NonNull
  public final LinearLayout settingsFileLoadingPriorityHolder;

  @NonNull
  public final ImageView settingsFileLoadingPriorityIcon;

  @NonNull
  public final MyTextView settingsFileLoadingPriorityLabel;

  /**
   * Set from R.id.settings_file_operations_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsFileOperationsLabel;

  /**
   * Set from R.id.settings_file_thumbnail_style_holder. Only a holder and a label are bound under
   * this stem, whereas the folder thumbnail style stem also binds a bare view.
   */
  @NonNull
  public final LinearLayout settingsFileThumbnailStyleHolder;

  @NonNull
  public final MyTextView settingsFileThumbnailStyleLabel;

  /**
   * Set from R.id.settings_folder_thumbnail_style and cast to MyTextView. Its holder and label
   * follow in the lookup order.
   */
  @NonNull
  public final MyTextView settingsFolderThumbnailStyle;

  @NonNull
  public final LinearLayout settingsFolderThumbnailStyleHolder;

  @NonNull
  public final MyTextView settingsFolderThumbnailStyleLabel;

  /**
   * Set from R.id.settings_fullscreen_media_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsFullscreenMediaLabel;

  /**
   * Set from R.id.settings_general_settings_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsGeneralSettingsLabel;

  /**
   * Set from R.id.settings_hidden_item_password_protection, with a required holder under the same
   * stem.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsHiddenItemPasswordProtection;

  @NonNull
  public final LinearLayout settingsHiddenItemPasswordProtectionHolder;

  /**
   * Set from R.id.settings_hide_extended_details, whereas settingsShowExtendedDetails is bound
   * from a separate id. The two are independent fields, and bind requires both.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsHideExtendedDetails;

  @NonNull
  public final LinearLayout settingsHideExtendedDetailsHolder;

  /**
   * Set from R.id.settings_hide_system_ui and cast to MyAppCompatCheckbox.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsHideSystemUi;

  @NonNull
  public final LinearLayout settingsHideSystemUiHolder;

  /**
   * Set from R.id.settings_holder. Its id has no further stem, so by name it pairs with no
   * checkbox or text field here.
   */
  @NonNull
  public final LinearLayout settingsHolder;

  /**
   * Set from R.id.settings_import and cast to MyTextView, with its holder under
   * settings_import_holder.
   */
  @NonNull
  public final MyTextView settingsImport;

  @NonNull
  public final LinearLayout settingsImportHolder;

  /**
   * Set from R.id.settings_keep_last_modified, with its holder looked up right after it.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsKeepLastModified;

  @NonNull
  public final LinearLayout settingsKeepLastModifiedHolder;

  /**
   * Set from R.id.settings_loop_videos and cast to MyAppCompatCheckbox.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsLoopVideos;

  @NonNull
  public final LinearLayout settingsLoopVideosHolder;

  /**
   * Set from R.id.settings_manage_bottom_actions and cast to MyTextView; the holder comes next.
   */
  @NonNull
  public final MyTextView settingsManageBottomActions;

  @NonNull
  public final LinearLayout settingsManageBottomActionsHolder;

  /**
   * Set from R.id.settings_manage_excluded_folders. With its holder and icon, it is one of three
   * manage-folders groups of three views each.
   */
  @NonNull
  public final MyTextView settingsManageExcludedFolders;

  @NonNull
  public final LinearLayout settingsManageExcludedFoldersHolder;

  /**
   * Set from R.id.settings_manage_excluded_folders_icon and cast to ImageView.
   */
  @NonNull
  public final ImageView settingsManageExcludedFoldersIcon;

  /**
   * Set from R.id.settings_manage_extended_details. Only a text view and a holder are bound under
   * this stem, with no icon.
   */
  @NonNull
  public final MyTextView settingsManageExtendedDetails;

  @NonNull
  public final LinearLayout settingsManageExtendedDetailsHolder;

  /**
   * Set from R.id.settings_manage_hidden_folders; its holder and icon are also required.
   */
  @NonNull
  public final MyTextView settingsManageHiddenFolders;

  @NonNull
  public final LinearLayout settingsManageHiddenFoldersHolder;

  @NonNull
  public final ImageView settingsManageHiddenFoldersIcon;

  /**
   * Set from R.id.settings_manage_included_folders. It is the last of the three manage-folders
   * groups in the lookup order.
   */
  @NonNull
  public final MyTextView settingsManageIncludedFolders;

  @NonNull
  public final LinearLayout settingsManageIncludedFoldersHolder;

  @NonNull
  public final ImageView settingsManageIncludedFoldersIcon;

  /**
   * Set from R.id.settings_max_brightness and cast to MyAppCompatCheckbox.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsMaxBrightness;

  @NonNull
  public final LinearLayout settingsMaxBrightnessHolder;

  /**
   * Set from R.id.settings_migrating_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsMigratingLabel;

  /**
   * Set from R.id.settings_nested_scrollview and cast to the AndroidX NestedScrollView. bind finds
   * it through a child lookup, so it must sit beneath the root rather than be the root.
   */
  @NonNull
  public final NestedScrollView settingsNestedScrollview;

  /**
   * Set from R.id.settings_open_videos_on_separate_screen, with its holder under the same stem
   * plus _holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsOpenVideosOnSeparateScreen;

  @NonNull
  public final LinearLayout settingsOpenVideosOnSeparateScreenHolder;

  /**
   * Set from R.id.settings_recycle_bin_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsRecycleBinLabel;

  /**
   * Set from R.id.settings_remember_last_video_position and cast to MyAppCompatCheckbox.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsRememberLastVideoPosition;

  @NonNull
  public final LinearLayout settingsRememberLastVideoPositionHolder;

  /**
   * Set from R.id.settings_screen_rotation. This stem binds a value view, a holder and a label,
   * and all three are MyTextView or LinearLayout.
   */
  @NonNull
  public final MyTextView settingsScreenRotation;

  @NonNull
  public final LinearLayout settingsScreenRotationHolder;

  @NonNull
  public final MyTextView settingsScreenRotationLabel;

  /**
   * Set from R.id.settings_security_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsSecurityLabel;

  /**
   * Set from R.id.settings_show_extended_details. It is distinct from settingsHideExtendedDetails,
   * and each has its own holder.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowExtendedDetails;

  @NonNull
  public final LinearLayout settingsShowExtendedDetailsHolder;

  /**
   * Set from R.id.settings_show_hidden_items. This checkbox stem also binds an icon, so three ids
   * are required for it.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowHiddenItems;

  @NonNull
  public final LinearLayout settingsShowHiddenItemsHolder;

  /**
   * Set from R.id.settings_show_hidden_items_icon and cast to ImageView.
   */
  @NonNull
  public final ImageView settingsShowHiddenItemsIcon;

  /**
   * Set from R.id.settings_show_highest_quality, with its holder bound right after it.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowHighestQuality;

  @NonNull
  public final LinearLayout settingsShowHighestQualityHolder;

  /**
   * Set from R.id.settings_show_notch and cast to MyAppCompatCheckbox.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowNotch;

  @NonNull
  public final LinearLayout settingsShowNotchHolder;

  /**
   * Set from R.id.settings_show_recycle_bin. The lookup matches the exact integer id, so the
   * longer settings_show_recycle_bin_last id is never mistaken for it.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowRecycleBin;

  @NonNull
  public final LinearLayout settingsShowRecycleBinHolder;

  /**
   * Set from R.id.settings_show_recycle_bin_last. Its name starts with the previous field's name,
   * but it is a separate id and a separate required view.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsShowRecycleBinLast;

  @NonNull
  public final LinearLayout settingsShowRecycleBinLastHolder;

  /**
   * Set from R.id.settings_skip_delete_confirmation, with its holder looked up next.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsSkipDeleteConfirmation;

  @NonNull
  public final LinearLayout settingsSkipDeleteConfirmationHolder;

  /**
   * Set from R.id.settings_thumbnails_label and typed as plain TextView.
   */
  @NonNull
  public final TextView settingsThumbnailsLabel;

  /**
   * Set from R.id.settings_toolbar and cast to the Material Components MaterialToolbar, so a plain
   * Toolbar under this id fails the cast in bind.
   */
  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * Set from R.id.settings_use_recycle_bin. It is the last checkbox in the lookup order.
   */
  @NonNull
  public final MyAppCompatCheckbox settingsUseRecycleBin;

  @NonNull
  public final LinearLayout settingsUseRecycleBinHolder;

  /**
   * Set from R.id.settings_videos_label, the last named lookup before the numbered views.
   */
  @NonNull
  public final TextView settingsVideosLabel;

  /**
   * Typed as plain View, so bind applies no cast, and any view class under R.id.view1 is accepted;
   * only its presence is checked.
   */
  @NonNull
  public final View view1;

  /**
   * Declared and looked up right after view1, because the numbered ids are ordered as text: view10
   * through view15 come before view2.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  /**
   * view2 follows view15 in the text ordering of the numbered ids; it is still a separate required
   * lookup with no cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * The final field and the final lookup in bind. Once R.id.view9 is found, every required view is
   * in hand.
   */
  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. The parameters follow bind's lookup order. Many share a type, so two swapped
   * LinearLayout or MyAppCompatCheckbox arguments would still compile but bind the wrong views. A
   * new view must be added at the same position in the fields, this signature and the call in
   * bind.
   */
  private EventSetupBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout layBanner,
      @NonNull MyAppCompatCheckbox settingsAllowDownGesture,
      @NonNull LinearLayout settingsAllowDownGestureHolder,
      @NonNull MyAppCompatCheckbox settingsAllowInstantChange,
      @NonNull LinearLayout settingsAllowInstantChangeHolder,
      @NonNull MyAppCompatCheckbox settingsAllowOneToOneZoom,
      @NonNull LinearLayout settingsAllowOneToOneZoomHolder,
      @NonNull MyAppCompatCheckbox settingsAllowPhotoGestures,
      @NonNull LinearLayout settingsAllowPhotoGesturesHolder,
      @NonNull MyAppCompatCheckbox settingsAllowRotatingWithGestures,
      @NonNull LinearLayout settingsAllowRotatingWithGesturesHolder,
      @NonNull MyAppCompatCheckbox settingsAllowVideoGestures,
      @NonNull LinearLayout settingsAllowVideoGesturesHolder,
      @NonNull MyAppCompatCheckbox settingsAllowZoomingImages,
      @NonNull LinearLayout settingsAllowZoomingImagesHolder,
      @NonNull AppBarLayout settingsAppBarLayout,
      @NonNull MyAppCompatCheckbox settingsAppPasswordProtection,
      @NonNull LinearLayout settingsAppPasswordProtectionHolder,
      @NonNull MyAppCompatCheckbox settingsAutoplayVideos,
      @NonNull LinearLayout settingsAutoplayVideosHolder,
      @NonNull MyAppCompatCheckbox settingsBlackBackground,
      @NonNull LinearLayout settingsBlackBackgroundHolder,
      @NonNull MyAppCompatCheckbox settingsBottomActionsCheckbox,
      @NonNull LinearLayout settingsBottomActionsCheckboxHolder,
      @NonNull TextView settingsBottomActionsLabel,
      @NonNull MyTextView settingsChangeDateTimeFormat,
      @NonNull LinearLayout settingsChangeDateTimeFormatHolder,
      @NonNull ImageView settingsChangeDateTimeFormatIcon,
      @NonNull LinearLayout settingsClearCacheHolder,
      @NonNull MyTextView settingsClearCacheLabel, @NonNull MyTextView settingsClearCacheSize,
      @NonNull TextView settingsColorCustomizationLabel,
      @NonNull CoordinatorLayout settingsCoordinator,
      @NonNull MyAppCompatCheckbox settingsCropThumbnails,
      @NonNull LinearLayout settingsCropThumbnailsHolder,
      @NonNull LinearLayout settingsCustomizeColorsHolder,
      @NonNull ImageView settingsCustomizeColorsIcon,
      @NonNull MyTextView settingsCustomizeColorsLabel,
      @NonNull TextView settingsDeepZoomableImagesLabel,
      @NonNull MyAppCompatCheckbox settingsDeleteEmptyFolders,
      @NonNull LinearLayout settingsDeleteEmptyFoldersHolder,
      @NonNull LinearLayout settingsEmptyRecycleBinHolder,
      @NonNull MyTextView settingsEmptyRecycleBinLabel,
      @NonNull MyTextView settingsEmptyRecycleBinSize,
      @NonNull MyAppCompatCheckbox settingsExcludedItemPasswordProtection,
      @NonNull LinearLayout settingsExcludedItemPasswordProtectionHolder,
      @NonNull MyTextView settingsExport, @NonNull LinearLayout settingsExportHolder,
      @NonNull TextView settingsExtendedDetailsLabel,
      @NonNull MyAppCompatCheckbox settingsFileDeletionPasswordProtection,
      @NonNull LinearLayout settingsFileDeletionPasswordProtectionHolder,
      @NonNull MyTextView settingsFileLoadingPriority,
      @NonNull LinearLayout settingsFileLoadingPriorityHolder,
      @NonNull ImageView settingsFileLoadingPriorityIcon,
      @NonNull MyTextView settingsFileLoadingPriorityLabel,
      @NonNull TextView settingsFileOperationsLabel,
      @NonNull LinearLayout settingsFileThumbnailStyleHolder,
      @NonNull MyTextView settingsFileThumbnailStyleLabel,
      @NonNull MyTextView settingsFolderThumbnailStyle,
      @NonNull LinearLayout settingsFolderThumbnailStyleHolder,
      @NonNull MyTextView settingsFolderThumbnailStyleLabel,
      @NonNull TextView settingsFullscreenMediaLabel,
      @NonNull TextView settingsGeneralSettingsLabel,
      @NonNull MyAppCompatCheckbox settingsHiddenItemPasswordProtection,
      @NonNull LinearLayout settingsHiddenItemPasswordProtectionHolder,
      @NonNull MyAppCompatCheckbox settingsHideExtendedDetails,
      @NonNull LinearLayout settingsHideExtendedDetailsHolder,
      @NonNull MyAppCompatCheckbox settingsHideSystemUi,
      @NonNull LinearLayout settingsHideSystemUiHolder,
      @NonNull LinearLayout settingsHolder, @NonNull MyTextView settingsImport,
      @NonNull LinearLayout settingsImportHolder,
      @NonNull MyAppCompatCheckbox settingsKeepLastModified,
      @NonNull LinearLayout settingsKeepLastModifiedHolder,
      @NonNull MyAppCompatCheckbox settingsLoopVideos,
      @NonNull LinearLayout settingsLoopVideosHolder,
      @NonNull MyTextView settingsManageBottomActions,
      @NonNull LinearLayout settingsManageBottomActionsHolder,
      @NonNull MyTextView settingsManageExcludedFolders,
      @NonNull LinearLayout settingsManageExcludedFoldersHolder,
      @NonNull ImageView settingsManageExcludedFoldersIcon,
      @NonNull MyTextView settingsManageExtendedDetails,
      @NonNull LinearLayout settingsManageExtendedDetailsHolder,
      @NonNull MyTextView settingsManageHiddenFolders,
      @NonNull LinearLayout settingsManageHiddenFoldersHolder,
      @NonNull ImageView settingsManageHiddenFoldersIcon,
      @NonNull MyTextView settingsManageIncludedFolders,
      @NonNull LinearLayout settingsManageIncludedFoldersHolder,
      @NonNull ImageView settingsManageIncludedFoldersIcon,
      @NonNull MyAppCompatCheckbox settingsMaxBrightness,
      @NonNull LinearLayout settingsMaxBrightnessHolder, @NonNull TextView settingsMigratingLabel,
      @NonNull NestedScrollView settingsNestedScrollview,
      @NonNull MyAppCompatCheckbox settingsOpenVideosOnSeparateScreen,
      @NonNull LinearLayout settingsOpenVideosOnSeparateScreenHolder,
      @NonNull TextView settingsRecycleBinLabel,
      @NonNull MyAppCompatCheckbox settingsRememberLastVideoPosition,
      @NonNull LinearLayout settingsRememberLastVideoPositionHolder,
      @NonNull MyTextView settingsScreenRotation,
      @NonNull LinearLayout settingsScreenRotationHolder,
      @NonNull MyTextView settingsScreenRotationLabel,
      @NonNull TextView settingsSecurityLabel,
      @NonNull MyAppCompatCheckbox settingsShowExtendedDetails,
      @NonNull LinearLayout settingsShowExtendedDetailsHolder,
      @NonNull MyAppCompatCheckbox settingsShowHiddenItems,
      @NonNull LinearLayout settingsShowHiddenItemsHolder,
      @NonNull ImageView settingsShowHiddenItemsIcon,
      @NonNull MyAppCompatCheckbox settingsShowHighestQuality,
      @NonNull LinearLayout settingsShowHighestQualityHolder,
      @NonNull MyAppCompatCheckbox settingsShowNotch, @NonNull LinearLayout settingsShowNotchHolder,
      @NonNull MyAppCompatCheckbox settingsShowRecycleBin,
      @NonNull LinearLayout settingsShowRecycleBinHolder,
      @NonNull MyAppCompatCheckbox settingsShowRecycleBinLast,
      @NonNull LinearLayout settingsShowRecycleBinLastHolder,
      @NonNull MyAppCompatCheckbox settingsSkipDeleteConfirmation,
      @NonNull LinearLayout settingsSkipDeleteConfirmationHolder,
      @NonNull TextView settingsThumbnailsLabel, @NonNull MaterialToolbar settingsToolbar,
      @NonNull MyAppCompatCheckbox settingsUseRecycleBin,
      @NonNull LinearLayout settingsUseRecycleBinHolder, @NonNull TextView settingsVideosLabel,
      @NonNull View view1, @NonNull View view10, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull View view15, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view9) {
    // Only stores references; no view is changed, measured or given listeners here, so
    // constructing a binding has no visible effect on the tree.
    this.rootView = rootView;
    this.layBanner = layBanner;
    this.settingsAllowDownGesture = settingsAllowDownGesture;
    this.settingsAllowDownGestureHolder = settingsAllowDownGestureHolder;
    this.settingsAllowInstantChange = settingsAllowInstantChange;
    this.settingsAllowInstantChangeHolder = settingsAllowInstantChangeHolder;
    this.settingsAllowOneToOneZoom = settingsAllowOneToOneZoom;
    this.settingsAllowOneToOneZoomHolder = settingsAllowOneToOneZoomHolder;
    this.settingsAllowPhotoGestures = settingsAllowPhotoGestures;
    this.settingsAllowPhotoGesturesHolder = settingsAllowPhotoGesturesHolder;
    this.settingsAllowRotatingWithGestures = settingsAllowRotatingWithGestures;
    this.settingsAllowRotatingWithGesturesHolder = settingsAllowRotatingWithGesturesHolder;
    this.settingsAllowVideoGestures = settingsAllowVideoGestures;
    this.settingsAllowVideoGesturesHolder = settingsAllowVideoGesturesHolder;
    this.settingsAllowZoomingImages = settingsAllowZoomingImages;
    this.settingsAllowZoomingImagesHolder = settingsAllowZoomingImagesHolder;
    this.settingsAppBarLayout = settingsAppBarLayout;
    this.settingsAppPasswordProtection = settingsAppPasswordProtection;
    this.settingsAppPasswordProtectionHolder = settingsAppPasswordProtectionHolder;
    this.settingsAutoplayVideos = settingsAutoplayVideos;
    this.settingsAutoplayVideosHolder = settingsAutoplayVideosHolder;
    this.settingsBlackBackground = settingsBlackBackground;
    this.settingsBlackBackgroundHolder = settingsBlackBackgroundHolder;
    this.settingsBottomActionsCheckbox = settingsBottomActionsCheckbox;
    this.settingsBottomActionsCheckboxHolder = settingsBottomActionsCheckboxHolder;
    this.settingsBottomActionsLabel = settingsBottomActionsLabel;
    this.settingsChangeDateTimeFormat = settingsChangeDateTimeFormat;
    this.settingsChangeDateTimeFormatHolder = settingsChangeDateTimeFormatHolder;
    this.settingsChangeDateTimeFormatIcon = settingsChangeDateTimeFormatIcon;
    this.settingsClearCacheHolder = settingsClearCacheHolder;
    this.settingsClearCacheLabel = settingsClearCacheLabel;
    this.settingsClearCacheSize = settingsClearCacheSize;
    this.settingsColorCustomizationLabel = settingsColorCustomizationLabel;
    this.settingsCoordinator = settingsCoordinator;
    this.settingsCropThumbnails = settingsCropThumbnails;
    this.settingsCropThumbnailsHolder = settingsCropThumbnailsHolder;
    this.settingsCustomizeColorsHolder = settingsCustomizeColorsHolder;
    this.settingsCustomizeColorsIcon = settingsCustomizeColorsIcon;
    this.settingsCustomizeColorsLabel = settingsCustomizeColorsLabel;
    this.settingsDeepZoomableImagesLabel = settingsDeepZoomableImagesLabel;
    this.settingsDeleteEmptyFolders = settingsDeleteEmptyFolders;
    this.settingsDeleteEmptyFoldersHolder = settingsDeleteEmptyFoldersHolder;
    this.settingsEmptyRecycleBinHolder = settingsEmptyRecycleBinHolder;
    this.settingsEmptyRecycleBinLabel = settingsEmptyRecycleBinLabel;
    this.settingsEmptyRecycleBinSize = settingsEmptyRecycleBinSize;
    this.settingsExcludedItemPasswordProtection = settingsExcludedItemPasswordProtection;
    this.settingsExcludedItemPasswordProtectionHolder = settingsExcludedItemPasswordProtectionHolder;
    this.settingsExport = settingsExport;
    this.settingsExportHolder = settingsExportHolder;
    this.settingsExtendedDetailsLabel = settingsExtendedDetailsLabel;
    this.settingsFileDeletionPasswordProtection = settingsFileDeletionPasswordProtection;
    this.settingsFileDeletionPasswordProtectionHolder = settingsFileDeletionPasswordProtectionHolder;
    this.settingsFileLoadingPriority = settingsFileLoadingPriority;
    this.settingsFileLoadingPriorityHolder = settingsFileLoadingPriorityHolder;
    this.settingsFileLoadingPriorityIcon = settingsFileLoadingPriorityIcon;
    this.settingsFileLoadingPriorityLabel = settingsFileLoadingPriorityLabel;
    this.settingsFileOperationsLabel = settingsFileOperationsLabel;
    this.settingsFileThumbnailStyleHolder = settingsFileThumbnailStyleHolder;
    this.settingsFileThumbnailStyleLabel = settingsFileThumbnailStyleLabel;
    this.settingsFolderThumbnailStyle = settingsFolderThumbnailStyle;
    this.settingsFolderThumbnailStyleHolder = settingsFolderThumbnailStyleHolder;
    this.settingsFolderThumbnailStyleLabel = settingsFolderThumbnailStyleLabel;
    this.settingsFullscreenMediaLabel = settingsFullscreenMediaLabel;
    this.settingsGeneralSettingsLabel = settingsGeneralSettingsLabel;
    this.settingsHiddenItemPasswordProtection = settingsHiddenItemPasswordProtection;
    this.settingsHiddenItemPasswordProtectionHolder = settingsHiddenItemPasswordProtectionHolder;
    this.settingsHideExtendedDetails = settingsHideExtendedDetails;
    this.settingsHideExtendedDetailsHolder = settingsHideExtendedDetailsHolder;
    this.settingsHideSystemUi = settingsHideSystemUi;
    this.settingsHideSystemUiHolder = settingsHideSystemUiHolder;
    this.settingsHolder = settingsHolder;
    this.settingsImport = settingsImport;
    this.settingsImportHolder = settingsImportHolder;
    this.settingsKeepLastModified = settingsKeepLastModified;
    this.settingsKeepLastModifiedHolder = settingsKeepLastModifiedHolder;
    this.settingsLoopVideos = settingsLoopVideos;
    this.settingsLoopVideosHolder = settingsLoopVideosHolder;
    this.settingsManageBottomActions = settingsManageBottomActions;
    this.settingsManageBottomActionsHolder = settingsManageBottomActionsHolder;
    this.settingsManageExcludedFolders = settingsManageExcludedFolders;
    this.settingsManageExcludedFoldersHolder = settingsManageExcludedFoldersHolder;
    this.settingsManageExcludedFoldersIcon = settingsManageExcludedFoldersIcon;
    this.settingsManageExtendedDetails = settingsManageExtendedDetails;
    this.settingsManageExtendedDetailsHolder = settingsManageExtendedDetailsHolder;
    this.settingsManageHiddenFolders = settingsManageHiddenFolders;
    this.settingsManageHiddenFoldersHolder = settingsManageHiddenFoldersHolder;
    this.settingsManageHiddenFoldersIcon = settingsManageHiddenFoldersIcon;
    this.settingsManageIncludedFolders = settingsManageIncludedFolders;
    this.settingsManageIncludedFoldersHolder = settingsManageIncludedFoldersHolder;
    this.settingsManageIncludedFoldersIcon = settingsManageIncludedFoldersIcon;
    this.settingsMaxBrightness = settingsMaxBrightness;
    this.settingsMaxBrightnessHolder = settingsMaxBrightnessHolder;
    this.settingsMigratingLabel = settingsMigratingLabel;
    this.settingsNestedScrollview = settingsNestedScrollview;
    this.settingsOpenVideosOnSeparateScreen = settingsOpenVideosOnSeparateScreen;
    this.settingsOpenVideosOnSeparateScreenHolder = settingsOpenVideosOnSeparateScreenHolder;
    this.settingsRecycleBinLabel = settingsRecycleBinLabel;
    this.settingsRememberLastVideoPosition = settingsRememberLastVideoPosition;
    this.settingsRememberLastVideoPositionHolder = settingsRememberLastVideoPositionHolder;
    this.settingsScreenRotation = settingsScreenRotation;
    this.settingsScreenRotationHolder = settingsScreenRotationHolder;
    this.settingsScreenRotationLabel = settingsScreenRotationLabel;
    this.settingsSecurityLabel = settingsSecurityLabel;
    this.settingsShowExtendedDetails = settingsShowExtendedDetails;
    this.settingsShowExtendedDetailsHolder = settingsShowExtendedDetailsHolder;
    this.settingsShowHiddenItems = settingsShowHiddenItems;
    this.settingsShowHiddenItemsHolder = settingsShowHiddenItemsHolder;
    this.settingsShowHiddenItemsIcon = settingsShowHiddenItemsIcon;
    this.settingsShowHighestQuality = settingsShowHighestQuality;
    this.settingsShowHighestQualityHolder = settingsShowHighestQualityHolder;
    this.settingsShowNotch = settingsShowNotch;
    this.settingsShowNotchHolder = settingsShowNotchHolder;
    this.settingsShowRecycleBin = settingsShowRecycleBin;
    this.settingsShowRecycleBinHolder = settingsShowRecycleBinHolder;
    this.settingsShowRecycleBinLast = settingsShowRecycleBinLast;
    this.settingsShowRecycleBinLastHolder = settingsShowRecycleBinLastHolder;
    this.settingsSkipDeleteConfirmation = settingsSkipDeleteConfirmation;
    this.settingsSkipDeleteConfirmationHolder = settingsSkipDeleteConfirmationHolder;
    this.settingsThumbnailsLabel = settingsThumbnailsLabel;
    this.settingsToolbar = settingsToolbar;
    this.settingsUseRecycleBin = settingsUseRecycleBin;
    this.settingsUseRecycleBinHolder = settingsUseRecycleBinHolder;
    this.settingsVideosLabel = settingsVideosLabel;
    // The numbered views are assigned in the same text order as their ids, so view10 through
    // view15 sit between view1 and view2.
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view9 = view9;
  }

  /**
   * Implements the ViewBinding contract while narrowing the return type from View to
   * CoordinatorLayout, so callers get the coordinator without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container.
   * Use the three-argument form when the destination parent is known.
   */
  @NonNull
  public static EventSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When it is false, parent only supplies layout parameters and may be null.
   */
  @NonNull
  public static EventSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: with true, the inflater returns the parent
    // instead of the layout root, and bind needs the root itself. The parent still lets the
    // inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.event_setup, parent, false);
    // Attaching after inflation with addView places the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout and that has every required id beneath
   * it, so it can wrap a tree inflated elsewhere as well as one from inflate. It fails with
   * ClassCastException when the root or a found child has another type, and with
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static EventSetupBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported below.
    int id;
    // Labeled block: a failed lookup leaves it by break while id still holds the id just tried,
    // and the throw after the block turns that into a name. A full pass returns from inside the
    // block, so the throw is reached only by break.
    missingId: {
      // For example, if lay_banner is present but settings_allow_down_gesture is not, id is last
      // set to R.id.settings_allow_down_gesture, the next null check breaks out, and the message
      // ends with id/settings_allow_down_gesture.
      id = R.id.lay_banner;
      // The cast runs before the null check, and casting null succeeds in Java, so a missing view
      // reaches the check rather than throwing here; only a present view of the wrong class throws
      // at the cast.
      RelativeLayout layBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips every later lookup, so only the first absent id is reported even when
      // several are absent.
      if (layBanner == null) {
        break missingId;
      }

      // The checkbox is looked up before its holder. If the checkbox id is absent, the holder id
      // is never tried, and the message names the checkbox.
      id = R.id.settings_allow_down_gesture;
      MyAppCompatCheckbox settingsAllowDownGesture = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowDownGesture == null) {
        break missingId;
      }

      // id is reassigned before each lookup, which keeps the throw below naming the view that
      // actually failed rather than one found earlier.
      id = R.id.settings_allow_down_gesture_holder;
      LinearLayout settingsAllowDownGestureHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowDownGestureHolder == null) {
        break missingId;
      }

      // Each pair is fetched by two independent searches from the root; nothing here ties the
      // holder to the checkbox beyond their ids both being present.
      id = R.id.settings_allow_instant_change;
      MyAppCompatCheckbox settingsAllowInstantChange = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowInstantChange == null) {
        break missingId;
      }

      id = R.id.settings_allow_instant_change_holder;
      LinearLayout settingsAllowInstantChangeHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowInstantChangeHolder == null) {
        break missingId;
      }

      // The lookup order follows the id names as text, so a new id must go at its sorted position
      // here, in the fields and in both argument lists to keep them aligned.
      id = R.id.settings_allow_one_to_one_zoom;
      MyAppCompatCheckbox settingsAllowOneToOneZoom = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowOneToOneZoom == null) {
        break missingId;
      }

      id = R.id.settings_allow_one_to_one_zoom_holder;
      LinearLayout settingsAllowOneToOneZoomHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowOneToOneZoomHolder == null) {
        break missingId;
      }

      id = R.id.settings_allow_photo_gestures;
      MyAppCompatCheckbox settingsAllowPhotoGestures = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowPhotoGestures == null) {
        break missingId;
      }

      id = R.id.settings_allow_photo_gestures_holder;
      LinearLayout settingsAllowPhotoGesturesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowPhotoGesturesHolder == null) {
        break missingId;
      }

      id = R.id.settings_allow_rotating_with_gestures;
      MyAppCompatCheckbox settingsAllowRotatingWithGestures = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowRotatingWithGestures == null) {
        break missingId;
      }

      id = R.id.settings_allow_rotating_with_gestures_holder;
      LinearLayout settingsAllowRotatingWithGesturesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowRotatingWithGesturesHolder == null) {
        break missingId;
      }

      id = R.id.settings_allow_video_gestures;
      MyAppCompatCheckbox settingsAllowVideoGestures = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowVideoGestures == null) {
        break missingId;
      }

      id = R.id.settings_allow_video_gestures_holder;
      LinearLayout settingsAllowVideoGesturesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowVideoGesturesHolder == null) {
        break missingId;
      }

      // Zooming-images lookups end the settings_allow_ run; everything up to here is checked
      // before the app bar is.
      id = R.id.settings_allow_zooming_images;
      MyAppCompatCheckbox settingsAllowZoomingImages = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowZoomingImages == null) {
        break missingId;
      }

      id = R.id.settings_allow_zooming_images_holder;
      LinearLayout settingsAllowZoomingImagesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowZoomingImagesHolder == null) {
        break missingId;
      }

      // The AppBarLayout cast accepts subclasses, but a view of an unrelated class under this id
      // throws ClassCastException and is not reported through the missing-id message.
      id = R.id.settings_app_bar_layout;
      AppBarLayout settingsAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.settings_app_password_protection;
      MyAppCompatCheckbox settingsAppPasswordProtection = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAppPasswordProtection == null) {
        break missingId;
      }

      id = R.id.settings_app_password_protection_holder;
      LinearLayout settingsAppPasswordProtectionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAppPasswordProtectionHolder == null) {
        break missingId;
      }

      id = R.id.settings_autoplay_videos;
      MyAppCompatCheckbox settingsAutoplayVideos = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoplayVideos == null) {
        break missingId;
      }

      id = R.id.settings_autoplay_videos_holder;
      LinearLayout settingsAutoplayVideosHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoplayVideosHolder == null) {
        break missingId;
      }

      id = R.id.settings_black_background;
      MyAppCompatCheckbox settingsBlackBackground = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsBlackBackground == null) {
        break missingId;
      }

      id = R.id.settings_black_background_holder;
      LinearLayout settingsBlackBackgroundHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsBlackBackgroundHolder == null) {
        break missingId;
      }

      // The checkbox and its holder use the _checkbox stem, so both searched ids carry it:
      // settings_bottom_actions_checkbox and settings_bottom_actions_checkbox_holder.
      id = R.id.settings_bottom_actions_checkbox;
      MyAppCompatCheckbox settingsBottomActionsCheckbox = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomActionsCheckbox == null) {
        break missingId;
      }

      id = R.id.settings_bottom_actions_checkbox_holder;
      LinearLayout settingsBottomActionsCheckboxHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomActionsCheckboxHolder == null) {
        break missingId;
      }

      // This label is cast only to TextView, which keeps the binding usable whichever TextView
      // subclass the layout declares under this id.
      id = R.id.settings_bottom_actions_label;
      TextView settingsBottomActionsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomActionsLabel == null) {
        break missingId;
      }

      // The first of three lookups for the date-time stem; the holder and the icon follow, and the
      // failure of any one stops bind.
      id = R.id.settings_change_date_time_format;
      MyTextView settingsChangeDateTimeFormat = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormat == null) {
        break missingId;
      }

      id = R.id.settings_change_date_time_format_holder;
      LinearLayout settingsChangeDateTimeFormatHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormatHolder == null) {
        break missingId;
      }

      // An ImageView cast. A layout that keeps the holder and text for this stem but drops the
      // icon fails here, with the icon's id in the message.
      id = R.id.settings_change_date_time_format_icon;
      ImageView settingsChangeDateTimeFormatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormatIcon == null) {
        break missingId;
      }

      // The clear-cache stem has no bare view: the holder comes first, then the label and the
      // size.
      id = R.id.settings_clear_cache_holder;
      LinearLayout settingsClearCacheHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCacheHolder == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache_label;
      MyTextView settingsClearCacheLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCacheLabel == null) {
        break missingId;
      }

      // The size view is required like the label, so even a layout that hides it must still
      // declare this id.
      id = R.id.settings_clear_cache_size;
      MyTextView settingsClearCacheSize = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCacheSize == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_label;
      TextView settingsColorCustomizationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationLabel == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, and the constructor call repeats the same
      // cast. Because this step sits in the middle of the sequence, a root that is not a
      // CoordinatorLayout throws ClassCastException only after every earlier id has been found.
      CoordinatorLayout settingsCoordinator = (CoordinatorLayout) rootView;

      // Lookups resume in name order after the root step and again reassign id before each search.
      id = R.id.settings_crop_thumbnails;
      MyAppCompatCheckbox settingsCropThumbnails = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsCropThumbnails == null) {
        break missingId;
      }

      id = R.id.settings_crop_thumbnails_holder;
      LinearLayout settingsCropThumbnailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsCropThumbnailsHolder == null) {
        break missingId;
      }

      id = R.id.settings_customize_colors_holder;
      LinearLayout settingsCustomizeColorsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeColorsHolder == null) {
        break missingId;
      }

      id = R.id.settings_customize_colors_icon;
      ImageView settingsCustomizeColorsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeColorsIcon == null) {
        break missingId;
      }

      // The third view under the customize-colors stem; together the holder, icon and label make
      // three required lookups.
      id = R.id.settings_customize_colors_label;
      MyTextView settingsCustomizeColorsLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeColorsLabel == null) {
        break missingId;
      }

      id = R.id.settings_deep_zoomable_images_label;
      TextView settingsDeepZoomableImagesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsDeepZoomableImagesLabel == null) {
        break missingId;
      }

      id = R.id.settings_delete_empty_folders;
      MyAppCompatCheckbox settingsDeleteEmptyFolders = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteEmptyFolders == null) {
        break missingId;
      }

      id = R.id.settings_delete_empty_folders_holder;
      LinearLayout settingsDeleteEmptyFoldersHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteEmptyFoldersHolder == null) {
        break missingId;
      }

      // The empty-recycle-bin stem binds a holder, a label and a size, in the same shape as the
      // clear-cache group.
      id = R.id.settings_empty_recycle_bin_holder;
      LinearLayout settingsEmptyRecycleBinHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinHolder == null) {
        break missingId;
      }

      id = R.id.settings_empty_recycle_bin_label;
      MyTextView settingsEmptyRecycleBinLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinLabel == null) {
        break missingId;
      }

      id = R.id.settings_empty_recycle_bin_size;
      MyTextView settingsEmptyRecycleBinSize = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsEmptyRecycleBinSize == null) {
        break missingId;
      }

      // The excluded-item password checkbox is followed by its holder; it is the first of the
      // three item password checks by name order.
      id = R.id.settings_excluded_item_password_protection;
      MyAppCompatCheckbox settingsExcludedItemPasswordProtection = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsExcludedItemPasswordProtection == null) {
        break missingId;
      }

      id = R.id.settings_excluded_item_password_protection_holder;
      LinearLayout settingsExcludedItemPasswordProtectionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsExcludedItemPasswordProtectionHolder == null) {
        break missingId;
      }

      // The export lookup is cast to MyTextView, not to a checkbox, so a checkbox under this id
      // would fail the cast unless it is also a MyTextView.
      id = R.id.settings_export;
      MyTextView settingsExport = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsExport == null) {
        break missingId;
      }

      id = R.id.settings_export_holder;
      LinearLayout settingsExportHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsExportHolder == null) {
        break missingId;
      }

      id = R.id.settings_extended_details_label;
      TextView settingsExtendedDetailsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsExtendedDetailsLabel == null) {
        break missingId;
      }

      id = R.id.settings_file_deletion_password_protection;
      MyAppCompatCheckbox settingsFileDeletionPasswordProtection = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileDeletionPasswordProtection == null) {
        break missingId;
      }

      id = R.id.settings_file_deletion_password_protection_holder;
      LinearLayout settingsFileDeletionPasswordProtectionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileDeletionPasswordProtectionHolder == null) {
        break missingId;
      }

      // The file-loading-priority stem needs four successful lookups in a row: the view, holder,
      // icon and label.
      id = R.id.settings_file_loading_priority;
      MyTextView settingsFileLoadingPriority = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileLoadingPriority == null) {
        break missingId;
      }

      id = R.id.settings_file_loading_priority_holder;
      LinearLayout settingsFileLoadingPriorityHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileLoadingPriorityHolder == null) {
        break missingId;
      }

      id = R.id.settings_file_loading_priority_icon;
      ImageView settingsFileLoadingPriorityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileLoadingPriorityIcon == null) {
        break missingId;
      }

      id = R.id.settings_file_loading_priority_label;
      MyTextView settingsFileLoadingPriorityLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileLoadingPriorityLabel == null) {
        break missingId;
      }

      id = R.id.settings_file_operations_label;
      TextView settingsFileOperationsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileOperationsLabel == null) {
        break missingId;
      }

      // Only a holder and a label are searched for under the file-thumbnail-style stem.
      id = R.id.settings_file_thumbnail_style_holder;
      LinearLayout settingsFileThumbnailStyleHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileThumbnailStyleHolder == null) {
        break missingId;
      }

      id = R.id.settings_file_thumbnail_style_label;
      MyTextView settingsFileThumbnailStyleLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFileThumbnailStyleLabel == null) {
        break missingId;
      }

      // The folder thumbnail style stem searches for a bare view, its holder and its label, in
      // that order.
      id = R.id.settings_folder_thumbnail_style;
      MyTextView settingsFolderThumbnailStyle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFolderThumbnailStyle == null) {
        break missingId;
      }

      id = R.id.settings_folder_thumbnail_style_holder;
      LinearLayout settingsFolderThumbnailStyleHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsFolderThumbnailStyleHolder == null) {
        break missingId;
      }

      id = R.id.settings_folder_thumbnail_style_label;
      MyTextView settingsFolderThumbnailStyleLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFolderThumbnailStyleLabel == null) {
        break missingId;
      }

      id = R.id.settings_fullscreen_media_label;
      TextView settingsFullscreenMediaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsFullscreenMediaLabel == null) {
        break missingId;
      }

      id = R.id.settings_general_settings_label;
      TextView settingsGeneralSettingsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettingsLabel == null) {
        break missingId;
      }

      // The hidden-item password checkbox and holder are required even if the caller never reads
      // them.
      id = R.id.settings_hidden_item_password_protection;
      MyAppCompatCheckbox settingsHiddenItemPasswordProtection = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsHiddenItemPasswordProtection == null) {
        break missingId;
      }

      id = R.id.settings_hidden_item_password_protection_holder;
      LinearLayout settingsHiddenItemPasswordProtectionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHiddenItemPasswordProtectionHolder == null) {
        break missingId;
      }

      id = R.id.settings_hide_extended_details;
      MyAppCompatCheckbox settingsHideExtendedDetails = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsHideExtendedDetails == null) {
        break missingId;
      }

      id = R.id.settings_hide_extended_details_holder;
      LinearLayout settingsHideExtendedDetailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHideExtendedDetailsHolder == null) {
        break missingId;
      }

      // The hide-system-ui pair comes last among the settings_hide_ ids.
      id = R.id.settings_hide_system_ui;
      MyAppCompatCheckbox settingsHideSystemUi = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsHideSystemUi == null) {
        break missingId;
      }

      id = R.id.settings_hide_system_ui_holder;
      LinearLayout settingsHideSystemUiHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHideSystemUiHolder == null) {
        break missingId;
      }

      // settings_holder is searched like any other descendant. If it is nested in the scroll view,
      // the search still finds it, because it covers the whole tree beneath the root.
      id = R.id.settings_holder;
      LinearLayout settingsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHolder == null) {
        break missingId;
      }

      // The import lookup is cast to MyTextView, matching the export lookup earlier in the
      // sequence.
      id = R.id.settings_import;
      MyTextView settingsImport = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsImport == null) {
        break missingId;
      }

      id = R.id.settings_import_holder;
      LinearLayout settingsImportHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsImportHolder == null) {
        break missingId;
      }

      id = R.id.settings_keep_last_modified;
      MyAppCompatCheckbox settingsKeepLastModified = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepLastModified == null) {
        break missingId;
      }

      id = R.id.settings_keep_last_modified_holder;
      LinearLayout settingsKeepLastModifiedHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepLastModifiedHolder == null) {
        break missingId;
      }

      id = R.id.settings_loop_videos;
      MyAppCompatCheckbox settingsLoopVideos = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsLoopVideos == null) {
        break missingId;
      }

      id = R.id.settings_loop_videos_holder;
      LinearLayout settingsLoopVideosHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLoopVideosHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_bottom_actions;
      MyTextView settingsManageBottomActions = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBottomActions == null) {
        break missingId;
      }

      id = R.id.settings_manage_bottom_actions_holder;
      LinearLayout settingsManageBottomActionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageBottomActionsHolder == null) {
        break missingId;
      }

      // First of the manage-excluded-folders group; its holder and its icon must follow for bind
      // to continue.
      id = R.id.settings_manage_excluded_folders;
      MyTextView settingsManageExcludedFolders = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageExcludedFolders == null) {
        break missingId;
      }

      id = R.id.settings_manage_excluded_folders_holder;
      LinearLayout settingsManageExcludedFoldersHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageExcludedFoldersHolder == null) {
        break missingId;
      }

      // The ImageView cast for the excluded-folders icon; an absent icon is reported with this id.
      id = R.id.settings_manage_excluded_folders_icon;
      ImageView settingsManageExcludedFoldersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageExcludedFoldersIcon == null) {
        break missingId;
      }

      id = R.id.settings_manage_extended_details;
      MyTextView settingsManageExtendedDetails = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageExtendedDetails == null) {
        break missingId;
      }

      id = R.id.settings_manage_extended_details_holder;
      LinearLayout settingsManageExtendedDetailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageExtendedDetailsHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_hidden_folders;
      MyTextView settingsManageHiddenFolders = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageHiddenFolders == null) {
        break missingId;
      }

      id = R.id.settings_manage_hidden_folders_holder;
      LinearLayout settingsManageHiddenFoldersHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageHiddenFoldersHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_hidden_folders_icon;
      ImageView settingsManageHiddenFoldersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageHiddenFoldersIcon == null) {
        break missingId;
      }

      // The manage-included-folders group ends with its icon two lookups below.
      id = R.id.settings_manage_included_folders;
      MyTextView settingsManageIncludedFolders = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageIncludedFolders == null) {
        break missingId;
      }

      id = R.id.settings_manage_included_folders_holder;
      LinearLayout settingsManageIncludedFoldersHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageIncludedFoldersHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_included_folders_icon;
      ImageView settingsManageIncludedFoldersIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsManageIncludedFoldersIcon == null) {
        break missingId;
      }

      // The max-brightness checkbox and holder pair, searched in the usual order of checkbox
      // first.
      id = R.id.settings_max_brightness;
      MyAppCompatCheckbox settingsMaxBrightness = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsMaxBrightness == null) {
        break missingId;
      }

      id = R.id.settings_max_brightness_holder;
      LinearLayout settingsMaxBrightnessHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsMaxBrightnessHolder == null) {
        break missingId;
      }

      // A plain TextView lookup; the label must be present even if it is never made visible.
      id = R.id.settings_migrating_label;
      TextView settingsMigratingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMigratingLabel == null) {
        break missingId;
      }

      // The NestedScrollView is reached by a child search, so it is required to be a descendant of
      // the CoordinatorLayout root.
      id = R.id.settings_nested_scrollview;
      NestedScrollView settingsNestedScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingsNestedScrollview == null) {
        break missingId;
      }

      id = R.id.settings_open_videos_on_separate_screen;
      MyAppCompatCheckbox settingsOpenVideosOnSeparateScreen = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsOpenVideosOnSeparateScreen == null) {
        break missingId;
      }

      id = R.id.settings_open_videos_on_separate_screen_holder;
      LinearLayout settingsOpenVideosOnSeparateScreenHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsOpenVideosOnSeparateScreenHolder == null) {
        break missingId;
      }

      id = R.id.settings_recycle_bin_label;
      TextView settingsRecycleBinLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycleBinLabel == null) {
        break missingId;
      }

      id = R.id.settings_remember_last_video_position;
      MyAppCompatCheckbox settingsRememberLastVideoPosition = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsRememberLastVideoPosition == null) {
        break missingId;
      }

      id = R.id.settings_remember_last_video_position_holder;
      LinearLayout settingsRememberLastVideoPositionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRememberLastVideoPositionHolder == null) {
        break missingId;
      }

      // The screen-rotation stem binds three views: the value text, the holder and the label.
      id = R.id.settings_screen_rotation;
      MyTextView settingsScreenRotation = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenRotation == null) {
        break missingId;
      }

      id = R.id.settings_screen_rotation_holder;
      LinearLayout settingsScreenRotationHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenRotationHolder == null) {
        break missingId;
      }

      id = R.id.settings_screen_rotation_label;
      MyTextView settingsScreenRotationLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenRotationLabel == null) {
        break missingId;
      }

      id = R.id.settings_security_label;
      TextView settingsSecurityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityLabel == null) {
        break missingId;
      }

      id = R.id.settings_show_extended_details;
      MyAppCompatCheckbox settingsShowExtendedDetails = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowExtendedDetails == null) {
        break missingId;
      }

      id = R.id.settings_show_extended_details_holder;
      LinearLayout settingsShowExtendedDetailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowExtendedDetailsHolder == null) {
        break missingId;
      }

      // The show-hidden-items checkbox is followed by both its holder and an icon; the absence of
      // any of the three ends bind.
      id = R.id.settings_show_hidden_items;
      MyAppCompatCheckbox settingsShowHiddenItems = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowHiddenItems == null) {
        break missingId;
      }

      id = R.id.settings_show_hidden_items_holder;
      LinearLayout settingsShowHiddenItemsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowHiddenItemsHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_hidden_items_icon;
      ImageView settingsShowHiddenItemsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowHiddenItemsIcon == null) {
        break missingId;
      }

      id = R.id.settings_show_highest_quality;
      MyAppCompatCheckbox settingsShowHighestQuality = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowHighestQuality == null) {
        break missingId;
      }

      id = R.id.settings_show_highest_quality_holder;
      LinearLayout settingsShowHighestQualityHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowHighestQualityHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_notch;
      MyAppCompatCheckbox settingsShowNotch = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowNotch == null) {
        break missingId;
      }

      id = R.id.settings_show_notch_holder;
      LinearLayout settingsShowNotchHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowNotchHolder == null) {
        break missingId;
      }

      // Exact integer ids are compared, so settings_show_recycle_bin and
      // settings_show_recycle_bin_last are resolved independently despite the shared prefix.
      id = R.id.settings_show_recycle_bin;
      MyAppCompatCheckbox settingsShowRecycleBin = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowRecycleBin == null) {
        break missingId;
      }

      id = R.id.settings_show_recycle_bin_holder;
      LinearLayout settingsShowRecycleBinHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowRecycleBinHolder == null) {
        break missingId;
      }

      // The recycle-bin-last checkbox and its holder, looked up after the plain show-recycle-bin
      // pair by name order.
      id = R.id.settings_show_recycle_bin_last;
      MyAppCompatCheckbox settingsShowRecycleBinLast = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowRecycleBinLast == null) {
        break missingId;
      }

      id = R.id.settings_show_recycle_bin_last_holder;
      LinearLayout settingsShowRecycleBinLastHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsShowRecycleBinLastHolder == null) {
        break missingId;
      }

      // The skip-delete-confirmation pair; its holder is checked in the next step.
      id = R.id.settings_skip_delete_confirmation;
      MyAppCompatCheckbox settingsSkipDeleteConfirmation = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsSkipDeleteConfirmation == null) {
        break missingId;
      }

      id = R.id.settings_skip_delete_confirmation_holder;
      LinearLayout settingsSkipDeleteConfirmationHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsSkipDeleteConfirmationHolder == null) {
        break missingId;
      }

      // A TextView cast for the thumbnails label, which comes before the toolbar because the names
      // are in text order.
      id = R.id.settings_thumbnails_label;
      TextView settingsThumbnailsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsThumbnailsLabel == null) {
        break missingId;
      }

      // The cast requires a MaterialToolbar or a subclass of it; a different toolbar class under
      // this id throws ClassCastException.
      id = R.id.settings_toolbar;
      MaterialToolbar settingsToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The last checkbox lookup, followed by its holder and then the videos label.
      id = R.id.settings_use_recycle_bin;
      MyAppCompatCheckbox settingsUseRecycleBin = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (settingsUseRecycleBin == null) {
        break missingId;
      }

      id = R.id.settings_use_recycle_bin_holder;
      LinearLayout settingsUseRecycleBinHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsUseRecycleBinHolder == null) {
        break missingId;
      }

      // The last typed lookup; the remaining results are kept as plain View.
      id = R.id.settings_videos_label;
      TextView settingsVideosLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsVideosLabel == null) {
        break missingId;
      }

      // No cast from here on: the numbered views are stored as View, so only their presence is
      // checked.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view10 is searched right after view1, because the ids are sorted as text rather than by
      // their numeric suffix.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // view2 comes after view15 in the text ordering of the numbered ids.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The final lookup; once it passes, control falls through to the return, and the throw below
      // is skipped.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list exactly. The compiler
      // catches a wrong type but not two views of the same type traded in place. rootView is cast
      // again here and is the same object passed as settingsCoordinator.
      return new EventSetupBinding((CoordinatorLayout) rootView, layBanner, settingsAllowDownGesture,
          settingsAllowDownGestureHolder, settingsAllowInstantChange,
          settingsAllowInstantChangeHolder, settingsAllowOneToOneZoom,
          settingsAllowOneToOneZoomHolder, settingsAllowPhotoGestures,
          settingsAllowPhotoGesturesHolder, settingsAllowRotatingWithGestures,
          settingsAllowRotatingWithGesturesHolder, settingsAllowVideoGestures,
          settingsAllowVideoGesturesHolder, settingsAllowZoomingImages,
          settingsAllowZoomingImagesHolder, settingsAppBarLayout, settingsAppPasswordProtection,
          settingsAppPasswordProtectionHolder, settingsAutoplayVideos,
          settingsAutoplayVideosHolder, settingsBlackBackground, settingsBlackBackgroundHolder,
          settingsBottomActionsCheckbox, settingsBottomActionsCheckboxHolder,
          settingsBottomActionsLabel, settingsChangeDateTimeFormat,
          settingsChangeDateTimeFormatHolder, settingsChangeDateTimeFormatIcon,
          settingsClearCacheHolder, settingsClearCacheLabel, settingsClearCacheSize,
          settingsColorCustomizationLabel, settingsCoordinator, settingsCropThumbnails,
          settingsCropThumbnailsHolder, settingsCustomizeColorsHolder, settingsCustomizeColorsIcon,
          settingsCustomizeColorsLabel, settingsDeepZoomableImagesLabel, settingsDeleteEmptyFolders,
          settingsDeleteEmptyFoldersHolder, settingsEmptyRecycleBinHolder,
          settingsEmptyRecycleBinLabel, settingsEmptyRecycleBinSize,
          settingsExcludedItemPasswordProtection, settingsExcludedItemPasswordProtectionHolder,
          settingsExport, settingsExportHolder, settingsExtendedDetailsLabel,
          settingsFileDeletionPasswordProtection, settingsFileDeletionPasswordProtectionHolder,
          settingsFileLoadingPriority, settingsFileLoadingPriorityHolder,
          settingsFileLoadingPriorityIcon, settingsFileLoadingPriorityLabel,
          settingsFileOperationsLabel, settingsFileThumbnailStyleHolder,
          settingsFileThumbnailStyleLabel, settingsFolderThumbnailStyle,
          settingsFolderThumbnailStyleHolder, settingsFolderThumbnailStyleLabel,
          settingsFullscreenMediaLabel, settingsGeneralSettingsLabel,
          settingsHiddenItemPasswordProtection, settingsHiddenItemPasswordProtectionHolder,
          settingsHideExtendedDetails, settingsHideExtendedDetailsHolder, settingsHideSystemUi,
          settingsHideSystemUiHolder, settingsHolder, settingsImport, settingsImportHolder,
          settingsKeepLastModified, settingsKeepLastModifiedHolder, settingsLoopVideos,
          settingsLoopVideosHolder, settingsManageBottomActions,
          settingsManageBottomActionsHolder, settingsManageExcludedFolders,
          settingsManageExcludedFoldersHolder, settingsManageExcludedFoldersIcon,
          settingsManageExtendedDetails, settingsManageExtendedDetailsHolder,
          settingsManageHiddenFolders, settingsManageHiddenFoldersHolder,
          settingsManageHiddenFoldersIcon, settingsManageIncludedFolders,
          settingsManageIncludedFoldersHolder, settingsManageIncludedFoldersIcon,
          settingsMaxBrightness, settingsMaxBrightnessHolder, settingsMigratingLabel,
          settingsNestedScrollview, settingsOpenVideosOnSeparateScreen,
          settingsOpenVideosOnSeparateScreenHolder, settingsRecycleBinLabel,
          settingsRememberLastVideoPosition, settingsRememberLastVideoPositionHolder,
          settingsScreenRotation, settingsScreenRotationHolder, settingsScreenRotationLabel,
          settingsSecurityLabel, settingsShowExtendedDetails, settingsShowExtendedDetailsHolder,
          settingsShowHiddenItems, settingsShowHiddenItemsHolder, settingsShowHiddenItemsIcon,
          settingsShowHighestQuality, settingsShowHighestQualityHolder, settingsShowNotch,
          settingsShowNotchHolder, settingsShowRecycleBin, settingsShowRecycleBinHolder,
          settingsShowRecycleBinLast, settingsShowRecycleBinLastHolder,
          settingsSkipDeleteConfirmation, settingsSkipDeleteConfirmationHolder,
          settingsThumbnailsLabel, settingsToolbar, settingsUseRecycleBin,
          settingsUseRecycleBinHolder, settingsVideosLabel, view1, view10, view11, view12, view13,
          view14, view15, view2, view3, view4, view5, view6, view7, view9);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as one
    // ending in id/settings_toolbar. It throws Resources.NotFoundException instead if the id has
    // no name in rootView's resources. Callers that catch NullPointerException also catch a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
