/*
 * Gives every Context the gallery's settings, cache DAOs and media operations, and loads
 * thumbnails through Glide. Lists come in two ways. getDirectories and getMedia scan storage
 * through MediaFetcher and write what they find into the cache. getCachedDirectories and
 * getCachedMedia read only the cached rows and check that their files still exist. Deleting moves
 * a file into a bin under filesDir at its full old path, and restoring strips that prefix again.
 * Both then rescan the touched folders through updateDirectoryPath, which rewrites their media and
 * folder rows.
 */
@file:JvmName("GalleryContextKt")

package com.welbetor.gallery.pro.extensions

import gallery.dispatch.DispatchCall
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.welbetor.gallery.pro.helpers.Config
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.FOLDER_STYLE_ROUNDED_CORNERS
import com.welbetor.gallery.pro.helpers.MediaFetcher
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN_FOLDER
import com.welbetor.gallery.pro.helpers.SHOW_ALL
import com.welbetor.gallery.pro.helpers.TYPE_DEFAULT_FILTER
import com.welbetor.gallery.pro.helpers.TYPE_GIFS
import com.welbetor.gallery.pro.helpers.TYPE_VIDEOS
import com.welbetor.gallery.pro.helpers.NOMEDIA
import com.welbetor.gallery.pro.indexes.MyIndexes
import com.welbetor.gallery.pro.interfaces.DateTakensDao
import com.welbetor.gallery.pro.interfaces.DirectoryDao
import com.welbetor.gallery.pro.interfaces.FavoritesDao
import com.welbetor.gallery.pro.interfaces.MediumDao
import com.welbetor.gallery.pro.interfaces.WidgetsDao
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.poser.DateTakenPoser
import com.welbetor.gallery.pro.poser.LikedPoser
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import java.io.File

/**
 * Config.newInstance builds a new Config on each access, so functions that read several settings
 * keep it in a local val.
 */
val Context.config: Config get() = Config.newInstance(applicationContext)

val Context.galleryDB: MyIndexes get() = MyIndexes.getInstance(applicationContext)

/**
 * Each DAO property asks galleryDB again on every access; none of them is stored here.
 */
val Context.directoryDao: DirectoryDao get() = galleryDB.DirectoryDao()

val Context.mediaDB: MediumDao get() = galleryDB.MediumDao()

val Context.widgetsDB: WidgetsDao get() = galleryDB.WidgetsDao()

val Context.dateTakensDB: DateTakensDao get() = galleryDB.DateTakensDao()

val Context.favoritesDB: FavoritesDao get() = galleryDB.FavoritesDao()

/** Deleted files wait here, under their old path, until restored or the bin is emptied. */
val Context.recycleBin: File get() = File(filesDir, RECYCLE_BIN_FOLDER)

/**
 * A deleted file's bin path is this prefix plus its old absolute path. For example,
 * "/storage/emulated/0/DCIM/a.jpg" lands at recycleBinPath + "/storage/emulated/0/DCIM/a.jpg".
 */
val Context.recycleBinPath: String get() = recycleBin.absolutePath

/** The database may not be used on the main thread: work from there goes to a new thread. */
fun ensureBackgroundThread(callback: () -> Unit) {
    // From the main thread this returns at once and callback finishes later on its own thread.
    // From any other thread callback runs inline and has finished when this returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/**
 * Scans the device for folders with media, caches the folders and their media, and returns the
 * folders sorted, with the favourites and recycle bin pseudo-folders when they hold anything.
 */
fun Context.getDirectories(isPickImage: Boolean = false, isPickVideo: Boolean = false): ArrayList<ArchivePoser> {
    val fetcher = MediaFetcher(this)
    val favoritePaths = HashSet<String>()
    // The favourites are handed over by DispatchCall 27
    val takeFavorites: (Any?) -> Unit = { paths -> favoritePaths.addAll((paths as List<*>).filterIsInstance<String>()) }
    // takeFavorites keeps only the String entries of what it receives, and its cast throws if that
    // is not a List. favoritePaths is then handed to every folder scan below.
    DispatchCall(27, takeFavorites, this).invoke()
    val dateTakens = getDateTakens()
    // Pick scans are never written to the cache, so a picker's narrowed listing does not replace
    // the cached folders and media.
    val cache = !isPickImage && !isPickVideo
    val dirs = ArrayList<ArchivePoser>()
    for (folder in fetcher.getFoldersToScan()) {
        val media = fetcher.getFilesFrom(folder, isPickImage, isPickVideo, favoritePaths, dateTakens)
        if (cache) {
            // The old rows are copied before insertAll, so onItemsLoaded compares the previous
            // cache with this scan and deletes rows for files no longer found. insertAll then
            // writes the current ones.
            ContextKt.onItemsLoaded(this, ArrayList(mediaDB.getMediaFromPath(folder)), media)
            mediaDB.insertAll(media)
        }
        // A folder whose scan finds no media gets no entry, so its cached folder row is deleted
        // below.
        if (media.isNotEmpty()) {
            dirs.add(fetcher.createDirectoryFromMedia(folder, media))
        }
    }
    if (cache) {
        // Cached folder rows whose path is missing from this scan are deleted, then the scanned
        // folders are written. dirs holds only real folders at this point because the
        // pseudo-folders are added afterwards, so favourites and the bin never get a folder row.
        directoryDao.getAll().filter { cached -> dirs.none { it.path == cached.path } }.forEach { directoryDao.deleteDirPath(it.path) }
        directoryDao.insertAll(dirs)
    }
    // Favourites are always gathered with both pick flags false, whatever flags this call got.
    val favorites = fetcher.getFilesFrom(FAVORITES, false, false, favoritePaths, dateTakens)
    // The bin lambda runs only when addPseudoFolders finds both bin settings on, so a hidden bin
    // is never scanned.
    addPseudoFolders(fetcher, dirs, favorites) { fetcher.getFilesFrom(RECYCLE_BIN, false, false, emptySet(), emptyMap()) }
    return fetcher.sortDirectories(dirs)
}

/** The folders as last scanned, without a scan: what the folder list shows at once. */
fun Context.getCachedDirectories(getVideosOnly: Boolean = false, getImagesOnly: Boolean = false): ArrayList<ArchivePoser> {
    val fetcher = MediaFetcher(this)
    val config = config
    val excluded = config.excludedFolders
    val included = config.includedFolders
    val showHidden = config.shouldShowHidden
    // One noMediaFolders map is shared by every visibility check of this listing and starts empty
    // on each call.
    val noMediaFolders = HashMap<String, Boolean>()
    // getVideosOnly wins when both flags are set. getImagesOnly gives TYPE_DEFAULT_FILTER with the
    // TYPE_VIDEOS bits cleared.
    val types = when {
        getVideosOnly -> TYPE_VIDEOS
        getImagesOnly -> TYPE_DEFAULT_FILTER and TYPE_VIDEOS.inv()
        else -> config.filterMedia
    }
    val dirs = directoryDao.getAll().filter {
        // A cached folder is skipped when it holds none of the wanted types, its directory is
        // gone, or the excluded, included and hidden settings hide it. Nothing is deleted from the
        // cache here.
        it.containsMediaOfType(types) && File(it.path).exists() && fetcher.shouldFolderBeVisible(it.path, excluded, included, showHidden, noMediaFolders)
    }.toCollection(ArrayList())
    // Favourites and deleted media come from cached media rows rather than a scan, and rows whose
    // file has vanished are left out.
    val favorites = mediaDB.getFavorites().filter { File(it.path).exists() }.toCollection(ArrayList())
    addPseudoFolders(fetcher, dirs, favorites) { mediaDB.getDeletedMedia().filter { File(it.path).exists() }.toCollection(ArrayList()) }
    return fetcher.sortDirectories(dirs)
}

// Their names are shown from the favorites and recycle_bin strings by the folder list
private fun Context.addPseudoFolders(fetcher: MediaFetcher, dirs: ArrayList<ArchivePoser>, favorites: ArrayList<Medium>, deleted: () -> ArrayList<Medium>) {
    // Pseudo-folders are appended after the real ones and only when they hold something. deleted()
    // is called only when both useRecycleBin and showRecycleBinAtFolders are on, which is why
    // callers pass it as a lambda.
    if (favorites.isNotEmpty()) {
        dirs.add(fetcher.createDirectoryFromMedia(FAVORITES, favorites))
    }
    val config = config
    if (config.useRecycleBin && config.showRecycleBinAtFolders) {
        val deletedMedia = deleted()
        if (deletedMedia.isNotEmpty()) {
            dirs.add(fetcher.createDirectoryFromMedia(RECYCLE_BIN, deletedMedia))
        }
    }
}

/** Scans one folder (or pseudo-folder) for its media, caches them and returns them sorted. */
fun Context.getMedia(path: String, isPickImage: Boolean = false, isPickVideo: Boolean = false): ArrayList<Medium> {
    val fetcher = MediaFetcher(this)
    // Favourite paths and fixed dates taken are read afresh for each call and handed to the scan.
    val media = fetcher.getFilesFrom(path, isPickImage, isPickVideo, getFavoritePaths().toHashSet(), getDateTakens())
    // Only real folders outside a pick are cached. FAVORITES, RECYCLE_BIN and SHOW_ALL are pseudo
    // paths with no folder row of their own.
    if (!isPickImage && !isPickVideo && path != FAVORITES && path != RECYCLE_BIN && path != SHOW_ALL) {
        ContextKt.onItemsLoaded(this, ArrayList(mediaDB.getMediaFromPath(path)), media)
        mediaDB.insertAll(media)
        // The folder row is refreshed from a copy taken before the sort below. onPathItemsLoaded
        // deletes that row when the scan found nothing.
        ContextKt.onPathItemsLoaded(this, path, ArrayList(media))
    }
    // The result of sortMedia is not taken and media is returned after it, so the list is ordered
    // in place by the path's saved order or the global one.
    fetcher.sortMedia(media, config.getFolderSorting(path))
    return media
}

/** The cached media of a folder, sorted and grouped with section headers, given to callback off the main thread. */
fun Context.getCachedMedia(path: String, getVideosOnly: Boolean = false, getImagesOnly: Boolean = false, callback: (ArrayList<ThumbnailItem>) -> Unit) {
    // The callback and the arguments go into a ContextComparableSupplier that
    // ensureBackgroundThread runs. From the main thread this returns before callback is called,
    // and nothing here moves callback back to the main thread.
    @Suppress("UNCHECKED_CAST")
    ensureBackgroundThread(ContextComparableSupplier(this, path, getVideosOnly, getImagesOnly, callback as (Any?) -> Any?, 0) as () -> Unit)
}

/** Fixed dates taken by path. */
fun Context.getDateTakens(): HashMap<String, Long> {
    val dateTakens = HashMap<String, Long>()
    // If two rows share a fullPath, the one listed last wins. An empty table gives an empty map.
    dateTakensDB.getAllDateTakens().forEach { dateTakens[it.fullPath] = it.taken }
    return dateTakens
}

/** Sets each photo's date taken from its EXIF and keeps it; returns how many were fixed. */
fun Context.fixDateTaken(paths: List<String>): Int {
    val fetcher = MediaFetcher(this)
    val now = System.currentTimeMillis()
    // Paths whose EXIF yields no date are skipped and not counted. Each kept row records the EXIF
    // date, one shared fix time (now) and the file's last-modified time.
    val fixed = paths.mapNotNull { path ->
        val file = File(path)
        fetcher.getExifDateTaken(path, com.welbetor.gallery.pro.helpers.getFileType(file.name))?.let {
            DateTakenPoser(null, path, file.name, file.parent ?: "", it, now, file.lastModified())
        }
    }
    // When nothing was fixed, neither table is touched and 0 is returned. Otherwise the date rows
    // are stored first and each cached medium then takes its new date.
    if (fixed.isNotEmpty()) {
        dateTakensDB.insertAll(fixed)
        fixed.forEach { mediaDB.updateDateTaken(it.fullPath, it.taken) }
    }
    return fixed.size
}

/**
 * The DAO's paths are copied into a new ArrayList, which callers may change freely.
 */
fun Context.getFavoritePaths(): ArrayList<String> = ArrayList(favoritesDB.getFavoriteRawPaths())

/**
 * Changes both the favourites table and the flag on the cached medium, so scans and cached
 * listings agree. Adding stores the path with its name and parent folder, or "" when there is no
 * parent.
 */
fun Context.updateFavorite(path: String, isFavorite: Boolean) {
    if (isFavorite) {
        val file = File(path)
        favoritesDB.insert(LikedPoser(null, path, file.name, file.parent ?: ""))
    } else {
        favoritesDB.deleteFavoritePath(path)
    }
    mediaDB.updateFavorite(path, isFavorite)
}

/** Moves files into the recycle bin, marking their cached rows with the time; false if any failed. */
fun Context.movePathsInRecycleBin(paths: List<String>): Boolean {
    // allMoved turns false on any failure, but the loop still handles the remaining paths.
    var allMoved = true
    val now = System.currentTimeMillis()
    for (path in paths) {
        val file = File(path)
        // A path with no parent, such as File("a.jpg"), is skipped without counting as a failure.
        val parent = file.parent ?: continue
        // A file with no cached row yet is found by scanning its folder and inserted, so
        // updateDeleted below has a row to change.
        if (mediaDB.getMediaFromPath(parent).none { it.path == path }) {
            MediaFetcher(this).getFilesFrom(parent, false, false, getFavoritePaths().toHashSet(), getDateTakens())
                .firstOrNull { it.path == path }?.let { mediaDB.insert(it) }
        }
        val binFile = File(recycleBinPath + path)
        // moveFile creates the bin's missing subfolders. On failure the file stays where it was
        // and its row is left as it is.
        if (!moveFile(file, binFile)) {
            allMoved = false
            continue
        }
        // This runs only after a successful move. The row of the old path is moved to the bin path
        // with the time now, and MediaStore forgets the old path.
        mediaDB.updateDeleted(binFile.absolutePath, now, path)
        deleteFromMediaStore(path)
    }
    // Each parent folder is rescanned once, including folders whose move failed.
    paths.mapNotNull { File(it).parent }.distinct().forEach { updateDirectoryPath(it) }
    return allMoved
}

/** Puts files of the recycle bin (given by their paths in it) back where they were. */
fun Context.restoreRecycleBinPaths(paths: List<String>): Boolean {
    var allRestored = true
    val restored = ArrayList<String>()
    for (binPath in paths) {
        // Inverse of the bin naming: recycleBinPath + "/storage/emulated/0/DCIM/a.jpg" gives back
        // "/storage/emulated/0/DCIM/a.jpg".
        val originalPath = binPath.removePrefix(recycleBinPath)
        if (!moveFile(File(binPath), File(originalPath))) {
            allRestored = false
            continue
        }
        // The row goes back to originalPath with 0 in place of the deletion time.
        mediaDB.updateDeleted(originalPath, 0L, binPath)
        restored.add(originalPath)
    }
    if (restored.isNotEmpty()) {
        // Restored files go to the media scanner, so MediaStore lists them again after their
        // removal at deletion.
        MediaScannerConnection.scanFile(applicationContext, restored.toTypedArray(), null, null)
    }
    // Only folders that got a file back are rescanned.
    restored.mapNotNull { File(it).parent }.distinct().forEach { updateDirectoryPath(it) }
    return allRestored
}

/**
 * Deletes the whole bin directory from disk, then clears the bin rows from the media cache.
 */
fun Context.emptyTheRecycleBin() {
    recycleBin.deleteRecursively()
    mediaDB.clearRecycleBin()
}

/** Refreshes the cached row of one folder from its media. */
fun Context.updateDirectoryPath(path: String) {
    // getMedia does the refresh. It rewrites the folder's media rows and, through
    // onPathItemsLoaded, its folder row; the returned list is dropped. For pseudo paths nothing is
    // cached.
    getMedia(path)
}

/** Hides a folder from other apps and, unless hidden items are shown, from this one. */
fun Context.addNoMedia(path: String): Boolean {
    // NOMEDIA names the marker file placed in the folder itself.
    val file = File(path, NOMEDIA)
    if (!file.exists()) {
        file.createNewFile()
    }
    // Each direct entry's MediaStore row is removed. Contents of subfolders are not visited, and
    // an unreadable folder is skipped.
    File(path).listFiles()?.forEach { deleteFromMediaStore(it.absolutePath) }
    // The result is true whenever the marker exists afterwards, including when it was already
    // there.
    return file.exists()
}

/**
 * Deletes the folder's marker file and has the media scanner index the folder's direct files
 * again. The result is true when the marker is gone, and a marker that never existed counts as
 * removed.
 */
fun Context.removeNoMedia(path: String): Boolean {
    val file = File(path, NOMEDIA)
    val removed = !file.exists() || file.delete()
    if (removed) {
        // An unreadable folder gives an empty list, so nothing is scanned.
        val files = File(path).listFiles()?.filter { it.isFile }?.map { it.absolutePath }.orEmpty()
        MediaScannerConnection.scanFile(applicationContext, files.toTypedArray(), null, null)
    }
    return removed
}

/**
 * Deletes every row of the external Files collection whose DATA column equals path exactly.
 */
private fun Context.deleteFromMediaStore(path: String) {
    try {
        contentResolver.delete(MediaStore.Files.getContentUri("external"), "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path))
    } catch (e: Exception) {
        // Another app's file: MediaStore drops it on its next scan
    }
}

/**
 * Moves one file and keeps its last-modified time, so date-modified sorting is the same after a
 * round trip through the bin.
 */
private fun moveFile(source: File, destination: File): Boolean {
    // The time is read before moving, because the source is gone afterwards.
    val lastModified = source.lastModified()
    // Renaming fails when the destination's folders are missing, so they are made first.
    destination.parentFile?.mkdirs()
    // Renaming fails across storages (the bin lies in the app's own storage): copy, then delete
    val moved = source.renameTo(destination) || try {
        // An existing destination file is overwritten. The result is then whatever source.delete()
        // returns.
        source.copyTo(destination, true)
        source.delete()
    } catch (e: Exception) {
        false
    }
    if (moved) {
        destination.setLastModified(lastModified)
    }
    return moved
}

/** Loads a folder's thumbnail, cropped or fitted and square or rounded as set. */
fun Context.loadFolderThumbnail(dir: ArchivePoser, target: ImageView) {
    val config = config
    // dir.tmb is loaded as a file path, and folder thumbnails never animate.
    loadImage(dir.tmb, target, config.cropThumbnails, config.folderStyle == FOLDER_STYLE_ROUNDED_CORNERS, false)
}

/** Loads a medium's thumbnail, cropped or fitted and square or rounded as set. */
fun Context.loadMediumThumbnail(medium: Medium, target: ImageView) {
    val config = config
    // Only GIF media animate, and only while animateGifs is on.
    loadImage(medium.path, target, config.cropThumbnails, config.fileRoundedCorners, medium.type == TYPE_GIFS && config.animateGifs)
}

/**
 * Builds one Glide request for the file at path: cache key, disk caching, colour format, crop or
 * fit, optional rounding and animation, then a crossfade into target.
 */
fun Context.loadImage(path: String, target: ImageView, cropThumbnails: Boolean, roundCorners: Boolean, animate: Boolean) {
    val file = File(path)
    // CenterCrop fills the view and cuts off the overflow, while FitCenter shows the whole image
    // inside it.
    val fit: BitmapTransformation = if (cropThumbnails) CenterCrop() else FitCenter()
    // Keying on path-lastModified makes an edited or replaced file miss its old cached thumbnail.
    var options = RequestOptions()
        .signature(ObjectKey("$path-${file.lastModified()}"))
        // Glide has no encoder for a decoded SVG: an SVG's file data is cached instead
        .diskCacheStrategy(if (path.endsWith(".svg", true)) DiskCacheStrategy.DATA else DiskCacheStrategy.RESOURCE)
        .format(DecodeFormat.PREFER_ARGB_8888)
    options = if (roundCorners) {
        // Rounding is applied after the crop or fit. The radius is converted to pixels, for
        // example 8 × density 2.75 = 22 px, truncated by toInt.
        options.transform(fit, RoundedCorners((THUMBNAIL_CORNER_RADIUS_DP * resources.displayMetrics.density).toInt()))
    } else {
        options.transform(fit)
    }
    if (!animate) {
        // With dontAnimate, GIFs also stay on their first frame.
        options = options.dontAnimate()
    }
    val request: RequestBuilder<Drawable> = Glide.with(target).load(file).apply(options)
    request.transition(GlideKt.getOptionalCrossFadeTransition(THUMBNAIL_FADE_DURATION)).into(target)
}

/**
 * This radius is in dp and is scaled by the display density in loadImage.
 */
private const val THUMBNAIL_CORNER_RADIUS_DP = 8
private const val THUMBNAIL_FADE_DURATION = 150
