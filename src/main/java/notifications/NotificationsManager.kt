/*
 * Builds and posts one notification per call. It first makes sure the channel exists, then wraps
 * the app's launch intent in a PendingIntent, and then posts under a time-based id. The only state
 * kept is the application context, so calls do not affect each other.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.welbetor.gallery.pro.R

/** Shows a push message as a notification on the app's channel; a tap opens the app. */
class NotificationsManager(context: Context) {
    /**
     * The application context is kept, so holding a manager does not keep an activity alive.
     */
    private val context = context.applicationContext

    fun sendNotification(title: String, message: String) {
        val notificationManager = NotificationManagerCompat.from(context)
        // Channels exist only from Android O on, and creating an existing channel again does not
        // duplicate it, so doing this on every send is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // A package without a launch activity gives a null intent, and the notification then has
        // no tap action. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all
        // messages. FLAG_IMMUTABLE is required from Android 12 on.
        val contentIntent = launchIntent?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_jedy_apps_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.ic_jedy_apps_notification_color))
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Each message gets its own id, so a new one does not replace the last.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        /**
         * Every notification shares this channel id; changing it creates a new channel beside the
         * old one on installed devices.
         */
        const val CHANNEL_ID = "jedy_notifications"
    }
}
