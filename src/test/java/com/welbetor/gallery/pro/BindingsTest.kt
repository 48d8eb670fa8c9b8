/*
 * Finds every generated binding class in the two databinding packages of the compiled output and
 * calls each one's static inflate(LayoutInflater) by reflection under the app theme, collecting
 * failures instead of stopping at the first.
 */
package com.welbetor.gallery.pro

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout inflates and binds through its binding class: a missing id or a wrong view type fails. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory; from another directory, list() gives
        // null, orEmpty yields no bindings, and the count check fails.
        val classes = File("target/classes")
        val names = listOf("com/welbetor/gallery/pro/databinding", "com/welbetor/genralpart/databinding").flatMap { dir ->
            File(classes, dir).list().orEmpty().filter { it.endsWith("Binding.class") }
                .map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        val failures = names.sorted().mapNotNull { name ->
            runCatching {
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Exactly 107 bindings must inflate, and the failure lines form the message; adding or
        // removing a layout changes the expected count.
        assertEquals(failures.joinToString("\n"), 107, names.size - failures.size)
    }
}
