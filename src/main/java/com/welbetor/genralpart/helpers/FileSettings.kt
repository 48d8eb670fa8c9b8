/*
 * These extension properties add settings to BaseConfig through its public prefs, so they share
 * its preference file without changing the class. Their key names are private to this file.
 * favorites returns a copy of the stored set, so changes reach the preferences only when a set is
 * assigned back to the property.
 */
package com.welbetor.genralpart.helpers

// The settings of the shared file dialogs, kept in the base config's preferences.

private const val FAVORITES = "favorites"
private const val DATE_FORMAT = "date_format"
private const val USE_24_HOUR_FORMAT = "use_24_hour_format"

/** Folders marked as favourites in the file picker. */
var BaseConfig.favorites: MutableSet<String>
    get() = prefs.getStringSet(FAVORITES, null)?.toMutableSet() ?: HashSet()
    set(value) = prefs.edit().putStringSet(FAVORITES, value).apply()

/**
 * An unset value falls back to DATE_FORMAT_ONE, and the ?: also catches a stored null.
 */
var BaseConfig.dateFormat: String
    get() = prefs.getString(DATE_FORMAT, DATE_FORMAT_ONE) ?: DATE_FORMAT_ONE
    set(value) = prefs.edit().putString(DATE_FORMAT, value).apply()

/**
 * The 24-hour format is the default until the user changes it.
 */
var BaseConfig.use24HourFormat: Boolean
    get() = prefs.getBoolean(USE_24_HOUR_FORMAT, true)
    set(value) = prefs.edit().putBoolean(USE_24_HOUR_FORMAT, value).apply()

/**
 * As with the other keys, these names are what is stored on disk.
 */
private const val LAST_CONFLICT_RESOLUTION = "last_conflict_resolution"
private const val LAST_CONFLICT_APPLY_TO_ALL = "last_conflict_apply_to_all"

/** The answer last given to a name conflict, offered again next time. */
var BaseConfig.lastConflictResolution: Int
    get() = prefs.getInt(LAST_CONFLICT_RESOLUTION, CONFLICT_SKIP)
    set(value) = prefs.edit().putInt(LAST_CONFLICT_RESOLUTION, value).apply()

/**
 * Applying the answer to all items is the default.
 */
var BaseConfig.lastConflictApplyToAll: Boolean
    get() = prefs.getBoolean(LAST_CONFLICT_APPLY_TO_ALL, true)
    set(value) = prefs.edit().putBoolean(LAST_CONFLICT_APPLY_TO_ALL, value).apply()
