/*
 * Runs the colour settings screen, where the user picks the text, background and primary colours
 * or restores the default theme. onCreate inflates the layout and wires the theme row.
 * updateColors repaints the screen from the base config on every resume and after every saved
 * change. A tap on the theme row opens a list whose index selects a step. Steps 0 to 3 and the
 * leave step run after a possible interstitial. The companion's static functions are the entry
 * points that the index-numbered listener, callable and function holders call back into.
 */
package com.welbetor.genralpart.events

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.EventStylingBinding
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.getProperBackgroundColor
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.readme.ColorOfLinePinReadme
import com.welbetor.genralpart.readme.PinColorReadme
import com.welbetor.genralpart.santas.NavigationIcon
import java.util.concurrent.Callable

/**
 * The colour customisation screen. The theme row offers the text, background and primary colours
 * and the default theme; a picked colour is saved at once and every screen shows it.
 */
class StylingEvent : OrdinaryEvent() {
    /**
     * The binding is built lazily without locking because it is only touched from onCreate and
     * onResume, which both run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { EventStylingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showBanner(this, binding.layBanner)
        // Index 0 of StylingClickListener serves the theme row; the toolbar arrow uses index 1,
        // which updateColors attaches.
        binding.customizationThemeHolder.setOnClickListener(StylingClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Repainting on every resume picks up colours changed while the screen was away and sets
        // the theme label again.
        updateColors()
    }

    private fun updateColors() {
        setupToolbar(binding.customizationToolbar, NavigationIcon.Arrow)
        // The arrow listener is attached after setupToolbar so that it is the one in force once
        // the toolbar has been set up again.
        binding.customizationToolbar.setNavigationOnClickListener(StylingClickListener(this, 1))
        binding.root.setBackgroundColor(getProperBackgroundColor())
        binding.customizationThemeLabel.setTextColor(properTextColor)
        binding.customizationTheme.setTextColor(properTextColor)
        // The label reads default only when all three colours match their defaults, so changing
        // any one of them shows custom.
        binding.customizationTheme.setText(if (hasDefaultColors()) R.string.theme_default else R.string.theme_custom)
    }

    private fun hasDefaultColors(): Boolean {
        val config = getBaseConfig()
        // For example, text and background at their defaults with a changed primary colour fails
        // the last comparison, and the result is false.
        return config.textColor == defaultColor(R.color.default_text_color) &&
            config.backgroundColor == defaultColor(R.color.default_background_color) &&
            config.primaryColor == defaultColor(R.color.default_primary_color)
    }

    /**
     * Resolves a colour resource to the int form that the config fields hold, so the values
     * compare with ==.
     */
    private fun defaultColor(id: Int) = ContextCompat.getColor(this, id)

    /** Runs the step [id] of StylingCallable after the interstitial that may come first. */
    @Suppress("UNCHECKED_CAST")
    private fun afterInterstitial(id: Int) {
        // The step runs inside the Callable handed to showInterstitialAd, so it happens after any
        // ad rather than at once.
        showInterstitialAd(this, StylingCallable(this, id) as Callable<Void>)
    }

    /** A picked colour is saved and shown; a dismissed picker changes nothing. */
    private fun colorPicked(wasPositivePressed: Boolean, save: () -> Unit) {
        // Only the positive button saves. save runs before updateColors so that the repaint reads
        // the new value.
        if (wasPositivePressed) {
            save()
            updateColors()
        }
    }

    companion object {
        /**
         * This value comes right after the theme row's steps 0 to 3 and means leaving the screen.
         */
        private const val STEP_LEAVE = 4

        /** The theme row: what to change. */
        @JvmStatic
        fun onThemeClick(event: StylingEvent, view: View?) {
            // In the order of the steps 0 to 3 of StylingCallable.
            val choices = arrayOf(
                event.getString(R.string.text_color),
                event.getString(R.string.background_color),
                event.getString(R.string.primary_color),
                event.getString(R.string.theme_default)
            )
            // The tapped index, 0 to 3, goes to StylingFunction index 1, so the order of choices
            // must follow the steps.
            val onChoice = StylingFunction(event, 1)
            AlertDialog.Builder(event)
                .setTitle(R.string.theme)
                .setItems(choices) { dialog, which ->
                    dialog.dismiss()
                    onChoice.invoke(which)
                }
                .show()
        }

        /** The toolbar's back arrow. */
        @JvmStatic
        fun onNavigationClick(event: StylingEvent, view: View?) {
            // The back arrow also goes through the interstitial, so the screen finishes only after
            // it.
            event.afterInterstitial(STEP_LEAVE)
        }

        /** The default theme was confirmed (true): the three colours go back to the defaults. */
        @JvmStatic
        fun onBooleanResult(event: StylingEvent, confirmed: Boolean): Any {
            // A cancelled confirmation changes nothing.
            if (confirmed) {
                val config = event.getBaseConfig()
                config.textColor = event.defaultColor(R.color.default_text_color)
                config.backgroundColor = event.defaultColor(R.color.default_background_color)
                config.primaryColor = event.defaultColor(R.color.default_primary_color)
                // The repaint turns the label back to default, since all three colours now match.
                event.updateColors()
            }
            return Unit
        }

        /** A choice of the theme row: its step runs. */
        @JvmStatic
        fun onValueResult(event: StylingEvent, choice: Any?): Any {
            // choice arrives as Any? and must be an Int, or the cast throws.
            event.afterInterstitial(choice as Int)
            return Unit
        }

        @JvmStatic
        fun pickTextColor(event: StylingEvent): Any {
            val config = event.getBaseConfig()
            // The stored colour seeds the picker, and config is written only when the user
            // confirms.
            PinColorReadme(event, config.textColor) { picked, color ->
                event.colorPicked(picked) { config.textColor = color }
            }
            return Unit
        }

        @JvmStatic
        fun pickBackgroundColor(event: StylingEvent): Any {
            val config = event.getBaseConfig()
            PinColorReadme(event, config.backgroundColor) { picked, color ->
                event.colorPicked(picked) { config.backgroundColor = color }
            }
            return Unit
        }

        @JvmStatic
        fun pickPrimaryColor(event: StylingEvent): Any {
            val config = event.getBaseConfig()
            // The primary colour uses ColorOfLinePinReadme instead of PinColorReadme, and it is
            // saved the same way.
            ColorOfLinePinReadme(event, config.primaryColor) { picked, color ->
                event.colorPicked(picked) { config.primaryColor = color }
            }
            return Unit
        }

        /** The default theme: asked first, the answer goes to onBooleanResult. */
        @JvmStatic
        fun askRestoreDefaults(event: StylingEvent): Any {
            // Both buttons answer through the same StylingFunction, with true for OK and false for
            // cancel.
            val onAnswer = StylingFunction(event, 0)
            AlertDialog.Builder(event)
                .setMessage(R.string.restore_default_colors_question)
                .setPositiveButton(R.string.ok) { _, _ -> onAnswer.invoke(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> onAnswer.invoke(false) }
                .show()
            return Unit
        }

        /** Leaving the screen. */
        @JvmStatic
        fun leaveScreen(event: StylingEvent): Any {
            // The screen closes at once; nothing else is saved here because every colour was saved
            // when it was picked.
            event.finish()
            return Unit
        }
    }
}
