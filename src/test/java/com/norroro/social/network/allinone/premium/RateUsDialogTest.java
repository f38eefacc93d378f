package com.norroro.social.network.allinone.premium;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import prefs.PrefsHelper;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate-us dialog: due every 3 days, or every 30 once the user said they like the app; shown
 * 2 s after it is built; rate opens the store page, later keeps the short schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    private static Dialog showWhenDue(SettingActivity activity) throws InterruptedException {
        Dialog before = Lite.dialog;
        Lite.showRateUsDialog(activity);
        return Lite.dialog == before ? null : awaitLiteDialog();
    }

    /** Lite's dialog, which opens 2 s after a background thread schedules it. */
    static Dialog awaitLiteDialog() throws InterruptedException {
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Lite.dialog.isShowing();
        }, 10_000);
        return Lite.dialog;
    }

    private void shownDaysAgo(long days) {
        PrefsHelper.putLong(System.currentTimeMillis() - days * DAY, context, "rate_us_shown_date");
    }

    @Test
    public void theFirstTimeItShowsAndRateOpensTheStorePage() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        long before = System.currentTimeMillis();
        Dialog dialog = showWhenDue(activity);
        assertTrue(dialog != null && dialog.isShowing());
        long shown = context.getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE)
                .getLong("rate_us_shown_date", 0);
        assertTrue(shown >= before);

        // "Yes" opens the rating section and is remembered.
        dialog.findViewById(R.id.llPositive).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.mainSection).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.positiveSection).getVisibility());
        assertTrue(PrefsHelper.getBoolean(context, "last_positive_section_clicked", false));

        dialog.findViewById(R.id.tvRateNow).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void itComesBackAfterThreeDaysOrThirtyOnceTheAppWasLiked() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shownDaysAgo(2);
        assertSame(null, showWhenDue(activity));
        shownDaysAgo(4);
        Dialog dialog = showWhenDue(activity);
        assertTrue(dialog.isShowing());

        // Liked: the next one waits 30 days.
        dialog.findViewById(R.id.llPositive).performClick();
        dialog.findViewById(R.id.tvAskLater2).performClick();
        assertFalse(dialog.isShowing());
        shownDaysAgo(29);
        assertSame(null, showWhenDue(activity));
        shownDaysAgo(31);
        Dialog again = showWhenDue(activity);
        assertNotSame(dialog, again);

        // "Ask me later" on the question goes back to the 3-day schedule.
        again.findViewById(R.id.tvAskLater1).performClick();
        assertFalse(again.isShowing());
        assertFalse(PrefsHelper.getBoolean(context, "last_positive_section_clicked", true));
        shownDaysAgo(4);
        assertTrue(showWhenDue(activity).isShowing());
    }
}
