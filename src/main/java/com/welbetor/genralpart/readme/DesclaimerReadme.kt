/*
 * Fills a properties dialog row by row with addProperty and shows it through setupDialogStuff.
 * Values that are slow to get (size, file count, MD5) first appear as an ellipsis under a view id.
 * Background work later replaces each one on the UI thread through updateProperty with that id.
 * The single-path constructor also reads EXIF for the date taken, camera, exposure settings and
 * GPS. When a file can carry EXIF, both constructors add a neutral button. The dialog-created
 * hooks wire that button to removeExif, which asks for confirmation, clears a fixed tag list,
 * rescans the paths and closes the dialog.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import com.welbetor.gallery.pro.events.DispatchRunnable
import com.welbetor.genralpart.R
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.getDigest
import com.welbetor.genralpart.extensions.getFileInputStreamSync
import com.welbetor.genralpart.extensions.getMimeTypeFromPath
import com.welbetor.genralpart.extensions.rescanPaths
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.helpers.TIME_FORMAT_12
import com.welbetor.genralpart.helpers.TIME_FORMAT_24
import com.welbetor.genralpart.helpers.dateFormat
import com.welbetor.genralpart.helpers.use24HourFormat
import com.welbetor.genralpart.poser.FileDirItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The properties of one file or folder (name, path, size, type, resolution, dates, camera, EXIF,
 * GPS, MD5), or of several (count, common folder, total size and file count). Sizes and counts
 * are worked out in the background and filled in when ready. Files with EXIF offer to remove it.
 */
class DesclaimerReadme : BasePropertiesReadme {
    /**
     * Whether hidden entries count toward sizes and file counts; each constructor sets it first,
     * so the background work it starts sees the right value.
     */
    private var countHiddenItems = false
    /**
     * The shown dialog, set by the created hooks; removeExif closes it after stripping.
     */
    var dialog: AlertDialog? = null

    /** One file or folder. */
    constructor(activity: Activity, path: String, countHiddenItems: Boolean = false) : super(activity) {
        this.countHiddenItems = countHiddenItems
        val file = File(path)
        // A missing path only shows a toast: no rows are added and no dialog is shown.
        if (!file.exists()) {
            activity.toast(activity.getString(R.string.source_file_doesnt_exist, path))
            return
        }
        // Built from the File's own fields, so the name, directory flag, length and modified time
        // need no further lookup.
        val item = FileDirItem(path, file.name, file.isDirectory, 0, file.length(), file.lastModified())
        addProperty(R.string.detail_name, item.name)
        addProperty(R.string.detail_path, item.getParentPath())
        // Placeholder under properties_size, replaced once the background size is ready.
        addProperty(R.string.detail_size, "…", R.id.properties_size)
        if (item.isDirectory) {
            addProperty(R.string.direct_children_count, item.getDirectChildrenCount(countHiddenItems).toString())
            addProperty(R.string.files_count, "…", R.id.properties_file_count)
            // Counting files through a folder tree can be slow, so it runs off the UI thread; the
            // direct child count above is computed inline.
            ensureBackgroundThread { showFileCount(arrayListOf(item), activity, countHiddenItems, this) }
        } else {
            addProperty(R.string.type, getMimeTypeFromPath(path))
            addProperty(R.string.detail_resolution, item.getResolution(activity))
        }
        addProperty(R.string.detail_last_modified, formatDate(item.getLastModified()))
        // The EXIF rows follow last modified and come before the MD5 placeholder, which keeps the
        // row order fixed.
        if (!item.isDirectory) {
            addExifProperties(path)
            addProperty(R.string.md5, "…", R.id.properties_md5)
        }
        ensureBackgroundThread {
            val size = Formatter.formatFileSize(activity, item.getProperSize(countHiddenItems))
            // Folders get no digest, and a file whose stream cannot be opened gives null, so its
            // MD5 row keeps the ellipsis.
            val md5 = if (item.isDirectory) null else activity.getFileInputStreamSync(path)?.getDigest()
            // Row updates touch views, so they go back to the UI thread.
            activity.runOnUiThread {
                DispatchRunnable(3, this, size).run()
                md5?.let { updateProperty(R.id.properties_md5, it) }
            }
        }

        val builder = AlertDialog.Builder(activity).setPositiveButton(R.string.ok, null)
        // The neutral button gets no listener here; onMessageDialogCreated sets one on the button
        // itself, so a tap does not close the dialog on its own.
        if (canModifyExif(path)) {
            builder.setNeutralButton(R.string.remove_exif, null)
        }
        activity.setupDialogStuff(mDialogView.root, builder, R.string.properties) { onMessageDialogCreated(this, path, it) }
    }

    /** Several files and folders together. */
    constructor(activity: Activity, paths: List<String>, countHiddenItems: Boolean = false) : super(activity) {
        this.countHiddenItems = countHiddenItems
        // Paths that no longer exist are dropped, so items_selected counts only the existing ones.
        val items = paths.filter { File(it).exists() }.mapTo(ArrayList()) { FileDirItem(it) }
        addProperty(R.string.items_selected, items.size.toString())
        val parents = items.map { it.getParentPath() }.distinct()
        // The path row appears only when every item shares one parent; mixed folders or an empty
        // list leave it out.
        if (parents.size == 1) {
            addProperty(R.string.detail_path, parents.first())
        }
        addProperty(R.string.detail_size, "…", R.id.properties_size)
        addProperty(R.string.files_count, "…", R.id.properties_file_count)
        ensureBackgroundThread {
            // Both run in turn on one background thread, so the file count row fills only after
            // the size is done.
            showTotalSize(paths, this)
            showFileCount(items, activity, countHiddenItems, this)
        }

        val builder = AlertDialog.Builder(activity).setPositiveButton(R.string.ok, null)
        // A single EXIF-capable file among the paths is enough to offer removal for all of them.
        if (paths.any { canModifyExif(it) }) {
            builder.setNeutralButton(R.string.remove_exif, null)
        }
        activity.setupDialogStuff(mDialogView.root, builder, R.string.properties) { onListDialogCreated(this, paths, it) }
    }

    private fun formatDate(timestamp: Long): String {
        val config = activity.getBaseConfig()
        val time = if (config.use24HourFormat) TIME_FORMAT_24 else TIME_FORMAT_12
        // The user's date pattern and the 12- or 24-hour time pattern are joined with ", " and
        // applied to the timestamp.
        return DateFormat.format("${config.dateFormat}, $time", timestamp).toString()
    }

    private fun addExifProperties(path: String) {
        // Any failure opening or parsing the file ends this method, so files that cannot be read
        // as EXIF add no EXIF rows.
        val exif = try {
            File(path).inputStream().use { ExifInterface(it) }
        } catch (e: Exception) {
            return
        }
        exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.let { taken ->
            val date = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).parse(taken)
            addProperty(R.string.detail_date_taken, date?.let { formatDate(it.time) } ?: taken)
        }
        // Make and model are joined with a space, and either may be absent; a blank result adds no
        // row.
        val camera = listOfNotNull(exif.getAttribute(ExifInterface.TAG_MAKE), exif.getAttribute(ExifInterface.TAG_MODEL)).joinToString(" ")
        if (camera.isNotBlank()) {
            addProperty(R.string.detail_camera, camera.trim())
        }
        // Each present tag gets its prefix or suffix, and the parts are joined by two spaces. For
        // example, with only the F-number and ISO present the row reads F/<f-number>  ISO-<iso>,
        // and absent tags are skipped.
        val exifText = listOfNotNull(
            exif.getAttribute(ExifInterface.TAG_F_NUMBER)?.let { "F/$it" },
            exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)?.let { "${it}mm" },
            exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)?.let { "${it}s" },
            exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)?.let { "ISO-$it" }
        ).joinToString("  ")
        if (exifText.isNotEmpty()) {
            addProperty(R.string.detail_exif, exifText)
        }
        // The GPS pair is converted to floats before it is passed on.
        exif.latLong?.let { latLong -> DispatchRunnable(4, this, floatArrayOf(latLong[0].toFloat(), latLong[1].toFloat())).run() }
    }

    /**
     * Only existing regular files with one of these extensions, compared case-insensitively, count
     * as EXIF-capable.
     */
    private fun canModifyExif(path: String) =
        File(path).isFile && File(path).extension.lowercase(Locale.ROOT) in listOf("jpg", "jpeg", "png", "webp", "dng")

    private fun removeExif(paths: List<String>) {
        // Nothing is changed until the user confirms.
        ClarificationReadme(activity, messageId = R.string.remove_exif_confirmation) {
            ensureBackgroundThread {
                // Each file is handled on its own: paths that fail canModifyExif are skipped, and
                // an exception on one file counts as not removed while the rest still run.
                val removed = paths.filter { canModifyExif(it) }.count { path ->
                    try {
                        val exif = ExifInterface(path)
                        // Setting a tag to null removes it, and saveAttributes writes the file in
                        // place.
                        EXIF_TAGS.forEach { exif.setAttribute(it, null) }
                        exif.saveAttributes()
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                // Every given path is rescanned, including ones skipped or failed, so the media
                // store sees the rewritten files.
                activity.rescanPaths(paths)
                activity.runOnUiThread {
                    // Success is reported if at least one file changed; for example, 2 of 3 done
                    // still shows exif_removed.
                    activity.toast(activity.getString(if (removed > 0) R.string.exif_removed else R.string.exif_removing_error))
                    dialog?.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The tags removeExif clears: dates, camera make and model, exposure settings, GPS fields,
         * software, artist and user comment.
         */
        private val EXIF_TAGS = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_SOFTWARE, ExifInterface.TAG_ARTIST, ExifInterface.TAG_USER_COMMENT
        )

        /** One file shown: its "remove EXIF" button asks, then strips the file's EXIF. */
        @JvmStatic
        fun onMessageDialogCreated(readme: DesclaimerReadme, path: String, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            // The listener goes on the button itself after creation, so the properties dialog
            // stays open while confirmation runs.
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener { onLinkClick(readme, path, it) }
            return Unit
        }

        /** Several files shown: "remove EXIF" strips it from all of them. */
        @JvmStatic
        fun onListDialogCreated(readme: DesclaimerReadme, paths: List<String>, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener { onItemsClick(readme, paths, it) }
            return Unit
        }

        @JvmStatic
        fun onLinkClick(readme: DesclaimerReadme, path: String, view: View) {
            readme.removeExif(listOf(path))
        }

        @JvmStatic
        fun onItemsClick(readme: DesclaimerReadme, paths: List<String>, view: View) {
            readme.removeExif(paths)
        }

        /** Background: the total size of [paths], then shown. */
        @JvmStatic
        fun showTotalSize(paths: List<*>, readme: DesclaimerReadme): Any {
            // Entries that are not strings are ignored; sizes are summed as Long and formatted for
            // the activity's locale.
            val size = paths.filterIsInstance<String>().sumOf { FileDirItem(it).getProperSize(readme.countHiddenItems) }
            val text = Formatter.formatFileSize(readme.activity, size)
            readme.activity.runOnUiThread(DispatchRunnable(3, readme, text))
            return Unit
        }

        /** Background: how many files [items] hold, counting through folders, then shown. */
        @JvmStatic
        fun showFileCount(items: ArrayList<*>, activity: Activity, countHidden: Boolean, readme: DesclaimerReadme): Any {
            // Entries that are not FileDirItem are ignored; each item gives its own file count,
            // folders through their contents.
            val count = items.filterIsInstance<FileDirItem>().sumOf { it.getProperFileCount(countHidden) }
            activity.runOnUiThread { readme.updateProperty(R.id.properties_file_count, count.toString()) }
            return Unit
        }

        /** The computed size goes into its row. */
        @JvmStatic
        fun applyText(readme: DesclaimerReadme, size: String) {
            // Replaces the placeholder row made under properties_size.
            readme.updateProperty(R.id.properties_size, size)
        }

        /** A GPS position read from the EXIF becomes a row. */
        @JvmStatic
        fun applyValues(readme: DesclaimerReadme, latLong: FloatArray) {
            // Shown as latitude then longitude, for example "12.5, -3.25".
            readme.addProperty(R.string.detail_gps_coordinates, "${latLong[0]}, ${latLong[1]}")
        }
    }
}
