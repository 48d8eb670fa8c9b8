/*
 * Shows a dialog of thirteen buttons. Twelve of them pick a fixed width-to-height pair, and the
 * thirteenth opens StaticRatioReadme so the user can type a custom pair, starting from
 * defaultCustomRatio. Each button's position in the list becomes the kind handed to its
 * DifferentRatioClickListener. Every pick, preset or custom, goes through ratioPicked, which calls
 * callback and then closes the dialog that onDialogCreated stored.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.DifferentRatioCallback
import app.dispatch.DifferentRatioClickListener
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeDifferentRatioBinding
import com.welbetor.genralpart.extensions.setupDialogStuff

/** The editor's other aspect ratios: twelve presets and a custom one; [callback] gets width to height. */
class DifferentRatioReadme(
    val activity: Activity,
    val defaultCustomRatio: Pair<Int, Int>?,
    val callback: (ratio: Pair<Int, Int>) -> Any?
) {
    /**
     * This stays null until onDialogCreated stores the built dialog, and until then the dismiss in
     * ratioPicked does nothing.
     */
    var dialog: AlertDialog? = null

    init {
        val binding = ReadmeDifferentRatioBinding.inflate(activity.layoutInflater)
        // List order sets each button's kind: 2:1 gets 0 and custom gets 12. Inserting or moving a
        // button shifts the kind of every button after it.
        listOf(
            binding.otherAspectRatio21, binding.otherAspectRatio32, binding.otherAspectRatio43, binding.otherAspectRatio53,
            binding.otherAspectRatio169, binding.otherAspectRatio199, binding.otherAspectRatio12, binding.otherAspectRatio23,
            binding.otherAspectRatio34, binding.otherAspectRatio35, binding.otherAspectRatio916, binding.otherAspectRatio919,
            binding.otherAspectRatioCustom
        ).forEachIndexed { kind, button -> button.setOnClickListener(DifferentRatioClickListener(this, kind)) }
        // Cancel has no listener, so closing the dialog that way never calls callback.
        val builder = AlertDialog.Builder(activity).setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        // The built AlertDialog is handed to DifferentRatioCallback with code 1, not stored here.
        activity.setupDialogStuff(binding.root, builder) { DifferentRatioCallback(this, 1).invoke(it) }
    }

    /**
     * The caller's callback runs before the dismiss. For example, the fifth button delivers
     * Pair(16, 9) and then closes the dialog.
     */
    private fun ratioPicked(width: Int, height: Int): Any {
        callback(Pair(width, height))
        dialog?.dismiss()
        return Unit
    }

    companion object {
        @JvmStatic
        fun onDialogCreated(readme: DifferentRatioReadme, dialog: AlertDialog): Any {
            // The dialog is kept so a later pick can close it.
            readme.dialog = dialog
            return Unit
        }

        /** The custom ratio came back from [StaticRatioReadme]. */
        @JvmStatic
        fun onItemChosen(readme: DifferentRatioReadme, ratio: Pair<*, *>): Any =
            readme.ratioPicked(ratio.first as Int, ratio.second as Int)

        /**
         * The first six presets are wide: 2:1, 3:2, 4:3, 5:3, 16:9 and 19:9. None of the click
         * handlers reads view.
         */
        @JvmStatic
        fun onFirstOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(2, 1)

        @JvmStatic
        fun onSecondOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(3, 2)

        @JvmStatic
        fun onThirdOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(4, 3)

        @JvmStatic
        fun onFourthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(5, 3)

        @JvmStatic
        fun onFifthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(16, 9)

        @JvmStatic
        fun onSixthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(19, 9)

        /**
         * From here on, each preset mirrors one of the first six, so 1:2 mirrors 2:1 and 9:19
         * mirrors 19:9.
         */
        @JvmStatic
        fun onSeventhOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(1, 2)

        @JvmStatic
        fun onEighthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(2, 3)

        @JvmStatic
        fun onNinthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(3, 4)

        @JvmStatic
        fun onTenthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(3, 5)

        @JvmStatic
        fun onEleventhOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(9, 16)

        @JvmStatic
        fun onTwelfthOptionClick(readme: DifferentRatioReadme, view: View) = readme.ratioPicked(9, 19)

        /** Custom: width and height typed in a second dialog. */
        @JvmStatic
        fun onThirteenthOptionClick(readme: DifferentRatioReadme, view: View) {
            // The new StaticRatioReadme is not stored, and this dialog stays open behind it.
            // defaultCustomRatio may be null. Because onItemChosen casts both members of the
            // returned pair to Int, any other member type would throw ClassCastException.
            @Suppress("UNCHECKED_CAST")
            StaticRatioReadme(readme.activity, readme.defaultCustomRatio, DifferentRatioCallback(readme, 0) as (Pair<Int, Int>) -> Any?)
        }
    }
}
