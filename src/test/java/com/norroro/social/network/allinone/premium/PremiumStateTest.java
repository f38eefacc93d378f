package com.norroro.social.network.allinone.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAdView;
import com.google.android.gms.ads.MobileAds;
import com.norroro.social.network.allinone.Lite;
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
        NewMainActivity.interstitialAd = null;
        MobileAds.fillForTesting(true);
        Appodeal.fillForTesting(true);
    }

    @After
    public void noFill() {
        MobileAds.dismissForTesting();
        MobileAds.fillForTesting(false);
        Appodeal.fillForTesting(false);
        NewMainActivity.interstitialAd = null;
    }

    /** The app's start: the splash starts the ad SDKs (Appodeal's natives), then the home screen. */
    private static NewMainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The home tab on its own, as the home screen's pager shows it. */
    private static View homeTabAlone() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layOut(host.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private static View homeTab(NewMainActivity home) {
        View root = home.getWindow().getDecorView();
        layOut(root);
        shadowOf(Looper.getMainLooper()).idle();
        return ((HomeFragment) home.pagerAdapter.getItem(0)).getView();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3200);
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
        View ad = games.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(ad instanceof NativeAdView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString().startsWith("Test ad"));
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
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            articles.append(i > 1 ? "," : "").append("{\"source\":{\"name\":\"Source ").append(i)
                    .append("\"},\"title\":\"Headline ").append(i).append("\",\"url\":\"https://news-feed.example/")
                    .append(i).append("\",\"publishedAt\":\"2026-12-01T10:00:00Z\"}");
        }
        AssetUtils.writeFile(context, "{\"status\":\"ok\",\"totalResults\":3,\"articles\":[" + articles + "]}",
                "news-headlines.json");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = newsTab().getNewsHeadlines();
        assertTrue(list.getAdapter() instanceof AdInsertAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        layOut(list);
        View ad = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(ad instanceof NativeAdView);
        assertTrue(((TextView) ad.findViewById(R.id.primary)).getText().toString().startsWith("Test ad"));
        assertEquals("Open", ((TextView) ad.findViewById(R.id.cta)).getText().toString());
        // The headline after the ad is the third one.
        assertEquals("Headline 3", ((TextView) list.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.tvArticleName)).getText().toString());

        PrefsHelper.putBoolean(context, "isPurchased", true);
        RecyclerView paid = newsTab().getNewsHeadlines();
        assertFalse(paid.getAdapter() instanceof AdInsertAdapter);
        assertEquals(3, paid.getAdapter().getItemCount());
    }

    @Test
    public void theAdMobInterstitialShowsBeforeAStrangerCallWhichOpensWhenItCloses() {
        NewMainActivity home = startApp();
        home.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(NewMainActivity.interstitialAd);

        NewMainActivity.showAdThenConnect(home, "user-7");
        shadowOf(Looper.getMainLooper()).idle();
        // Shown: the ad is let go, and the call waits for the close.
        assertNull(NewMainActivity.interstitialAd);
        assertNull(shadowOf(home).getNextStartedActivity());

        assertTrue(MobileAds.dismissForTesting());
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("home", call.getStringExtra("source"));
        assertEquals(NewMainActivity.androidId, call.getStringExtra("user_id"));
    }

    private static NewsFragment newsTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
