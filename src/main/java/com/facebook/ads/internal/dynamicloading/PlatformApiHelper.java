/*
 * Static wrappers that each make one Android platform call: notification channels with fixed or
 * given ids, a sticky-broadcast lookup, a content query, an in-memory dex class loader, a
 * 30-minute duration, shortcut pinning, canvas clipping and a WebView setting. No state is kept,
 * so results, nulls and exceptions come straight from the platform call.
 */
package com.facebook.ads.internal.dynamicloading;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.webkit.WebSettings;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;
import java.time.Duration;

public abstract class PlatformApiHelper {
    /**
     * Returns null until a channel with this fixed id has been created, and
     * createAvailabilityChannel uses the same id.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel createChannel(int importance, String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Importance is fixed at high, while createOfflineChannel and createChannel take it from the
     * caller.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * With a null receiver nothing is registered; the call only returns the last sticky broadcast
     * matching the filter, or null if there is none.
     */
    public static Intent registerReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Uses the overload that takes a query Bundle, passing no query arguments and no cancellation
     * signal.
     */
    public static Cursor queryContent(ContentResolver contentResolver, Uri uri, String[] projection) {
        return contentResolver.query(uri, projection, null, null);
    }

    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static Duration getDefaultDuration() {
        return Duration.ofMinutes(30L);
    }

    public static void doNothing() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    /**
     * Passes no callback intent, so the caller learns nothing when the user accepts or declines
     * the pin.
     */
    public static void requestPinShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo) {
        shortcutManager.requestPinShortcut(shortcutInfo, null);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
