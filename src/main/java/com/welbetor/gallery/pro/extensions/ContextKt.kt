/*
 * Holds the cache bookkeeping that the Context extensions hand off, written as static functions.
 * After a folder scan, onItemsLoaded deletes media rows the scan no longer found and
 * onPathItemsLoaded rewrites or deletes the folder's row. getCachedMediaInBackground builds a
 * folder's grid from cached rows only. The drop functions remove single rows. Every function
 * returns Unit typed as Any and takes untyped lists or callbacks, so it fits callers that hold a
 * function returning Any?.
 */
package com.welbetor.gallery.pro.extensions

import android.content.Context
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.MediaFetcher
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN
import com.welbetor.gallery.pro.helpers.SHOW_ALL
import com.welbetor.gallery.pro.helpers.TYPE_DEFAULT_FILTER
import com.welbetor.gallery.pro.helpers.TYPE_VIDEOS
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File

/**
 * The steps that the gallery's Context extensions (in Context.kt) and the listener classes of this
 * package defer.
 */
object ContextKt {

    /** A folder to its path. */
    @JvmStatic
    fun mapArchive(dir: ArchivePoser): Any = dir.path

    /** Background part of getCachedMedia: the cached media of path, sorted and grouped, to callback. */
    @JvmStatic
    fun getCachedMediaInBackground(context: Context, path: String, getVideosOnly: Boolean, getImagesOnly: Boolean, callback: (Any?) -> Any?): Any {
        val config = context.config
        // Under SHOW_ALL, the media rows of every visible cached real folder are gathered, one
        // query per folder. Excluded or hidden folders, the favourites and the bin are left out.
        val media = when (path) {
            FAVORITES -> context.mediaDB.getFavorites()
            RECYCLE_BIN -> context.mediaDB.getDeletedMedia()
            SHOW_ALL -> context.getCachedDirectories().filter { !it.isRecycleBin() && !it.areFavorites() }.flatMap { context.mediaDB.getMediaFromPath(it.path) }
            else -> context.mediaDB.getMediaFromPath(path)
        }
        // This is the same type mask rule as in getCachedDirectories.
        val types = when {
            getVideosOnly -> TYPE_VIDEOS
            getImagesOnly -> TYPE_DEFAULT_FILTER and TYPE_VIDEOS.inv()
            else -> config.filterMedia
        }
        val showHidden = config.shouldShowHidden
        val shown = media.filter {
            // A medium is kept when (type and types) != 0, for example a video under TYPE_VIDEOS.
            // Hidden media are kept only when shouldShowHidden is on. Rows for vanished files are
            // skipped but not deleted.
            it.type and types != 0 && (showHidden || !it.isHidden()) && File(it.path).exists()
        }.toCollection(ArrayList())
        val fetcher = MediaFetcher(context)
        // The sort uses the path's saved order; SHOW_ALL keeps its own order under the SHOW_ALL
        // path.
        fetcher.sortMedia(shown, config.getFolderSorting(path))
        // groupMedia adds section headers according to the path's grouping. callback runs on this
        // same thread.
        callback(fetcher.groupMedia(shown, path))
        return Unit
    }

    /** Drops a folder from the folder cache. */
    @JvmStatic
    fun dropCachedFolder(context: Context, path: String): Any {
        // Only the folder row is removed; its media rows stay.
        context.directoryDao.deleteDirPath(path)
        return Unit
    }

    /** Drops a file from the media cache and from the favourites. */
    @JvmStatic
    fun dropCachedFile(context: Context, path: String): Any {
        // The folder row is not changed here, so its count stays as it was until that folder is
        // loaded again.
        context.mediaDB.deleteMediumPath(path)
        context.favoritesDB.deleteFavoritePath(path)
        return Unit
    }

    /** A folder's media were loaded: its cached folder row takes their count, cover, dates and size. */
    @JvmStatic
    fun onPathItemsLoaded(context: Context, path: String, items: ArrayList<*>): Any {
        // Non-Medium items are ignored, so a list without Medium entries deletes the folder row.
        val media = items.filterIsInstance<Medium>().toCollection(ArrayList())
        if (media.isEmpty()) {
            context.directoryDao.deleteDirPath(path)
        } else {
            val dir = MediaFetcher(context).createDirectoryFromMedia(path, media)
            // Count, cover, dates, size, types and sort value all come from
            // createDirectoryFromMedia over the loaded media.
            context.directoryDao.updateDirectory(dir.path, dir.tmb, dir.mediaCnt, dir.modified, dir.taken, dir.size, dir.types, dir.sortValue)
        }
        return Unit
    }

    /** A folder was scanned again: the cached media that the scan no longer found are dropped. */
    @JvmStatic
    fun onItemsLoaded(context: Context, cachedItems: ArrayList<*>, newItems: ArrayList<*>): Any {
        // For example, cached a, b and c with a new scan of a and c deletes only b's row. New
        // items are not inserted here; callers do that.
        val newPaths = newItems.filterIsInstance<Medium>().map { it.path }.toHashSet()
        cachedItems.filterIsInstance<Medium>().filter { it.path !in newPaths }.forEach {
            context.mediaDB.deleteMediumPath(it.path)
        }
        return Unit
    }

    /** Hands the favourite paths to callback. */
    @JvmStatic
    fun passFavoritePaths(callback: (Any?) -> Unit, context: Context): Any {
        // callback gets a fresh list from getFavoritePaths.
        callback(context.getFavoritePaths())
        return Unit
    }

    /** Items gone from the disk leave the media database, so the grids stop showing them. */
    @JvmStatic
    fun dropGoneMedia(context: Context, items: ArrayList<FileDirItem>): Any {
        // Only items whose file no longer exists are removed from the media cache.
        items.filter { !File(it.path).exists() }.forEach { context.mediaDB.deleteMediumPath(it.path) }
        return Unit
    }
}
