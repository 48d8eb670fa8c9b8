package com.welbetor.gallery.pro.extensions

import android.app.Activity

/**
 * Activity-side data work: each runs off the main thread and answers on it. The statics that the
 * first commit's holders call with an OrdinaryEvent come with that class.
 */
object ActivityKt {

    /** Yes/no answers of work that needs no further step. */
    @JvmStatic
    fun onBooleanResult(result: Boolean): Any = Unit

    @JvmStatic
    fun onBooleanDone(result: Boolean): Any = Unit

    @JvmStatic
    fun movePathsInRecycleBin(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            val moved = activity.movePathsInRecycleBin(paths)
            activity.runOnUiThread { callback(moved) }
        }
    }

    @JvmStatic
    fun restoreRecycleBinPaths(activity: Activity, paths: ArrayList<String>, callback: (Boolean) -> Unit) {
        ensureBackgroundThread {
            val restored = activity.restoreRecycleBinPaths(paths)
            activity.runOnUiThread { callback(restored) }
        }
    }

    @JvmStatic
    fun emptyTheRecycleBin(activity: Activity, callback: () -> Unit) {
        ensureBackgroundThread {
            activity.emptyTheRecycleBin()
            activity.runOnUiThread { callback() }
        }
    }

    @JvmStatic
    fun fixDateTaken(activity: Activity, paths: ArrayList<String>, callback: (Int) -> Unit) {
        ensureBackgroundThread {
            val fixed = activity.fixDateTaken(paths)
            activity.runOnUiThread { callback(fixed) }
        }
    }
}
