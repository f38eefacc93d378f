package com.norroro.social.network.allinone.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.DelayedActionRunnable;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.PremiumActivity;
import com.norroro.social.network.allinone.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * The free trial for a rewarded ad, offered when the premium screen is left: the failure
 * message without an ad, and with the ad stand-in's reward the trial and the restart through the
 * splash; then the trial's end, which the splash checks at each start.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedTrialTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void offerTheTrialOnExit() {
        // What the home screen stores from Remote Config.
        PrefsHelper.putBoolean(context, "show_free_trial_on_exit_lite", true);
        PrefsHelper.putString(context, "duration_of_free_trial_lite", "24");
        PrefsHelper.putString(context, "duration_of_again_trial_lite", "48");
    }

    @After
    public void noFill() {
        MobileAds.fillForTesting(false);
    }

    /** A trial stored as the reward stores it: enabled, ending at end, offered again after againAfter. */
    static void storeTrial(long end, long againAfter) {
        RuntimeEnvironment.getApplication().getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_trial_enabled_lite", true)
                .putInt("trial_detail_lite_size", 3)
                .putString("trial_detail_lite_0", "" + end)
                .putString("trial_detail_lite_1", "24")
                .putString("trial_detail_lite_2", "" + againAfter)
                .commit();
    }

    @Test
    public void withoutAnAdTheFailureMessageShows() {
        PremiumActivity activity = PremiumScreenTest.startPremium();
        // The screen loads the rewarded ad (as it does once the store answers): no fill.
        activity.loadRewardedAd();
        idle();
        assertNull(activity.rewardedAd);

        BottomSheetDialog sheet = leaveAndWatch(activity);
        assertEquals("Unable to load Rewarded Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertFalse(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", false));
        assertFalse(Lite.isPurchased());
    }

    @Test
    public void theRewardStartsTheTrialAndRestartsThroughTheSplashUntilTheTrialEnds() {
        MobileAds.fillForTesting(true);
        PremiumActivity activity = PremiumScreenTest.startPremium();
        activity.loadRewardedAd();
        idle();
        assertNotNull(activity.rewardedAd);

        long before = System.currentTimeMillis();
        leaveAndWatch(activity);
        long after = System.currentTimeMillis();

        assertTrue(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", false));
        assertTrue(Lite.isPurchased());
        String[] trial = PrefsHelper.getStringArray(context, "trial_detail_lite");
        assertEquals(3, trial.length);
        assertBetween(before + 24 * HOUR, Long.parseLong(trial[0]), after + 24 * HOUR);
        assertEquals("24", trial[1]);
        assertBetween(before + 48 * HOUR, Long.parseLong(trial[2]), after + 48 * HOUR);

        // 100 ms later the app restarts: a new task from the launcher activity, then the process
        // exits. The exit is blocked here, as it would end the test run.
        DelayedActionRunnable restart = takeScheduled(DelayedActionRunnable.class);
        assertEquals(10, restart.kind);
        assertSame(activity, restart.target);
        runBlockingExit(restart);
        Intent relaunch = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("trial_purchase", relaunch.getStringExtra("relaunch_data"));
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, relaunch).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("trial_purchase", home.getStringExtra("relaunch_data"));
        assertTrue(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", false));
    }

    @Test
    public void theSplashEndsAnExpiredTrialAndOffersItAgainOnlyAfterItsAgainTime() {
        storeTrial(System.currentTimeMillis() - HOUR, System.currentTimeMillis() + HOUR);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", true));
        assertFalse(PrefsHelper.getBoolean(context, "is_trial_return_visible_lite", true));

        storeTrial(System.currentTimeMillis() - 2 * HOUR, System.currentTimeMillis() - HOUR);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", true));
        assertTrue(PrefsHelper.getBoolean(context, "is_trial_return_visible_lite", false));
    }

    @Test
    public void withoutTrialDetailsTheSplashOffersTheTrial() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(PrefsHelper.getBoolean(context, "is_trial_enabled_lite", true));
        assertTrue(PrefsHelper.getBoolean(context, "is_trial_return_visible_lite", false));
    }

    /** Back on the premium screen opens the trial offer; its button shows the rewarded ad. */
    private static BottomSheetDialog leaveAndWatch(PremiumActivity activity) {
        activity.onBackPressed();
        BottomSheetDialog sheet = activity.rewardBottomSheet;
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());
        sheet.findViewById(R.id.watch_Ad_btn).performClick();
        idle();
        return sheet;
    }

    /** Removes the first message on the main looper whose callback is a T, and returns it. */
    private static <T extends Runnable> T takeScheduled(Class<T> type) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (type.isInstance(m.getCallback())) {
                T runnable = type.cast(m.getCallback());
                m.getTarget().removeCallbacks(runnable);
                return runnable;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " scheduled");
    }

    private static void runBlockingExit(Runnable runnable) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            runnable.run();
            fail("the restart did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static void assertBetween(long low, long value, long high) {
        assertTrue(value + " not in [" + low + ", " + high + "]", value >= low && value <= high);
    }
}
