package com.welbetor.genralpart.events

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.MaterialToolbar
import com.welbetor.genralpart.R
import com.welbetor.genralpart.advert.DefaultAdvert
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.properPrimaryColor
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The base of every screen: toolbar and status-bar colours, the banner slot (DefaultAdvert), the
 * app-lock hand-off on resume, permission requests and the settings export.
 */
abstract class OrdinaryEvent : DefaultAdvert() {
    private var actionOnPermission: ((Boolean) -> Any?)? = null
    private var isAskingPermissions = false
    private var currentToolbar: MaterialToolbar? = null
    private var configItemsToExport = LinkedHashMap<Any?, Any?>()

    open fun getAppLauncherName(): String = applicationInfo.loadLabel(packageManager).toString()

    open fun getAppIconIDs(): ArrayList<Int> = arrayListOf(applicationInfo.icon)

    override fun onResume() {
        super.onResume()
        // A screen that is closing after a refused unlock does not ask again.
        if (!isFinishing) {
            maybeLaunchAppUnlockActivity(REQUEST_APP_UNLOCK)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        when (requestCode) {
            // Leaving the unlock screen without unlocking closes this screen too.
            REQUEST_APP_UNLOCK -> if (resultCode != RESULT_OK) finish()
            SELECT_EXPORT_SETTINGS_FILE_INTENT -> if (resultCode == RESULT_OK && uri != null) {
                val outputStream = contentResolver.openOutputStream(uri)
                writeMapToStream(this, configItemsToExport, outputStream)
            }
        }
    }

    /** Colours the toolbar and status bar and sets the navigation icon, which closes the screen. */
    fun setupToolbar(
        toolbar: MaterialToolbar,
        toolbarNavigationIcon: NavigationIcon = NavigationIcon.None,
        statusBarColor: Int = properPrimaryColor
    ) {
        currentToolbar = toolbar
        val contrastColor = getContrastColor(statusBarColor)
        updateStatusbarColor(statusBarColor)
        toolbar.setBackgroundColor(statusBarColor)
        toolbar.setTitleTextColor(contrastColor)
        if (toolbarNavigationIcon == NavigationIcon.None) {
            toolbar.navigationIcon = null
        } else {
            toolbar.navigationIcon = ContextCompat.getDrawable(this, toolbarNavigationIcon.icon)
            toolbar.navigationIcon?.applyColorFilter(contrastColor)
            toolbar.setNavigationOnClickListener { onViewClicked(this, it) }
        }
    }

    fun updateStatusbarColor(color: Int) {
        window.statusBarColor = color
    }

    /** Fades the status bar and the toolbar from one colour to another. */
    fun animateTopBarColors(colorFrom: Int, colorTo: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        animator.addUpdateListener(OrdinaryAnimatorListener(this, 0))
        animator.addUpdateListener(OrdinaryAnimatorListener(this, 1))
        animator.start()
    }

    /** Calls back at once when the permission is held, otherwise after the user has answered. */
    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Any?) {
        actionOnPermission = null
        val permission = getPermissionString(permissionId)
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(this, arrayOf(permission), GENERIC_PERM_HANDLER)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Writes the given settings as key=value lines to a file the user names: from Android 10 on
     * through the system's document picker, before that into Downloads after the storage
     * permission.
     */
    fun exportSettings(configItems: LinkedHashMap<String, Any>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            configItemsToExport = LinkedHashMap(configItems)
            onPathsResult(this, getExportFolder(), getExportFileName())
        } else {
            handlePermission(PERMISSION_WRITE_STORAGE, OrdinaryOutputFunction(this, configItems, 0))
        }
    }

    private fun getExportFolder(): String =
        @Suppress("DEPRECATION")
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    private fun getExportFileName() = "${getAppLauncherName().replace(" ", "_")}-settings.txt"

    private fun getPermissionString(id: Int) = when (id) {
        PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun getContrastColor(color: Int) =
        if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE

    companion object {
        const val PERMISSION_READ_STORAGE = 1
        const val PERMISSION_WRITE_STORAGE = 2

        const val GENERIC_PERM_HANDLER = 100
        const val REQUEST_APP_UNLOCK = 101
        const val SELECT_EXPORT_SETTINGS_FILE_INTENT = 102

        /** Hands a permission answer on to the waiting callback. */
        @JvmStatic
        fun forwardBooleanResult(callback: (Boolean) -> Any?, granted: Boolean): Any {
            callback(granted)
            return Unit
        }

        /** The navigation icon: closes the keyboard and the screen. */
        @JvmStatic
        fun onViewClicked(event: OrdinaryEvent, view: View?): Any {
            val inputMethodManager = event.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(event.window.decorView.windowToken, 0)
            event.finish()
            return Unit
        }

        /** A callback with nothing left to do. */
        @JvmStatic
        fun emptyAction(): Any = Unit

        /** Top-bar colour fade: the status bar's step. */
        @JvmStatic
        fun onFirstAnimationUpdate(event: OrdinaryEvent, animator: ValueAnimator) {
            event.updateStatusbarColor(animator.animatedValue as Int)
        }

        /** Top-bar colour fade: the toolbar's step. */
        @JvmStatic
        fun onSecondAnimationUpdate(event: OrdinaryEvent, animator: ValueAnimator) {
            event.currentToolbar?.setBackgroundColor(animator.animatedValue as Int)
        }

        /** Keeps the screen's content clear of the navigation bar. */
        @JvmStatic
        fun C(event: OrdinaryEvent, insets: WindowInsetsCompat): Any {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val content = event.findViewById<View>(android.R.id.content)!!
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bars.bottom)
            return Unit
        }

        /** A refused permission can still be granted in the app's settings page: it opens. */
        @JvmStatic
        fun supplyFirstResult(event: OrdinaryEvent): Any {
            event.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", event.packageName, null)))
            return Unit
        }

        /** From Android 11 on, access to all files is granted on its own settings page: it opens. */
        @JvmStatic
        fun supplySecondResult(event: OrdinaryEvent): Any {
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            } else {
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            }
            event.startActivity(Intent(action, Uri.fromParts("package", event.packageName, null)))
            return Unit
        }

        /** Settings export before Android 10: with the storage permission, into Downloads. */
        @JvmStatic
        fun onMapResult(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, granted: Boolean): Any {
            if (granted) {
                onPathMapResult(event, configItems, event.getExportFolder(), event.getExportFileName())
            } else {
                event.toast(event.getString(R.string.no_storage_permissions))
            }
            return Unit
        }

        /** Settings export into the file [filename] of the folder [path]. */
        @JvmStatic
        fun onPathMapResult(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, path: String, filename: String): Any {
            try {
                val file = File(path, filename)
                file.parentFile?.mkdirs()
                OrdinaryOutputFunction(event, configItems, 1).invoke(FileOutputStream(file))
            } catch (e: IOException) {
                event.toast(event.getString(R.string.unknown_error_occurred))
            }
            return Unit
        }

        /** Settings export from Android 10 on: the system picker creates the file [filename]. */
        @JvmStatic
        fun onPathsResult(event: OrdinaryEvent, path: String, filename: String): Any {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, filename)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            event.startActivityForResult(intent, SELECT_EXPORT_SETTINGS_FILE_INTENT)
            return Unit
        }

        /** Writes the settings as key=value lines and closes the stream. */
        @JvmStatic
        fun writeMapToStream(event: OrdinaryEvent, configItems: LinkedHashMap<*, *>, outputStream: OutputStream?): Any {
            if (outputStream == null) {
                event.toast(event.getString(R.string.unknown_error_occurred))
                return Unit
            }
            outputStream.bufferedWriter().use { writer ->
                for ((key, value) in configItems) {
                    writer.write("$key=$value")
                    writer.newLine()
                }
            }
            event.toast(event.getString(R.string.settings_exported_successfully))
            return Unit
        }
    }
}
