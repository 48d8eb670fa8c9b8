/*
 * Edits which actions the viewer's bottom bar shows. The choice is stored in config as an int bit
 * mask, with fifteen checkboxes, one per BOTTOM_ACTION_ flag. The boxes start from
 * visibleBottomActions. OK ORs the checked flags, writes the result back and hands it to callback.
 * This follows the same pattern as the extended-details dialog, differing only in its flags, its
 * title and its ClickRouter code.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeManageNichenuBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_CHANGE_ORIENTATION
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_COPY
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_DELETE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_EDIT
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_MOVE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_PROPERTIES
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_RENAME
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_RESIZE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_ROTATE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SET_AS
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SHARE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SHOW_ON_MAP
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_SLIDESHOW
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_TOGGLE_FAVORITE
import com.welbetor.gallery.pro.helpers.BOTTOM_ACTION_TOGGLE_VISIBILITY
import com.welbetor.genralpart.extensions.setupDialogStuff

/** Which actions the viewer's bottom bar shows; OK keeps them and [callback] follows. */
class ManageNichenuReadme(val activity: Activity, val callback: (result: Int) -> Unit) {
    val binding = ReadmeManageNichenuBinding.inflate(activity.layoutInflater)

    /**
     * There are fifteen pairs here. Adding a new action means adding both its checkbox and its
     * flag here, because init and OK read only this list.
     */
    private val boxes = with(binding) {
        listOf(
            manageBottomActionsToggleFavorite to BOTTOM_ACTION_TOGGLE_FAVORITE, manageBottomActionsEdit to BOTTOM_ACTION_EDIT,
            manageBottomActionsShare to BOTTOM_ACTION_SHARE, manageBottomActionsDelete to BOTTOM_ACTION_DELETE,
            manageBottomActionsRotate to BOTTOM_ACTION_ROTATE, manageBottomActionsProperties to BOTTOM_ACTION_PROPERTIES,
            manageBottomActionsChangeOrientation to BOTTOM_ACTION_CHANGE_ORIENTATION, manageBottomActionsSlideshow to BOTTOM_ACTION_SLIDESHOW,
            manageBottomActionsShowOnMap to BOTTOM_ACTION_SHOW_ON_MAP, manageBottomActionsToggleVisibility to BOTTOM_ACTION_TOGGLE_VISIBILITY,
            manageBottomActionsRename to BOTTOM_ACTION_RENAME, manageBottomActionsSetAs to BOTTOM_ACTION_SET_AS,
            manageBottomActionsCopy to BOTTOM_ACTION_COPY, manageBottomActionsMove to BOTTOM_ACTION_MOVE,
            manageBottomActionsResize to BOTTOM_ACTION_RESIZE
        )
    }

    init {
        val actions = activity.config.visibleBottomActions
        // A box is checked when its flag bit is set in the stored mask, since `and` binds tighter
        // than `!=`.
        boxes.forEach { (box, flag) -> box.isChecked = actions and flag != 0 }
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, ClickRouter(this, 6))
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.manage_bottom_actions)
    }

    companion object {
        @JvmStatic
        fun onDialogClick(readme: ManageNichenuReadme, dialog: DialogInterface, which: Int) {
            // The checked flags are ORed together. With only Share and Delete checked, the result
            // is BOTTOM_ACTION_SHARE or BOTTOM_ACTION_DELETE.
            val result = readme.boxes.filter { it.first.isChecked }.fold(0) { acc, (_, flag) -> acc or flag }
            // No minimum is enforced: unchecking every box saves 0. The mask is written even when
            // it has not changed.
            readme.activity.config.visibleBottomActions = result
            // callback receives exactly the mask that was just stored.
            readme.callback(result)
        }
    }
}
