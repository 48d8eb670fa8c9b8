/*
 * Pins a home-screen shortcut that opens one gallery folder. createActivityShortcut takes the
 * folder path and an already loaded drawable, builds the launch intent with
 * getFolderShortcutIntent, and pinShortcut hands the launcher a ShortcutInfo whose icon is the
 * drawable drawn into a bitmap. The intent names the DigitalEvent activity by class name, puts the
 * path in the DIRECTORY extra and clears any activities above an existing instance of it. The
 * folder path also serves as the shortcut id.
 */
@file:JvmName("ShortcutsKt")

package com.welbetor.gallery.pro.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import com.welbetor.gallery.pro.helpers.DIRECTORY
import java.io.File

/**
 * This size in pixels is used for a drawable that reports no intrinsic size.
 */
private const val SHORTCUT_ICON_SIZE = 192

/** The intent a folder shortcut starts: the media grid of that folder. */
fun Context.getFolderShortcutIntent(path: String): Intent =
    Intent(Intent.ACTION_VIEW)
        .setClassName(this, "com.welbetor.gallery.pro.events.DigitalEvent")
        .putExtra(DIRECTORY, path)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

/** Asks the launcher to pin a shortcut (id is the path it opens); false where the launcher cannot pin. */
fun Context.pinShortcut(manager: ShortcutManager, id: String, label: String, icon: Drawable, intent: Intent): Boolean {
    // When the launcher cannot pin, nothing is requested.
    if (!manager.isRequestPinShortcutSupported) {
        return false
    }
    val info = ShortcutInfo.Builder(this, id)
        .setShortLabel(label)
        .setLongLabel(label)
        .setIcon(Icon.createWithBitmap(icon.toShortcutBitmap()))
        .setIntent(intent)
        .build()
    // The result only says whether the request was passed to the launcher, not whether the user
    // accepted it. No result intent is given.
    return manager.requestPinShortcut(info, null)
}

/** The folder at path as a home-screen shortcut, with icon (its loaded thumbnail); then callback runs. */
fun createActivityShortcut(activity: Activity, path: String, icon: Drawable, callback: Function0<Any?>): Any {
    val manager = activity.getSystemService(ShortcutManager::class.java)!!
    // File("/").name is "", so the root gets "/" as its label, while "/storage/emulated/0/DCIM"
    // gets "DCIM".
    val label = File(path).name.ifEmpty { path }
    // The pin result is ignored, and callback always runs.
    activity.pinShortcut(manager, path, label, icon, activity.getFolderShortcutIntent(path))
    callback()
    return Unit
}

private fun Drawable.toShortcutBitmap(): Bitmap {
    // Drawables with no intrinsic size, such as a ColorDrawable, report -1, so the 192-pixel
    // fallback is used.
    val width = if (intrinsicWidth > 0) intrinsicWidth else SHORTCUT_ICON_SIZE
    val height = if (intrinsicHeight > 0) intrinsicHeight else SHORTCUT_ICON_SIZE
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // setBounds changes the passed drawable's bounds, and they stay set after this returns.
    setBounds(0, 0, width, height)
    draw(canvas)
    return bitmap
}
