/*
 * These extensions read the shared settings and carry out file work by storage. getStorageRoot
 * matches a path against removableRoots, and the sync helpers branch on the result. A removable
 * path goes through getDocumentFile, walking the document tree that getTreeUri takes from the base
 * config as SD or OTG. Any other path uses java.io.File directly. The sync helpers block the
 * calling thread, and ensureBackgroundThread is the helper that moves such work off the main
 * thread. Java code reaches all of these as static methods of ContextKt.
 */
@file:JvmName("ContextKt")

package com.welbetor.genralpart.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Every call builds a new BaseConfig, so each setting read here comes fresh from the preferences
 * rather than from a cached object.
 */
fun Context.getBaseConfig(): BaseConfig = BaseConfig.newInstance(this)

/** With "use English" set, the app's resources are shown in English whatever the device's language. */
fun Context.checkUseEnglish() {
    // Only this context's resources change. With the setting off, the configuration is left
    // untouched.
    if (getBaseConfig().useEnglish) {
        val conf = resources.configuration
        conf.setLocale(Locale.ENGLISH)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(conf, resources.displayMetrics)
    }
}

/** The app's page in the store. */
val Context.storeUrl: String
    get() = "https://play.google.com/store/apps/details?id=${packageName.removeSuffix(".debug")}"

/** The colours every screen uses, as the user set them (the base config's defaults otherwise). */
val Context.properPrimaryColor: Int
    get() = getBaseConfig().primaryColor

val Context.properTextColor: Int
    get() = getBaseConfig().textColor

/**
 * Toast.makeText needs a thread with a Looper, so work running in the background has to call this
 * from the main thread.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show()
}

// ---- File operations: storage paths, document access and the file system steps ----

/** Runs callback off the main thread (file work must not block the screen). */
fun ensureBackgroundThread(callback: () -> Any?) {
    // On the main thread, a new plain Thread runs callback and this returns at once. On any other
    // thread, callback runs inline and blocks that thread. In both cases the value callback
    // returns is dropped.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/**
 * Trailing slashes are trimmed so that the prefix checks in removableRoots compare like with like.
 */
val Context.internalStoragePath: String
    get() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/** The roots of the removable storages (SD cards, USB drives) the app can see. */
val Context.removableRoots: List<String>
    get() = getExternalFilesDirs(null).drop(1).filterNotNull()
        .map { it.absolutePath.substringBefore("/Android/data") }
        .filter { !it.startsWith(internalStoragePath) }

/** The root of the removable storage holding [path], or "" for the device's own storage. */
fun Context.getStorageRoot(path: String): String = removableRoots.firstOrNull { path.startsWith(it) } ?: ""

/**
 * Every sync helper below branches on this: true means access through DocumentFile, false means
 * plain java.io.File.
 */
fun Context.isPathOnRemovable(path: String): Boolean = getStorageRoot(path).isNotEmpty()

/** Whether [path] lies on a USB drive (as opposed to an SD card). */
fun Context.isPathOnOTG(path: String): Boolean = isPathOnRemovable(path) &&
    (getSystemService(StorageManager::class.java)?.getStorageVolume(File(path))?.getDescription(this) ?: "").contains("USB", true)

/** Whether the app may write the device's shared storage directly. */
fun Context.hasStoragePermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    // On Android 11 (R) and later, the all-files access grant decides. Earlier versions check the
    // WRITE_EXTERNAL_STORAGE runtime permission.
    Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
} else {
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

/** The document tree granted for the storage of [path] (a USB drive's or the SD card's), or "". */
fun Context.getTreeUri(path: String): String = if (isPathOnOTG(path)) getBaseConfig().OTGTreeUri else getBaseConfig().sdTreeUri

/** Whether writing [path] goes through a document tree the user has to grant (an SD card). */
fun Context.needsDocumentTree(path: String): Boolean = isPathOnRemovable(path) && getTreeUri(path).let { tree ->
    tree.isEmpty() || contentResolver.persistedUriPermissions.none { it.uri.toString() == tree && it.isWritePermission }
}

/** The document of [path] inside the granted tree of its storage, created as a folder on the way if asked. */
fun Context.getDocumentFile(path: String, createDirs: Boolean = false): DocumentFile? {
    val root = getStorageRoot(path)
    val tree = getTreeUri(path)
    // A path on the device's own storage has an empty root, so it gets null here. So does a
    // removable path whose tree was never granted.
    if (root.isEmpty() || tree.isEmpty()) {
        return null
    }
    // The walk goes down from the tree root one path segment at a time. For example, root
    // "/storage/1A2B" and path "/storage/1A2B/DCIM/a.jpg" give the segments DCIM and then a.jpg.
    var document = DocumentFile.fromTreeUri(this, Uri.parse(tree)) ?: return null
    // A missing segment ends the walk with null unless createDirs is set. With createDirs, every
    // missing segment is created as a folder, the last one included. When the path equals the
    // root, there are no segments and the tree root itself is returned.
    path.removePrefix(root).split('/').filter { it.isNotEmpty() }.forEach { part ->
        document = document.findFile(part) ?: if (createDirs) document.createDirectory(part) ?: return null else return null
    }
    return document
}

/**
 * On removable storage, a missing document gives null. On device storage, FileInputStream throws
 * FileNotFoundException instead.
 */
fun Context.getFileInputStreamSync(path: String): InputStream? = if (isPathOnRemovable(path)) {
    getDocumentFile(path)?.let { contentResolver.openInputStream(it.uri) }
} else {
    FileInputStream(File(path))
}

/** A stream that writes the file at [path], creating its folder where needed. */
fun Context.getFileOutputStreamSync(path: String, mimeType: String = "application/octet-stream"): OutputStream? {
    val file = File(path)
    if (isPathOnRemovable(path)) {
        // The parent folders are created through getDocumentFile with createDirs set. A path with
        // no parent gives null.
        val parent = getDocumentFile(file.parent ?: return null, true) ?: return null
        // A document that already has this name is reused and opened for writing, so createFile is
        // reached only when findFile finds nothing.
        val document = parent.findFile(file.name) ?: parent.createFile(mimeType, file.name) ?: return null
        return contentResolver.openOutputStream(document.uri)
    }
    // The result of mkdirs is ignored. If the folder still does not exist, FileOutputStream
    // throws.
    file.parentFile?.mkdirs()
    return FileOutputStream(file)
}

/**
 * The removable branch returns true whenever the final document is a folder, even one that already
 * existed. File.mkdirs returns false for a folder that already exists.
 */
fun Context.createDirectorySync(path: String): Boolean = if (isPathOnRemovable(path)) {
    getDocumentFile(path, true)?.isDirectory == true
} else {
    File(path).mkdirs()
}

/** Deletes a file, or a folder with what it holds, and drops it from the media index. */
fun Context.deleteFileSync(path: String): Boolean {
    val file = File(path)
    // On removable storage, delete is one call on the document. On device storage,
    // deleteRecursively may remove part of a folder and still return false.
    val deleted = if (isPathOnRemovable(path)) {
        getDocumentFile(path)?.delete() == true
    } else {
        file.deleteRecursively()
    }
    // The media index is updated only when the delete reported success.
    if (deleted) {
        deleteFromMediaStore(path)
    }
    return deleted
}

/**
 * The document branch passes only the new name, so the item stays in its own folder. The File
 * branch can move it to whatever folder newPath names.
 */
fun Context.renameFileSync(oldPath: String, newPath: String): Boolean = if (isPathOnRemovable(oldPath)) {
    getDocumentFile(oldPath)?.renameTo(File(newPath).name) == true
} else {
    File(oldPath).renameTo(File(newPath))
}

/** The media index forgets [path] (and what lies under it). */
fun Context.deleteFromMediaStore(path: String) {
    try {
        // The query matches the path itself and everything beneath it. For example, "/a/b" removes
        // "/a/b" and "/a/b/c.jpg", but not "/a/bc".
        contentResolver.delete(
            MediaStore.Files.getContentUri("external"),
            "${MediaStore.MediaColumns.DATA} = ? OR ${MediaStore.MediaColumns.DATA} LIKE ?",
            arrayOf(path, "$path/%")
        )
    } catch (e: Exception) {
        // A missing or refusing media provider leaves the index to its next scan.
    }
}

/** The media index looks at [paths] again (new, changed or gone files). */
fun Context.rescanPaths(paths: List<String>) {
    // walkTopDown yields the starting path and everything below it, and the ifEmpty fallback keeps
    // the path in the list whatever the walk yields.
    val files = paths.flatMap { path -> File(path).walkTopDown().map { it.absolutePath }.toList().ifEmpty { listOf(path) } }
    // The null mime types and null callback start the scan without waiting for it to finish.
    MediaScannerConnection.scanFile(applicationContext, files.toTypedArray(), null, null)
}

/** The items of folder [path], with their sizes, dates and item counts. */
fun Context.getFileItems(path: String, showHidden: Boolean): ArrayList<FileDirItem> {
    // listFiles gives null for a missing path, an unreadable folder or a file, and each of those
    // becomes an empty list.
    val files = File(path).listFiles() ?: return ArrayList()
    // A name starting with a dot counts as hidden. Children counts only direct items, using the
    // same filter.
    return files.filter { showHidden || !it.name.startsWith('.') }.mapTo(ArrayList()) { file ->
        val children = if (file.isDirectory) file.listFiles()?.count { showHidden || !it.name.startsWith('.') } ?: 0 else 0
        // Folders get size 0 here. Their real size comes from FileDirItem.getProperSize.
        FileDirItem(file.absolutePath, file.name, file.isDirectory, children, if (file.isDirectory) 0L else file.length(), file.lastModified())
    }
}

/** A name for [path] that no file takes yet: "name(1).ext", "name(2).ext"... */
fun getAlternativeFile(path: String): File {
    val file = File(path)
    val name = file.nameWithoutExtension
    // A name without an extension gets no dot, so "notes" becomes "notes(1)".
    val extension = if (file.extension.isNotEmpty()) ".${file.extension}" else ""
    var index = 1
    var candidate: File
    // The index starts at 1, so the original name is never returned, even when it is free. For
    // example, "/x/photo.jpg" with "photo(1).jpg" taken gives "photo(2).jpg".
    do {
        candidate = File(file.parent, "$name($index)$extension")
        index++
    } while (candidate.exists())
    return candidate
}

/** Whether [name] may be a file name: not empty and without characters file systems refuse. */
fun isAValidFilename(name: String): Boolean =
    name.isNotBlank() && name != "." && name != ".." && name.none { it in "/\\:*?\"<>|" || it.code < 32 }

fun getMimeTypeFromPath(path: String): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase(Locale.ROOT)) ?: "*/*"
