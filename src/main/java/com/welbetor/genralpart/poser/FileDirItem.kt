/*
 * Each item holds a path with its name, folder flag, child count, size and time. The sort order
 * and the path helpers work on these fields alone. The size, count, resolution and time helpers go
 * back to the file system on each call.
 */
package com.welbetor.genralpart.poser

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * A file or folder as the file picker and the file operations see it. Folders sort before files,
 * then names compare case-insensitively.
 */
open class FileDirItem(
    val path: String,
    val name: String = File(path).name,
    var isDirectory: Boolean = File(path).isDirectory,
    var children: Int = 0,
    var size: Long = 0L,
    var modified: Long = 0L
) : Comparable<FileDirItem> {

    /**
     * For example, a folder "b" sorts before a file "a", and "Apple" sorts before "banana".
     */
    override fun compareTo(other: FileDirItem): Int = when {
        isDirectory && !other.isDirectory -> -1
        !isDirectory && other.isDirectory -> 1
        else -> name.lowercase().compareTo(other.name.lowercase())
    }

    /**
     * modified is left out of the text.
     */
    override fun toString() = "FileDirItem(path=$path, name=$name, isDirectory=$isDirectory, children=$children, size=$size)"

    /**
     * A folder returns its whole name. For example, "archive.tar.gz" gives "gz", and "README"
     * gives "".
     */
    fun getExtension() = if (isDirectory) name else name.substringAfterLast('.', "")

    /**
     * A path with no slash comes back whole.
     */
    fun getParentPath() = path.substringBeforeLast('/')

    fun isHidden() = name.startsWith('.')

    /** The size on disk: a folder adds up what it holds, hidden items only when asked. */
    fun getProperSize(countHidden: Boolean): Long = getFileSize(File(path), countHidden)

    /** The number of files, counting through subfolders. */
    fun getProperFileCount(countHidden: Boolean): Int = getFileCount(File(path), countHidden)

    /**
     * Returns 0 for a file or for a folder that cannot be read.
     */
    fun getDirectChildrenCount(countHidden: Boolean): Int =
        File(path).listFiles()?.count { countHidden || !it.name.startsWith('.') } ?: 0

    /**
     * 0 means unset, so the file is asked. File.lastModified also gives 0 when the file is
     * missing.
     */
    fun getLastModified(): Long = if (modified != 0L) modified else File(path).lastModified()

    /** Width x height of an image or video, or null for other files. */
    fun getResolution(context: Context): String? {
        // inJustDecodeBounds reads only the dimensions, without decoding any pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Opening the stream happens outside the try, so a missing file or a folder throws.
        File(path).inputStream().use { BitmapFactory.decodeStream(it, null, options) }
        // An unreadable image leaves the sizes at zero or below and falls through to the video
        // check.
        if (options.outWidth > 0 && options.outHeight > 0) {
            return "${options.outWidth} x ${options.outHeight}"
        }
        return try {
            // The retriever handles video files. Any failure there gives null.
            MediaMetadataRetriever().run {
                setDataSource(path)
                val width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                release()
                if (width != null && height != null) "$width x $height" else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A folder adds up its files recursively, and a folder that cannot be read counts as 0.
     */
    private fun getFileSize(file: File, countHidden: Boolean): Long {
        if (!file.isDirectory) {
            return file.length()
        }
        return file.listFiles()?.filter { countHidden || !it.name.startsWith('.') }?.sumOf { getFileSize(it, countHidden) } ?: 0L
    }

    /**
     * Folders are not counted themselves. For example, a folder holding 2 files and a subfolder
     * with 1 file gives 3, and an empty folder gives 0.
     */
    private fun getFileCount(file: File, countHidden: Boolean): Int {
        if (!file.isDirectory) {
            return 1
        }
        return file.listFiles()?.filter { countHidden || !it.name.startsWith('.') }?.sumOf { getFileCount(it, countHidden) } ?: 0
    }
}
