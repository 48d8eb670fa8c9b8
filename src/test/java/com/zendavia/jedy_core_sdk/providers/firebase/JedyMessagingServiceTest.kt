/*
 * Feeds a notification-style push straight into onMessageReceived on a Robolectric-built
 * JedyMessagingService, then reads the one notification it posts back from the shadow
 * NotificationManager and checks its title, text, channel and small icon.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.welbetor.gallery.pro.R
import notifications.NotificationsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JedyMessagingServiceTest {
    @Test
    fun pushMessagePostsANotification() {
        // setupService runs the service's onCreate before the message is handed over.
        val service = Robolectric.setupService(JedyMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.notification.title" to "New memories", "gcm.notification.body" to "12 photos from last year"))
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() throws when no notification or more than one was posted, so a double post fails
        // the test too.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New memories", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("12 photos from last year", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(NotificationsManager.CHANNEL_ID, notification.channelId)
        // Icon.getResId throws IllegalStateException unless the icon was built from a resource, so
        // a bitmap icon fails here instead of giving a wrong id.
        assertEquals(R.drawable.ic_jedy_apps_notification_icon, notification.smallIcon.resId)
    }
}
