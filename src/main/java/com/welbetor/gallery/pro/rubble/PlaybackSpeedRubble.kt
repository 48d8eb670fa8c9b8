/*
 * Shows a bottom sheet for choosing the playback speed. The slider's progress maps to speeds in
 * 0.05x steps starting at 0.25x. Every progress change goes through applySpeed, which saves the
 * speed, updates the label and calls listener. That includes changes made by the slower and faster
 * buttons, which only move the slider. The binding exists only between onCreateView and
 * onDestroyView, so callbacks arriving later find it null and do nothing.
 */
package com.welbetor.gallery.pro.rubble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbetor.gallery.pro.databinding.FragmentPlaybackSpeedBinding
import com.welbetor.gallery.pro.extensions.config
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * The playback speed sheet of the video player and the viewer's video pages: a slider from 0.25x
 * to 3x, and slower/faster buttons that step by 0.25x. The speed is saved in the settings and
 * handed to [listener] at once.
 */
class PlaybackSpeedRubble : BottomSheetDialogFragment() {
    /**
     * Called with each new speed after it has been saved to the settings, so a listener may read
     * either the argument or the saved value.
     */
    var listener: ((Float) -> Any?)? = null
    private var binding: FragmentPlaybackSpeedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlaybackSpeedBinding.inflate(inflater, container, false)
        this.binding = binding
        val seekbar = binding.playbackSpeedSeekbar
        // With 0.05x steps from 0.25x, 3x becomes (3 - 0.25) / 0.05 = 55, the slider's end.
        seekbar.max = speedToProgress(MAX_SPEED)
        // The progress is set before the change listener is attached, so opening the sheet neither
        // saves nor reports the speed.
        seekbar.progress = speedToProgress(requireContext().config.playbackSpeed)
        // The label is built from the slider position, so a saved speed between positions shows as
        // the value it snapped to.
        binding.playbackSpeedLabel.text = formatSpeed(progressToSpeed(seekbar.progress))
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                applySpeed(progressToSpeed(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.playbackSpeedSlow.setOnClickListener(PlaybackSpeedClickListener(this, 0))
        binding.playbackSpeedFast.setOnClickListener(PlaybackSpeedClickListener(this, 1))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun applySpeed(speed: Float) {
        // Returns without saving when the fragment is no longer attached to a context.
        val context = context ?: return
        context.config.playbackSpeed = speed
        binding?.playbackSpeedLabel?.text = formatSpeed(speed)
        listener?.invoke(speed)
    }

    private fun stepSpeed(step: Float) {
        val seekbar = binding?.playbackSpeedSeekbar ?: return
        // Reads the speed back from the slider rather than from the settings, so a step starts
        // from what the slider shows.
        val current = progressToSpeed(seekbar.progress)
        // The slider's change listener saves and applies the new speed
        seekbar.progress = speedToProgress((current + step).coerceIn(MIN_SPEED, MAX_SPEED))
    }

    companion object {
        const val TAG = "PlaybackSpeedRubble"
        private const val MIN_SPEED = 0.25f
        private const val MAX_SPEED = 3f
        private const val SLIDER_STEP = 0.05f
        private const val BUTTON_STEP = 0.25f

        /**
         * Rounds to the nearest slider position: 1x gives (1 - 0.25) / 0.05 = 15, and a speed
         * between two positions snaps to the closer one.
         */
        private fun speedToProgress(speed: Float) = ((speed - MIN_SPEED) / SLIDER_STEP).roundToInt()

        /**
         * Float arithmetic leaves 0.25 + 15 * 0.05 slightly off 1, so the result is rounded to two
         * decimals to give exactly 1.0.
         */
        private fun progressToSpeed(progress: Int) =
            BigDecimal((MIN_SPEED + progress * SLIDER_STEP).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()

        /** "1x", "1.5x", "0.25x". */
        @JvmStatic
        fun formatSpeed(speed: Float): String =
            BigDecimal(speed.toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "x"

        /** The slower button. */
        @JvmStatic
        fun onSlowerClick(rubble: PlaybackSpeedRubble, view: View) {
            // For example, 1x becomes 0.75x (progress 10), and 0.25x stays at the lower bound.
            rubble.stepSpeed(-BUTTON_STEP)
        }

        /** The faster button. */
        @JvmStatic
        fun onFasterClick(rubble: PlaybackSpeedRubble, view: View) {
            // From 2.9x a step gives 3.15x, which is clamped to 3x.
            rubble.stepSpeed(BUTTON_STEP)
        }
    }
}
