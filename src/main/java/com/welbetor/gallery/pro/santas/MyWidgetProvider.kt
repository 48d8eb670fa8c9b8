/*
 * Builds the home-screen folder widgets from rows in widgetsDB. updateWidgets draws each stored
 * widget: colours and folder-name visibility come from config, the cover comes from getCoverPath
 * and then loadCover, and setupAppOpenIntent makes a tap open the folder. refreshWidgets calls
 * updateWidgets directly for the given ids, while onUpdate hands the system's request to
 * DeferredCallDispatcher inside ensureBackgroundThread. onDeleted removes rows, so widgetsDB is
 * the state that configuration, drawing and deletion share.
 */
package com.welbetor.gallery.pro.santas

import app.dispatch.DeferredCallDispatcher
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.mediaDB
import com.welbetor.gallery.pro.extensions.widgetsDB
import com.welbetor.gallery.pro.helpers.DIRECTORY
import java.io.File

/**
 * The home-screen folder widget: the cover of the folder picked on the configuration screen, its
 * name in the chosen colours, and a tap that opens the folder.
 */
class MyWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        ensureBackgroundThread { DeferredCallDispatcher(context, appWidgetIds, appWidgetManager, this, 1).invoke() }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        ensureBackgroundThread {
            // Rows of removed widgets are deleted so that updateWidgets no longer draws them.
            appWidgetIds.forEach { context.widgetsDB.deleteWidgetId(it) }
        }
    }

    private fun setupAppOpenIntent(context: Context, views: RemoteViews, widgetId: Int, path: String) {
        val intent = Intent().setClassName(context, "com.welbetor.gallery.pro.events.DigitalEvent")
        intent.putExtra(DIRECTORY, path)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using the widget id as the request code keeps each widget's PendingIntent apart. Extras
        // are not part of PendingIntent equality, so one shared code with FLAG_UPDATE_CURRENT
        // would give every widget the last folder path.
        val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widget_holder, pendingIntent)
    }

    /** The cover: the folder's cached thumbnail, else its newest cached medium. */
    private fun getCoverPath(context: Context, path: String): String? {
        // Matches the exact path over all stored directories. If there is no row, the thumbnail is
        // null or empty, or the thumbnail file no longer exists, the lookup falls through to the
        // media rows.
        val cached = context.directoryDao.getAll().firstOrNull { it.path == path }?.tmb
        if (!cached.isNullOrEmpty() && File(cached).exists()) {
            return cached
        }
        // Null when the folder has no media rows; no cover is then drawn.
        return context.mediaDB.getMediaFromPath(path).maxByOrNull { it.modified }?.path
    }

    /**
     * Picks a power-of-two sample that keeps both sides at least size. For 4000 x 3000 at 512,
     * sample goes 1, 2, 4 and stops because 4000 / 8 = 500 < 512, so the decoded bitmap is 1000 x
     * 750. Any exception gives null.
     */
    private fun loadCover(path: String, size: Int) = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2
        }
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val COVER_SIZE = 512

        /** Draws every stored widget among [widgetIds] (runs off the main thread: it reads the database). */
        @JvmStatic
        fun updateWidgets(context: Context, widgetIds: IntArray, appWidgetManager: AppWidgetManager, provider: MyWidgetProvider): Any {
            val config = context.config
            // Ids with no stored row get no views.
            context.widgetsDB.getWidgets().filter { it.widgetId in widgetIds }.forEach { widget ->
                val views = RemoteViews(context.packageName, R.layout.widget)
                views.setInt(R.id.widget_background, "setColorFilter", config.widgetBgColor)
                // The colour tints the background through a colour filter, and its alpha channel
                // becomes the image alpha.
                views.setInt(R.id.widget_background, "setImageAlpha", android.graphics.Color.alpha(config.widgetBgColor))
                views.setTextViewText(R.id.widget_folder_name, File(widget.folderPath).name)
                views.setTextColor(R.id.widget_folder_name, config.widgetTextColor)
                views.setViewVisibility(R.id.widget_folder_name, if (config.showWidgetFolderName) View.VISIBLE else View.GONE)
                val cover = provider.getCoverPath(context, widget.folderPath)?.let { provider.loadCover(it, COVER_SIZE) }
                if (cover != null) {
                    views.setImageViewBitmap(R.id.widget_imageview, cover)
                }
                provider.setupAppOpenIntent(context, views, widget.widgetId, widget.folderPath)
                appWidgetManager.updateAppWidget(widget.widgetId, views)
            }
            return Unit
        }

        /** Redraws the given widgets, as after their configuration changed. */
        @JvmStatic
        fun refreshWidgets(widgetIds: IntArray, context: Context): Any {
            return updateWidgets(context, widgetIds, AppWidgetManager.getInstance(context), MyWidgetProvider())
        }
    }
}
