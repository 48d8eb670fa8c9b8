/*
 * Turns vertical drags into a brightness or media-volume level and short touches into taps.
 * onTouchEvent tracks one gesture at a time. ACTION_DOWN snapshots the level through readValue,
 * moves past the touch slop set new levels through applyValue and show them in slideInfo, and the
 * lift either schedules hideInfoTask or goes to onTap. initialize must be called first; until then
 * every touch goes to RelativeLayout. With a double-tap handler, a first tap is held as pending
 * until a second tap arrives or the delayed singleTapTask runs.
 */
package com.welbetor.gallery.pro.watch

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import android.widget.TextView
import com.welbetor.gallery.pro.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The brightness or volume control of the viewer and the video player: a vertical drag over it
 * changes the screen's brightness (or the media volume) and shows the new level in [slideInfo].
 * Taps over it are handed on as (x, y), a second tap within the double-tap time as a double tap.
 */
open class DigitalSlideWatch(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var activity: Activity? = null
    private var slideInfo: TextView? = null
    private var isBrightness = true
    private var singleTap: ((Float, Float) -> Any?)? = null
    private var doubleTap: ((Float, Float) -> Any?)? = null

    private var touchStartY = 0f
    private var startValue = 0f
    private var isDragging = false
    private var tapX = 0f
    private var tapY = 0f
    private var tapPending = false
    /**
     * Both are Runnables, posted with postDelayed and cancelled with removeCallbacks on this view.
     */
    private val hideInfoTask = WatchTask(this, 0)
    private val singleTapTask = WatchTask(this, 1)

    /** The level shown last, 0 to 1. */
    var currentValue = 0f
        private set

    fun initialize(
        activity: Activity,
        slideInfo: TextView,
        isBrightness: Boolean,
        singleTap: (Float, Float) -> Any?,
        doubleTap: ((Float, Float) -> Any?)? = null
    ) {
        this.activity = activity
        this.slideInfo = slideInfo
        this.isBrightness = isBrightness
        this.singleTap = singleTap
        this.doubleTap = doubleTap
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (activity == null) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                // Every later move is added to this base, so the level follows the finger's total
                // travel instead of accumulating per event.
                startValue = readValue()
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val diff = touchStartY - event.y
                // The slop is checked only to start a drag; once started, even a move back inside
                // the slop keeps adjusting. Cancelling hideInfoTask stops the label of an earlier
                // gesture from vanishing mid-drag.
                if (!isDragging && abs(diff) > ViewConfiguration.get(context).scaledTouchSlop) {
                    isDragging = true
                    removeCallbacks(hideInfoTask)
                }
                if (isDragging) {
                    val height = if (this.height > 0) this.height else resources.displayMetrics.heightPixels
                    // Moving up by the full height adds 1. With height 1000, a start of 0.4 and
                    // the finger 250 px higher, diff is 250 and the level becomes 0.65. The screen
                    // height is used while the view has no laid-out height.
                    applyValue((startValue + diff / height).coerceIn(0f, 1f))
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    postDelayed(hideInfoTask, INFO_DELAY)
                } else {
                    onTap(event.x, event.y)
                }
            }
            MotionEvent.ACTION_CANCEL -> if (isDragging) postDelayed(hideInfoTask, INFO_DELAY)
        }
        return true
    }

    private fun onTap(x: Float, y: Float) {
        val double = doubleTap
        if (tapPending && double != null) {
            tapPending = false
            removeCallbacks(singleTapTask)
            // Shifting by left and top gives callers coordinates in the parent's space.
            double(x + left, y + top)
        } else if (double == null) {
            singleTap?.invoke(x + left, y + top)
        } else {
            // The tap is stored for confirmSingleTap. A second tap within the double-tap timeout
            // takes the first branch and removes the pending task.
            tapX = x + left
            tapY = y + top
            tapPending = true
            postDelayed(singleTapTask, ViewConfiguration.getDoubleTapTimeout().toLong())
        }
    }

    private fun readValue(): Float {
        val activity = activity ?: return 0f
        return if (isBrightness) {
            val current = activity.window.attributes.screenBrightness
            // A negative window brightness means the window follows the system setting. That 0 to
            // 255 setting is scaled to 0 to 1, with 128 used when the setting is absent.
            if (current >= 0f) {
                current
            } else {
                Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
            }
        } else {
            val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
    }

    private fun applyValue(value: Float) {
        val activity = activity ?: return
        currentValue = value
        if (isBrightness) {
            val attributes = activity.window.attributes
            // Never quite black, or the screen could not be found again
            attributes.screenBrightness = value.coerceAtLeast(0.01f)
            activity.window.attributes = attributes
        } else {
            val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Rounded to a whole step: with 15 steps, 0.65 becomes 9.75 and then 10. Flags 0 show
            // no system volume UI.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, (value * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).roundToInt(), 0)
        }
        val label = context.getString(if (isBrightness) R.string.brightness else R.string.volume)
        slideInfo?.apply {
            text = "$label: ${(value * 100).roundToInt()}%"
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val INFO_DELAY = 1000L

        /** The level has been shown long enough: it goes away. */
        @JvmStatic
        fun hideSlideInfo(watch: DigitalSlideWatch) {
            watch.slideInfo?.visibility = View.GONE
        }

        /** No second tap came: the tap was a single one. */
        @JvmStatic
        fun confirmSingleTap(watch: DigitalSlideWatch) {
            // A double tap clears tapPending first, so a task that still runs afterwards does
            // nothing.
            if (watch.tapPending) {
                watch.tapPending = false
                watch.singleTap?.invoke(watch.tapX, watch.tapY)
            }
        }
    }
}
