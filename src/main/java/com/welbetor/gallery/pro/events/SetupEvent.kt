/*
 * Binds every settings row to the stored config and writes each change straight back to it.
 * onCreate wires two row lists to click listeners by their position, and onResume re-reads all
 * values and starts two background jobs, so returning from a sub-screen shows fresh state.
 * Checkbox rows go through toggle, which stores the new value and re-derives which dependent rows
 * are visible. Protected actions and protection changes pass through integrityReadme dialogs whose
 * results come back to the companion handlers. Disk work (cache and recycle bin sizes, clearing,
 * import, export) runs on background threads and posts its results back with runOnUiThread.
 */
package com.welbetor.gallery.pro.events

import com.welbetor.gallery.pro.extensions.ExtensionTripleFunction
import gallery.dispatch.DispatchCall
import app.dispatch.ReadmeResultDispatcher
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.CompoundButton
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.StaticSupplier
import com.welbetor.gallery.pro.databinding.EventSetupBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.emptyTheRecycleBin
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.recycleBin
import com.welbetor.gallery.pro.helpers.Config
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_ROUNDED_CORNERS
import com.welbetor.gallery.pro.helpers.PRIORITY_COMPROMISE
import com.welbetor.gallery.pro.helpers.PRIORITY_SPEED
import com.welbetor.gallery.pro.helpers.PRIORITY_VALIDITY
import com.welbetor.gallery.pro.helpers.ROTATE_BY_ASPECT_RATIO
import com.welbetor.gallery.pro.helpers.ROTATE_BY_DEVICE_ROTATION
import com.welbetor.gallery.pro.helpers.ROTATE_BY_SYSTEM_SETTING
import com.welbetor.gallery.pro.readme.ChangeFileThumbReadme
import com.welbetor.gallery.pro.readme.ChangeFoldThumbReadme
import com.welbetor.gallery.pro.readme.ManageDetailsReadme
import com.welbetor.gallery.pro.readme.ManageNichenuReadme
import com.welbetor.genralpart.events.StylingEvent
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.helpers.PROTECTION_PATTERN
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.readme.FilePinReadme
import com.welbetor.genralpart.readme.ManageSetupReadme
import com.welbetor.genralpart.readme.RadioTeamReadme
import com.welbetor.genralpart.readme.SetDateTimeReadme
import com.welbetor.genralpart.readme.SureAdvanceReadme
import com.welbetor.genralpart.readme.integrityReadme
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import app.dispatch.TaskDispatcher
import com.bumptech.glide.Glide

/**
 * The settings screen: each checkbox row toggles its setting, each value row opens its picker,
 * the protection rows set or remove a protection, and the settings can be exported to a text
 * file and imported from one.
 */
@Suppress("UNCHECKED_CAST")
class SetupEvent : PlainEvent() {
    /**
     * Inflated in onCreate; every handler below reaches its views through it, so none may run
     * before onCreate.
     */
    lateinit var binding: EventSetupBinding
    /**
     * Written by measureRecycleBin on a background thread and read on the main thread by
     * onEmptyRecycleBinClick. It stays 0 until the first measurement finishes, so an early tap
     * reports an empty bin.
     */
    private var recycleBinSize = 0L
    /**
     * Set by readFromStream just before it posts back to the screen; onSettingsImported picks its
     * toast from it.
     */
    private var importedCount = 0
    /**
     * Holds the chosen export path between the export dialog and the write-access result, whose
     * callback carries only the grant.
     */
    private var exportPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.settingsToolbar, NavigationIcon.Arrow)
        // 16 is one past the highest index the rows list in setupListeners hands out.
        binding.settingsToolbar.setNavigationOnClickListener(SetupEventClickListener(this, 16))
        // Listeners are set once here; the values they show are filled in onResume instead.
        setupListeners()
        showBanner(this, binding.layBanner)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading every row on each resume picks up changes made on the color, folder and other
        // screens opened from here.
        setupSettingItems()
        // Both jobs run off the main thread, so they may finish after the rows are already shown.
        ensureBackgroundThread(SetupSupplier(this, 0) as () -> Unit)
        ensureBackgroundThread(SetupSupplier(this, 2) as () -> Unit)
    }

    private fun setupListeners() {
        val b = binding
        val toggles = listOf(
            b.settingsShowHiddenItemsHolder, b.settingsAutoplayVideosHolder, b.settingsRememberLastVideoPositionHolder,
            b.settingsLoopVideosHolder, b.settingsOpenVideosOnSeparateScreenHolder, b.settingsAllowVideoGesturesHolder,
            b.settingsCropThumbnailsHolder, b.settingsMaxBrightnessHolder, b.settingsBlackBackgroundHolder,
            b.settingsHideSystemUiHolder, b.settingsAllowInstantChangeHolder, b.settingsAllowPhotoGesturesHolder,
            b.settingsAllowDownGestureHolder, b.settingsAllowRotatingWithGesturesHolder, b.settingsShowNotchHolder,
            b.settingsAllowZoomingImagesHolder, b.settingsAllowOneToOneZoomHolder, b.settingsShowHighestQualityHolder,
            b.settingsShowExtendedDetailsHolder, b.settingsHideExtendedDetailsHolder, b.settingsDeleteEmptyFoldersHolder,
            b.settingsKeepLastModifiedHolder, b.settingsSkipDeleteConfirmationHolder, b.settingsBottomActionsCheckboxHolder,
            b.settingsUseRecycleBinHolder, b.settingsShowRecycleBinHolder, b.settingsShowRecycleBinLastHolder,
            b.settingsHiddenItemPasswordProtectionHolder, b.settingsExcludedItemPasswordProtectionHolder,
            b.settingsAppPasswordProtectionHolder
        )
        // A row's position in this list is the mode given to SetupClickListener, so adding a row
        // anywhere but the end shifts the mode of every row after it.
        toggles.forEachIndexed { mode, holder -> holder.setOnClickListener(SetupClickListener(this, mode)) }
        val rows = listOf(
            b.settingsCustomizeColorsHolder, b.settingsManageIncludedFoldersHolder, b.settingsManageExcludedFoldersHolder,
            b.settingsManageHiddenFoldersHolder, b.settingsChangeDateTimeFormatHolder, b.settingsFileLoadingPriorityHolder,
            b.settingsClearCacheHolder, b.settingsFileThumbnailStyleHolder, b.settingsFolderThumbnailStyleHolder,
            b.settingsScreenRotationHolder, b.settingsManageExtendedDetailsHolder, b.settingsManageBottomActionsHolder,
            b.settingsEmptyRecycleBinHolder, b.settingsExportHolder, b.settingsImportHolder,
            b.settingsFileDeletionPasswordProtectionHolder
        )
        // Same rule for the value and action rows: the position, from 0 to 15, is the kind passed
        // to SetupEventClickListener.
        rows.forEachIndexed { kind, holder -> holder.setOnClickListener(SetupEventClickListener(this, kind)) }
    }

    /** Shows every setting as stored, with the rows that depend on another shown only when it is on. */
    fun setupSettingItems() {
        val b = binding
        // The config extension property is read once into a local for the many lookups below.
        val config = config
        b.settingsShowHiddenItems.isChecked = config.showHiddenMedia
        b.settingsAutoplayVideos.isChecked = config.autoplayVideos
        b.settingsRememberLastVideoPosition.isChecked = config.rememberLastVideoPosition
        b.settingsLoopVideos.isChecked = config.loopVideos
        b.settingsOpenVideosOnSeparateScreen.isChecked = config.openVideosOnSeparateScreen
        b.settingsAllowVideoGestures.isChecked = config.allowVideoGestures
        b.settingsCropThumbnails.isChecked = config.cropThumbnails
        b.settingsMaxBrightness.isChecked = config.maxBrightness
        b.settingsBlackBackground.isChecked = config.blackBackground
        b.settingsHideSystemUi.isChecked = config.hideSystemUI
        b.settingsAllowInstantChange.isChecked = config.allowInstantChange
        b.settingsAllowPhotoGestures.isChecked = config.allowPhotoGestures
        b.settingsAllowDownGesture.isChecked = config.allowDownGesture
        b.settingsAllowRotatingWithGestures.isChecked = config.allowRotatingWithGestures
        b.settingsShowNotch.isChecked = config.showNotch
        b.settingsAllowZoomingImages.isChecked = config.allowZoomingImages
        b.settingsAllowOneToOneZoom.isChecked = config.allowOneToOneZoom
        b.settingsShowHighestQuality.isChecked = config.showHighestQuality
        b.settingsShowExtendedDetails.isChecked = config.showExtendedDetails
        b.settingsHideExtendedDetails.isChecked = config.hideExtendedDetails
        b.settingsDeleteEmptyFolders.isChecked = config.deleteEmptyFolders
        b.settingsKeepLastModified.isChecked = config.keepLastModified
        b.settingsSkipDeleteConfirmation.isChecked = config.skipDeleteConfirmation
        b.settingsBottomActionsCheckbox.isChecked = config.bottomActions
        b.settingsUseRecycleBin.isChecked = config.useRecycleBin
        b.settingsShowRecycleBin.isChecked = config.showRecycleBinAtFolders
        b.settingsShowRecycleBinLast.isChecked = config.showRecycleBinLast
        // The protection boxes mirror only whether each protection is on, not its type or hash.
        b.settingsHiddenItemPasswordProtection.isChecked = config.isHiddenPasswordProtectionOn
        b.settingsExcludedItemPasswordProtection.isChecked = config.isExcludedPasswordProtectionOn
        b.settingsAppPasswordProtection.isChecked = config.isAppPasswordProtectionOn
        b.settingsFileDeletionPasswordProtection.isChecked = config.isDeletePasswordProtectionOn
        // Labels are derived from the stored numbers through priorityText and rotationText.
        b.settingsFileLoadingPriority.text = getString(priorityText(config.fileLoadingPriority))
        b.settingsScreenRotation.text = getString(rotationText(config.screenRotation))
        updateFolderStyle()
        // Dependent rows are re-derived here too, so refreshing from config never leaves a row
        // shown whose parent setting is off.
        updateVisibilities()
    }

    private fun updateVisibilities() {
        val b = binding
        val config = config
        // Each dependent row is shown only while the setting it hangs on is on.
        b.settingsAllowOneToOneZoomHolder.visibility = visibleIf(config.allowZoomingImages)
        b.settingsHideExtendedDetailsHolder.visibility = visibleIf(config.showExtendedDetails)
        b.settingsManageExtendedDetailsHolder.visibility = visibleIf(config.showExtendedDetails)
        b.settingsManageBottomActionsHolder.visibility = visibleIf(config.bottomActions)
        b.settingsShowRecycleBinHolder.visibility = visibleIf(config.useRecycleBin)
        // This row needs both flags: use recycle bin on but show-at-folders off still hides it.
        b.settingsShowRecycleBinLastHolder.visibility = visibleIf(config.useRecycleBin && config.showRecycleBinAtFolders)
    }

    private fun updateFolderStyle() {
        // Any stored style other than rounded corners is labelled square.
        val style = if (config.folderStyle == FOLDER_STYLE_ROUNDED_CORNERS) R.string.rounded_corners else R.string.square
        binding.settingsFolderThumbnailStyle.text = getString(style)
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    /**
     * PRIORITY_VALIDITY and any unknown stored value both fall to the last label.
     */
    private fun priorityText(priority: Int) = when (priority) {
        PRIORITY_SPEED -> R.string.speed
        PRIORITY_COMPROMISE -> R.string.compromise
        else -> R.string.avoid_showing_invalid_files
    }

    /**
     * ROTATE_BY_ASPECT_RATIO and any unknown stored value both fall to the aspect-ratio label.
     */
    private fun rotationText(rotation: Int) = when (rotation) {
        ROTATE_BY_SYSTEM_SETTING -> R.string.screen_rotation_system_setting
        ROTATE_BY_DEVICE_ROTATION -> R.string.screen_rotation_device_rotation
        else -> R.string.screen_rotation_aspect_ratio
    }

    /** Flips the row's box and stores what it shows. */
    private fun toggle(box: CompoundButton, store: (Boolean) -> Unit) {
        // The box flips first and its new state is what gets stored, so the saved value always
        // matches what is shown; updateVisibilities then shows or hides the rows depending on it.
        box.toggle()
        store(box.isChecked)
        updateVisibilities()
    }

    /** Runs [action] at once, or after the protection's PIN, pattern or fingerprint when it is on. */
    private fun withProtection(isOn: Boolean, hash: String, type: Int, action: () -> Any?) {
        // When on, action is handed to the dialog's callback and runs only once the dialog
        // answers; when off, it runs at once on the calling thread.
        if (isOn) {
            integrityReadme(this, hash, type, ExtensionTripleFunction(0, action) as (String, Int, Boolean) -> Unit)
        } else {
            action()
        }
    }

    /** A protection row: off asks for a new protection, on asks for the current one before removing it. */
    private fun changeProtection(isOn: Boolean, hash: String, type: Int, kind: Int) {
        // kind is passed on to SetupEventTripleDispatcher; callers pass 0 to 3, one per
        // protection.
        val callback = SetupEventTripleDispatcher(this, kind) as (String, Int, Boolean) -> Unit
        // Off passes an empty hash and PROTECTION_PATTERN as the starting type; on passes the
        // stored hash and type for the dialog to check against.
        integrityReadme(this, if (isOn) hash else "", if (isOn) type else PROTECTION_PATTERN, callback)
    }

    private fun applyProtection(wasOn: Boolean, hash: String, type: Int, success: Boolean, store: (Boolean, String, Int) -> Unit) {
        // A failed or cancelled dialog stores nothing. On success the flag flips: with wasOn false
        // it stores (true, hash, type); with wasOn true it stores (false, "", type), clearing the
        // hash.
        if (success) {
            store(!wasOn, if (wasOn) "" else hash, type)
            // Re-reading all rows brings the protection checkbox back in line with the stored
            // flag.
            setupSettingItems()
        }
    }

    private fun startScreen(className: String) {
        // Screens are named by string here, so renaming or moving those classes is not caught at
        // compile time.
        startActivity(Intent().setClassName(this, className))
    }

    /**
     * Recurses through subfolders and adds up only regular files, so a tree of empty folders gives
     * 0.
     */
    private fun folderSize(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    private fun exportedSettings(): LinkedHashMap<String, String> {
        // prefs.all gives every stored preference; only keys in the four lists below are exported.
        val stored = config.prefs.all
        val items = LinkedHashMap<String, String>()
        // Keys go out in list order, booleans first, and the LinkedHashMap keeps that order in the
        // file.
        for (key in BOOLEAN_KEYS + INT_KEYS + STRING_KEYS + SET_KEYS) {
            // A key never stored is left out, so the file holds only settings written at least
            // once, and importing it leaves the others as they are.
            val value = stored[key] ?: continue
            // Sets become comma-joined text, so {/a, /b} is written as /a,/b; every other value
            // uses toString, so true stays true and 5 stays 5.
            items[key] = if (value is Set<*>) value.joinToString(",") else value.toString()
        }
        return items
    }

    companion object {
        /**
         * These four lists serve both directions: exportedSettings writes their keys, and
         * readFromStream uses list membership to choose the value type, so each key must sit in
         * the list matching how it is stored.
         */
        private val BOOLEAN_KEYS = listOf(
            Config.SHOW_HIDDEN_MEDIA, Config.AUTOPLAY_VIDEOS, Config.REMEMBER_LAST_VIDEO_POSITION, Config.LOOP_VIDEOS,
            Config.OPEN_VIDEOS_ON_SEPARATE_SCREEN, Config.ALLOW_VIDEO_GESTURES, Config.CROP_THUMBNAILS, Config.MAX_BRIGHTNESS,
            Config.BLACK_BACKGROUND, Config.HIDE_SYSTEM_UI, Config.ALLOW_INSTANT_CHANGE, Config.ALLOW_PHOTO_GESTURES,
            Config.ALLOW_DOWN_GESTURE, Config.ALLOW_ROTATING_WITH_GESTURES, Config.SHOW_NOTCH, Config.ALLOW_ZOOMING_IMAGES,
            Config.ALLOW_ONE_TO_ONE_ZOOM, Config.SHOW_HIGHEST_QUALITY, Config.SHOW_EXTENDED_DETAILS, Config.HIDE_EXTENDED_DETAILS,
            Config.DELETE_EMPTY_FOLDERS, Config.KEEP_LAST_MODIFIED, Config.SKIP_DELETE_CONFIRMATION, Config.BOTTOM_ACTIONS,
            Config.USE_RECYCLE_BIN, Config.SHOW_RECYCLE_BIN_AT_FOLDERS, Config.SHOW_RECYCLE_BIN_LAST, Config.SCROLL_HORIZONTALLY,
            Config.ANIMATE_GIFS, Config.MARK_FAVORITE_ITEMS, Config.FILE_ROUNDED_CORNERS, Config.SHOW_THUMBNAIL_FILE_TYPES,
            Config.SHOW_THUMBNAIL_VIDEO_DURATION, Config.LIMIT_FOLDER_TITLE, Config.GROUP_DIRECT_SUBFOLDERS, "use_24_hour_format"
        )
        /**
         * Color keys are included, so an import also changes the theme colors.
         */
        private val INT_KEYS = listOf(
            Config.FILE_LOADING_PRIORITY, Config.SCREEN_ROTATION, Config.FOLDER_THUMBNAIL_STYLE, Config.FOLDER_MEDIA_COUNT,
            Config.EXTENDED_DETAILS, Config.VISIBLE_BOTTOM_ACTIONS, Config.DIRECTORY_SORT_ORDER, Config.SORT_ORDER,
            Config.GROUP_BY, Config.VIEW_TYPE_FOLDERS, Config.VIEW_TYPE_FILES, Config.FILTER_MEDIA, Config.THUMBNAIL_SPACING,
            Config.SLIDESHOW_INTERVAL, Config.SLIDESHOW_ANIMATION, BaseConfig.TEXT_COLOR, BaseConfig.BACKGROUND_COLOR,
            BaseConfig.PRIMARY_COLOR, BaseConfig.ACCENT_COLOR, BaseConfig.APP_ICON_COLOR
        )
        /**
         * Plain text keys: on import their value is taken as it is, even when empty.
         */
        private val STRING_KEYS = listOf("date_format")
        /**
         * Folder lists are stored as sets, so their exported order is whatever the set yields.
         */
        private val SET_KEYS = listOf(Config.INCLUDED_FOLDERS, Config.EXCLUDED_FOLDERS, Config.PINNED_FOLDERS)

        // Checkbox rows (SetupClickListener)

        @JvmStatic
        fun onShowHiddenItemsClick(event: SetupEvent, view: View) {
            // The supplier handed on runs only once withProtection lets it, after the hidden
            // items' protection when that is on.
            val config = event.config
            event.withProtection(config.isHiddenPasswordProtectionOn, config.hiddenPasswordHash, config.hiddenProtectionType, SetupSupplier(event, 8) as () -> Any?)
        }

        @JvmStatic
        fun onAutoplayVideosClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAutoplayVideos) { event.config.autoplayVideos = it }

        @JvmStatic
        fun onRememberLastVideoPositionClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsRememberLastVideoPosition) { event.config.rememberLastVideoPosition = it }

        @JvmStatic
        fun onLoopVideosClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsLoopVideos) { event.config.loopVideos = it }

        @JvmStatic
        fun onOpenVideosOnSeparateScreenClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsOpenVideosOnSeparateScreen) { event.config.openVideosOnSeparateScreen = it }

        @JvmStatic
        fun onAllowVideoGesturesClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowVideoGestures) { event.config.allowVideoGestures = it }

        @JvmStatic
        fun onCropThumbnailsClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsCropThumbnails) { event.config.cropThumbnails = it }

        @JvmStatic
        fun onMaxBrightnessClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsMaxBrightness) { event.config.maxBrightness = it }

        @JvmStatic
        fun onBlackBackgroundClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsBlackBackground) { event.config.blackBackground = it }

        @JvmStatic
        fun onHideSystemUiClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsHideSystemUi) { event.config.hideSystemUI = it }

        @JvmStatic
        fun onAllowInstantChangeClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowInstantChange) { event.config.allowInstantChange = it }

        @JvmStatic
        fun onAllowPhotoGesturesClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowPhotoGestures) { event.config.allowPhotoGestures = it }

        @JvmStatic
        fun onAllowDownGestureClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowDownGesture) { event.config.allowDownGesture = it }

        @JvmStatic
        fun onAllowRotatingWithGesturesClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsAllowRotatingWithGestures) { event.config.allowRotatingWithGestures = it }

        @JvmStatic
        fun onShowNotchClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsShowNotch) { event.config.showNotch = it }

        /**
         * Turning zoom off also hides the one-to-one zoom row through updateVisibilities.
         */
        @JvmStatic
        fun onAllowZoomingImagesClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowZoomingImages) { event.config.allowZoomingImages = it }

        @JvmStatic
        fun onAllowOneToOneZoomClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsAllowOneToOneZoom) { event.config.allowOneToOneZoom = it }

        @JvmStatic
        fun onShowHighestQualityClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsShowHighestQuality) { event.config.showHighestQuality = it }

        /**
         * This flag governs two rows: hide extended details and manage extended details.
         */
        @JvmStatic
        fun onShowExtendedDetailsClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsShowExtendedDetails) { event.config.showExtendedDetails = it }

        @JvmStatic
        fun onHideExtendedDetailsClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsHideExtendedDetails) { event.config.hideExtendedDetails = it }

        @JvmStatic
        fun onDeleteEmptyFoldersClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsDeleteEmptyFolders) { event.config.deleteEmptyFolders = it }

        @JvmStatic
        fun onKeepLastModifiedClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsKeepLastModified) { event.config.keepLastModified = it }

        @JvmStatic
        fun onSkipDeleteConfirmationClick(event: SetupEvent, view: View) =
            event.toggle(event.binding.settingsSkipDeleteConfirmation) { event.config.skipDeleteConfirmation = it }

        /**
         * Also shows or hides the manage bottom actions row.
         */
        @JvmStatic
        fun onBottomActionsClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsBottomActionsCheckbox) { event.config.bottomActions = it }

        /**
         * Turning the recycle bin off hides both recycle bin display rows, whatever their own
         * flags say.
         */
        @JvmStatic
        fun onUseRecycleBinClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsUseRecycleBin) { event.config.useRecycleBin = it }

        @JvmStatic
        fun onShowRecycleBinClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsShowRecycleBin) { event.config.showRecycleBinAtFolders = it }

        @JvmStatic
        fun onShowRecycleBinLastClick(event: SetupEvent, view: View) = event.toggle(event.binding.settingsShowRecycleBinLast) { event.config.showRecycleBinLast = it }

        @JvmStatic
        fun onHiddenItemPasswordProtectionClick(event: SetupEvent, view: View) {
            val config = event.config
            // Reads the current state so changeProtection knows whether to set a new protection or
            // check the existing one.
            event.changeProtection(config.isHiddenPasswordProtectionOn, config.hiddenPasswordHash, config.hiddenProtectionType, 0)
        }

        @JvmStatic
        fun onExcludedItemPasswordProtectionClick(event: SetupEvent, view: View) {
            val config = event.config
            event.changeProtection(config.isExcludedPasswordProtectionOn, config.excludedPasswordHash, config.excludedProtectionType, 1)
        }

        @JvmStatic
        fun onAppPasswordProtectionClick(event: SetupEvent, view: View) {
            val config = event.config
            event.changeProtection(config.isAppPasswordProtectionOn, config.appPasswordHash, config.appProtectionType, 2)
        }

        // Value and action rows (SetupEventClickListener)

        @JvmStatic
        fun onCustomizeColorsClick(event: SetupEvent, view: View) {
            event.startActivity(Intent(event, StylingEvent::class.java))
        }

        @JvmStatic
        fun onManageIncludedFoldersClick(event: SetupEvent, view: View) {
            // Included folders open without any protection check, unlike the excluded and hidden
            // folder screens.
            event.startScreen("com.welbetor.gallery.pro.events.EnterFolderEvent")
        }

        @JvmStatic
        fun onManageExcludedFoldersClick(event: SetupEvent, view: View) {
            val config = event.config
            // Guarded by the excluded items' protection; with it off, the screen opens at once.
            event.withProtection(config.isExcludedPasswordProtectionOn, config.excludedPasswordHash, config.excludedProtectionType) {
                event.startScreen("com.welbetor.gallery.pro.events.EjectFolderEvent")
            }
        }

        @JvmStatic
        fun onManageHiddenFoldersClick(event: SetupEvent, view: View) {
            val config = event.config
            // Guarded by the hidden items' protection, the same one that guards the show hidden
            // items row.
            event.withProtection(config.isHiddenPasswordProtectionOn, config.hiddenPasswordHash, config.hiddenProtectionType, SetupSupplier(event, 4) as () -> Any?)
        }

        @JvmStatic
        fun onChangeDateTimeFormatClick(event: SetupEvent, view: View) {
            SetDateTimeReadme(event, StaticSupplier(2) as () -> Unit)
        }

        @JvmStatic
        fun onFileLoadingPriorityClick(event: SetupEvent, view: View) {
            // The list order is the order of the choices shown, each pairing a stored constant
            // with its label.
            val items = arrayListOf(
                StripItem(PRIORITY_SPEED, event.getString(R.string.speed)),
                StripItem(PRIORITY_COMPROMISE, event.getString(R.string.compromise)),
                StripItem(PRIORITY_VALIDITY, event.getString(R.string.avoid_showing_invalid_files))
            )
            // The current stored value is passed in as the preselected choice.
            RadioTeamReadme(event, items, event.config.fileLoadingPriority, cancelCallback = StaticSupplier(6) as () -> Unit, callback = SetupEventDispatcher(event, 3) as (Any) -> Unit)
        }

        @JvmStatic
        fun onClearCacheClick(event: SetupEvent, view: View) {
            // Deleting and measuring the cache can take long, so both run off the main thread.
            ensureBackgroundThread(SetupSupplier(event, 1) as () -> Unit)
        }

        @JvmStatic
        fun onFileThumbnailStyleClick(event: SetupEvent, view: View) {
            ChangeFileThumbReadme(event, StaticSupplier(3) as () -> Unit)
        }

        @JvmStatic
        fun onFolderThumbnailStyleClick(event: SetupEvent, view: View) {
            ChangeFoldThumbReadme(event, SetupSupplier(event, 5) as () -> Unit)
        }

        @JvmStatic
        fun onScreenRotationClick(event: SetupEvent, view: View) {
            val items = arrayListOf(
                StripItem(ROTATE_BY_SYSTEM_SETTING, event.getString(R.string.screen_rotation_system_setting)),
                StripItem(ROTATE_BY_DEVICE_ROTATION, event.getString(R.string.screen_rotation_device_rotation)),
                StripItem(ROTATE_BY_ASPECT_RATIO, event.getString(R.string.screen_rotation_aspect_ratio))
            )
            // Like the priority picker, it opens with the stored rotation preselected.
            RadioTeamReadme(event, items, event.config.screenRotation, cancelCallback = StaticSupplier(6) as () -> Unit, callback = SetupEventDispatcher(event, 1) as (Any) -> Unit)
        }

        @JvmStatic
        fun onManageExtendedDetailsClick(event: SetupEvent, view: View) {
            val done = SetupSupplier(event, 7)
            ManageDetailsReadme(event) { done.invoke() }
        }

        @JvmStatic
        fun onManageBottomActionsClick(event: SetupEvent, view: View) {
            val done = SetupSupplier(event, 6)
            ManageNichenuReadme(event) { done.invoke() }
        }

        @JvmStatic
        fun onEmptyRecycleBinClick(event: SetupEvent, view: View) {
            // recycleBinSize comes from the latest background measurement; 0 shows a toast instead
            // of asking for confirmation.
            if (event.recycleBinSize == 0L) {
                event.toast(event.getString(com.welbetor.genralpart.R.string.recycle_bin_empty))
            } else {
                SureAdvanceReadme(event, event.getString(com.welbetor.genralpart.R.string.empty_recycle_bin_confirmation),
                    callback = SetupEventDispatcher(event, 2) as (Boolean) -> Unit)
            }
        }

        /** Export: the file's folder and name are asked, then the settings are written there. */
        @JvmStatic
        fun onExportClick(event: SetupEvent, view: View) {
            // Spaces become underscores: a launcher name of My Gallery gives My_Gallery-settings.
            val name = "${event.getAppLauncherName().replace(" ", "_")}-settings"
            ManageSetupReadme(event, name, false, event.internalStoragePath) { path, _ ->
                event.exportPath = path
                event.handleWriteAccess(path, SetupEventDispatcher(event, 5) as (Boolean) -> Any?)
            }
        }

        /** Import: after the read permission, a settings file is picked. */
        @JvmStatic
        fun onImportClick(event: SetupEvent, view: View) {
            // The file picker opens only from the permission result, so a denial never reaches it.
            event.handlePermission(com.welbetor.genralpart.events.OrdinaryEvent.PERMISSION_READ_STORAGE, SetupEventDispatcher(event, 4) as (Boolean) -> Any?)
        }

        @JvmStatic
        fun onFileDeletionPasswordProtectionClick(event: SetupEvent, view: View) {
            val config = event.config
            event.changeProtection(config.isDeletePasswordProtectionOn, config.deletePasswordHash, config.deleteProtectionType, 3)
        }

        /** The toolbar's back arrow. */
        @JvmStatic
        fun onBackClick(event: SetupEvent, view: View) {
            event.finish()
        }

        // Values picked in dialogs (SetupEventDispatcher)

        /** The settings file to import was picked. */
        @JvmStatic
        fun onImportFilePicked(event: SetupEvent, path: String): Any {
            // Reading the file and committing the preferences both happen off the main thread.
            @Suppress("UNCHECKED_CAST")
            ensureBackgroundThread(DispatchCall(19, event, path) as () -> Unit)
            return Unit
        }

        @JvmStatic
        fun onScreenRotationPicked(event: SetupEvent, rotation: Int): Any {
            // The label is set directly instead of refreshing all rows, since no other row depends
            // on rotation.
            event.config.screenRotation = rotation
            event.binding.settingsScreenRotation.text = event.getString(event.rotationText(rotation))
            return Unit
        }

        /** The answer to "empty the recycle bin?". */
        @JvmStatic
        fun onEmptyRecycleBinAnswered(event: SetupEvent, confirmed: Boolean): Any {
            // A declined confirmation does nothing at all.
            if (confirmed) {
                ensureBackgroundThread(SetupSupplier(event, 3) as () -> Unit)
            }
            return Unit
        }

        @JvmStatic
        fun onFileLoadingPriorityPicked(event: SetupEvent, priority: Int): Any {
            // Stores the pick and relabels only this row; no other row depends on it.
            event.config.fileLoadingPriority = priority
            event.binding.settingsFileLoadingPriority.text = event.getString(event.priorityText(priority))
            return Unit
        }

        /** The read permission for importing: granted, the file picker opens. */
        @JvmStatic
        fun onImportPermissionResult(event: SetupEvent, granted: Any?): Any {
            // granted is Any?, so only a real Boolean true opens the picker; false or null show
            // the no-permission toast.
            if (granted == true) {
                // The picker starts at the internal storage root.
                FilePinReadme(event, event.internalStoragePath, true, callback = SetupEventDispatcher(event, 0) as (String) -> Unit)
            } else {
                event.toast(event.getString(com.welbetor.genralpart.R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Write access to the export file's folder: granted, the settings are written in the background. */
        @JvmStatic
        fun onExportAccessResult(event: SetupEvent, granted: Any?): Any {
            // Only a Boolean true goes on; anything else returns quietly, with no toast.
            if (granted == true) {
                val path = event.exportPath
                // The error toast is posted to the main thread because failed is called from the
                // background.
                val failed = { event.runOnUiThread { event.toast(event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred)) } }
                // The opener hands back its result untyped; anything that is not an OutputStream
                // counts as a failure and shows the error toast.
                val write = { out: Any?, _: Any? -> if (out is OutputStream) DispatchCall(21, event, out).invoke() else failed() }
                ensureBackgroundThread {
                    // The file is opened (through its folder's document tree on an SD card: ReadmeResultDispatcher 5), then written
                    try {
                        ReadmeResultDispatcher(event, listOf(path), write, "text/plain", 5).invoke(true)
                    } catch (e: FileNotFoundException) {
                        failed()
                    }
                }
            }
            return Unit
        }

        // Protection dialogs (SetupEventTripleDispatcher): the hash and type entered, and whether it matched

        @JvmStatic
        fun onHiddenItemProtectionEntered(event: SetupEvent, hash: String, type: Int, success: Boolean): Any {
            // The flag is read before applyProtection runs, so it flips once per successful
            // dialog.
            val config = event.config
            event.applyProtection(config.isHiddenPasswordProtectionOn, hash, type, success) { on, newHash, newType ->
                config.isHiddenPasswordProtectionOn = on
                config.hiddenPasswordHash = newHash
                config.hiddenProtectionType = newType
            }
            return Unit
        }

        @JvmStatic
        fun onExcludedItemProtectionEntered(event: SetupEvent, hash: String, type: Int, success: Boolean): Any {
            // Same flip as for hidden items, stored in the excluded items' fields.
            val config = event.config
            event.applyProtection(config.isExcludedPasswordProtectionOn, hash, type, success) { on, newHash, newType ->
                config.isExcludedPasswordProtectionOn = on
                config.excludedPasswordHash = newHash
                config.excludedProtectionType = newType
            }
            return Unit
        }

        /** App protection: from the next return to the app on, the app asks for it. */
        @JvmStatic
        fun onAppProtectionEntered(event: SetupEvent, hash: String, type: Int, success: Boolean): Any {
            // Same flip, stored in the app protection fields.
            val config = event.config
            event.applyProtection(config.isAppPasswordProtectionOn, hash, type, success) { on, newHash, newType ->
                config.isAppPasswordProtectionOn = on
                config.appPasswordHash = newHash
                config.appProtectionType = newType
            }
            return Unit
        }

        @JvmStatic
        fun onFileDeletionProtectionEntered(event: SetupEvent, hash: String, type: Int, success: Boolean): Any {
            // Same flip, stored in the file deletion protection fields.
            val config = event.config
            event.applyProtection(config.isDeletePasswordProtectionOn, hash, type, success) { on, newHash, newType ->
                config.isDeletePasswordProtectionOn = on
                config.deletePasswordHash = newHash
                config.deleteProtectionType = newType
            }
            return Unit
        }

        // Posted back to the screen (SetupRunnable)

        /** Settings imported: the rows show the new values. */
        @JvmStatic
        fun onSettingsImported(event: SetupEvent) {
            // A count of 0 covers both an empty file and one whose lines all had unknown keys or
            // values that failed to parse.
            val message = if (event.importedCount > 0) com.welbetor.genralpart.R.string.settings_imported_successfully else com.welbetor.genralpart.R.string.no_entries_for_importing
            event.toast(event.getString(message))
            // All rows re-read config so the imported values show at once.
            event.setupSettingItems()
        }

        @JvmStatic
        fun showRecycleBinSize(event: SetupEvent) {
            // Reads the size stored by measureRecycleBin, so it must run after that measurement
            // has finished.
            event.binding.settingsEmptyRecycleBinSize.text = Formatter.formatShortFileSize(event, event.recycleBinSize)
        }

        @JvmStatic
        fun onSettingsExported(event: SetupEvent) {
            event.toast(event.getString(com.welbetor.genralpart.R.string.settings_exported_successfully))
        }

        // Background steps and dialog callbacks (SetupSupplier)

        /** Measures the cache and shows its size. */
        @JvmStatic
        fun measureCache(event: SetupEvent): Any {
            // Runs on a background thread; only the formatted text crosses to the main thread.
            val size = Formatter.formatShortFileSize(event, event.folderSize(event.cacheDir))
            event.runOnUiThread(DispatchRunnable(0, event, size))
            return Unit
        }

        /** Clears the cache, then shows its new size. */
        @JvmStatic
        fun clearCache(event: SetupEvent): Any {
            // Deletes what is inside the cache folder, not the folder itself; when listFiles gives
            // null, nothing is deleted.
            event.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            // A Glide task is posted to the main thread before the new size is measured.
            event.runOnUiThread(TaskDispatcher(Glide.get(event), 23))
            // Measuring again shows whatever is left, which is more than 0 if some files could not
            // be deleted.
            return measureCache(event)
        }

        /** Measures the recycle bin and shows its size. */
        @JvmStatic
        fun measureRecycleBin(event: SetupEvent): Any {
            // Kept on the screen so the empty recycle bin row can check it later.
            event.recycleBinSize = event.folderSize(event.recycleBin)
            event.runOnUiThread(SetupRunnable(event, 1))
            return Unit
        }

        /** Empties the recycle bin (its files and their rows), then shows its new size. */
        @JvmStatic
        fun emptyRecycleBin(event: SetupEvent): Any {
            event.emptyTheRecycleBin()
            // Measuring again right after emptying updates the shown size.
            return measureRecycleBin(event)
        }

        /** Hidden folders, once the hidden items' protection (if any) is passed. */
        @JvmStatic
        fun openHiddenFolders(event: SetupEvent): Any {
            // Opens the hidden folders screen by its class name, like the other folder screens.
            event.startScreen("com.welbetor.gallery.pro.events.SecretFolderEvent")
            return Unit
        }

        /** The folder thumbnail style was picked. */
        @JvmStatic
        fun onFolderThumbnailStyleSet(event: SetupEvent): Any {
            event.updateFolderStyle()
            return Unit
        }

        /** Bottom actions managed: with none left, the bottom bar is off. */
        @JvmStatic
        fun onBottomActionsManaged(event: SetupEvent): Any {
            // Any value other than 0 leaves the bottom bar setting alone; at 0 it is switched off
            // and the rows are refreshed, which also hides the manage row.
            if (event.config.visibleBottomActions == 0) {
                event.config.bottomActions = false
                event.setupSettingItems()
            }
            return Unit
        }

        /** Extended details managed: with none left, they are off. */
        @JvmStatic
        fun onExtendedDetailsManaged(event: SetupEvent): Any {
            // Same rule for details: at 0, extended details are switched off and their dependent
            // rows are hidden.
            if (event.config.extendedDetails == 0) {
                event.config.showExtendedDetails = false
                event.setupSettingItems()
            }
            return Unit
        }

        /** Show hidden items, once the hidden items' protection (if any) is passed. */
        @JvmStatic
        fun toggleShowHiddenItems(event: SetupEvent): Any {
            // Goes through the same toggle as the plain checkbox rows, so the dependent rows
            // update too.
            event.toggle(event.binding.settingsShowHiddenItems) { event.config.showHiddenMedia = it }
            return Unit
        }

        /** The cache's size, on the UI thread. */
        @JvmStatic
        fun showCacheSize(event: SetupEvent, size: String) {
            // Must run on the main thread because it sets a view's text.
            event.binding.settingsClearCacheSize.text = size
        }

        // Export and import (DispatchCall 19-21), run in the background

        /** Imports the settings file at [path]. */
        @JvmStatic
        fun importSettings(event: SetupEvent, path: String): Any {
            return try {
                // useLines in readFromStream closes this stream when reading ends.
                readFromStream(FileInputStream(path), event)
            } catch (e: FileNotFoundException) {
                // A missing file shows the error toast; nothing is imported and importedCount
                // keeps its earlier value.
                event.runOnUiThread { event.toast(event.getString(com.welbetor.genralpart.R.string.unknown_error_occurred)) }
            }
        }

        /** Applies each key=value line of a settings file that names a known setting. */
        @JvmStatic
        fun readFromStream(inputStream: InputStream, event: SetupEvent): Any {
            // All changes go into one editor and are committed together at the end, so a read
            // error partway through stores none of them.
            val editor = event.config.prefs.edit()
            var count = 0
            inputStream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    // limit = 2 keeps later equals signs in the value: a=b=c gives key a and value
                    // b=c, and a line with no equals sign is skipped.
                    val parts = line.split("=", limit = 2)
                    if (parts.size != 2) continue
                    // Spaces around key and value are trimmed, so k = v reads the same as k=v.
                    val (key, value) = parts[0].trim() to parts[1].trim()
                    // The list a key belongs to fixes its type. Booleans must be exactly true or
                    // false, so True is skipped; ints must parse, so 12x is skipped; strings are
                    // taken as they are; sets split on commas with empty parts dropped, so a,,b
                    // gives {a, b} and an empty value gives an empty set.
                    val applied = when (key) {
                        in BOOLEAN_KEYS -> value.toBooleanStrictOrNull()?.let { editor.putBoolean(key, it) }
                        in INT_KEYS -> value.toIntOrNull()?.let { editor.putInt(key, it) }
                        in STRING_KEYS -> editor.putString(key, value)
                        in SET_KEYS -> editor.putStringSet(key, value.split(",").filter { it.isNotEmpty() }.toSet())
                        else -> null
                    }
                    // Every put returns the editor, so applied is null only for unknown keys and
                    // for values that failed to parse.
                    if (applied != null) count++
                }
            }
            // commit writes before it returns, so the values are stored before the refresh is
            // posted to the screen.
            editor.commit()
            event.importedCount = count
            event.runOnUiThread(SetupRunnable(event, 0))
            return Unit
        }

        /** Writes the settings as key=value lines and closes the stream. */
        @JvmStatic
        fun writeToStream(event: SetupEvent, outputStream: OutputStream): Any {
            // use closes the writer, and the stream with it, even if a write fails.
            outputStream.bufferedWriter().use { writer ->
                for ((key, value) in event.exportedSettings()) {
                    // One key=value line per setting, in exportedSettings order: the format
                    // readFromStream reads back.
                    writer.write("$key=$value")
                    writer.newLine()
                }
            }
            // The success toast is posted only after the file has been closed.
            event.runOnUiThread(SetupRunnable(event, 2))
            return Unit
        }

        // Dialogs whose callbacks have nothing left to do (StaticSupplier 2-6): they stored the setting themselves

        @JvmStatic
        fun onSettingChanged(): Any = Unit

        /**
         * Like its neighbours, it only returns Unit, so nothing on this screen changes when it is
         * called.
         */
        @JvmStatic
        fun onSettingApplied(): Any = Unit

        @JvmStatic
        fun onSettingConfirmed(): Any = Unit

        @JvmStatic
        fun onSettingRefreshed(): Any = Unit

        @JvmStatic
        fun onSettingDismissed(): Any = Unit
    }
}
