/*
 * Runs an HSV colour picker in which currentColorHsv is the one shared state. Touches on the hue
 * bar and the square write parts of it, while typed hex codes and recent colours replace it whole.
 * colorChanged then redraws the square's hue, the cursors and the hex field. The hex field's
 * listener and colorChanged both skip when the text already matches the current colour, which
 * keeps them from triggering each other again. OK prefers a complete six-character hex code, moves
 * the colour to the front of the saved recent colours and reports true; Cancel and cancelling
 * report false with 0.
 */
@file:JvmName("PinColorReadmeKt")

package com.welbetor.genralpart.readme

import app.dispatch.CancelRouter
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmePinColorBinding
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toHex

/**
 * Picks any colour: a hue bar, a saturation and value square, a hex field and the colours picked
 * lately. [callback] gets whether OK was pressed and the colour.
 */
class PinColorReadme(
    val activity: Activity,
    color: Int,
    val callback: (wasPositivePressed: Boolean, color: Int) -> Unit
) {
    private val binding = ReadmePinColorBinding.inflate(activity.layoutInflater)
    /**
     * Hue from 0 to 360, then saturation and value from 0 to 1, in Color.colorToHSV order.
     */
    private val currentColorHsv = FloatArray(3)
    private var dialog: AlertDialog? = null

    init {
        val textColor = activity.properTextColor
        binding.colorPickerOldHex.setTextColor(textColor)
        binding.colorPickerNewHexLabel.setTextColor(textColor)
        binding.colorPickerNewHex.setTextColor(textColor)

        val oldHex = color.toHex()
        binding.colorPickerOldColor.setBackgroundColor(color)
        // The label carries a #; the editable field below holds the code without it.
        binding.colorPickerOldHex.text = "#$oldHex"
        binding.colorPickerOldHex.setOnLongClickListener { restoreOldHex(binding, oldHex, it) }
        binding.colorPickerNewHex.setText(oldHex)
        binding.colorPickerNewHex.doAfterTextChanged { text ->
            val hex = text.toString()
            // Only a complete six-character entry that differs from the current colour applies.
            // Typing ff00 does nothing, while ff0000 moves the picker to it.
            if (hex.length == 6 && !hex.equals(currentColor().toHex(), ignoreCase = true)) {
                onColorSelected(this, Color.parseColor("#$hex"))
            }
        }
        binding.colorPickerHue.setOnTouchListener { view, event -> onHueTouched(view, event) }
        binding.colorPickerSquare.setOnTouchListener { view, event -> onSquareTouched(view, event) }
        addRecentColors()

        val alertDialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ -> confirmNewColor() }
            .setNegativeButton(R.string.cancel) { _, _ -> callback(false, 0) }
            .setOnCancelListener(CancelRouter(this, 3))
            .create()
        alertDialog.show()
        // The colour is applied after show, and the cursor move inside applyPickedColor is posted
        // to wait for layout.
        applyPickedColor(this, color, alertDialog)
    }

    private fun currentColor() = Color.HSVToColor(currentColorHsv)

    /** The hue runs from 360 at the top of the bar to 0 at its bottom. */
    private fun onHueTouched(view: View, event: MotionEvent): Boolean {
        val y = event.y.coerceIn(0f, view.height - 1f)
        // For example, with a height of 200 and y at 50, hue = 360 - 1.8 × 50 = 270. y is clamped
        // to height - 1, so the bottom edge gives 1.8, not 0.
        currentColorHsv[0] = 360f - 360f / view.height * y
        colorChanged()
        return true
    }

    /** Saturation grows to the right, value to the top. */
    private fun onSquareTouched(view: View, event: MotionEvent): Boolean {
        // For example, on a 200 by 200 square, a touch at (50, 150) gives saturation 0.25 and
        // value 0.25. Touches outside the square are clamped to its edges.
        currentColorHsv[1] = event.x.coerceIn(0f, view.width.toFloat()) / view.width
        currentColorHsv[2] = 1f - event.y.coerceIn(0f, view.height.toFloat()) / view.height
        colorChanged()
        return true
    }

    private fun colorChanged() {
        binding.colorPickerSquare.setHue(currentColorHsv[0])
        moveCursors(binding, currentColorHsv)
        val hex = currentColor().toHex()
        // Skipped when the field already shows this colour, ignoring case, so the text listener
        // doesn't fire for the same value again.
        if (!binding.colorPickerNewHex.text.toString().equals(hex, ignoreCase = true)) {
            binding.colorPickerNewHex.setText(hex)
        }
    }

    private fun addRecentColors() {
        val recentColors = activity.getBaseConfig().colorPickerRecentColors
        // Without saved colours the whole row is hidden.
        if (recentColors.isEmpty()) {
            binding.recentColors.visibility = View.GONE
            return
        }

        val size = activity.resources.getDimensionPixelSize(R.dimen.color_picker_recent_color_size)
        // Each colour gets a clickable square view with a fresh id; the flow then places the views
        // by those ids.
        val views = recentColors.map { recentColor ->
            View(activity).apply {
                id = View.generateViewId()
                setBackgroundColor(recentColor)
                setOnClickListener { onColorSelected(this@PinColorReadme, recentColor) }
                binding.recentColors.addView(this, ConstraintLayout.LayoutParams(size, size))
            }
        }
        binding.recentColorsFlow.referencedIds = views.map { mapView(it) }.toIntArray()
    }

    private fun confirmNewColor() {
        val hex = binding.colorPickerNewHex.text.toString()
        // A complete six-character code wins over the HSV value; anything shorter falls back to
        // the current HSV colour.
        val newColor = if (hex.length == 6) Color.parseColor("#$hex") else currentColor()
        val config = activity.getBaseConfig()
        // The new colour goes first, any older copy is removed and the list is cut to five. From
        // [A, B, C, D, E], picking C gives [C, A, B, D, E] and picking F gives [F, A, B, C, D].
        config.colorPickerRecentColors = (listOf(newColor) + config.colorPickerRecentColors.filter { it != newColor }).take(RECENT_COLORS_COUNT)
        callback(true, newColor)
    }

    companion object {
        private const val RECENT_COLORS_COUNT = 5

        /** The dialog is up with [color] picked: the cursors go to it once the picker is laid out. */
        @JvmStatic
        fun applyPickedColor(readme: PinColorReadme, color: Int, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            // The HSV state is filled before the posted cursor move reads it.
            Color.colorToHSV(color, readme.currentColorHsv)
            readme.binding.colorPickerSquare.setHue(readme.currentColorHsv[0])
            // post waits until the square and the hue bar are laid out, since the cursor positions
            // use their sizes.
            readme.binding.colorPickerSquare.post { moveCursors(readme.binding, readme.currentColorHsv) }
            return Unit
        }

        /** A recent colour or a typed hex code: the picker moves to it. */
        @JvmStatic
        fun onColorSelected(readme: PinColorReadme, color: Int): Any {
            Color.colorToHSV(color, readme.currentColorHsv)
            // colorChanged also rewrites the hex field; for a typed code the text already matches
            // and is left alone.
            readme.colorChanged()
            return Unit
        }

        @JvmStatic
        fun onDialogCancel(readme: PinColorReadme, dialog: DialogInterface) {
            // Cancelling with back or a tap outside reports like Cancel: false and 0.
            readme.callback(false, 0)
        }
    }
}

/** A long press on the old colour's hex code puts it back in the hex field, which picks it again. */
fun restoreOldHex(binding: ReadmePinColorBinding, hex: String, view: View): Boolean {
    // Setting the text fires the hex field's listener, which applies the colour only if it differs
    // from the current one.
    binding.colorPickerNewHex.setText(hex)
    return true
}

/** Places the hue and colour cursors for [hsv] and shows that colour as the new one. */
fun moveCursors(binding: ReadmePinColorBinding, hsv: FloatArray): Any {
    val hue = binding.colorPickerHue
    // The reverse of onHueTouched's mapping, offset by the bar's top. For example, hue 270 on a
    // 200-high bar at top 0 gives y = 50.
    val hueY = hue.top + hue.height - hsv[0] * hue.height / 360f
    // The cursor and the arrow are both centred on that y.
    binding.colorPickerHueCursor.translationY = hueY - binding.colorPickerHueCursor.height / 2f
    binding.colorPickerArrow.translationY = hueY - binding.colorPickerArrow.height / 2f

    val square = binding.colorPickerSquare
    val cursor = binding.colorPickerCursor
    // For example, with saturation 0.25, square left 10, width 200 and cursor width 20, the result
    // is 10 + 50 - 10 = 50.
    cursor.translationX = square.left + hsv[1] * square.width - cursor.width / 2f
    cursor.translationY = square.top + (1f - hsv[2]) * square.height - cursor.height / 2f

    // The preview uses the HSV value, not the hex text.
    binding.colorPickerNewColor.setBackgroundColor(Color.HSVToColor(hsv))
    return Unit
}

/** The id a recent colour's view is known by in the flow that lays the recent colours out. */
fun mapView(view: View): Int = view.id
