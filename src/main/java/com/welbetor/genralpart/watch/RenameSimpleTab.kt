/*
 * Renames each existing file by putting the entered text before its name or, when the append
 * button is checked, after it. dialogConfirmed checks the text, builds each new name in place and
 * calls renameFile per path. A counter shared by the callbacks ends the flow once through
 * BooleanResultRunnable, with code 7 if any rename succeeded and code 8 otherwise.
 */
package com.welbetor.genralpart.watch

import com.welbetor.genralpart.extensions.BooleanResultRunnable
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.TabRenameSimpleBinding
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.isAValidFilename
import com.welbetor.genralpart.extensions.renameFile
import com.welbetor.genralpart.extensions.toast
import java.io.File

/** The tab that renames files by adding text before or after each name. */
open class RenameSimpleTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var activity: OrdinaryEvent? = null
    var paths = ArrayList<String>()
    private lateinit var binding: TabRenameSimpleBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TabRenameSimpleBinding.bind(this)
    }

    fun initTab(activity: OrdinaryEvent, paths: ArrayList<String>) {
        this.activity = activity
        this.paths = paths
    }

    /** Renames every path: the text goes after the name (before the extension) or before it. */
    fun dialogConfirmed(useMediaFileExtension: Boolean, callback: (success: Boolean) -> Unit) {
        val activity = activity ?: return
        val valueToAdd = binding.renameSimpleValue.text.toString()
        val append = binding.renameSimpleRadioGroup.checkedRadioButtonId == binding.renameSimpleRadioAppend.id
        if (valueToAdd.isEmpty()) {
            BooleanResultRunnable(8, callback).run()
            return
        }
        // An invalid text shows a toast and returns without reaching the callback, unlike the
        // empty case.
        if (!isAValidFilename(valueToAdd)) {
            activity.toast(activity.getString(R.string.invalid_name))
            return
        }
        val existing = paths.filter { File(it).exists() }
        var pending = existing.size
        var renamedAny = false
        if (pending == 0) {
            BooleanResultRunnable(8, callback).run()
            return
        }
        existing.forEach { path ->
            val file = File(path)
            val name = file.name
            val dotAt = name.lastIndexOf('.')
            val newName = when {
                // Prepending ignores the extension: "_x" and "a.jpg" give "_xa.jpg".
                !append -> "$valueToAdd$name"
                // The text goes before the last dot only when that dot is not the first character:
                // appending "_x" gives "a_x.jpg" for "a.jpg" but ".nomedia_x" for ".nomedia", and
                // a directory always gets it at the end.
                dotAt > 0 && !file.isDirectory -> name.substring(0, dotAt) + valueToAdd + name.substring(dotAt)
                else -> name + valueToAdd
            }
            activity.renameFile(path, "${file.parent}/$newName", true) { success, _ ->
                renamedAny = renamedAny || success
                // Decremented in each callback; the code goes out when the last one comes in.
                pending--
                if (pending == 0) {
                    if (renamedAny) BooleanResultRunnable(7, callback).run() else BooleanResultRunnable(8, callback).run()
                }
            }
        }
    }

    companion object {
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
