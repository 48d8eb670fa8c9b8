/*
 * Shows a sorting dialog for the folder list or for a folder's media, where the sorting is one Int
 * of bit flags: one sort field plus optional descending and numeric bits. The constructor's flags
 * decide which rows show and where onClick stores the result: the folder list's sorting, the
 * path's own sorting, or the shared one. On open, the stored value is decoded into radio and
 * checkbox states. onSortingChecked hides the options that do not apply to the chosen field, both
 * at the start and on every change.
 */
package com.welbetor.gallery.pro.readme

import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.dispatch.RadioCheckListener
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeChangingSortBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.SORT_BY_CUSTOM
import com.welbetor.gallery.pro.helpers.SORT_BY_DATE_MODIFIED
import com.welbetor.gallery.pro.helpers.SORT_BY_DATE_TAKEN
import com.welbetor.gallery.pro.helpers.SORT_BY_NAME
import com.welbetor.gallery.pro.helpers.SORT_BY_PATH
import com.welbetor.gallery.pro.helpers.SORT_BY_RANDOM
import com.welbetor.gallery.pro.helpers.SORT_BY_SIZE
import com.welbetor.gallery.pro.helpers.SORT_DESCENDING
import com.welbetor.gallery.pro.helpers.SORT_USE_NUMERIC_VALUE
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.setupDialogStuff

/** The sorting of the folder list (or of a folder's media): what to sort by, which way, numbers as numbers. */
class ChangeSortingDialog(
    val activity: OrdinaryEvent,
    val isDirectorySorting: Boolean,
    val showFolderCheckbox: Boolean,
    val path: String = "",
    val callback: () -> Any?
) : DialogInterface.OnClickListener {
    private val config = activity.config
    private val binding = ReadmeChangingSortBinding.inflate(activity.layoutInflater)
    /**
     * The stored bit set: either the folder list's sorting or the sorting returned for path.
     */
    private var currSorting = if (isDirectorySorting) config.directorySorting else config.getFolderSorting(path)

    init {
        binding.sortingDialogUseForThisFolder.visibility = if (showFolderCheckbox) View.VISIBLE else View.GONE
        // A hidden checkbox is never checked, so in that case onClick takes the shared branch.
        binding.sortingDialogUseForThisFolder.isChecked = showFolderCheckbox && config.hasCustomSorting(path)
        // Path and custom sorting are offered only for the folder list.
        binding.sortingDialogRadioPath.visibility = if (isDirectorySorting) View.VISIBLE else View.GONE
        binding.sortingDialogRadioCustom.visibility = if (isDirectorySorting) View.VISIBLE else View.GONE
        binding.sortingDialogBottomNote.visibility = View.GONE
        binding.sortingDialogNumericSorting.isChecked = currSorting and SORT_USE_NUMERIC_VALUE != 0
        // Tests the bits in this order and takes the first match, with date taken as the fallback
        // when none of the listed bits is set.
        val sortBy = when {
            currSorting and SORT_BY_NAME != 0 -> binding.sortingDialogRadioName
            currSorting and SORT_BY_PATH != 0 -> binding.sortingDialogRadioPath
            currSorting and SORT_BY_SIZE != 0 -> binding.sortingDialogRadioSize
            currSorting and SORT_BY_DATE_MODIFIED != 0 -> binding.sortingDialogRadioLastModified
            currSorting and SORT_BY_RANDOM != 0 -> binding.sortingDialogRadioRandom
            currSorting and SORT_BY_CUSTOM != 0 -> binding.sortingDialogRadioCustom
            else -> binding.sortingDialogRadioDateTaken
        }
        sortBy.isChecked = true
        val order = if (currSorting and SORT_DESCENDING != 0) binding.sortingDialogRadioDescending else binding.sortingDialogRadioAscending
        order.isChecked = true
        // Sets the starting visibility of the numeric checkbox and the order group by calling the
        // handler directly, before its listener is attached.
        onSortingChecked(this, binding.sortingDialogRadioSorting, sortBy.id)
        binding.sortingDialogRadioSorting.setOnCheckedChangeListener(RadioCheckListener(2, this))
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, this)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, com.welbetor.genralpart.R.string.sort_by)
    }

    /** OK: the chosen sorting is saved, for the folder list, this folder or all folders. */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Builds the value from bits: the sort field first, then descending and numeric ORed in.
        // For example, path with descending and numeric gives SORT_BY_PATH or SORT_DESCENDING or
        // SORT_USE_NUMERIC_VALUE.
        var sorting = when (binding.sortingDialogRadioSorting.checkedRadioButtonId) {
            R.id.sorting_dialog_radio_name -> SORT_BY_NAME
            R.id.sorting_dialog_radio_path -> SORT_BY_PATH
            R.id.sorting_dialog_radio_size -> SORT_BY_SIZE
            R.id.sorting_dialog_radio_last_modified -> SORT_BY_DATE_MODIFIED
            R.id.sorting_dialog_radio_random -> SORT_BY_RANDOM
            R.id.sorting_dialog_radio_custom -> SORT_BY_CUSTOM
            else -> SORT_BY_DATE_TAKEN
        }
        if (binding.sortingDialogRadioOrder.checkedRadioButtonId == R.id.sorting_dialog_radio_descending) {
            sorting = sorting or SORT_DESCENDING
        }
        if (binding.sortingDialogNumericSorting.isChecked) {
            sorting = sorting or SORT_USE_NUMERIC_VALUE
        }
        when {
            // Folder-list sorting always goes to directorySorting, whatever the checkbox says.
            // Otherwise, a checked box saves the sorting for path, and an unchecked one removes
            // the path's own sorting and sets the shared one.
            isDirectorySorting -> config.directorySorting = sorting
            binding.sortingDialogUseForThisFolder.isChecked -> config.saveCustomSorting(path, sorting)
            else -> {
                config.removeCustomSorting(path)
                config.sorting = sorting
            }
        }
        // Runs after the config is written.
        callback()
    }

    companion object {
        /** Numbers in names can be sorted as numbers only when sorting by name or path. */
        @JvmStatic
        fun onSortingChecked(readme: ChangeSortingDialog, group: RadioGroup, checkedId: Int) {
            val byText = checkedId == R.id.sorting_dialog_radio_name || checkedId == R.id.sorting_dialog_radio_path
            readme.binding.sortingDialogNumericSorting.visibility = if (byText) View.VISIBLE else View.GONE
            // Random and custom have no direction, so the order group is hidden for them.
            val ordered = checkedId != R.id.sorting_dialog_radio_random && checkedId != R.id.sorting_dialog_radio_custom
            readme.binding.sortingDialogRadioOrder.visibility = if (ordered) View.VISIBLE else View.GONE
        }
    }
}
