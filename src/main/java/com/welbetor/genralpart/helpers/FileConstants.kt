/*
 * Shared constants. The CONFLICT_ values and the format strings are stored through the settings in
 * FileSettings, so changing a value changes what already saved settings mean.
 */
package com.welbetor.genralpart.helpers

// Answers to a name conflict at the destination of a copy or move
const val CONFLICT_SKIP = 1
const val CONFLICT_OVERWRITE = 2
const val CONFLICT_MERGE = 3
const val CONFLICT_KEEP_BOTH = 4

// Date formats offered by the date and time format dialog
const val DATE_FORMAT_ONE = "dd.MM.yyyy"
const val DATE_FORMAT_TWO = "dd/MM/yyyy"
const val DATE_FORMAT_THREE = "MM/dd/yyyy"
const val DATE_FORMAT_FOUR = "yyyy-MM-dd"
const val DATE_FORMAT_FIVE = "d MMMM yyyy"
const val DATE_FORMAT_SIX = "MMMM d yyyy"
const val DATE_FORMAT_SEVEN = "MM-dd-yyyy"
const val DATE_FORMAT_EIGHT = "dd-MM-yyyy"
/**
 * hh with a gives a 12-hour clock with an AM/PM marker, while HH counts 0 to 23.
 */
const val TIME_FORMAT_12 = "hh:mm a"
const val TIME_FORMAT_24 = "HH:mm"

// Which storage a write-access request is for
const val WRITE_ACCESS_SD = 1
const val WRITE_ACCESS_OTG = 2

// Rename modes of the rename-many tab
const val RENAME_APPEND = 0
/**
 * Only append and prepend are defined.
 */
const val RENAME_PREPEND = 1
