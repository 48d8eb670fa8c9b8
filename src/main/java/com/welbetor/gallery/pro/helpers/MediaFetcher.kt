/*
 * Builds the gallery's folder and media lists from the file system, MediaStore and the user's
 * settings. getFoldersToScan merges MediaStore folders, included folders and, when hidden items
 * are shown, hidden folders found by walking storage, then drops those that shouldFolderBeVisible
 * rejects. getFilesFrom turns one folder or pseudo-folder into Medium objects, taking dates and
 * durations from a caller map, MediaStore, EXIF or the file itself. sortMedia, sortDirectories,
 * groupMedia and createDirectoryFromMedia then order, summarise and section those lists by the
 * flag settings in Constants. The only shared state is config, read fresh on each call; the
 * .nomedia cache lives for a single call.
 */
package com.welbetor.gallery.pro.helpers

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.mediaDB
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import com.welbetor.gallery.pro.poser.ThumbnailSection
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Finds folders and media on the device: folders from MediaStore, the included folders and, when
 * hidden items are shown, the hidden folders on storage (MediaStore skips those); media from the
 * files of each folder, with what MediaStore and EXIF know about them.
 */
class MediaFetcher(val context: Context) {
    /**
     * Settings are read from this on each call rather than copied, so a changed setting applies on
     * the next call.
     */
    private val config = context.config

    fun getFoldersToScan(): ArrayList<String> {
        // A LinkedHashSet removes duplicates and keeps the order MediaStore, included, hidden.
        val folders = LinkedHashSet<String>()
        folders.addAll(getMediaStoreFolders())
        // Included folders count only if they are directories right now.
        folders.addAll(config.includedFolders.filter { File(it).isDirectory })
        val showHidden = config.shouldShowHidden
        if (showHidden) {
            getStorageRoots().forEach { addHiddenFolders(File(it), folders) }
        }
        val excluded = config.excludedFolders
        val included = config.includedFolders
        // One cache for the whole call, so a shared parent's hidden check runs once for all its
        // subfolders.
        val noMediaFolders = HashMap<String, Boolean>()
        return folders.filter { shouldFolderBeVisible(it, excluded, included, showHidden, noMediaFolders) }.toCollection(ArrayList())
    }

    /**
     * A folder is left out when it or a parent is excluded (an included folder still comes in under
     * an excluded parent), and when it is hidden while hidden items are not shown.
     */
    fun shouldFolderBeVisible(path: String, excluded: Set<String>, included: Set<String>, showHidden: Boolean, noMediaFolders: HashMap<String, Boolean>): Boolean {
        // An empty path comes from a file at the root: "/a.jpg".substringBeforeLast('/') is "".
        if (path.isEmpty()) {
            return false
        }
        // With this flag on, both exclusion checks are skipped and only the hidden check below
        // applies.
        if (!config.temporarilyShowExcluded) {
            if (excluded.any { path.equals(it, true) }) {
                return false
            }
            // Trimming then adding one slash makes "/sdcard/DCIM" and "/sdcard/DCIM/" both test
            // the prefix "/sdcard/DCIM/", and keeps "/sdcard/DCIMX" from matching.
            val underExcluded = excluded.any { path.startsWith("${it.trimEnd('/')}/", true) }
            // Only exact matches escape: with /a excluded and /a/b included, /a/b is shown but
            // /a/b/c is not.
            if (underExcluded && included.none { path.equals(it, true) }) {
                return false
            }
        }
        return showHidden || !isHiddenFolder(path, noMediaFolders)
    }

    /** Hidden: the folder or a parent holds a .nomedia file or has a name starting with a dot. */
    fun isHiddenFolder(path: String, noMediaFolders: HashMap<String, Boolean> = HashMap()): Boolean {
        var file: File? = File(path)
        // Walks up from the folder to the root, stopping before "/" itself; a relative path stops
        // when parentFile becomes null.
        while (file != null && file.path != "/") {
            // Results are cached by absolute path, negatives included. For example,
            // /sdcard/.thumbs/x is hidden because its parent's name starts with a dot.
            val hidden = noMediaFolders.getOrPut(file.absolutePath) {
                file!!.name.startsWith('.') || File(file, NOMEDIA).exists()
            }
            if (hidden) {
                return true
            }
            file = file.parentFile
        }
        return false
    }

    private fun getMediaStoreFolders(): Set<String> {
        val folders = LinkedHashSet<String>()
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // Images and videos are matched by media type, and SVGs by MIME type.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.MediaColumns.MIME_TYPE} = ?"
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(), "image/svg+xml")
        try {
            context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    // A folder is the file path up to its last slash.
                    folders.add(path.substringBeforeLast('/'))
                }
            }
        } catch (e: SecurityException) {
            // Without the storage permission MediaStore tells nothing; the included folders still load
        }
        return folders
    }

    /**
     * Fields hold MediaStore's _ID, DATE_TAKEN and DURATION, which is in milliseconds.
     */
    private class MediaStoreRow(val id: Long, val dateTaken: Long, val duration: Long)

    // What MediaStore knows about the files of one folder, by path
    private fun getMediaStoreRows(folder: String): HashMap<String, MediaStoreRow> {
        val rows = HashMap<String, MediaStoreRow>()
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DURATION)
        val selection = "${MediaStore.MediaColumns.DATA} LIKE ?"
        try {
            // The LIKE pattern also returns rows from subfolders, but the map is only read by
            // exact file path, so they are never looked up.
            context.contentResolver.query(uri, projection, selection, arrayOf("$folder/%"), null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1) ?: continue
                    rows[path] = MediaStoreRow(cursor.getLong(0), cursor.getLong(2), cursor.getLong(3))
                }
            }
        } catch (e: SecurityException) {
        }
        return rows
    }

    /**
     * Starts with the primary storage and adds each volume root cut from an app files directory,
     * such as /storage/sdcard1/Android/data/<package>/files becoming /storage/sdcard1.
     */
    private fun getStorageRoots(): List<String> {
        val roots = arrayListOf(Environment.getExternalStorageDirectory().absolutePath)
        context.getExternalFilesDirs(null).filterNotNull().forEach {
            val root = it.absolutePath.substringBefore("/Android/data")
            // The primary volume shows up again in getExternalFilesDirs, and this check keeps it
            // from being added twice.
            if (root !in roots) {
                roots.add(root)
            }
        }
        return roots
    }

    private fun addHiddenFolders(root: File, folders: LinkedHashSet<String>) {
        val noMediaFolders = HashMap<String, Boolean>()
        // onEnter stops the walk from entering root/Android. A hidden directory is added only when
        // it directly holds at least one file that getFileType recognises.
        root.walkTopDown()
            .onEnter { it != File(root, "Android") }
            .filter { it.isDirectory && isHiddenFolder(it.absolutePath, noMediaFolders) }
            .filter { dir -> dir.listFiles()?.any { it.isFile && getFileType(it.name) != 0 } == true }
            .forEach { folders.add(it.absolutePath) }
    }

    /** The media of a folder, or of the FAVORITES, RECYCLE_BIN and SHOW_ALL pseudo-folders. */
    fun getFilesFrom(curPath: String, isPickImage: Boolean, isPickVideo: Boolean, favoritePaths: Set<String>, dateTakens: Map<String, Long>): ArrayList<Medium> {
        // For an image pick, every bit but videos is kept: 63 and not 2 gives 61. For a video
        // pick, only videos are kept. Otherwise the user's filter applies.
        val filter = when {
            isPickImage -> TYPE_DEFAULT_FILTER and TYPE_VIDEOS.inv()
            isPickVideo -> TYPE_VIDEOS
            else -> config.filterMedia
        }
        return when (curPath) {
            // Grouping by parent lists each folder once, then keeps only the favourite files. The
            // filter, hidden and size rules of getMediaInFolder still apply.
            FAVORITES -> favoritePaths.groupBy { it.substringBeforeLast('/') }.flatMap { (folder, paths) ->
                getMediaInFolder(folder, filter, favoritePaths, dateTakens).filter { it.path in paths }
            }.toCollection(ArrayList())
            // Recycle-bin media come from the database, filtered only by type and by the file
            // still existing, with no hidden or size checks.
            RECYCLE_BIN -> context.mediaDB.getDeletedMedia().filter { it.type and filter != 0 && File(it.path).exists() }.toCollection(ArrayList())
            SHOW_ALL -> getFoldersToScan().flatMap { getMediaInFolder(it, filter, favoritePaths, dateTakens) }.toCollection(ArrayList())
            else -> getMediaInFolder(curPath, filter, favoritePaths, dateTakens)
        }
    }

    private fun getMediaInFolder(folder: String, filter: Int, favoritePaths: Set<String>, dateTakens: Map<String, Long>): ArrayList<Medium> {
        val media = ArrayList<Medium>()
        // listFiles returns null for a missing or unreadable folder, and that gives an empty list.
        val files = File(folder).listFiles() ?: return media
        val storeRows = getMediaStoreRows(folder)
        val showHidden = config.shouldShowHidden
        // Portrait-mode shots are kept together in a folder named like IMG_..., one folder a shot
        val isPortraitFolder = File(folder).name.startsWith("img_", true)
        for (file in files) {
            if (!file.isFile) {
                continue
            }
            var type = getFileType(file.name)
            if (type == TYPE_IMAGES && isPortraitFolder) {
                type = TYPE_PORTRAITS
            }
            // Dotfiles are skipped unless hidden items are shown.
            if (type and filter == 0 || (!showHidden && file.name.startsWith('.'))) {
                continue
            }
            val size = file.length()
            // Empty files are never listed.
            if (size <= 0L) {
                continue
            }
            val path = file.absolutePath
            val row = storeRows[path]
            val lastModified = file.lastModified()
            // Order of precedence: the caller's map, then MediaStore's DATE_TAKEN if positive,
            // then EXIF, and finally the file's last-modified time.
            val dateTaken = dateTakens[path] ?: row?.dateTaken?.takeIf { it > 0L } ?: getExifDateTaken(path, type) ?: lastModified
            val duration = if (type == TYPE_VIDEOS) {
                // MediaStore milliseconds become whole seconds, so 61500 gives 61. A missing or
                // zero value falls back to reading the file.
                row?.duration?.takeIf { it > 0L }?.let { (it / 1000).toInt() } ?: getVideoDuration(path)
            } else {
                0
            }
            // The Medium is marked favourite when its path is in the set; the MediaStore id is 0
            // when MediaStore has no row for the file.
            media.add(Medium(null, file.name, path, folder, lastModified, dateTaken, size, type, duration, path in favoritePaths, 0L, row?.id ?: 0L))
        }
        return media
    }

    /** The time the photo was taken by its EXIF, or null when it has none. */
    fun getExifDateTaken(path: String, type: Int): Long? {
        // Only still images, RAWs and portraits are read; GIFs, SVGs and videos always return
        // null.
        if (type != TYPE_IMAGES && type != TYPE_RAWS && type != TYPE_PORTRAITS) {
            return null
        }
        return try {
            val exif = ExifInterface(path)
            // DATETIME_ORIGINAL wins over DATETIME, and with neither present the result is null.
            val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: exif.getAttribute(ExifInterface.TAG_DATETIME) ?: return null
            // EXIF time has no zone, so SimpleDateFormat reads it in the device's default time
            // zone; a parse or read failure gives null.
            SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(dateTime)?.time
        } catch (e: Exception) {
            null
        }
    }

    // In seconds
    private fun getVideoDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        // A missing duration key gives 0. Milliseconds are cut to seconds, and any failure also
        // gives 0.
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L).div(1000).toInt()
        } catch (e: Exception) {
            0
        } finally {
            // Runs on every path, so the retriever is always released.
            retriever.release()
        }
    }

    fun sortMedia(media: ArrayList<Medium>, sorting: Int) {
        if (sorting and SORT_BY_RANDOM != 0) {
            media.shuffle()
            return
        }
        val numeric = sorting and SORT_USE_NUMERIC_VALUE != 0
        // The first set bit wins in the order name, path, size, modified, extension, and anything
        // else falls to date taken. SORT_DESCENDING negates the result.
        media.sortWith { o1, o2 ->
            val result = when {
                sorting and SORT_BY_NAME != 0 -> compareNames(o1.name, o2.name, numeric)
                sorting and SORT_BY_PATH != 0 -> compareNames(o1.path, o2.path, numeric)
                sorting and SORT_BY_SIZE != 0 -> o1.size.compareTo(o2.size)
                sorting and SORT_BY_DATE_MODIFIED != 0 -> o1.modified.compareTo(o2.modified)
                // Case-insensitive. A name without a dot compares as a whole.
                sorting and SORT_BY_EXTENSION != 0 -> o1.name.substringAfterLast('.').compareTo(o2.name.substringAfterLast('.'), true)
                else -> o1.taken.compareTo(o2.taken)
            }
            if (sorting and SORT_DESCENDING != 0) -result else result
        }
    }

    /** A folder as the folder list shows it, from its media. */
    fun createDirectoryFromMedia(path: String, media: ArrayList<Medium>): ArchivePoser {
        // Sorts the caller's list in place. The list must be non-empty, since first and maxOf
        // throw on an empty list.
        sortMedia(media, config.getFolderSorting(path))
        // A saved cover is used only if that file still exists; otherwise the cover is the first
        // medium after sorting.
        val cover = config.getFolderCover(path)?.takeIf { File(it).exists() } ?: media.first().path
        val location = if (path.startsWith(Environment.getExternalStorageDirectory().absolutePath)) LOCATION_INTERNAL else LOCATION_SD
        // The OR of all media types, so images plus videos gives 1 or 2 = 3.
        val types = media.fold(0) { acc, medium -> acc or medium.type }
        val dir = ArchivePoser(null, path, cover, File(path).name, media.size, media.maxOf { it.modified }, media.maxOf { it.taken },
            media.sumOf { it.size }, location, types, "")
        dir.sortValue = getDirectorySortValue(dir)
        return dir
    }

    /**
     * Gives a string form of the sort key; random, custom and any other sorting give "".
     */
    fun getDirectorySortValue(dir: ArchivePoser): String {
        val sorting = config.directorySorting
        return when {
            sorting and SORT_BY_NAME != 0 -> dir.name.lowercase()
            sorting and SORT_BY_PATH != 0 -> dir.path.lowercase()
            sorting and SORT_BY_SIZE != 0 -> dir.size.toString()
            sorting and SORT_BY_DATE_MODIFIED != 0 -> dir.modified.toString()
            sorting and SORT_BY_DATE_TAKEN != 0 -> dir.taken.toString()
            else -> ""
        }
    }

    /** Folders by the folder sorting, pinned ones first, the recycle bin last if so set. */
    fun sortDirectories(dirs: ArrayList<ArchivePoser>): ArrayList<ArchivePoser> {
        val sorting = config.directorySorting
        val numeric = sorting and SORT_USE_NUMERIC_VALUE != 0
        when {
            sorting and SORT_BY_RANDOM != 0 -> dirs.shuffle()
            sorting and SORT_BY_CUSTOM != 0 -> {
                // The custom order is a string of paths joined by "|". Unlisted paths get
                // Int.MAX_VALUE, and the stable sortBy keeps their earlier relative order at the
                // end.
                val order = config.customFoldersOrder.split('|')
                dirs.sortBy { dir -> order.indexOf(dir.path).let { if (it == -1) Int.MAX_VALUE else it } }
            }
            else -> dirs.sortWith { o1, o2 ->
                val result = when {
                    sorting and SORT_BY_NAME != 0 -> compareNames(o1.name, o2.name, numeric)
                    sorting and SORT_BY_PATH != 0 -> compareNames(o1.path, o2.path, numeric)
                    sorting and SORT_BY_SIZE != 0 -> o1.size.compareTo(o2.size)
                    sorting and SORT_BY_DATE_MODIFIED != 0 -> o1.modified.compareTo(o2.modified)
                    else -> o1.taken.compareTo(o2.taken)
                }
                if (sorting and SORT_DESCENDING != 0) -result else result
            }
        }
        val pinned = config.pinnedFolders
        // Pinned folders come first, each part keeping its sorted order.
        val sorted = ArrayList(dirs.filter { it.path in pinned } + dirs.filter { it.path !in pinned })
        if (config.showRecycleBinLast) {
            // Moves the first folder for which isRecycleBin is true to the end.
            sorted.firstOrNull { it.isRecycleBin() }?.let {
                sorted.remove(it)
                sorted.add(it)
            }
        }
        return sorted
    }

    /** The media with a section header before each group, as the folder's grouping asks. */
    fun groupMedia(media: ArrayList<Medium>, path: String): ArrayList<ThumbnailItem> {
        val groupBy = config.getFolderGrouping(path)
        // With this bit set, the list comes back with no headers and the other grouping bits are
        // ignored.
        if (groupBy and GROUP_BY_NONE != 0) {
            return ArrayList(media)
        }
        val groups = LinkedHashMap<String, ArrayList<Medium>>()
        // Media are bucketed by key in first-seen order, then keys are sorted as strings; yyyyMMdd
        // and yyyyMM keys sort by date this way.
        media.forEach { groups.getOrPut(getGroupingKey(it, groupBy)) { ArrayList() }.add(it) }
        val keys = groups.keys.sorted().let { if (groupBy and GROUP_DESCENDING != 0) it.reversed() else it }
        val items = ArrayList<ThumbnailItem>()
        keys.forEachIndexed { index, key ->
            val group = groups[key]!!
            var title = getGroupTitle(key, groupBy)
            if (groupBy and GROUP_SHOW_FILE_COUNT != 0) {
                // Adds the group's count, for example "Images (12)".
                title += " (${group.size})"
            }
            // A header goes before each group; only the first header gets true.
            items.add(ThumbnailSection(title, index == 0))
            items.addAll(group)
        }
        return items
    }

    private fun getGroupingKey(medium: Medium, groupBy: Int) = when {
        // The millisecond Long is formatted in the device's default time zone, giving one key per
        // day or per month.
        groupBy and GROUP_BY_LAST_MODIFIED_DAILY != 0 -> SimpleDateFormat("yyyyMMdd", Locale.US).format(medium.modified)
        groupBy and GROUP_BY_LAST_MODIFIED_MONTHLY != 0 -> SimpleDateFormat("yyyyMM", Locale.US).format(medium.modified)
        groupBy and GROUP_BY_DATE_TAKEN_DAILY != 0 -> SimpleDateFormat("yyyyMMdd", Locale.US).format(medium.taken)
        groupBy and GROUP_BY_DATE_TAKEN_MONTHLY != 0 -> SimpleDateFormat("yyyyMM", Locale.US).format(medium.taken)
        groupBy and GROUP_BY_FILE_TYPE != 0 -> medium.type.toString()
        groupBy and GROUP_BY_EXTENSION != 0 -> medium.name.substringAfterLast('.').lowercase()
        else -> medium.parentPath
    }

    private fun getGroupTitle(key: String, groupBy: Int): String = when {
        // Parses the key back to a date and shows it in the device locale.
        groupBy and (GROUP_BY_LAST_MODIFIED_DAILY or GROUP_BY_DATE_TAKEN_DAILY) != 0 ->
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(SimpleDateFormat("yyyyMMdd", Locale.US).parse(key)!!)
        groupBy and (GROUP_BY_LAST_MODIFIED_MONTHLY or GROUP_BY_DATE_TAKEN_MONTHLY) != 0 ->
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(SimpleDateFormat("yyyyMM", Locale.US).parse(key)!!)
        groupBy and GROUP_BY_FILE_TYPE != 0 -> context.getString(
            when (key.toInt()) {
                TYPE_VIDEOS -> R.string.videos
                TYPE_GIFS -> R.string.gifs
                TYPE_RAWS -> R.string.raw_images
                TYPE_SVGS -> R.string.svgs
                TYPE_PORTRAITS -> R.string.portraits
                else -> R.string.images
            }
        )
        groupBy and GROUP_BY_EXTENSION != 0 -> key.uppercase()
        else -> File(key).name
    }

    // With numeric on, "img2" comes before "img10"
    private fun compareNames(a: String, b: String, numeric: Boolean): Int {
        if (!numeric) {
            return a.compareTo(b, true)
        }
        val regex = Regex("\\d+|\\D+")
        val partsA = regex.findAll(a.lowercase()).map { it.value }.toList()
        val partsB = regex.findAll(b.lowercase()).map { it.value }.toList()
        for (i in 0 until minOf(partsA.size, partsB.size)) {
            val x = partsA[i]
            val y = partsB[i]
            // A digit run facing a text run falls back to plain string comparison.
            val result = if (x[0].isDigit() && y[0].isDigit()) {
                x.toBigInteger().compareTo(y.toBigInteger())
            } else {
                x.compareTo(y)
            }
            if (result != 0) {
                return result
            }
        }
        return partsA.size.compareTo(partsB.size)
    }
}
