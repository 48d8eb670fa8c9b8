/*
 * Renames a set of files to names built from a user pattern. initTab fills the field with
 * DEFAULT_PATTERN; dialogConfirmed keeps only paths that exist, asks for write access on the first
 * of them, and the answer lands in onRenameConfirmed. There the new names are built off the UI
 * thread, where getNewName reads each file's EXIF date, and are then checked and applied back on
 * the UI thread. The caller's callback is reached only through BooleanResultRunnable, with code 5
 * after at least one rename succeeded and code 6 on every other outcome.
 */
package com.welbetor.genralpart.watch

import com.welbetor.genralpart.extensions.BooleanResultRunnable
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.exifinterface.media.ExifInterface
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabRenamePatternBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.ensureBackgroundThread
import com.welbetor.genralpart.extensions.handleWriteAccess
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.renameFile
import com.welbetor.genralpart.extensions.toast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The tab that gives every file a new name made from a pattern: %Y %M %D %h %m %s stand for the
 * parts of the date the photo was taken (or the file last changed), %i for a running number.
 */
open class RenamePatternTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var activity: OrdinaryEvent? = null
    var paths = ArrayList<String>()
    private lateinit var binding: TabRenamePatternBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabRenamePatternBinding.bind(this)
    }

    fun initTab(activity: OrdinaryEvent, paths: ArrayList<String>) {
        this.activity = activity
        this.paths = paths
        binding.renameItemsValue.setText(DEFAULT_PATTERN)
    }

    /** After the write-access step, every path gets its name from the pattern. */
    fun dialogConfirmed(useMediaFileExtension: Boolean, callback: (success: Boolean) -> Unit) {
        val activity = activity ?: return
        val existing = paths.filter { File(it).exists() }
        // A blank pattern or no existing file ends the flow here with code 6 and asks for no
        // access.
        if (binding.renameItemsValue.text.toString().trim().isEmpty() || existing.isEmpty()) {
            BooleanResultRunnable(6, callback).run()
            return
        }
        activity.handleWriteAccess(existing.first()) { granted -> onRenameConfirmed(this, existing, useMediaFileExtension, callback, granted) }
    }

    /** The new name of the [index]th file: the pattern filled in, the file's extension kept. */
    private fun getNewName(path: String, pattern: String, index: Int, digits: Int, useMediaFileExtension: Boolean): String {
        val file = File(path)
        val taken = try {
            file.inputStream().use { ExifInterface(it) }.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.let {
                // EXIF stores the taken time as year:month:day hours:minutes:seconds; a missing
                // tag, an unreadable file or a parse failure all fall back to the file's
                // last-modified time.
                SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).parse(it)?.time
            }
        } catch (e: Exception) {
            null
        } ?: file.lastModified()
        // Fields are read in the device's default time zone.
        val calendar = Calendar.getInstance().apply { timeInMillis = taken }
        fun two(field: Int) = String.format(Locale.ROOT, "%02d", calendar.get(field))
        // Each replacement only inserts digits, so a later code cannot match text produced by an
        // earlier one. Because replace is case-sensitive, %M (month) and %m (minute) stay apart.
        var name = pattern
            .replace("%Y", calendar.get(Calendar.YEAR).toString())
            .replace("%M", String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MONTH) + 1))
            .replace("%D", two(Calendar.DAY_OF_MONTH))
            .replace("%h", two(Calendar.HOUR_OF_DAY))
            .replace("%m", two(Calendar.MINUTE))
            .replace("%s", two(Calendar.SECOND))
            .replace("%i", String.format(Locale.ROOT, "%0${digits}d", index + 1))
        // The extension is added when the pattern makes no dot of its own, or always when
        // useMediaFileExtension is set: "%Y_%i" for a .jpg gets ".jpg" appended.
        if (!file.isDirectory && file.extension.isNotEmpty() && (useMediaFileExtension || !name.contains('.'))) {
            name += ".${file.extension}"
        }
        return name
    }

    companion object {
        const val DEFAULT_PATTERN = "%Y%M%D_%h%m%s_%i"

        /** Write access answered: granted, the new names are worked out in the background and the files renamed. */
        @JvmStatic
        fun onRenameConfirmed(tab: RenamePatternTab, paths: List<*>, useMediaFileExtension: Boolean, callback: (Boolean) -> Unit, granted: Boolean): Any {
            val activity = tab.activity ?: return Unit
            if (!granted) {
                BooleanResultRunnable(6, callback).run()
                return Unit
            }
            val pattern = tab.binding.renameItemsValue.text.toString().trim()
            val files = paths.filterIsInstance<String>()
            ensureBackgroundThread {
                // The running number is padded to the width of the file count: 9 files give 1
                // digit and 120 files give 3, so the first file is numbered 001.
                val digits = files.size.toString().length
                val newPaths = files.mapIndexed { index, path -> "${File(path).parent}/${tab.getNewName(path, pattern, index, digits, useMediaFileExtension)}" }
                activity.runOnUiThread {
                    // One invalid name stops the whole batch before any file is renamed.
                    if (newPaths.any { !isAValidFilename(it.substringAfterLast('/')) }) {
                        activity.toast(activity.getString(R.string.invalid_name))
                        BooleanResultRunnable(6, callback).run()
                        return@runOnUiThread
                    }
                    // The counter makes the final code go out once, after the last renameFile
                    // callback, and that code is 5 if any rename succeeded.
                    var pending = files.size
                    var renamedAny = false
                    files.forEachIndexed { index, path ->
                        activity.renameFile(path, newPaths[index], true) { success, _ ->
                            renamedAny = renamedAny || success
                            pending--
                            if (pending == 0) {
                                if (renamedAny) BooleanResultRunnable(5, callback).run() else BooleanResultRunnable(6, callback).run()
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /** Renamed: the dialog closes. */
        @JvmStatic
        fun reportRenamed(callback: (Boolean) -> Unit) {
            callback(true)
        }

        /** Nothing renamed: the dialog stays. */
        @JvmStatic
        fun reportNothingRenamed(callback: (Boolean) -> Unit) {
            callback(false)
        }
    }
}
