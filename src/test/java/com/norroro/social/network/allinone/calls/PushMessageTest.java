package com.norroro.social.network.allinone.calls;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.messaging.RemoteMessage;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.utils.FCMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * Pushes reaching FCMService: a link opens the home screen, a stranger waiting ("connect",
 * "connectchat") offers MANAGE and CONNECT, within the notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(String url, boolean inForeground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = inForeground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("url", url).addData("title", "Hello").addData("body", "Tap to see").build());
    }

    private static Intent opened(android.app.PendingIntent pending) {
        return shadowOf(pending).getSavedIntent();
    }

    @Test
    public void aLinkPostsTheChannelNotificationThatOpensTheHomeScreenWithIt() {
        receive("https://news.example/story", false);
        Notification notification = shadowOf(manager).getNotification(244);
        assertEquals("channel_1", notification.getChannelId());
        assertEquals("Connection Request", manager.getNotificationChannel("channel_1").getName().toString());
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to see", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = opened(notification.contentIntent);
        assertEquals(NewMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://news.example/story", open.getStringExtra("url"));
    }

    @Test
    public void aWaitingStrangerOffersManageAndConnectAndIsCounted() {
        receive("connect", false);
        Notification notification = shadowOf(manager).getNotification(244);
        assertEquals(2, notification.actions.length);
        assertEquals("MANAGE", notification.actions[0].title.toString());
        assertEquals(SettingActivity.class.getName(), opened(notification.actions[0].actionIntent).getComponent().getClassName());
        assertEquals("CONNECT", notification.actions[1].title.toString());
        assertEquals(NewMainActivity.class.getName(), opened(notification.actions[1].actionIntent).getComponent().getClassName());
        assertEquals(30000L, notification.getTimeoutAfter());
        assertEquals(1, PrefsHelper.getInt(app, "notification_visible_count"));
    }

    /** CONNECT opens the home screen, which, with a stored profile and preferences and the permissions granted, opens the search. */
    private Intent connect(Notification notification) {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, opened(notification.actions[1].actionIntent)).setup().get();
        idle();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), search.getComponent().getClassName());
        return search;
    }

    @Test
    public void connectOpensTheFinderForAChatOrAVideoAndALaterLinkOpensItsOwnLink() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Bob");
        profile.put("gender", "Male");
        FirebaseDatabase.getInstance().getReference("profilesinfo").child("device1").setValue(profile);
        FirebaseDatabase.getInstance().getReference("profileprefinfo").child("device1").setValue(profile);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);

        receive("connectchat", false);
        assertEquals("chat", connect(shadowOf(manager).getNotification(244)).getStringExtra("action_type"));
        receive("connect", false);
        assertEquals("video", connect(shadowOf(manager).getNotification(244)).getStringExtra("action_type"));

        receive("https://news.example/story", false);
        assertEquals("https://news.example/story", opened(shadowOf(manager).getNotification(244).contentIntent).getStringExtra("url"));
    }

    @Test
    public void aWaitingStrangerIsNotShownWhenNotificationsAreOff() {
        PrefsHelper.putInt(app, 4, "notify_setting");
        receive("connectchat", false);
        assertNull(shadowOf(manager).getNotification(244));
        assertEquals(0, PrefsHelper.getInt(app, "notification_visible_count"));
    }

    @Test
    public void nothingIsPostedWhileTheAppIsInTheForeground() {
        receive("https://news.example/story", true);
        assertNull(shadowOf(manager).getNotification(244));
    }
}
