@file:JvmName("ActivityKt")

package com.welbetor.genralpart.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.welbetor.genralpart.R
import com.welbetor.genralpart.helpers.BaseConfig
import com.welbetor.genralpart.helpers.WRITE_ACCESS_OTG
import com.welbetor.genralpart.helpers.WRITE_ACCESS_SD
import com.welbetor.genralpart.helpers.setTreeUri
import com.welbetor.genralpart.readme.AppSideLoadReadme
import com.welbetor.genralpart.readme.PermissionRequiredReadme
import com.welbetor.genralpart.readme.WriteAccessReadme

/** Installers that count as a store: anything else is a sideloaded install. */
val STORE_INSTALLERS = listOf("com.android.vending", "com.google.android.feedback")

/**
 * Looks up who installed the app, stores the answer and shows the sideloading notice when it did
 * not come from a store. True means the caller stops there.
 */
fun checkAppSideloading(activity: Activity): Boolean {
    @Suppress("DEPRECATION")
    val installer = activity.packageManager.getInstallerPackageName(activity.packageName)
    val sideloaded = installer !in STORE_INSTALLERS
    activity.getBaseConfig().appSideloadingStatus =
        if (sideloaded) BaseConfig.SIDELOADING_TRUE else BaseConfig.SIDELOADING_FALSE
    if (sideloaded) {
        showSideloadingDialog(activity)
    }
    return sideloaded
}

fun showSideloadingDialog(activity: Activity) {
    AppSideLoadReadme(activity) {
        activity.finish()
    }
}

/** The theme colours as functions, for callers that ask for them this way (properPrimaryColor and the like). */
fun Activity.getProperPrimaryColor(): Int = getBaseConfig().primaryColor

fun Activity.getProperTextColor(): Int = getBaseConfig().textColor

fun Activity.getProperBackgroundColor(): Int = getBaseConfig().backgroundColor

/** Opens [url] in whatever app views it, or says that none can. */
fun Activity.launchViewIntent(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        toast(getString(R.string.no_app_found))
    }
}

/** The app's page in the store app, or in the browser when no store app is there. */
fun Activity.redirectToRateUs() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName.removeSuffix(".debug")}")))
    } catch (e: ActivityNotFoundException) {
        launchViewIntent(storeUrl)
    }
}
// ---- File operations: the shared dialogs' frame, the permission step, rename, delete, copy and move,
// new folder, share and open with, and the steps that the extensions holders defer ----

/** Shows a dialog built on [builder] around [view]; [callback] gets the shown dialog. */
fun Activity.setupDialogStuff(
    view: View,
    builder: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    if (isDestroyed || isFinishing) {
        return
    }
    if (titleId != 0) {
        builder.setTitle(titleId)
    } else if (titleText.isNotEmpty()) {
        builder.setTitle(titleText)
    }
    builder.setView(view)
    builder.create().apply {
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
        callback?.invoke(this)
    }
}

/** Request codes of the storage-access pages, one per kind of storage. */
const val OPEN_DOCUMENT_TREE_SD = 1000
const val OPEN_DOCUMENT_TREE_OTG = 1001

private val documentTreeLaunchers = HashMap<Int, ActivityResultLauncher<Uri?>>()

/**
 * The permission step of every file operation: without storage access the user is sent to the
 * settings; a removable storage needs its folder tree granted once through the system picker.
 * [callback] learns whether the operation may go on.
 */
fun Activity.handleWriteAccess(path: String, callback: (granted: Boolean) -> Unit) {
    when {
        !hasStoragePermission() -> {
            PermissionRequiredReadme(this, R.string.storage_permission_required, { openAppSettings() })
            callback(false)
        }
        needsDocumentTree(path) -> {
            val isOTG = isPathOnOTG(path)
            WriteAccessReadme(this, if (isOTG) WRITE_ACCESS_OTG else WRITE_ACCESS_SD) {
                val requestCode = if (isOTG) OPEN_DOCUMENT_TREE_OTG else OPEN_DOCUMENT_TREE_SD
                launchDocumentTree(requestCode, ActivityBooleanFunction(this, requestCode, isOTG, callback))
            }
        }
        else -> callback(true)
    }
}

/** Opens the system folder picker; the picked tree (or null) goes to [onResult]. */
private fun Activity.launchDocumentTree(requestCode: Int, onResult: (Any?) -> Any?) {
    val registry = (this as ComponentActivity).activityResultRegistry
    documentTreeLaunchers.remove(requestCode)?.unregister()
    val launcher = registry.register("document_tree_$requestCode", ActivityResultContracts.OpenDocumentTree()) { uri -> onResult(uri) }
    documentTreeLaunchers[requestCode] = launcher
    launcher.launch(null)
}

fun Activity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * The answer of the system folder picker: the tree must be the root of the storage; it is kept
 * with its permission, and the waiting operation goes on.
 */
fun onActivityResultValue(activity: Activity, isOTG: Boolean, requestCode: Int, callback: (Boolean) -> Unit, result: Any?): Any {
    documentTreeLaunchers.remove(requestCode)?.unregister()
    val uri = result as? Uri
    val treeId = uri?.let { DocumentsContract.getTreeDocumentId(it) } ?: ""
    // The root of a volume is the tree "<volume id>:", and its path ends with that id
    val root = activity.removableRoots.firstOrNull { treeId.endsWith(":") && it.endsWith("/" + treeId.removeSuffix(":")) }
    if (uri == null || root == null) {
        val message = if (isOTG) R.string.wrong_root_selected_usb else R.string.wrong_root_selected
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        callback(false)
        return Unit
    }
    activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    activity.getBaseConfig().setTreeUri(root, uri.toString())
    callback(true)
    return Unit
}
