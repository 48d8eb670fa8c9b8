/*
 * Stores each gallery setting as a typed property over SharedPreferences. Each getter reads its
 * key with a fixed default, and each setter writes through apply(), which updates memory at once
 * and writes to disk in the background. Per-folder sorting, grouping, view type, cover and video
 * position live under a prefix plus the folder path in lower case; reads fall back to the global
 * value, and an empty path writes the global value. Column counts keep one key per orientation and
 * scroll direction. The companion's key strings are what is stored, so changing one drops that
 * stored setting.
 */
package com.welbetor.gallery.pro.helpers

import android.content.Context
import android.content.res.Configuration
import com.welbetor.gallery.pro.R
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN

/** The gallery's settings, in the same SharedPreferences as the base config. */
class Config(context: Context) : BaseConfig(context) {

    // Sorting, grouping and view type: a global value, and a value kept per folder
    var directorySorting: Int
        get() = prefs.getInt(DIRECTORY_SORT_ORDER, SORT_BY_DATE_MODIFIED or SORT_DESCENDING)
        set(order) = prefs.edit().putInt(DIRECTORY_SORT_ORDER, order).apply()

    /**
     * The default comes from the default_sorting integer resource and applies to every folder
     * without its own order.
     */
    var sorting: Int
        get() = prefs.getInt(SORT_ORDER, context.resources.getInteger(R.integer.default_sorting))
        set(order) = prefs.edit().putInt(SORT_ORDER, order).apply()

    /**
     * For example, saving for "/storage/emulated/0/DCIM" writes the key
     * sort_folder_/storage/emulated/0/dcim, while saving for "" sets sorting.
     */
    fun saveCustomSorting(path: String, value: Int) {
        if (path.isEmpty()) {
            sorting = value
        } else {
            prefs.edit().putInt(SORT_FOLDER_PREFIX + path.lowercase(), value).apply()
        }
    }

    /**
     * Lower-casing means folders whose paths differ only in case share one setting.
     */
    fun getFolderSorting(path: String) = prefs.getInt(SORT_FOLDER_PREFIX + path.lowercase(), sorting)

    /**
     * Once its key is removed, the folder follows the global sorting again.
     */
    fun removeCustomSorting(path: String) = prefs.edit().remove(SORT_FOLDER_PREFIX + path.lowercase()).apply()

    fun hasCustomSorting(path: String) = prefs.contains(SORT_FOLDER_PREFIX + path.lowercase())

    var groupBy: Int
        get() = prefs.getInt(GROUP_BY, GROUP_BY_NONE)
        set(groupBy) = prefs.edit().putInt(GROUP_BY, groupBy).apply()

    fun saveFolderGrouping(path: String, value: Int) {
        if (path.isEmpty()) {
            groupBy = value
        } else {
            prefs.edit().putInt(GROUP_FOLDER_PREFIX + path.lowercase(), value).apply()
        }
    }

    fun getFolderGrouping(path: String): Int {
        // The local groupBy starts from the folder's key and falls back to the global groupBy
        // property.
        var groupBy = prefs.getInt(GROUP_FOLDER_PREFIX + path.lowercase(), groupBy)
        // Grouping a single folder by folder says nothing
        if (path.isNotEmpty() && path != SHOW_ALL && groupBy and GROUP_BY_FOLDER != 0) {
            groupBy = groupBy - GROUP_BY_FOLDER + GROUP_BY_NONE
        }
        return groupBy
    }

    fun removeFolderGrouping(path: String) = prefs.edit().remove(GROUP_FOLDER_PREFIX + path.lowercase()).apply()

    fun hasCustomGrouping(path: String) = prefs.contains(GROUP_FOLDER_PREFIX + path.lowercase())

    var viewTypeFolders: Int
        get() = prefs.getInt(VIEW_TYPE_FOLDERS, VIEW_TYPE_GRID)
        set(viewTypeFolders) = prefs.edit().putInt(VIEW_TYPE_FOLDERS, viewTypeFolders).apply()

    var viewTypeFiles: Int
        get() = prefs.getInt(VIEW_TYPE_FILES, VIEW_TYPE_GRID)
        set(viewTypeFiles) = prefs.edit().putInt(VIEW_TYPE_FILES, viewTypeFiles).apply()

    /**
     * An empty path writes viewTypeFiles, not viewTypeFolders.
     */
    fun saveFolderViewType(path: String, value: Int) {
        if (path.isEmpty()) {
            viewTypeFiles = value
        } else {
            prefs.edit().putInt(VIEW_TYPE_PREFIX + path.lowercase(), value).apply()
        }
    }

    /**
     * A folder without its own key follows viewTypeFiles.
     */
    fun getFolderViewType(path: String) = prefs.getInt(VIEW_TYPE_PREFIX + path.lowercase(), viewTypeFiles)

    fun removeFolderViewType(path: String) = prefs.edit().remove(VIEW_TYPE_PREFIX + path.lowercase()).apply()

    fun hasCustomViewType(path: String) = prefs.contains(VIEW_TYPE_PREFIX + path.lowercase())

    var groupDirectSubfolders: Boolean
        get() = prefs.getBoolean(GROUP_DIRECT_SUBFOLDERS, false)
        set(groupDirectSubfolders) = prefs.edit().putBoolean(GROUP_DIRECT_SUBFOLDERS, groupDirectSubfolders).apply()

    var showAll: Boolean
        get() = prefs.getBoolean(SHOW_ALL_KEY, false)
        set(showAll) = prefs.edit().putBoolean(SHOW_ALL_KEY, showAll).apply()

    // Columns: one count per orientation and scroll direction
    var scrollHorizontally: Boolean
        get() = prefs.getBoolean(SCROLL_HORIZONTALLY, false)
        set(scrollHorizontally) = prefs.edit().putBoolean(SCROLL_HORIZONTALLY, scrollHorizontally).apply()

    /**
     * Any orientation other than portrait, including undefined, counts as landscape. The value is
     * read on every access, so rotating switches keys at once.
     */
    private val isPortrait get() = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private val dirColumnsKey: String
        get() = (if (isPortrait) DIR_COLUMN_CNT else DIR_LANDSCAPE_COLUMN_CNT) + (if (scrollHorizontally) "_horizontal_scroll" else "")

    var dirColumnCnt: Int
        get() = prefs.getInt(dirColumnsKey, defaultDirColumnCnt())
        set(dirColumnCnt) = prefs.edit().putInt(dirColumnsKey, dirColumnCnt).apply()

    private fun defaultDirColumnCnt(): Int {
        val cnt = context.resources.getInteger(if (scrollHorizontally) R.integer.directory_columns_horizontal_scroll else R.integer.directory_columns_vertical_scroll)
        // Landscape gets one column more than the resource, so 3 becomes 4.
        return if (isPortrait) cnt else cnt + 1
    }

    private val mediaColumnsKey: String
        get() = (if (isPortrait) MEDIA_COLUMN_CNT else MEDIA_LANDSCAPE_COLUMN_CNT) + (if (scrollHorizontally) "_horizontal_scroll" else "")

    var mediaColumnCnt: Int
        get() = prefs.getInt(mediaColumnsKey, defaultMediaColumnCnt())
        set(mediaColumnCnt) = prefs.edit().putInt(mediaColumnsKey, mediaColumnCnt).apply()

    private fun defaultMediaColumnCnt(): Int {
        val cnt = context.resources.getInteger(if (scrollHorizontally) R.integer.media_columns_horizontal_scroll else R.integer.media_columns_vertical_scroll)
        // Landscape gets two media columns more than the resource, so 3 becomes 5.
        return if (isPortrait) cnt else cnt + 2
    }

    // File-type filter: a mask of TYPE_*
    var filterMedia: Int
        get() = prefs.getInt(FILTER_MEDIA, TYPE_DEFAULT_FILTER)
        set(filterMedia) = prefs.edit().putInt(FILTER_MEDIA, filterMedia).apply()

    // Folder and file thumbnail styles
    var cropThumbnails: Boolean
        get() = prefs.getBoolean(CROP_THUMBNAILS, true)
        set(cropThumbnails) = prefs.edit().putBoolean(CROP_THUMBNAILS, cropThumbnails).apply()

    /**
     * This only affects thumbnails of GIF media.
     */
    var animateGifs: Boolean
        get() = prefs.getBoolean(ANIMATE_GIFS, false)
        set(animateGifs) = prefs.edit().putBoolean(ANIMATE_GIFS, animateGifs).apply()

    /**
     * loadFolderThumbnail rounds the corners only for FOLDER_STYLE_ROUNDED_CORNERS.
     */
    var folderStyle: Int
        get() = prefs.getInt(FOLDER_THUMBNAIL_STYLE, FOLDER_STYLE_SQUARE)
        set(folderStyle) = prefs.edit().putInt(FOLDER_THUMBNAIL_STYLE, folderStyle).apply()

    var showFolderMediaCount: Int
        get() = prefs.getInt(FOLDER_MEDIA_COUNT, FOLDER_MEDIA_CNT_LINE)
        set(showFolderMediaCount) = prefs.edit().putInt(FOLDER_MEDIA_COUNT, showFolderMediaCount).apply()

    var limitFolderTitle: Boolean
        get() = prefs.getBoolean(LIMIT_FOLDER_TITLE, false)
        set(limitFolderTitle) = prefs.edit().putBoolean(LIMIT_FOLDER_TITLE, limitFolderTitle).apply()

    /**
     * This is separate from folderStyle: it applies only to medium thumbnails.
     */
    var fileRoundedCorners: Boolean
        get() = prefs.getBoolean(FILE_ROUNDED_CORNERS, false)
        set(fileRoundedCorners) = prefs.edit().putBoolean(FILE_ROUNDED_CORNERS, fileRoundedCorners).apply()

    var markFavoriteItems: Boolean
        get() = prefs.getBoolean(MARK_FAVORITE_ITEMS, true)
        set(markFavoriteItems) = prefs.edit().putBoolean(MARK_FAVORITE_ITEMS, markFavoriteItems).apply()

    var showThumbnailFileTypes: Boolean
        get() = prefs.getBoolean(SHOW_THUMBNAIL_FILE_TYPES, true)
        set(showThumbnailFileTypes) = prefs.edit().putBoolean(SHOW_THUMBNAIL_FILE_TYPES, showThumbnailFileTypes).apply()

    var showThumbnailVideoDuration: Boolean
        get() = prefs.getBoolean(SHOW_THUMBNAIL_VIDEO_DURATION, false)
        set(showThumbnailVideoDuration) = prefs.edit().putBoolean(SHOW_THUMBNAIL_VIDEO_DURATION, showThumbnailVideoDuration).apply()

    var thumbnailSpacing: Int
        get() = prefs.getInt(THUMBNAIL_SPACING, 1)
        set(thumbnailSpacing) = prefs.edit().putInt(THUMBNAIL_SPACING, thumbnailSpacing).apply()

    /** A cover chosen for a folder, or null for its first medium. */
    fun getFolderCover(path: String): String? = prefs.getString(FOLDER_COVER_PREFIX + path.lowercase(), null)

    fun saveFolderCover(path: String, cover: String?) {
        // A null cover removes the key, so getFolderCover returns null again.
        if (cover == null) {
            prefs.edit().remove(FOLDER_COVER_PREFIX + path.lowercase()).apply()
        } else {
            prefs.edit().putString(FOLDER_COVER_PREFIX + path.lowercase(), cover).apply()
        }
    }

    // Excluded, included, hidden and pinned folders
    var excludedFolders: MutableSet<String>
        get() = prefs.getStringSet(EXCLUDED_FOLDERS, HashSet())!!.toMutableSet()
        set(excludedFolders) = prefs.edit().remove(EXCLUDED_FOLDERS).putStringSet(EXCLUDED_FOLDERS, excludedFolders).apply()

    fun addExcludedFolder(path: String) = addExcludedFolders(setOf(path))

    fun addExcludedFolders(paths: Set<String>) {
        // Read-modify-write: the getter's fresh copy takes the paths and the whole set is written
        // back. Paths already present change nothing.
        excludedFolders = excludedFolders.apply { addAll(paths) }
    }

    fun removeExcludedFolder(path: String) {
        // Removing a path that is not in the set still rewrites the same set.
        excludedFolders = excludedFolders.apply { remove(path) }
    }

    var includedFolders: MutableSet<String>
        get() = prefs.getStringSet(INCLUDED_FOLDERS, HashSet())!!.toMutableSet()
        set(includedFolders) = prefs.edit().remove(INCLUDED_FOLDERS).putStringSet(INCLUDED_FOLDERS, includedFolders).apply()

    fun addIncludedFolder(path: String) = addIncludedFolders(setOf(path))

    fun addIncludedFolders(paths: Set<String>) {
        includedFolders = includedFolders.apply { addAll(paths) }
    }

    fun removeIncludedFolder(path: String) {
        includedFolders = includedFolders.apply { remove(path) }
    }

    var showHiddenMedia: Boolean
        get() = prefs.getBoolean(SHOW_HIDDEN_MEDIA, false)
        set(showHiddenFolders) = prefs.edit().putBoolean(SHOW_HIDDEN_MEDIA, showHiddenFolders).apply()

    /**
     * This is stored in prefs like the other settings, so it persists until it is set back to
     * false.
     */
    var temporarilyShowHidden: Boolean
        get() = prefs.getBoolean(TEMPORARILY_SHOW_HIDDEN, false)
        set(temporarilyShowHidden) = prefs.edit().putBoolean(TEMPORARILY_SHOW_HIDDEN, temporarilyShowHidden).apply()

    var temporarilyShowExcluded: Boolean
        get() = prefs.getBoolean(TEMPORARILY_SHOW_EXCLUDED, false)
        set(temporarilyShowExcluded) = prefs.edit().putBoolean(TEMPORARILY_SHOW_EXCLUDED, temporarilyShowExcluded).apply()

    /**
     * Hidden media show while either the permanent or the temporary switch is on. This is what the
     * cached listings check.
     */
    val shouldShowHidden get() = showHiddenMedia || temporarilyShowHidden

    var pinnedFolders: Set<String>
        get() = prefs.getStringSet(PINNED_FOLDERS, HashSet())!!
        set(pinnedFolders) = prefs.edit().putStringSet(PINNED_FOLDERS, pinnedFolders).apply()

    fun addPinnedFolders(paths: Set<String>) {
        pinnedFolders = HashSet(pinnedFolders).apply { addAll(paths) }
    }

    fun removePinnedFolders(paths: Set<String>) {
        pinnedFolders = HashSet(pinnedFolders).apply { removeAll(paths) }
    }

    /** Folder paths in the order the user dragged them to, for SORT_BY_CUSTOM. */
    var customFoldersOrder: String
        get() = prefs.getString(CUSTOM_FOLDERS_ORDER, "")!!
        set(customFoldersOrder) = prefs.edit().putString(CUSTOM_FOLDERS_ORDER, customFoldersOrder).apply()

    // The folder opened at start instead of the folder list
    var defaultFolder: String
        get() = prefs.getString(DEFAULT_FOLDER, "")!!
        set(defaultFolder) = prefs.edit().putString(DEFAULT_FOLDER, defaultFolder).apply()

    // Recycle bin and deleting
    var useRecycleBin: Boolean
        get() = prefs.getBoolean(USE_RECYCLE_BIN, true)
        set(useRecycleBin) = prefs.edit().putBoolean(USE_RECYCLE_BIN, useRecycleBin).apply()

    /**
     * The bin pseudo-folder appears only when this and useRecycleBin are both on. Both default to
     * true.
     */
    var showRecycleBinAtFolders: Boolean
        get() = prefs.getBoolean(SHOW_RECYCLE_BIN_AT_FOLDERS, true)
        set(showRecycleBinAtFolders) = prefs.edit().putBoolean(SHOW_RECYCLE_BIN_AT_FOLDERS, showRecycleBinAtFolders).apply()

    var showRecycleBinLast: Boolean
        get() = prefs.getBoolean(SHOW_RECYCLE_BIN_LAST, false)
        set(showRecycleBinLast) = prefs.edit().putBoolean(SHOW_RECYCLE_BIN_LAST, showRecycleBinLast).apply()

    var skipDeleteConfirmation: Boolean
        get() = prefs.getBoolean(SKIP_DELETE_CONFIRMATION, false)
        set(skipDeleteConfirmation) = prefs.edit().putBoolean(SKIP_DELETE_CONFIRMATION, skipDeleteConfirmation).apply()

    var tempSkipDeleteConfirmation: Boolean
        get() = prefs.getBoolean(TEMP_SKIP_DELETE_CONFIRMATION, false)
        set(tempSkipDeleteConfirmation) = prefs.edit().putBoolean(TEMP_SKIP_DELETE_CONFIRMATION, tempSkipDeleteConfirmation).apply()

    var deleteEmptyFolders: Boolean
        get() = prefs.getBoolean(DELETE_EMPTY_FOLDERS, false)
        set(deleteEmptyFolders) = prefs.edit().putBoolean(DELETE_EMPTY_FOLDERS, deleteEmptyFolders).apply()

    /**
     * Defaults to true.
     */
    var keepLastModified: Boolean
        get() = prefs.getBoolean(KEEP_LAST_MODIFIED, true)
        set(keepLastModified) = prefs.edit().putBoolean(KEEP_LAST_MODIFIED, keepLastModified).apply()

    /**
     * Defaults to PRIORITY_SPEED.
     */
    var fileLoadingPriority: Int
        get() = prefs.getInt(FILE_LOADING_PRIORITY, PRIORITY_SPEED)
        set(fileLoadingPriority) = prefs.edit().putInt(FILE_LOADING_PRIORITY, fileLoadingPriority).apply()

    // Slideshow
    var slideshowInterval: Int
        get() = prefs.getInt(SLIDESHOW_INTERVAL, SLIDESHOW_DEFAULT_INTERVAL)
        set(slideshowInterval) = prefs.edit().putInt(SLIDESHOW_INTERVAL, slideshowInterval).apply()

    var slideshowIncludeVideos: Boolean
        get() = prefs.getBoolean(SLIDESHOW_INCLUDE_VIDEOS, false)
        set(slideshowIncludeVideos) = prefs.edit().putBoolean(SLIDESHOW_INCLUDE_VIDEOS, slideshowIncludeVideos).apply()

    var slideshowIncludeGIFs: Boolean
        get() = prefs.getBoolean(SLIDESHOW_INCLUDE_GIFS, false)
        set(slideshowIncludeGIFs) = prefs.edit().putBoolean(SLIDESHOW_INCLUDE_GIFS, slideshowIncludeGIFs).apply()

    var slideshowRandomOrder: Boolean
        get() = prefs.getBoolean(SLIDESHOW_RANDOM_ORDER, false)
        set(slideshowRandomOrder) = prefs.edit().putBoolean(SLIDESHOW_RANDOM_ORDER, slideshowRandomOrder).apply()

    var slideshowMoveBackwards: Boolean
        get() = prefs.getBoolean(SLIDESHOW_MOVE_BACKWARDS, false)
        set(slideshowMoveBackwards) = prefs.edit().putBoolean(SLIDESHOW_MOVE_BACKWARDS, slideshowMoveBackwards).apply()

    var loopSlideshow: Boolean
        get() = prefs.getBoolean(SLIDESHOW_LOOP, false)
        set(loopSlideshow) = prefs.edit().putBoolean(SLIDESHOW_LOOP, loopSlideshow).apply()

    /**
     * Defaults to SLIDESHOW_ANIMATION_SLIDE.
     */
    var slideshowAnimation: Int
        get() = prefs.getInt(SLIDESHOW_ANIMATION, SLIDESHOW_ANIMATION_SLIDE)
        set(slideshowAnimation) = prefs.edit().putInt(SLIDESHOW_ANIMATION, slideshowAnimation).apply()

    // Viewer
    var maxBrightness: Boolean
        get() = prefs.getBoolean(MAX_BRIGHTNESS, false)
        set(maxBrightness) = prefs.edit().putBoolean(MAX_BRIGHTNESS, maxBrightness).apply()

    var blackBackground: Boolean
        get() = prefs.getBoolean(BLACK_BACKGROUND, false)
        set(blackBackground) = prefs.edit().putBoolean(BLACK_BACKGROUND, blackBackground).apply()

    var hideSystemUI: Boolean
        get() = prefs.getBoolean(HIDE_SYSTEM_UI, false)
        set(hideSystemUI) = prefs.edit().putBoolean(HIDE_SYSTEM_UI, hideSystemUI).apply()

    var allowInstantChange: Boolean
        get() = prefs.getBoolean(ALLOW_INSTANT_CHANGE, false)
        set(allowInstantChange) = prefs.edit().putBoolean(ALLOW_INSTANT_CHANGE, allowInstantChange).apply()

    var allowPhotoGestures: Boolean
        get() = prefs.getBoolean(ALLOW_PHOTO_GESTURES, false)
        set(allowPhotoGestures) = prefs.edit().putBoolean(ALLOW_PHOTO_GESTURES, allowPhotoGestures).apply()

    var allowVideoGestures: Boolean
        get() = prefs.getBoolean(ALLOW_VIDEO_GESTURES, true)
        set(allowVideoGestures) = prefs.edit().putBoolean(ALLOW_VIDEO_GESTURES, allowVideoGestures).apply()

    var allowDownGesture: Boolean
        get() = prefs.getBoolean(ALLOW_DOWN_GESTURE, true)
        set(allowDownGesture) = prefs.edit().putBoolean(ALLOW_DOWN_GESTURE, allowDownGesture).apply()

    var allowRotatingWithGestures: Boolean
        get() = prefs.getBoolean(ALLOW_ROTATING_WITH_GESTURES, true)
        set(allowRotatingWithGestures) = prefs.edit().putBoolean(ALLOW_ROTATING_WITH_GESTURES, allowRotatingWithGestures).apply()

    var allowZoomingImages: Boolean
        get() = prefs.getBoolean(ALLOW_ZOOMING_IMAGES, true)
        set(allowZoomingImages) = prefs.edit().putBoolean(ALLOW_ZOOMING_IMAGES, allowZoomingImages).apply()

    var allowOneToOneZoom: Boolean
        get() = prefs.getBoolean(ALLOW_ONE_TO_ONE_ZOOM, false)
        set(allowOneToOneZoom) = prefs.edit().putBoolean(ALLOW_ONE_TO_ONE_ZOOM, allowOneToOneZoom).apply()

    var showHighestQuality: Boolean
        get() = prefs.getBoolean(SHOW_HIGHEST_QUALITY, false)
        set(showHighestQuality) = prefs.edit().putBoolean(SHOW_HIGHEST_QUALITY, showHighestQuality).apply()

    var showNotch: Boolean
        get() = prefs.getBoolean(SHOW_NOTCH, true)
        set(showNotch) = prefs.edit().putBoolean(SHOW_NOTCH, showNotch).apply()

    /**
     * Defaults to ROTATE_BY_SYSTEM_SETTING.
     */
    var screenRotation: Int
        get() = prefs.getInt(SCREEN_ROTATION, ROTATE_BY_SYSTEM_SETTING)
        set(screenRotation) = prefs.edit().putInt(SCREEN_ROTATION, screenRotation).apply()

    var showExtendedDetails: Boolean
        get() = prefs.getBoolean(SHOW_EXTENDED_DETAILS, false)
        set(showExtendedDetails) = prefs.edit().putBoolean(SHOW_EXTENDED_DETAILS, showExtendedDetails).apply()

    var hideExtendedDetails: Boolean
        get() = prefs.getBoolean(HIDE_EXTENDED_DETAILS, false)
        set(hideExtendedDetails) = prefs.edit().putBoolean(HIDE_EXTENDED_DETAILS, hideExtendedDetails).apply()

    var extendedDetails: Int
        get() = prefs.getInt(EXTENDED_DETAILS, EXT_RESOLUTION or EXT_LAST_MODIFIED or EXT_EXIF_PROPERTIES)
        set(extendedDetails) = prefs.edit().putInt(EXTENDED_DETAILS, extendedDetails).apply()

    var bottomActions: Boolean
        get() = prefs.getBoolean(BOTTOM_ACTIONS, true)
        set(bottomActions) = prefs.edit().putBoolean(BOTTOM_ACTIONS, bottomActions).apply()

    /**
     * Defaults to DEFAULT_BOTTOM_ACTIONS.
     */
    var visibleBottomActions: Int
        get() = prefs.getInt(VISIBLE_BOTTOM_ACTIONS, DEFAULT_BOTTOM_ACTIONS)
        set(visibleBottomActions) = prefs.edit().putInt(VISIBLE_BOTTOM_ACTIONS, visibleBottomActions).apply()

    // Video
    var autoplayVideos: Boolean
        get() = prefs.getBoolean(AUTOPLAY_VIDEOS, false)
        set(autoplayVideos) = prefs.edit().putBoolean(AUTOPLAY_VIDEOS, autoplayVideos).apply()

    var loopVideos: Boolean
        get() = prefs.getBoolean(LOOP_VIDEOS, false)
        set(loopVideos) = prefs.edit().putBoolean(LOOP_VIDEOS, loopVideos).apply()

    var openVideosOnSeparateScreen: Boolean
        get() = prefs.getBoolean(OPEN_VIDEOS_ON_SEPARATE_SCREEN, false)
        set(openVideosOnSeparateScreen) = prefs.edit().putBoolean(OPEN_VIDEOS_ON_SEPARATE_SCREEN, openVideosOnSeparateScreen).apply()

    var rememberLastVideoPosition: Boolean
        get() = prefs.getBoolean(REMEMBER_LAST_VIDEO_POSITION, false)
        set(rememberLastVideoPosition) = prefs.edit().putBoolean(REMEMBER_LAST_VIDEO_POSITION, rememberLastVideoPosition).apply()

    fun saveLastVideoPosition(path: String, value: Int) {
        // An empty path is ignored, and no global value is written.
        if (path.isNotEmpty()) {
            prefs.edit().putInt(LAST_VIDEO_POSITION_PREFIX + path.lowercase(), value).apply()
        }
    }

    /**
     * This uses the same lower-case key as when saving, with 0 when nothing was saved.
     */
    fun getLastVideoPosition(path: String) = prefs.getInt(LAST_VIDEO_POSITION_PREFIX + path.lowercase(), 0)

    /**
     * 1f is normal speed.
     */
    var playbackSpeed: Float
        get() = prefs.getFloat(PLAYBACK_SPEED, 1f)
        set(playbackSpeed) = prefs.edit().putFloat(PLAYBACK_SPEED, playbackSpeed).apply()

    var allowZoomingVideos: Boolean
        get() = prefs.getBoolean(ALLOW_ZOOMING_VIDEOS, false)
        set(allowZoomingVideos) = prefs.edit().putBoolean(ALLOW_ZOOMING_VIDEOS, allowZoomingVideos).apply()

    // Widget
    var showWidgetFolderName: Boolean
        get() = prefs.getBoolean(SHOW_WIDGET_FOLDER_NAME, true)
        set(showWidgetFolderName) = prefs.edit().putBoolean(SHOW_WIDGET_FOLDER_NAME, showWidgetFolderName).apply()

    var widgetBgColor: Int
        get() = prefs.getInt(WIDGET_BG_COLOR, 0xCC000000.toInt())
        set(widgetBgColor) = prefs.edit().putInt(WIDGET_BG_COLOR, widgetBgColor).apply()

    var widgetTextColor: Int
        get() = prefs.getInt(WIDGET_TEXT_COLOR, 0xFFFFFFFF.toInt())
        set(widgetTextColor) = prefs.edit().putInt(WIDGET_TEXT_COLOR, widgetTextColor).apply()

    // Editor and resize
    var lastEditorCropAspectRatio: Int
        get() = prefs.getInt(LAST_EDITOR_CROP_ASPECT_RATIO, 0)
        set(lastEditorCropAspectRatio) = prefs.edit().putInt(LAST_EDITOR_CROP_ASPECT_RATIO, lastEditorCropAspectRatio).apply()

    var lastEditorDrawColor: Int
        get() = prefs.getInt(LAST_EDITOR_DRAW_COLOR, 0xFFFF0000.toInt())
        set(lastEditorDrawColor) = prefs.edit().putInt(LAST_EDITOR_DRAW_COLOR, lastEditorDrawColor).apply()

    var lastEditorBrushSize: Int
        get() = prefs.getInt(LAST_EDITOR_BRUSH_SIZE, 50)
        set(lastEditorBrushSize) = prefs.edit().putInt(LAST_EDITOR_BRUSH_SIZE, lastEditorBrushSize).apply()

    var keepAspectRatio: Boolean
        get() = prefs.getBoolean(KEEP_ASPECT_RATIO, true)
        set(keepAspectRatio) = prefs.edit().putBoolean(KEEP_ASPECT_RATIO, keepAspectRatio).apply()

    var lastFilepickerPath: String
        get() = prefs.getString(LAST_FILEPICKER_PATH, "")!!
        set(lastFilepickerPath) = prefs.edit().putString(LAST_FILEPICKER_PATH, lastFilepickerPath).apply()

    // Password protection of hidden and of excluded items (one of the PROTECTION_ types, and its hash)
    var isHiddenPasswordProtectionOn: Boolean
        get() = prefs.getBoolean(HIDDEN_PASSWORD_PROTECTION, false)
        set(isHiddenPasswordProtectionOn) = prefs.edit().putBoolean(HIDDEN_PASSWORD_PROTECTION, isHiddenPasswordProtectionOn).apply()

    var hiddenPasswordHash: String
        get() = prefs.getString(HIDDEN_PASSWORD_HASH, "")!!
        set(hiddenPasswordHash) = prefs.edit().putString(HIDDEN_PASSWORD_HASH, hiddenPasswordHash).apply()

    var hiddenProtectionType: Int
        get() = prefs.getInt(HIDDEN_PROTECTION_TYPE, PROTECTION_PATTERN)
        set(hiddenProtectionType) = prefs.edit().putInt(HIDDEN_PROTECTION_TYPE, hiddenProtectionType).apply()

    var isExcludedPasswordProtectionOn: Boolean
        get() = prefs.getBoolean(EXCLUDED_PASSWORD_PROTECTION, false)
        set(isExcludedPasswordProtectionOn) = prefs.edit().putBoolean(EXCLUDED_PASSWORD_PROTECTION, isExcludedPasswordProtectionOn).apply()

    var excludedPasswordHash: String
        get() = prefs.getString(EXCLUDED_PASSWORD_HASH, "")!!
        set(excludedPasswordHash) = prefs.edit().putString(EXCLUDED_PASSWORD_HASH, excludedPasswordHash).apply()

    var excludedProtectionType: Int
        get() = prefs.getInt(EXCLUDED_PROTECTION_TYPE, PROTECTION_PATTERN)
        set(excludedProtectionType) = prefs.edit().putInt(EXCLUDED_PROTECTION_TYPE, excludedProtectionType).apply()

    companion object {
        // Returns a new Config on every call; Context.config calls this on each access.
        fun newInstance(context: Context) = Config(context)

        // The string values are what sit in prefs, and some differ from the constant names. For
        // example, LIMIT_FOLDER_TITLE is "folder_limit_title" and SLIDESHOW_LOOP is
        // "loop_slideshow".
        const val DIRECTORY_SORT_ORDER = "directory_sort_order"
        const val SORT_ORDER = "sort_order"
        // The _PREFIX keys get the lower-cased folder path appended, with one key per folder.
        const val SORT_FOLDER_PREFIX = "sort_folder_"
        const val GROUP_BY = "group_by"
        const val GROUP_FOLDER_PREFIX = "group_folder_"
        const val VIEW_TYPE_FOLDERS = "view_type_folders"
        const val VIEW_TYPE_FILES = "view_type_files"
        const val VIEW_TYPE_PREFIX = "view_type_folder_"
        const val GROUP_DIRECT_SUBFOLDERS = "group_direct_subfolders"
        // SHOW_ALL_KEY is the preference key, while SHOW_ALL from helpers is the pseudo path.
        const val SHOW_ALL_KEY = "show_all"
        const val SCROLL_HORIZONTALLY = "scroll_horizontally"
        // The column keys get "_horizontal_scroll" appended while scrollHorizontally is on.
        const val DIR_COLUMN_CNT = "dir_column_cnt"
        const val DIR_LANDSCAPE_COLUMN_CNT = "dir_landscape_column_cnt"
        const val MEDIA_COLUMN_CNT = "media_column_cnt"
        const val MEDIA_LANDSCAPE_COLUMN_CNT = "media_landscape_column_cnt"
        const val FILTER_MEDIA = "filter_media"
        const val CROP_THUMBNAILS = "crop_thumbnails"
        const val ANIMATE_GIFS = "animate_gifs"
        const val FOLDER_THUMBNAIL_STYLE = "folder_thumbnail_style"
        const val FOLDER_MEDIA_COUNT = "folder_media_count"
        const val LIMIT_FOLDER_TITLE = "folder_limit_title"
        const val FILE_ROUNDED_CORNERS = "file_rounded_corners"
        const val MARK_FAVORITE_ITEMS = "mark_favorite_items"
        const val SHOW_THUMBNAIL_FILE_TYPES = "show_thumbnail_file_types"
        const val SHOW_THUMBNAIL_VIDEO_DURATION = "show_thumbnail_video_duration"
        const val THUMBNAIL_SPACING = "thumbnail_spacing"
        const val FOLDER_COVER_PREFIX = "folder_cover_"
        const val EXCLUDED_FOLDERS = "excluded_folders"
        const val INCLUDED_FOLDERS = "included_folders"
        const val SHOW_HIDDEN_MEDIA = "show_hidden_media"
        const val TEMPORARILY_SHOW_HIDDEN = "temporarily_show_hidden"
        const val TEMPORARILY_SHOW_EXCLUDED = "temporarily_show_excluded"
        const val PINNED_FOLDERS = "pinned_folders"
        const val CUSTOM_FOLDERS_ORDER = "custom_folders_order"
        const val DEFAULT_FOLDER = "default_folder"
        const val USE_RECYCLE_BIN = "use_recycle_bin"
        const val SHOW_RECYCLE_BIN_AT_FOLDERS = "show_recycle_bin_at_folders"
        const val SHOW_RECYCLE_BIN_LAST = "show_recycle_bin_last"
        const val SKIP_DELETE_CONFIRMATION = "skip_delete_confirmation"
        const val TEMP_SKIP_DELETE_CONFIRMATION = "temp_skip_delete_confirmation"
        const val DELETE_EMPTY_FOLDERS = "delete_empty_folders"
        const val KEEP_LAST_MODIFIED = "keep_last_modified"
        const val FILE_LOADING_PRIORITY = "file_loading_priority"
        const val SLIDESHOW_INTERVAL = "slideshow_interval"
        const val SLIDESHOW_INCLUDE_VIDEOS = "slideshow_include_videos"
        const val SLIDESHOW_INCLUDE_GIFS = "slideshow_include_gifs"
        const val SLIDESHOW_RANDOM_ORDER = "slideshow_random_order"
        const val SLIDESHOW_MOVE_BACKWARDS = "slideshow_move_backwards"
        const val SLIDESHOW_LOOP = "loop_slideshow"
        const val SLIDESHOW_ANIMATION = "slideshow_animation"
        const val MAX_BRIGHTNESS = "max_brightness"
        const val BLACK_BACKGROUND = "black_background"
        const val HIDE_SYSTEM_UI = "hide_system_ui"
        const val ALLOW_INSTANT_CHANGE = "allow_instant_change"
        const val ALLOW_PHOTO_GESTURES = "allow_photo_gestures"
        const val ALLOW_VIDEO_GESTURES = "allow_video_gestures"
        const val ALLOW_DOWN_GESTURE = "allow_down_gesture"
        const val ALLOW_ROTATING_WITH_GESTURES = "allow_rotating_with_gestures"
        const val ALLOW_ZOOMING_IMAGES = "allow_zooming_images"
        const val ALLOW_ONE_TO_ONE_ZOOM = "allow_one_to_one_zoom"
        const val SHOW_HIGHEST_QUALITY = "show_highest_quality"
        const val SHOW_NOTCH = "show_notch"
        const val SCREEN_ROTATION = "screen_rotation"
        const val SHOW_EXTENDED_DETAILS = "show_extended_details"
        const val HIDE_EXTENDED_DETAILS = "hide_extended_details"
        const val EXTENDED_DETAILS = "extended_details"
        const val BOTTOM_ACTIONS = "bottom_actions"
        const val VISIBLE_BOTTOM_ACTIONS = "visible_bottom_actions"
        const val AUTOPLAY_VIDEOS = "autoplay_videos"
        const val LOOP_VIDEOS = "loop_videos"
        const val OPEN_VIDEOS_ON_SEPARATE_SCREEN = "open_videos_on_separate_screen"
        const val REMEMBER_LAST_VIDEO_POSITION = "remember_last_video_position"
        const val LAST_VIDEO_POSITION_PREFIX = "last_video_position_"
        const val PLAYBACK_SPEED = "playback_speed"
        const val ALLOW_ZOOMING_VIDEOS = "allow_zooming_videos"
        const val SHOW_WIDGET_FOLDER_NAME = "show_widget_folder_name"
        const val WIDGET_BG_COLOR = "widget_bg_color"
        const val WIDGET_TEXT_COLOR = "widget_text_color"
        const val LAST_EDITOR_CROP_ASPECT_RATIO = "last_editor_crop_aspect_ratio"
        const val LAST_EDITOR_DRAW_COLOR = "last_editor_draw_color"
        const val LAST_EDITOR_BRUSH_SIZE = "last_editor_brush_size"
        const val KEEP_ASPECT_RATIO = "keep_aspect_ratio"
        const val LAST_FILEPICKER_PATH = "last_filepicker_path"
        const val HIDDEN_PASSWORD_PROTECTION = "hidden_password_protection"
        const val HIDDEN_PASSWORD_HASH = "hidden_password_hash"
        const val HIDDEN_PROTECTION_TYPE = "hidden_protection_type"
        const val EXCLUDED_PASSWORD_PROTECTION = "excluded_password_protection"
        const val EXCLUDED_PASSWORD_HASH = "excluded_password_hash"
        const val EXCLUDED_PROTECTION_TYPE = "excluded_protection_type"
    }
}
