/*
 * Holds the shared keys and numeric flags of the gallery, and maps a file name to its media type.
 * The type, sort, group, extended-detail and bottom-action values are powers of two, so one Int
 * setting can hold several of them joined with `or` and tested with `and`. Media types are also
 * the bits of the file-type filter, so a filter check is `type and filter != 0`. getFileType is
 * the single place where a file name becomes one of these bits.
 */
package com.welbetor.gallery.pro.helpers

// Pseudo-folders that stand for more than one real folder
const val FAVORITES = "favorites"
/**
 * A pseudo-folder key rather than a path; MediaFetcher.getFilesFrom loads its media from the media
 * database.
 */
const val RECYCLE_BIN = "recycle_bin"
const val SHOW_ALL = "show_all"
// The folder a media grid shows, passed in its intent
const val DIRECTORY = "directory"
// The file of the image the editor was opened on, when its Uri does not tell
const val REAL_FILE_PATH = "real_file_path_2"
// The medium the viewer opens on, passed in its intent
const val PATH = "path"
const val RECYCLE_BIN_FOLDER = ".trash"
/**
 * MediaFetcher.isHiddenFolder treats a folder holding a file of this name, or any folder below it,
 * as hidden.
 */
const val NOMEDIA = ".nomedia"

// Sorting flags (a sort type, plus SORT_DESCENDING and SORT_USE_NUMERIC_VALUE)
const val SORT_BY_NAME = 1
const val SORT_BY_DATE_MODIFIED = 2
const val SORT_BY_SIZE = 4
const val SORT_BY_DATE_TAKEN = 8
const val SORT_BY_EXTENSION = 16
const val SORT_BY_PATH = 32
/**
 * MediaFetcher.sortMedia and sortDirectories shuffle when this bit is set and ignore every other
 * sort bit, SORT_DESCENDING included.
 */
const val SORT_BY_RANDOM = 64
const val SORT_BY_CUSTOM = 128
const val SORT_DESCENDING = 1024
const val SORT_USE_NUMERIC_VALUE = 32768

// Grouping flags (a group type, plus GROUP_DESCENDING and GROUP_SHOW_FILE_COUNT)
const val GROUP_BY_NONE = 1
const val GROUP_BY_LAST_MODIFIED_DAILY = 2
const val GROUP_BY_DATE_TAKEN_DAILY = 4
const val GROUP_BY_FILE_TYPE = 8
const val GROUP_BY_EXTENSION = 16
const val GROUP_BY_FOLDER = 32
const val GROUP_BY_LAST_MODIFIED_MONTHLY = 64
const val GROUP_BY_DATE_TAKEN_MONTHLY = 128
const val GROUP_DESCENDING = 1024
const val GROUP_SHOW_FILE_COUNT = 2048

// Media types, also used as the bits of the file-type filter and of a folder's media_types
const val TYPE_IMAGES = 1
const val TYPE_VIDEOS = 2
const val TYPE_GIFS = 4
const val TYPE_RAWS = 8
const val TYPE_SVGS = 16
const val TYPE_PORTRAITS = 32
/**
 * All six type bits set, 1+2+4+8+16+32 = 63, so every media type passes the filter.
 */
const val TYPE_DEFAULT_FILTER = TYPE_IMAGES or TYPE_VIDEOS or TYPE_GIFS or TYPE_RAWS or TYPE_SVGS or TYPE_PORTRAITS

const val VIEW_TYPE_GRID = 1
const val VIEW_TYPE_LIST = 2

// Folder thumbnail style and how the media count shows
const val FOLDER_STYLE_SQUARE = 1
const val FOLDER_STYLE_ROUNDED_CORNERS = 2
const val FOLDER_MEDIA_CNT_LINE = 1
const val FOLDER_MEDIA_CNT_BRACKETS = 2
const val FOLDER_MEDIA_CNT_NONE = 3

const val LOCATION_INTERNAL = 1
const val LOCATION_SD = 2

const val ROTATE_BY_SYSTEM_SETTING = 0
const val ROTATE_BY_DEVICE_ROTATION = 1
const val ROTATE_BY_ASPECT_RATIO = 2

const val PRIORITY_SPEED = 0
const val PRIORITY_COMPROMISE = 1
const val PRIORITY_VALIDITY = 2

const val SLIDESHOW_ANIMATION_NONE = 0
const val SLIDESHOW_ANIMATION_SLIDE = 1
const val SLIDESHOW_ANIMATION_FADE = 2
const val SLIDESHOW_DEFAULT_INTERVAL = 5

// Extended details shown over the viewer
const val EXT_NAME = 1
const val EXT_PATH = 2
const val EXT_SIZE = 4
const val EXT_RESOLUTION = 8
const val EXT_LAST_MODIFIED = 16
const val EXT_DATE_TAKEN = 32
const val EXT_CAMERA_MODEL = 64
const val EXT_EXIF_PROPERTIES = 128
const val EXT_GPS = 256

// Viewer bottom actions
const val BOTTOM_ACTION_TOGGLE_FAVORITE = 1
const val BOTTOM_ACTION_EDIT = 2
const val BOTTOM_ACTION_SHARE = 4
const val BOTTOM_ACTION_DELETE = 8
const val BOTTOM_ACTION_ROTATE = 16
const val BOTTOM_ACTION_PROPERTIES = 32
const val BOTTOM_ACTION_CHANGE_ORIENTATION = 64
const val BOTTOM_ACTION_SLIDESHOW = 128
const val BOTTOM_ACTION_SHOW_ON_MAP = 256
const val BOTTOM_ACTION_TOGGLE_VISIBILITY = 512
const val BOTTOM_ACTION_RENAME = 1024
const val BOTTOM_ACTION_SET_AS = 2048
const val BOTTOM_ACTION_COPY = 4096
const val BOTTOM_ACTION_MOVE = 8192
const val BOTTOM_ACTION_RESIZE = 16384
/**
 * The four lowest action bits, 1+2+4+8 = 15.
 */
const val DEFAULT_BOTTOM_ACTIONS = BOTTOM_ACTION_TOGGLE_FAVORITE or BOTTOM_ACTION_EDIT or BOTTOM_ACTION_SHARE or BOTTOM_ACTION_DELETE

/**
 * Matched with endsWith against a lowercased name, so each entry keeps its leading dot and is
 * lowercase.
 */
val photoExtensions = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".avif", ".jxl")
val videoExtensions = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")
val rawExtensions = arrayOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3")

/** The media type of a file name, or 0 when it is no media file. */
fun getFileType(name: String): Int {
    // Lowercasing first lets "Photo.JPEG" match ".jpeg" and return TYPE_IMAGES; a name such as
    // "notes.txt" matches nothing and returns 0.
    val lower = name.lowercase()
    return when {
        // GIF and SVG are in none of the arrays below, so they are tested on their own and get
        // their own type bits.
        lower.endsWith(".gif") -> TYPE_GIFS
        lower.endsWith(".svg") -> TYPE_SVGS
        photoExtensions.any { lower.endsWith(it) } -> TYPE_IMAGES
        videoExtensions.any { lower.endsWith(it) } -> TYPE_VIDEOS
        rawExtensions.any { lower.endsWith(it) } -> TYPE_RAWS
        else -> 0
    }
}
