package com.norroro.social.network.allinone.calls;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Spinner;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * How often the friend-finder notification may show: the settings screen's spinner and the daily
 * cap Lite.shouldShowNotification applies.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void shown(int count, long when) {
        PrefsHelper.putInt(app, count, "notification_visible_count");
        PrefsHelper.putString(app, "notification_visible_date", "" + when);
    }

    @Test
    public void theSpinnerStoresTheChoiceAndOpeningClearsTheFriendNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(244, new Notification());
        PrefsHelper.putInt(app, 1, "notify_setting");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Spinner spinner = settings.findViewById(R.id.notification_spinner);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertNull(shadowOf(manager).getNotification(244));

        spinner.setSelection(4);
        idle();
        assertEquals("Never", spinner.getSelectedItem());
        assertEquals(4, PrefsHelper.getInt(app, "notify_setting"));
        assertFalse(Lite.shouldShowNotification());
    }

    @Test
    public void alwaysShowsPastAnyCount() {
        shown(50, System.currentTimeMillis());
        PrefsHelper.putInt(app, 0, "notify_setting");
        assertTrue(Lite.shouldShowNotification());
    }

    @Test
    public void theDailyCapCountsOnlyToday() {
        // The app stores the JVM's clock; the framework's "today" reads Robolectric's: align them.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        PrefsHelper.putInt(app, 2, "notify_setting");
        assertTrue(Lite.shouldShowNotification());
        Lite.incrementNotificationCount();
        assertTrue(Lite.shouldShowNotification());
        Lite.incrementNotificationCount();
        assertEquals(2, PrefsHelper.getInt(app, "notification_visible_count"));
        assertFalse(Lite.shouldShowNotification());

        shown(2, System.currentTimeMillis() - 2 * 24 * 3600_000L);
        assertTrue(Lite.shouldShowNotification());
    }
}
