/*
 * Handles Firebase Cloud Messaging callbacks. A message's notification payload is shown through
 * NotificationsManager, and a refreshed token is passed to TokenSender inside a coroutine on
 * NotificationScope. Each helper is created the first time it is needed and then reused by this
 * service instance.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import notifications.NotificationScope
import notifications.NotificationsManager

class JedyMessagingService : FirebaseMessagingService() {
    private val lazyTokenSender = lazy(LazyThreadSafetyMode.NONE) {
        TokenSender(this)
    }

    private val lazyNotificationsManager = lazy(LazyThreadSafetyMode.NONE) {
        NotificationsManager(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification part does nothing here. A null title or body is sent as
        // an empty string.
        remoteMessage.notification?.let { messagePayload ->
            lazyNotificationsManager.value.sendNotification(
                title = messagePayload.title.orEmpty(),
                message = messagePayload.body.orEmpty()
            )
        }
    }

    override fun onNewToken(token: String) {
        NotificationScope.launch {
            lazyTokenSender.value.sendNewToken(token)
        }
    }
}
