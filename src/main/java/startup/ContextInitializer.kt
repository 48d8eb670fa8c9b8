/*
 * Keeps only the application context, so no activity is retained.
 */
package startup

import android.content.Context

/** Holds the application context for the code that starts before any screen. */
class ContextInitializer(context: Context) {
    val context: Context = context.applicationContext
}
