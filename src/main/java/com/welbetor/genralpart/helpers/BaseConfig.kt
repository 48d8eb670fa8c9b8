/*
 * Typed properties sit over one private preference file. Each getter reads with a default, and
 * each setter writes through apply(). With apply(), a new value is visible to reads at once, while
 * the disk write happens later. Nothing is cached in the object, so every instance made by
 * newInstance reads the same values.
 */
package com.welbetor.genralpart.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.welbetor.genralpart.R

/** The settings that every screen shares, kept in the app's SharedPreferences. */
open class BaseConfig(val context: Context) {
    /**
     * getSharedPreferences hands back the same shared object for the same name, so many BaseConfig
     * instances cost little.
     */
    val prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

    /** 0: not checked yet, 1: installed from outside a store, 2: installed from a store. */
    var appSideloadingStatus: Int
        get() = prefs.getInt(APP_SIDELOADING_STATUS, SIDELOADING_UNCHECKED)
        set(value) = prefs.edit().putInt(APP_SIDELOADING_STATUS, value).apply()

    var wasAppRated: Boolean
        get() = prefs.getBoolean(WAS_APP_RATED, false)
        set(value) = prefs.edit().putBoolean(WAS_APP_RATED, value).apply()

    var useEnglish: Boolean
        get() = prefs.getBoolean(USE_ENGLISH, false)
        set(value) = prefs.edit().putBoolean(USE_ENGLISH, value).apply()

    /**
     * AppLockManager rereads this on every isLocked call.
     */
    var isAppPasswordProtectionOn: Boolean
        get() = prefs.getBoolean(APP_PASSWORD_PROTECTION, false)
        set(value) = prefs.edit().putBoolean(APP_PASSWORD_PROTECTION, value).apply()

    /**
     * While no colour is stored, the default comes from the colour resources. Changing a resource
     * therefore changes what users who never picked a colour see.
     */
    var textColor: Int
        get() = prefs.getInt(TEXT_COLOR, ContextCompat.getColor(context, R.color.default_text_color))
        set(value) = prefs.edit().putInt(TEXT_COLOR, value).apply()

    var backgroundColor: Int
        get() = prefs.getInt(BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.default_background_color))
        set(value) = prefs.edit().putInt(BACKGROUND_COLOR, value).apply()

    var primaryColor: Int
        get() = prefs.getInt(PRIMARY_COLOR, ContextCompat.getColor(context, R.color.default_primary_color))
        set(value) = prefs.edit().putInt(PRIMARY_COLOR, value).apply()

    var accentColor: Int
        get() = prefs.getInt(ACCENT_COLOR, ContextCompat.getColor(context, R.color.default_accent_color))
        set(value) = prefs.edit().putInt(ACCENT_COLOR, value).apply()

    var appIconColor: Int
        get() = prefs.getInt(APP_ICON_COLOR, ContextCompat.getColor(context, R.color.default_app_icon_color))
        set(value) = prefs.edit().putInt(APP_ICON_COLOR, value).apply()

    /** The folder trees the user granted on an SD card and on a USB (OTG) drive, as URIs. */
    var sdTreeUri: String
        get() = prefs.getString(SD_TREE_URI, "")!!
        set(value) = prefs.edit().putString(SD_TREE_URI, value).apply()

    /**
     * The !! holds only while a value is present or missing. A missing key returns the "" default.
     */
    var OTGTreeUri: String
        get() = prefs.getString(OTG_TREE_URI, "")!!
        set(value) = prefs.edit().putString(OTG_TREE_URI, value).apply()

    companion object {
        // These strings are the names stored on disk. Renaming one makes the value saved under the
        // old name unreadable.
        const val PREFS_KEY = "Prefs"
        const val APP_SIDELOADING_STATUS = "app_sideloading_status"
        const val WAS_APP_RATED = "was_app_rated"
        const val USE_ENGLISH = "use_english"
        const val APP_PASSWORD_PROTECTION = "app_password_protection"
        const val TEXT_COLOR = "text_color"
        const val BACKGROUND_COLOR = "background_color"
        const val PRIMARY_COLOR = "primary_color"
        const val ACCENT_COLOR = "accent_color"
        const val APP_ICON_COLOR = "app_icon_color"
        const val SD_TREE_URI = "tree_uri_2"
        const val OTG_TREE_URI = "otg_tree_uri_2"

        // These are the values appSideloadingStatus takes.
        const val SIDELOADING_UNCHECKED = 0
        const val SIDELOADING_TRUE = 1
        const val SIDELOADING_FALSE = 2

        fun newInstance(context: Context) = BaseConfig(context)
    }

    // ---- App lock, protected folders and the colour picker's recent colours ----

    /** The hash of the app lock's PIN or pattern (empty for fingerprint and biometric ID). */
    var appPasswordHash: String
        get() = prefs.getString(Keys.APP_PASSWORD_HASH, "")!!
        set(value) = prefs.edit().putString(Keys.APP_PASSWORD_HASH, value).apply()

    /** Which protection the app lock asks for (one of the PROTECTION_ values). */
    var appProtectionType: Int
        get() = prefs.getInt(Keys.APP_PROTECTION_TYPE, PROTECTION_PATTERN)
        set(value) = prefs.edit().putInt(Keys.APP_PROTECTION_TYPE, value).apply()

    /**
     * A folder counts as protected when its type key holds anything other than PROTECTION_NONE.
     */
    fun isFolderProtected(path: String) = getFolderProtectionType(path) != PROTECTION_NONE

    /**
     * The key is the prefix followed by the path exactly as given. So "/a/b" and "/a/b/" are
     * different folders, and subfolders do not inherit protection.
     */
    fun getFolderProtectionType(path: String) = prefs.getInt("${Keys.PROTECTED_FOLDER_TYPE}$path", PROTECTION_NONE)

    fun getFolderProtectionHash(path: String) = prefs.getString("${Keys.PROTECTED_FOLDER_HASH}$path", "")!!

    /**
     * The hash and the type go into one edit, so they are applied together.
     */
    fun addFolderProtection(path: String, hash: String, type: Int) {
        prefs.edit()
            .putString("${Keys.PROTECTED_FOLDER_HASH}$path", hash)
            .putInt("${Keys.PROTECTED_FOLDER_TYPE}$path", type)
            .apply()
    }

    /**
     * Both keys leave in one edit, so the type cannot survive without its hash.
     */
    fun removeFolderProtection(path: String) {
        prefs.edit()
            .remove("${Keys.PROTECTED_FOLDER_HASH}$path")
            .remove("${Keys.PROTECTED_FOLDER_TYPE}$path")
            .apply()
    }

    /** The colours last picked in the colour picker, newest first. */
    var colorPickerRecentColors: List<Int>
        get() = prefs.getString(Keys.COLOR_PICKER_RECENT_COLORS, "")!!.split(",").mapNotNull { it.toIntOrNull() }
        set(value) = prefs.edit().putString(Keys.COLOR_PICKER_RECENT_COLORS, value.joinToString(",")).apply()

    /** Password protection of deleting files (one of the PROTECTION_ types, and its hash). */
    var isDeletePasswordProtectionOn: Boolean
        get() = prefs.getBoolean(Keys.DELETE_PASSWORD_PROTECTION, false)
        set(value) = prefs.edit().putBoolean(Keys.DELETE_PASSWORD_PROTECTION, value).apply()

    /**
     * Empty means no delete hash has been stored.
     */
    var deletePasswordHash: String
        get() = prefs.getString(Keys.DELETE_PASSWORD_HASH, "")!!
        set(value) = prefs.edit().putString(Keys.DELETE_PASSWORD_HASH, value).apply()

    /**
     * As with appProtectionType, an unset type reads as PROTECTION_PATTERN.
     */
    var deleteProtectionType: Int
        get() = prefs.getInt(Keys.DELETE_PROTECTION_TYPE, PROTECTION_PATTERN)
        set(value) = prefs.edit().putInt(Keys.DELETE_PROTECTION_TYPE, value).apply()

    /**
     * The folder keys are prefixes that take a path appended to them.
     */
    private object Keys {
        const val APP_PASSWORD_HASH = "app_password_hash"
        const val APP_PROTECTION_TYPE = "app_protection_type"
        const val PROTECTED_FOLDER_HASH = "protected_folder_hash_"
        const val PROTECTED_FOLDER_TYPE = "protected_folder_type_"
        const val COLOR_PICKER_RECENT_COLORS = "color_picker_recent_colors"
        const val DELETE_PASSWORD_PROTECTION = "delete_password_protection"
        const val DELETE_PASSWORD_HASH = "delete_password_hash"
        const val DELETE_PROTECTION_TYPE = "delete_protection_type"
    }
}
