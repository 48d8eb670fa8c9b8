package com.welbetor.genralpart.readme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeAppSideLoadBinding
import com.welbetor.genralpart.extensions.storeUrl

/**
 * Tells the user that the app was not installed from a store. Download opens the store page;
 * either answer ends in callback, which closes the caller.
 */
class AppSideLoadReadme(val activity: Activity, val callback: () -> Unit) {
    val dialog: AlertDialog

    init {
        val binding = ReadmeAppSideLoadBinding.inflate(activity.layoutInflater)
        dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.download) { _, _ -> downloadApp() }
            .setNegativeButton(R.string.cancel) { _, _ -> callback() }
            .setOnCancelListener { callback() }
            .show()
    }

    private fun downloadApp() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl)))
        callback()
    }
}
