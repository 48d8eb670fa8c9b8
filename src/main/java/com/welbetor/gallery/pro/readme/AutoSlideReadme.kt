/*
 * Shows a dialog for the slideshow settings, filled from the activity's config, and writes them
 * back only when OK passes through onConfirmClick. The instance holds the binding, the shown
 * dialog and the animation picked so far. The companion's handlers take either that instance or
 * the binding: row taps toggle checkboxes, the interval label focuses the field, and the animation
 * row opens a picker whose result updates the instance. The positive button is rebound once the
 * dialog exists, so saving, dismissing and then calling callback always happen in that order. An
 * interval that is empty, not a number or not above zero is replaced by
 * SLIDESHOW_DEFAULT_INTERVAL, both on focus loss and on OK.
 */
package com.welbetor.gallery.pro.readme

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.AutoSlideClickRouter
import app.dispatch.FocusChangeRouter
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.ReadmeAutoSlideBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.SLIDESHOW_ANIMATION_FADE
import com.welbetor.gallery.pro.helpers.SLIDESHOW_ANIMATION_NONE
import com.welbetor.gallery.pro.helpers.SLIDESHOW_ANIMATION_SLIDE
import com.welbetor.gallery.pro.helpers.SLIDESHOW_DEFAULT_INTERVAL
import com.welbetor.genralpart.extensions.setupDialogStuff
import com.welbetor.genralpart.poser.StripItem
import com.welbetor.genralpart.readme.RadioTeamReadme

/** The slideshow's settings: interval, videos, GIFs, random, backwards, loop and animation; OK starts it. */
class AutoSlideReadme(val activity: Activity, val callback: () -> Unit) {
    val binding = ReadmeAutoSlideBinding.inflate(activity.layoutInflater)
    /**
     * Set by onDialogCreated once the dialog is shown; null until then.
     */
    var dialog: AlertDialog? = null
    /**
     * The animation picked so far; it reaches the config only in onConfirmClick, so Cancel leaves
     * the saved value as it was.
     */
    var animation = activity.config.slideshowAnimation

    init {
        val config = activity.config
        binding.intervalValue.setText(config.slideshowInterval.toString())
        binding.intervalValue.setOnFocusChangeListener(FocusChangeRouter(this, 0))
        binding.includeVideos.isChecked = config.slideshowIncludeVideos
        binding.includeGifs.isChecked = config.slideshowIncludeGIFs
        binding.randomOrder.isChecked = config.slideshowRandomOrder
        binding.moveBackwards.isChecked = config.slideshowMoveBackwards
        binding.loopSlideshow.isChecked = config.loopSlideshow
        // The routers get the binding and an index from 0 to 5, one per row, in the same order as
        // the toggle handlers below and then the interval label.
        binding.includeVideosHolder.setOnClickListener(AutoSlideClickRouter(binding, 0))
        binding.includeGifsHolder.setOnClickListener(AutoSlideClickRouter(binding, 1))
        binding.randomOrderHolder.setOnClickListener(AutoSlideClickRouter(binding, 2))
        binding.moveBackwardsHolder.setOnClickListener(AutoSlideClickRouter(binding, 3))
        binding.loopSlideshowHolder.setOnClickListener(AutoSlideClickRouter(binding, 4))
        binding.intervalLabel.setOnClickListener(AutoSlideClickRouter(binding, 5))
        // The animation row is wired directly because its handler needs this instance, for the
        // current choice and for the label text.
        binding.animationHolder.setOnClickListener { onAnimationOptionClick(this, binding, it) }
        binding.animationValue.text = animationText(animation)
        // OK gets no listener here because onDialogCreated sets the button's own listener after
        // the dialog exists. A tap then runs onConfirmClick, and the dialog closes only through
        // its dismiss call.
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.welbetor.genralpart.R.string.ok, null)
            .setNegativeButton(com.welbetor.genralpart.R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, R.string.slideshow, callback = ReadmeInvokeRouter(this, 1) as (AlertDialog) -> Unit)
    }

    /**
     * Maps an animation constant to its label; any value other than slide or fade reads as no
     * animation.
     */
    private fun animationText(value: Int) = activity.getString(
        when (value) {
            SLIDESHOW_ANIMATION_SLIDE -> R.string.slide
            SLIDESHOW_ANIMATION_FADE -> R.string.fade
            else -> R.string.no_animation
        }
    )

    companion object {
        // A tap on a row flips its checkbox
        @JvmStatic
        fun onIncludeVideosClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.includeVideos.toggle()
        }

        @JvmStatic
        fun onIncludeGifsClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.includeGifs.toggle()
        }

        @JvmStatic
        fun onRandomOrderClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.randomOrder.toggle()
        }

        @JvmStatic
        fun onMoveBackwardsClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.moveBackwards.toggle()
        }

        @JvmStatic
        fun onLoopClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.loopSlideshow.toggle()
        }

        /** The interval's label puts the cursor in the interval. */
        @JvmStatic
        fun onIntervalHolderClick(binding: ReadmeAutoSlideBinding, view: View) {
            binding.intervalValue.requestFocus()
            // Moves the cursor to the end of the text; a null text counts as length 0.
            binding.intervalValue.setSelection(binding.intervalValue.text?.length ?: 0)
        }

        /** Leaving the interval: an empty or zero value becomes the default. */
        @JvmStatic
        fun onIntervalFocusChange(readme: AutoSlideReadme, view: View, hasFocus: Boolean) {
            // Acts only when focus leaves, so typing is never rewritten halfway.
            if (!hasFocus) {
                // Empty or non-numeric text gives null and then 0, so "", "abc", "0" and "-3" all
                // end as the default, while "5" is left alone.
                val value = readme.binding.intervalValue.text?.toString()?.toIntOrNull() ?: 0
                if (value <= 0) readme.binding.intervalValue.setText(SLIDESHOW_DEFAULT_INTERVAL.toString())
            }
        }

        /** The animation row: none, slide or fade. */
        @JvmStatic
        fun onAnimationOptionClick(readme: AutoSlideReadme, binding: ReadmeAutoSlideBinding, view: View) {
            val items = arrayListOf(
                StripItem(SLIDESHOW_ANIMATION_NONE, readme.animationText(SLIDESHOW_ANIMATION_NONE)),
                StripItem(SLIDESHOW_ANIMATION_SLIDE, readme.animationText(SLIDESHOW_ANIMATION_SLIDE)),
                StripItem(SLIDESHOW_ANIMATION_FADE, readme.animationText(SLIDESHOW_ANIMATION_FADE))
            )
            // The picker opens with the current choice selected, and its result goes to
            // onDialogResult.
            RadioTeamReadme(readme.activity, items, readme.animation) { onDialogResult(readme, binding, it) }
        }

        @JvmStatic
        fun onDialogResult(readme: AutoSlideReadme, binding: ReadmeAutoSlideBinding, value: Any?): Any {
            // The result is the picked item's id, one of the three animation constants built
            // above.
            readme.animation = value as Int
            binding.animationValue.text = readme.animationText(readme.animation)
            return Unit
        }

        @JvmStatic
        fun onDialogCreated(readme: AutoSlideReadme, dialog: AlertDialog): Any {
            readme.dialog = dialog
            // Replacing the positive button's listener after the dialog is shown keeps a tap from
            // closing it by itself; onConfirmClick decides when to dismiss.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onConfirmClick(readme, dialog, it) }
            return Unit
        }

        /** OK: the settings are kept and the slideshow starts. */
        @JvmStatic
        fun onConfirmClick(readme: AutoSlideReadme, dialog: AlertDialog, view: View) {
            val binding = readme.binding
            val config = readme.activity.config
            // Same rule as on focus loss, applied again because OK can be pressed while the field
            // still has focus: "0" or "" gives SLIDESHOW_DEFAULT_INTERVAL, and "7" gives 7.
            val interval = binding.intervalValue.text?.toString()?.toIntOrNull()?.takeIf { it > 0 } ?: SLIDESHOW_DEFAULT_INTERVAL
            config.slideshowInterval = interval
            config.slideshowIncludeVideos = binding.includeVideos.isChecked
            config.slideshowIncludeGIFs = binding.includeGifs.isChecked
            config.slideshowRandomOrder = binding.randomOrder.isChecked
            config.slideshowMoveBackwards = binding.moveBackwards.isChecked
            config.loopSlideshow = binding.loopSlideshow.isChecked
            config.slideshowAnimation = readme.animation
            // Every value is written before dismiss and callback, so anything the callback reads
            // from the config already sees the new settings.
            dialog.dismiss()
            readme.callback()
        }
    }
}
