/*
 * Lets the user pick one folder to exclude. It offers either the selected folder or one of its
 * parents. With exactly one selected path, the code walks up from that path, collecting each
 * folder until it reaches the internal storage root, and shows the list as radio buttons when
 * there are at least two. OK maps the checked button's id back to its path.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.databinding.ReadmeEjectFoldBinding
import com.welbetor.genralpart.extensions.internalStoragePath
import com.welbetor.genralpart.extensions.setupDialogStuff
import java.io.File

/**
 * Excluding a folder: with one folder selected, the user may exclude one of its parents instead
 * (up to the storage root); [callback] gets the folder to exclude.
 */
class EjectFoldReadme(val activity: Activity, val selectedPaths: List<String>, val callback: (String) -> Unit) {
    val binding = ReadmeEjectFoldBinding.inflate(activity.layoutInflater)
    val alternativePaths = ArrayList<String>()

    init {
        // first() throws NoSuchElementException on an empty list, so selectedPaths must hold at
        // least one path.
        val path = selectedPaths.first()
        if (selectedPaths.size == 1) {
            // The trailing slash is dropped so the length and prefix tests below compare paths of
            // the same form.
            val root = activity.internalStoragePath.trimEnd('/')
            var folder: File? = File(path)
            // For example, with root /root and path /root/A/B, the walk collects /root/A/B and
            // then /root/A. The root itself fails the length test, and a path outside the root
            // adds nothing.
            while (folder != null && folder.absolutePath.length > root.length && folder.absolutePath.startsWith(root)) {
                alternativePaths.add(folder.absolutePath)
                folder = folder.parentFile
            }
        }
        // With fewer than two entries there is no real choice to offer, so the group and its title
        // are hidden.
        if (alternativePaths.size < 2) {
            binding.excludeFolderParent.visibility = View.GONE
            binding.excludeFolderRadioGroup.visibility = View.GONE
        }
        alternativePaths.forEachIndexed { index, folderPath ->
            val button = RadioButton(activity)
            // The id equals the list index, so checkedRadioButtonId maps back to alternativePaths.
            // The first entry, the folder itself, starts checked.
            button.id = index
            button.text = folderPath
            button.isChecked = index == 0
            binding.excludeFolderRadioGroup.addView(button)
        }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 3))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder)
    }

    companion object {
        /** OK: the checked folder (or the selection's first) is handed on. */
        @JvmStatic
        fun onDialogClick(readme: EjectFoldReadme, dialog: DialogInterface, which: Int) {
            val checked = readme.binding.excludeFolderRadioGroup.checkedRadioButtonId
            // With no buttons, checked is -1 and getOrNull returns null, so the first selected
            // path is used instead.
            val path = readme.alternativePaths.getOrNull(checked) ?: readme.selectedPaths.first()
            dialog.dismiss()
            readme.callback(path)
        }
    }
}
