/*
 * Shows a colour picker dialog built from two linked line pickers: twelve hues 30 degrees apart,
 * and nine shades of the chosen hue at rising HSV value. The incoming colour is matched to its
 * nearest hue and shade so both lines start close to it. Picking a hue refills the shade line, and
 * every change goes through colorUpdated, which keeps currentColor, the hex text, the icon tint
 * and the OK button's text colour in step. OK reports true with currentColor; Cancel and
 * onDialogCancel report false with 0.
 */
package com.welbetor.genralpart.readme

import app.dispatch.CancelRouter
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ReadmeInvokeRouter
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeColorOfLinePinBinding
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.properTextColor
import com.welbetor.genralpart.extensions.toHex
import com.welbetor.genralpart.extensions.toast
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Picks a colour from two lines: a line of hues, and the shades of the picked hue. [callback] gets
 * whether OK was pressed and the colour.
 */
class ColorOfLinePinReadme(
    val activity: Activity,
    color: Int,
    val callback: (wasPositivePressed: Boolean, color: Int) -> Unit
) {
    private val binding = ReadmeColorOfLinePinBinding.inflate(activity.layoutInflater)
    /**
     * The last picked colour, which OK reports; it starts as the incoming colour even when that is
     * not one of the generated shades.
     */
    private var currentColor = color
    /**
     * Set by onDialogCreated; while null, colorUpdated skips tinting the OK button.
     */
    private var dialog: AlertDialog? = null

    init {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Rounds the hue to the nearest 30-degree step, and the modulo wraps hues near 360 back to
        // index 0: hue 350 gives 11.67, which rounds to 12 and becomes 0.
        val hueIndex = (hsv[0] / HUE_STEP).roundToInt() % HUE_COUNT
        binding.primaryLineColorPicker.updateColors(hues(), hueIndex)
        val shades = shadesOf(hueIndex)
        // Selects the shade whose value is nearest the incoming colour's value: value 0.6 matches
        // index 3, which has value 0.35 + 3 × 0.08 = 0.59.
        binding.secondaryLineColorPicker.updateColors(shades, closestShade(shades, hsv[2]))

        // A new hue shows its shades with the middle one (index 4 of 9) selected, and the shade
        // line's current colour becomes the picked colour.
        binding.primaryLineColorPicker.listener = { index, _ ->
            val newShades = shadesOf(index)
            binding.secondaryLineColorPicker.updateColors(newShades, newShades.size / 2)
            colorUpdated(binding.secondaryLineColorPicker.getCurrentColor())
        }
        binding.secondaryLineColorPicker.listener = { _, shade -> colorUpdated(shade) }

        binding.hexCode.setTextColor(activity.properTextColor)
        binding.hexCode.setOnLongClickListener { copyHexCode(this, binding, it) }
        showColor(color)

        val alertDialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ -> callback(true, currentColor) }
            .setNegativeButton(R.string.cancel) { _, _ -> callback(false, 0) }
            .setOnCancelListener(CancelRouter(this, 2))
            .create()
        alertDialog.show()
        // Handed on only after show(), since an AlertDialog's buttons exist only once it is shown.
        ReadmeInvokeRouter(this, 15).invoke(alertDialog)
    }

    private fun colorUpdated(color: Int) {
        currentColor = color
        showColor(color)
        // Tints OK with the picked colour as a preview.
        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
    }

    private fun showColor(color: Int) {
        binding.hexCode.text = "#${color.toHex()}"
        binding.lineColorPickerIcon.applyColorFilter(color)
    }

    /**
     * Hues 0, 30, … 330 at a fixed saturation and value 0.85.
     */
    private fun hues() = List(HUE_COUNT) { Color.HSVToColor(floatArrayOf(it * HUE_STEP, SATURATION, 0.85f)) }

    /** Nine shades of the hue at [hueIndex], dark to light. */
    private fun shadesOf(hueIndex: Int) = List(SHADE_COUNT) {
        // Value rises by 0.08 per shade, from 0.35 for the first to 0.99 for the ninth.
        Color.HSVToColor(floatArrayOf(hueIndex * HUE_STEP, SATURATION, 0.35f + it * 0.08f))
    }

    private fun closestShade(shades: List<Int>, value: Float): Int {
        val hsv = FloatArray(3)
        // One HSV array is reused for every comparison. Ties keep the lowest index, and the 0
        // fallback applies only to an empty list.
        return shades.indices.minByOrNull { Color.colorToHSV(shades[it], hsv); abs(hsv[2] - value) } ?: 0
    }

    companion object {
        private const val HUE_COUNT = 12
        private const val HUE_STEP = 30f
        private const val SHADE_COUNT = 9
        private const val SATURATION = 0.8f

        /** The dialog is up: its OK button takes the colour that is picked. */
        @JvmStatic
        fun onDialogCreated(readme: ColorOfLinePinReadme, alertDialog: AlertDialog): Any {
            readme.dialog = alertDialog
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(readme.currentColor)
            return Unit
        }

        @JvmStatic
        fun onDialogCancel(readme: ColorOfLinePinReadme, dialog: DialogInterface) {
            // Back or a touch outside reports no choice, the same as Cancel.
            readme.callback(false, 0)
        }

        /** A long press on the hex code copies it. */
        @JvmStatic
        fun copyHexCode(readme: ColorOfLinePinReadme, binding: ReadmeColorOfLinePinBinding, view: View): Boolean {
            val hex = binding.hexCode.text.toString()
            val clipboard = readme.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The hex text is both the clip's label and its content.
            clipboard.setPrimaryClip(ClipData.newPlainText(hex, hex))
            readme.activity.toast(readme.activity.getString(R.string.color_copied, hex))
            // Returning true marks the long press as consumed.
            return true
        }
    }
}
