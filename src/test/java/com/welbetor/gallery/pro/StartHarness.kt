/*
 * Walks the app's activities one screen at a time under Robolectric. It builds an activity from
 * the package manager's launch intent and drains the main looper. It then dumps the activity's
 * decor view, and any dialog still showing, as text and draws each into a PNG. The first intent
 * that activity started becomes the next screen. The walk ends when nothing is started, when the
 * class can't be loaded, or after MAX_SCREENS screens.
 */
package com.welbetor.gallery.pro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start (README): creates the Application from the manifest, starts the launcher activity,
 * follows the activities it starts, prints the texts that show and writes PNGs of the screen to
 * target/start/. -Dinstaller=PACKAGE sets the installer that the device reports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartHarness {
    /**
     * A relative path, so the pictures land under the working directory that the test JVM runs in.
     */
    private val out = File("target/start")

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An unset or empty property leaves the installer as the shadow package manager reports
        // it.
        System.getProperty("installer")?.takeIf { it.isNotEmpty() }?.let {
            app.packageManager.setInstallerPackageName(app.packageName, it)
        }
        out.mkdirs()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // Stops after MAX_SCREENS screens even if every screen starts another.
        while (intent != null && step < MAX_SCREENS) {
            val name = intent.component?.className
            // A null component throws inside runCatching too, so a missing component and a class
            // absent from the classpath both end the walk here.
            val cls = runCatching { Class.forName(name!!) }.getOrNull()
            if (cls == null) {
                println("== next: $name (not in the build)")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            // Drains work posted during create, start and resume, for at most five seconds, before
            // the screen is read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
            step++
            println("== screen $step: ${activity.javaClass.name}")
            show(activity.window.decorView, "screen-$step")
            // Only the latest dialog is looked at, and only while it is still showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("== dialog on screen $step")
                show(dialog.window!!.decorView, "screen-$step-dialog")
            }
            // Takes the first intent this activity started, or null to stop; any later ones are
            // not followed.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(root: View, name: String) {
        texts(root).forEach { println("  $it") }
        // A view that was never laid out has size 0, so the picture falls back to 720 by 1280
        // pixels.
        val width = root.width.takeIf { it > 0 } ?: 720
        val height = root.height.takeIf { it > 0 } ?: 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${File(out, "$name.png").path}")
    }

    /**
     * Collects texts depth first from visible TextViews; an INVISIBLE or GONE parent hides its
     * whole subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val MAX_SCREENS = 5
    }
}
