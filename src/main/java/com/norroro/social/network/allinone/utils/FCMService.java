package com.norroro.social.network.allinone.utils;

import compat.ApiHelper;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.taltatia.pintolisttwainlabs.MainActivity;

import androidx.core.app.NotificationCompat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {

    public final int notificationId = 244;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(remoteMessage.getData());
            boolean isAppOnForeground = false;
            ActivityManager activityManager = (ActivityManager) Lite.appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                final String packageName = Lite.appContext.getPackageName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                        isAppOnForeground = true;
                        break;
                    }
                }
            }
            if (!isAppOnForeground) {
                showNotification(jsonObject);
            }
        } catch (Exception e) {
            Log.e("tagggg", "Exception: " + e.getMessage());
        }
    }

    @Override
    public void onDeletedMessages() {
    }

    public void showNotification(org.json.JSONObject jsonObject) throws JSONException {
        Log.d("notificationsend", jsonObject.toString());
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (!jsonObject.getString("url").equals("connect") && !jsonObject.getString("url").equals("connectchat")) {
            Intent intent;
            if (getPackageName().endsWith("allinone")) {
                intent = new Intent(this, NewMainActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            intent.putExtra("url", jsonObject.getString("url"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent notificationPendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                notificationPendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                notificationPendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_1");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(jsonObject.getString("title"));
            builder.setContentText(jsonObject.getString("body"));
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setContentIntent(notificationPendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(ApiHelper.createChannel());
                builder.setChannelId("channel_1");
            }
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(notificationId, notification);
        } else {
            if (Lite.shouldShowNotification()) {
                Intent intentMain;
                Intent intent = new Intent(this, SettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (getPackageName().endsWith("allinone")) {
                    intentMain = new Intent(this, NewMainActivity.class);
                } else {
                    intentMain = new Intent(this, MainActivity.class);
                }
                intentMain.putExtra("url", jsonObject.getString("url").equals("connectchat"));
                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntentMain;
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntentMain = PendingIntent.getActivity(this, notificationId, intentMain, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntentMain = PendingIntent.getActivity(this, notificationId, intentMain, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Intent intentMain2;
                if (getPackageName().endsWith("allinone")) {
                    intentMain2 = new Intent(this, NewMainActivity.class);
                } else {
                    intentMain2 = new Intent(this, MainActivity.class);
                }
                intentMain2.putExtra("url", jsonObject.getString("url").equals("connectchat"));
                intentMain2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntentMain2;
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntentMain2 = PendingIntent.getActivity(this, notificationId, intentMain2, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntentMain2 = PendingIntent.getActivity(this, notificationId, intentMain2, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_1");
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(jsonObject.getString("title"));
                builder.setContentText(jsonObject.getString("body"));
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setTimeoutAfter(30000L);
                builder.setAutoCancel(true);
                builder.setOngoing(false);
                builder.setShowWhen(false);
                builder.setContentIntent(pendingIntentMain2);
                builder.addAction(R.drawable.icon_next, "MANAGE", pendingIntent);
                builder.addAction(R.drawable.icon_next, "CONNECT", pendingIntentMain);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.createNotificationChannel(ApiHelper.createChannel());
                    builder.setChannelId("channel_1");
                }
                Lite.incrementNotificationCount();
                Notification notification = builder.build();
                mNotificationManager.notify(notificationId, notification);
            }
        }
    }
}
