/*
 * Static one-line helpers that set or read fields on Android notification channels, notification
 * and job builders, and bitmap decode options, so each platform call lives in one place. The
 * channel helpers pass importance as raw numbers: 4 is high, 3 is default and 2 is low.
 */
package com.cyvalin.uikit.prebuilt.call.invite.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.IBinder;

import binding.BinderHolder;

public abstract class NotificationUtils {
    /**
     * Nulls a decode output field so that the options no longer hold the value reported by an
     * earlier decode.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel createOfflineChannel() {
        return new NotificationChannel("com.cyvalin.uikit.prebuilt.call", "offline", 4);
    }

    /**
     * Returns null when no channel with this id has been registered yet; createFallbackChannel
     * builds one with the same id.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String str) {
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static NotificationChannel createChannel(String id, String str) {
        return new NotificationChannel(id, str, 4);
    }

    public static IBinder getBinderFromHolder(BinderHolder holder) {
        return holder.getBinder();
    }

    /**
     * This id matches the channel built by createNotificationChannel, and that channel must be
     * registered with NotificationManager before such notifications can show on Android 8 and
     * later.
     */
    public static void setNotificationChannelId(Notification.Builder builder) {
        builder.setChannelId("notification_id");
    }

    public static void setChannelSound(NotificationChannel notificationChannel, Uri uri) {
        notificationChannel.setSound(uri, null);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static NotificationChannel createNotificationChannel() {
        return new NotificationChannel("notification_id", "notification_name", 2);
    }
}
