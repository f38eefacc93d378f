package com.norroro.social.network.allinone.premium;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.norroro.social.network.allinone.utils.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.idle;

/**
 * App-open ads: the application's start makes an app-open manager for an unpaid user, which asks
 * for an ad whenever the app comes to the foreground and shows it on the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        MobileAds.fillForTesting(false);
        MobileAds.dismissForTesting();
        AppOpenManager.isShowingAd = false;
    }

    /**
     * The app comes to the foreground. ProcessLifecycleOwner is one per JVM here while each test
     * has its own application, so the test moves the process lifecycle itself.
     */
    private static void foreground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
    }

    @Test
    public void withoutAnAdTheAppStaysAsItIs() {
        AppOpenManager manager = Lite.appOpenManager;
        assertNotNull(manager);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertSame(activity, manager.currentActivity);

        foreground();
        // The ad was asked for and none came.
        assertNotNull(manager.adLoadCallback);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        foreground();
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anAdLoadedOnOneForegroundShowsOnTheNextUntilDismissed() {
        MobileAds.fillForTesting(true);
        AppOpenManager manager = Lite.appOpenManager;
        Robolectric.buildActivity(SettingActivity.class).setup();

        foreground();
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        foreground();
        assertTrue(AppOpenManager.isShowingAd);
        assertTrue(MobileAds.dismissForTesting());
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void premiumUsersGetNoAppOpenManagerAndAppLovinServesItWhenAdMobIsOff() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Lite lite = (Lite) context;

        // The application starts again for a premium user.
        Lite.appOpenManager = null;
        PrefsHelper.putBoolean(context, "isPurchased", true);
        int observers = process.getObserverCount();
        lite.onCreate();
        assertNull(Lite.appOpenManager);
        assertEquals(observers, process.getObserverCount());

        // Unpaid, with AdMob's app-open ads switched off: AppLovin's manager watches the process.
        PrefsHelper.putBoolean(context, "isPurchased", false);
        PrefsHelper.putBoolean(context, "admob_enable_app_open", false);
        lite.onCreate();
        assertNull(Lite.appOpenManager);
        assertEquals(observers + 1, process.getObserverCount());
        foreground();
    }
}
