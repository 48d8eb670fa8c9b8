/*
 * Shows a dialog that sets whether a folder's media appear as a grid or a list, either for the
 * given path only or as the shared default. The starting radio and checkbox come from the config
 * for that path. On OK, onDialogClick writes the choice back and then calls callback.
 */
package com.welbetor.gallery.pro.readme

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeChangeShowBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_GRID
import com.welbetor.gallery.pro.helpers.VIEW_TYPE_LIST
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff

/** The view type of a folder's media: grid or list, for this folder or for all. */
class ChangeShowReadme(val activity: OrdinaryEvent, val path: String, val callback: () -> Unit) {
    val binding = ReadmeChangeShowBinding.inflate(activity.layoutInflater)

    init {
        val config = activity.config
        // Grouping direct subfolders belongs to the folder list, not to a folder's media
        binding.changeViewTypeDialogGroupDirectSubfolders.visibility = View.GONE
        binding.groupDirectSubfoldersDivider.root.visibility = View.GONE
        // Checked only when this path already has its own view type.
        binding.changeViewTypeDialogUseForThisFolder.isChecked = config.hasCustomViewType(path)
        val viewType = config.getFolderViewType(path)
        // Any type other than list shows as grid.
        val checked = if (viewType == VIEW_TYPE_LIST) binding.changeViewTypeDialogRadioList else binding.changeViewTypeDialogRadioGrid
        checked.isChecked = true
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 1))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.change_view_type)
    }

    companion object {
        /** OK: the chosen view type is saved for this folder, or for every folder without its own. */
        @JvmStatic
        fun onDialogClick(readme: ChangeShowReadme, dialog: DialogInterface, which: Int) {
            val binding = readme.binding
            val config = readme.activity.config
            // Compares the checked id with the list radio's id; any other id saves grid.
            val viewType = if (binding.changeViewTypeDialogRadio.checkedRadioButtonId == binding.changeViewTypeDialogRadioList.id) VIEW_TYPE_LIST else VIEW_TYPE_GRID
            // When checked, the type is saved for this path. When unchecked, the path's own type
            // is removed and the shared viewTypeFiles takes the chosen type instead.
            if (binding.changeViewTypeDialogUseForThisFolder.isChecked) {
                config.saveFolderViewType(readme.path, viewType)
            } else {
                config.removeFolderViewType(readme.path)
                config.viewTypeFiles = viewType
            }
            // Runs after the config is written.
            readme.callback()
        }
    }
}
