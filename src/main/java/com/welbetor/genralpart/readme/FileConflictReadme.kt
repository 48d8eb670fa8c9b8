/*
 * Builds a conflict dialog for one existing file or folder. The dialog preselects the answer and
 * the apply-to-all choice saved in the base config. On OK, the companion's onDialogClick turns the
 * checked radio button into one of the CONFLICT_ constants, saves both answers back and passes
 * them to callback. The init block and onDialogClick share only the binding's view state; no
 * answer is stored in a field. Cancel has no listener, so callback is never called for it.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ClickRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeFileConflictBinding
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.helpers.CONFLICT_KEEP_BOTH
import com.welbetor.genralpart.helpers.CONFLICT_MERGE
import com.welbetor.genralpart.helpers.CONFLICT_OVERWRITE
import com.welbetor.genralpart.helpers.CONFLICT_SKIP
import com.welbetor.genralpart.helpers.lastConflictApplyToAll
import com.welbetor.genralpart.helpers.lastConflictResolution
import com.welbetor.genralpart.poser.FileDirItem

/**
 * A file or folder of that name is already at the destination: skip, overwrite, merge (folders
 * only) or keep both, optionally for all the other conflicts too. [callback] gets the answer.
 */
class FileConflictReadme(
    val activity: Activity,
    val fileDirItem: FileDirItem,
    showApplyToAllCheckbox: Boolean,
    val callback: (resolution: Int, applyForAll: Boolean) -> Any?
) {
    /**
     * Kept as a property because the OK handler reads the radio group and the checkbox from it
     * after init has finished.
     */
    val binding = ReadmeFileConflictBinding.inflate(activity.layoutInflater)
    /**
     * Null until setupDialogStuff hands over the built dialog.
     */
    var dialog: AlertDialog? = null

    init {
        val config = activity.getBaseConfig()
        val stringId = if (fileDirItem.isDirectory) R.string.folder_already_exists else R.string.file_already_exists
        binding.conflictDialogTitle.text = activity.getString(stringId, fileDirItem.name)
        // The saved value is loaded even when the box is hidden below, and OK reports whatever the
        // hidden box holds.
        binding.conflictDialogApplyToAll.isChecked = config.lastConflictApplyToAll
        // The checkbox and its divider are shown or hidden together.
        binding.conflictDialogApplyToAll.visibility = if (showApplyToAllCheckbox) View.VISIBLE else View.GONE
        binding.conflictDialogDivider.root.visibility = if (showApplyToAllCheckbox) View.VISIBLE else View.GONE
        binding.conflictDialogRadioMerge.visibility = if (fileDirItem.isDirectory) View.VISIBLE else View.GONE
        val resolutionButton = when (config.lastConflictResolution) {
            CONFLICT_OVERWRITE -> binding.conflictDialogRadioOverwrite
            // Merge is offered only for folders, so a saved merge falls back to Skip for a file.
            // For example, if the last answer was merge and the conflict is on a file, Skip is
            // checked.
            CONFLICT_MERGE -> if (fileDirItem.isDirectory) binding.conflictDialogRadioMerge else binding.conflictDialogRadioSkip
            CONFLICT_KEEP_BOTH -> binding.conflictDialogRadioKeepBoth
            else -> binding.conflictDialogRadioSkip
        }
        // Exactly one option starts checked, so the radio group always has a checked id when OK is
        // pressed.
        resolutionButton.isChecked = true
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok, ClickRouter(this, 14))
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder) { dialog = it }
    }

    companion object {
        /** OK: the checked answer, remembered for next time, goes to the waiting copy or move. */
        @JvmStatic
        fun onDialogClick(readme: FileConflictReadme, dialog: DialogInterface, which: Int) {
            val binding = readme.binding
            // Any id that matches none of the three buttons, including the group's -1 for nothing
            // checked, maps to CONFLICT_SKIP.
            val resolution = when (binding.conflictDialogRadioGroup.checkedRadioButtonId) {
                binding.conflictDialogRadioOverwrite.id -> CONFLICT_OVERWRITE
                binding.conflictDialogRadioMerge.id -> CONFLICT_MERGE
                binding.conflictDialogRadioKeepBoth.id -> CONFLICT_KEEP_BOTH
                else -> CONFLICT_SKIP
            }
            val applyToAll = binding.conflictDialogApplyToAll.isChecked
            val config = readme.activity.getBaseConfig()
            // Both answers are stored before callback runs, so the next conflict dialog opens on
            // them.
            config.lastConflictApplyToAll = applyToAll
            config.lastConflictResolution = resolution
            readme.callback(resolution, applyToAll)
        }
    }
}
