/*
 * The dialog view is inflated at construction. addProperty adds rows to its properties holder, and
 * updateProperty finds a row again by its view id. A long press on a value copies it to the
 * clipboard through copyValue. A tap on a GPS value goes to onValueClick.
 */
package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ConverterDesclaimerBinding
import com.welbetor.genralpart.databinding.ReadmeDesclaimerBinding
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.watch.MyTextView

/** The frame of the properties dialog: a list of label/value rows. */
open class BasePropertiesReadme(val activity: Activity) {
    /**
     * Kept so that every addProperty call reuses the same inflater and resources.
     */
    val mInflater = activity.layoutInflater
    val mResources = activity.resources
    val mDialogView = ReadmeDesclaimerBinding.inflate(mInflater)
    val mPropertyView = mDialogView.propertiesHolder

    /** Adds a row; a long press copies its value, and GPS coordinates open a map on a tap. */
    fun addProperty(labelId: Int, value: String?, viewId: Int = 0) {
        // A null value adds no row at all, not even an empty one.
        if (value == null) {
            return
        }
        // The row is inflated without being attached, and it joins the holder through addView at
        // the end.
        val binding = ConverterDesclaimerBinding.inflate(mInflater, mPropertyView, false)
        binding.propertyLabel.text = mResources.getString(labelId)
        binding.propertyValue.text = value
        // A viewId of 0 leaves the row without an id, and then updateProperty cannot find it.
        if (viewId != 0) {
            binding.root.id = viewId
        }
        // The listener keeps this row's binding, so each row copies its own value.
        binding.propertyValue.setOnLongClickListener { copyValue(this, binding, it) }
        // A tap is wired only for the GPS coordinates label.
        if (labelId == R.string.detail_gps_coordinates) {
            binding.propertyValue.setOnClickListener { onValueClick(this, value, it) }
        }
        mPropertyView.addView(binding.root)
    }

    /** Sets the value of the row added with [viewId]. */
    fun updateProperty(viewId: Int, value: String) {
        // When no row has this id, nothing happens and no error is raised.
        mPropertyView.findViewById<View>(viewId)?.findViewById<MyTextView>(R.id.property_value)?.text = value
    }

    companion object {
        /** GPS coordinates: shows the place in a map app. */
        @JvmStatic
        fun onValueClick(readme: BasePropertiesReadme, value: String, view: View) {
            // Spaces are removed. For example, "48.85, 2.35" becomes
            // "geo:48.85,2.35?q=48.85,2.35".
            val uri = Uri.parse("geo:${value.replace(" ", "")}?q=${value.replace(" ", "")}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // When no app can handle the geo intent, a toast is shown instead of starting one.
            if (intent.resolveActivity(readme.activity.packageManager) != null) {
                readme.activity.startActivity(intent)
            } else {
                readme.activity.toast(readme.activity.getString(R.string.no_app_found))
            }
        }

        /** A long press on a value copies it. */
        @JvmStatic
        fun copyValue(readme: BasePropertiesReadme, binding: ConverterDesclaimerBinding, view: View): Boolean {
            // The text is read at the moment of the long press, so a value changed by
            // updateProperty is the one copied.
            val value = binding.propertyValue.text.toString()
            val clipboard = readme.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The row's label becomes the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(binding.propertyLabel.text, value))
            readme.activity.toast(readme.activity.getString(R.string.value_copied_to_clipboard_show, value))
            // Returning true consumes the long press.
            return true
        }
    }
}
