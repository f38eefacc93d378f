package com.norroro.social.network.allinone.premium;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAdView;
import com.google.android.gms.ads.MobileAds;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.SplashActivity;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.fragments.NewsFragment;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import files.AssetUtils;
import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Feeds.storeHeadlines;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.row;
import static testsupport.Screens.show;
import static testsupport.Screens.text;

/**
 * The purchase state on the screens: an unpaid user gets banners, native ads and interstitials
 * and seven apps per home grid; a premium user none of the ads and eight apps.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void nineSocialAppsAndAdsThatFill() throws Exception {
        // A data file with nine social apps, stored as the data refresh stores it.
        String bundled;
        try (InputStream in = context.getAssets().open("lite-data.json")) {
            bundled = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject data = new JSONObject(bundled);
        JSONArray items = data.getJSONArray("items");
        JSONObject social = items.getJSONObject(0);
        for (int id = 101; id <= 105; id++) {
            JSONObject app = new JSONObject(social.toString());
            app.put("id", id).put("appName", "Social " + id).put("order", id)
                    .put("inFrequentlyUsedCategory", false);
            items.put(app);
        }
        AssetUtils.writeFile(context, data.toString(), "lite-data.json");

        PrefsHelper.putBoolean(context, "admob_enable_home", true);
        MobileAds.fillForTesting(true);
        Appodeal.fillForTesting(true);
    }

    @After
    public void noFill() {
        MobileAds.dismissForTesting();
        MobileAds.fillForTesting(false);
        Appodeal.fillForTesting(false);
    }

    /** The app's start: the splash starts the ad SDKs (Appodeal's natives), then the home screen. */
    private static NewMainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        idle();
        return home;
    }

    /** The home tab on its own, as the home screen's pager shows it. */
    private static View homeTabAlone() {
        View tab = show(new HomeFragment()).requireView();
        layOut(tab.getRootView());
        idle();
        return tab;
    }

    private static View homeTab(NewMainActivity home) {
        layOut(home.getWindow().getDecorView());
        idle();
        return ((HomeFragment) home.pagerAdapter.getItem(0)).getView();
    }

    @Test
    public void anUnpaidUserGetsTheHomeAdsAndSevenAppsPerGrid() {
        NewMainActivity home = startApp();
        View tab = homeTab(home);

        assertEquals(7, ((RecyclerView) tab.findViewById(R.id.rvWebsite)).getAdapter().getItemCount());
        // The AdMob banner's place shows; the exit interstitial is loading.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llFUAsBannerAd).getVisibility());
        assertNotNull(home.exitAd);
        // An Appodeal native ad follows the second game.
        RecyclerView games = tab.findViewById(R.id.rvGames);
        assertTrue(games.getAdapter() instanceof AdInsertAdapter);
        layOut(games);
        View ad = row(games, 2);
        assertTrue(ad instanceof NativeAdView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(text(ad, R.id.native_ad_title).startsWith("Test ad"));
        assertEquals(4, games.getAdapter().getItemCount());
    }

    @Test
    public void aPremiumUserGetsNoHomeAdsAndEightAppsPerGrid() {
        PrefsHelper.putBoolean(context, "isPurchased", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The home tab alone: the home screen asks the store again on resume, and with no store
        // here that answer would clear the purchase state first.
        View tab = homeTabAlone();

        assertEquals(8, ((RecyclerView) tab.findViewById(R.id.rvWebsite)).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.llFUAsBannerAd).getVisibility());
        RecyclerView games = tab.findViewById(R.id.rvGames);
        assertFalse(games.getAdapter() instanceof AdInsertAdapter);
        assertEquals(3, games.getAdapter().getItemCount());
        // The exit interstitial is not loaded for a premium user.
        assertNull(Robolectric.buildActivity(NewMainActivity.class).create().get().exitAd);
    }

    @Test
    public void theNewsTabMixesNativeAdsIntoTheHeadlinesOnlyForUnpaidUsers() {
        storeHeadlines(3);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();

        RecyclerView list = show(new NewsFragment()).getNewsHeadlines();
        assertTrue(list.getAdapter() instanceof AdInsertAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        layOut(list);
        View ad = row(list, 2);
        assertTrue(ad instanceof NativeAdView);
        assertTrue(text(ad, R.id.primary).startsWith("Test ad"));
        assertEquals("Open", text(ad, R.id.cta));
        // The headline after the ad is the third one.
        assertEquals("Headline 3", text(row(list, 3), R.id.tvArticleName));

        PrefsHelper.putBoolean(context, "isPurchased", true);
        RecyclerView paid = show(new NewsFragment()).getNewsHeadlines();
        assertFalse(paid.getAdapter() instanceof AdInsertAdapter);
        assertEquals(3, paid.getAdapter().getItemCount());
    }

    @Test
    public void theAdMobInterstitialShowsBeforeAStrangerCallWhichOpensWhenItCloses() {
        NewMainActivity home = startApp();
        home.loadInterstitialAd();
        idle();
        assertNotNull(NewMainActivity.interstitialAd);

        NewMainActivity.showAdThenConnect(home, "user-7");
        idle();
        // Shown: the ad is let go, and the call waits for the close.
        assertNull(NewMainActivity.interstitialAd);
        assertNull(shadowOf(home).getNextStartedActivity());

        assertTrue(MobileAds.dismissForTesting());
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("home", call.getStringExtra("source"));
        assertEquals(NewMainActivity.androidId, call.getStringExtra("user_id"));
    }
}
