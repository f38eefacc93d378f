package com.norroro.social.network.allinone.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.models.Banner;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;
import com.synnapps.carouselview.CarouselView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.events.ListObservable;
import prefs.PrefsHelper;
import testsupport.LocalServer;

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
import static testsupport.Screens.text;

/**
 * The home tab (HomeFragment) inside the home screen: app grids from the data file, news, banners,
 * premium packs, more apps, the link box and its suggestion, the profile and friend-finder
 * buttons and the sections Remote Config switches.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void aUsSimAndADevice() {
        simCountry("us");
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "home-test-device");
    }

    private void simCountry(String iso) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    private static HomeFragment homeTab(NewMainActivity activity) {
        layOut(activity.getWindow().getDecorView());
        idle();
        return (HomeFragment) activity.pagerAdapter.getItem(0);
    }

    private static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.tvAppName);
    }

    @Test
    public void appGridsComeFromTheDataFileAndATapRecordsTheUseAndOpensTheApp() {
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        assertEquals(4, home.websiteRecycler.getAdapter().getItemCount());
        assertEquals("Facebook", name(home.websiteRecycler, 0));
        assertEquals(3, home.gamesAdapter.getItemCount());
        assertEquals(2, home.launcherAdapter.getItemCount());
        // The first run seeds the frequently used row with the data file's picks, unused so far.
        assertEquals(3, Lite.database.itemDao().getAll().size());
        assertEquals(3, home.recommendedAdapter.getItemCount());
        assertEquals(0, Lite.database.itemDao().findById(1).getUsageCount());

        row(home.websiteRecycler, 0).performClick();
        Item facebook = Lite.database.itemDao().findById(1);
        assertEquals(1, facebook.getUsageCount());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(context.getPackageName() + ".activities.AppWebview", opened.getComponent().getClassName());
        assertEquals("https://m.facebook.com", opened.getStringExtra("url"));
        assertEquals("OTHERS", opened.getStringExtra("itemType"));
        assertEquals("#3b5998", opened.getStringExtra("backgroundColor"));
        assertEquals("TRUE", opened.getStringExtra("isBannerAdEnabled"));

        // The next start keeps the recorded use and does not seed again.
        HomeFragment again = homeTab(HomeScreenTest.startHome());
        assertEquals(3, again.recommendedAdapter.getItemCount());
        assertEquals(1, Lite.database.itemDao().findById(1).getUsageCount());
        assertEquals(facebook.getLastUsedTimeStamp(), Lite.database.itemDao().findById(1).getLastUsedTimeStamp());
    }

    @Test
    public void frequentlyUsedLeadsWithTheMostOpenedAppsAfterARelaunch() {
        HomeFragment home = homeTab(HomeScreenTest.startHome());
        for (int i = 0; i < 3; i++) {
            row(home.websiteRecycler, 3).performClick();
        }
        row(home.websiteRecycler, 2).performClick();

        HomeFragment again = homeTab(HomeScreenTest.startHome());
        RecyclerView frequentlyUsed = again.getView().findViewById(R.id.rvFrequentlyUsedApps);
        assertEquals("Wikipedia", name(frequentlyUsed, 0));
        assertEquals("Twitter", name(frequentlyUsed, 1));
    }

    @Test
    public void aTypedSocialLinkOpensTheDownloadSheetWhenTypingPausesAndAPlainWordDoesNot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeFragment home = homeTab(HomeScreenTest.startHome());

        home.searchEditText.setText("hello");
        Thread.sleep(1_000);
        idle();
        assertNull(DownloadingMethod.main_Bottom_Sheet);

        home.searchEditText.setText("https://www.facebook.com/watch/?v=42");
        LocalServer.await(() -> DownloadingMethod.main_Bottom_Sheet != null && DownloadingMethod.main_Bottom_Sheet.isShowing(), 10_000);
    }

    @Test
    public void theTopFiveStoredHeadlinesShowAndATapOpensTheArticle() {
        storeHeadlines(6);
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        assertEquals(5, home.newsAdapter.getItemCount());
        row((RecyclerView) home.getView().findViewById(R.id.rvNewsHeadlines), 0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(context.getPackageName() + ".activities.NewsWebview", article.getComponent().getClassName());
        assertEquals("https://news-feed.example/article-1", article.getStringExtra("url"));
    }

    /** The carousel's page dots, one a banner, as the user sees them. */
    private static int dotsShown(CarouselView carousel) {
        return ((ViewGroup) carousel.getChildAt(1)).getChildCount();
    }

    @Test
    public void theCarouselShowsTheBannersAndATapDoesTheBannersAction() {
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);
        CarouselView carousel = activity.findViewById(R.id.carouselView);

        assertEquals(View.VISIBLE, carousel.getVisibility());
        assertEquals(3, dotsShown(carousel));
        ViewGroup pages = (ViewGroup) carousel.getChildAt(0);
        View first = pages.getChildAt(0);
        first.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://link.example/download"));
        assertEquals(3, home.bannerUrls.size());
    }

    @Test
    public void bannersForOtherCountriesOrForUnpaidUsersOnlyAreLeftOut() {
        simCountry("de");
        HomeFragment home = homeTab(HomeScreenTest.startHome());
        // Only the banner without country lists: one is for in/us only, one excludes de.
        assertEquals(1, home.bannerUrls.size());
        assertEquals(1, dotsShown(home.getView().findViewById(R.id.carouselView)));

        // A paid user sees only the banners meant for paid users.
        simCountry("us");
        PrefsHelper.putBoolean(context, "isPurchased", true);
        HomeFragment paid = homeTab(HomeScreenTest.startHome());
        assertEquals(1, paid.bannerUrls.size());
        assertTrue(((Banner) paid.bannerUrls.get(0)).isVisibleToPremiumMembers());
    }

    @Test
    public void aPackOnSaleShowsInThePagerAndATapStartsItsPurchaseWhichStaysUnpaid() throws Exception {
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);
        assertEquals(View.GONE, HomeFragment.premiumLayout.getVisibility());

        ArrayList<SkuDetails> packs = new ArrayList<>();
        packs.add(new SkuDetails("{\"productId\":\"social_lifetime\",\"type\":\"inapp\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"title\":\"Lifetime (Lite)\"}"));
        // As the store's answer to the pack query arrives (NewMainCallbacks kind 5).
        ListObservable.getInstance().publish(packs);
        homeTab(activity);
        assertEquals(View.VISIBLE, HomeFragment.premiumLayout.getVisibility());
        assertEquals(1, HomeFragment.bannerViewPager.getAdapter().getCount());
        View page = HomeFragment.bannerViewPager.getChildAt(0);
        assertEquals("$4.99", text(page, R.id.sellingTv));
        assertEquals("50% OFF", text(page, R.id.discount));
        assertEquals("Lifetime ", text(page, R.id.subsubheading));

        page.performClick();
        idle();
        assertTrue(PrefsHelper.getString(context, "pack_details").contains("social_lifetime"));
        assertFalse(Lite.isPurchased());
    }

    @Test
    public void moreAppsListsOnlyVisibleEntriesAndATapOpensTheStorePage() {
        Map<String, Object> apps = new HashMap<>();
        apps.put("a", moreApp(1, "Visible app", "com.example.visible", true));
        apps.put("b", moreApp(2, "Hidden app", "com.example.hidden", false));
        FirebaseDatabase.getInstance().getReference("moreapps").setValue(apps);
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        assertEquals(1, home.moreAppsRecycler.getAdapter().getItemCount());
        assertEquals("Visible app", name(home.moreAppsRecycler, 0));
        row(home.moreAppsRecycler, 0).findViewById(R.id.open_app).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.visible", store.getDataString());
    }

    private static Map<String, Object> moreApp(int id, String name, String pkg, boolean visible) {
        Map<String, Object> app = new HashMap<>();
        app.put("id", id);
        app.put("appname", name);
        app.put("app_package", pkg);
        app.put("imageurl", "https://storage.example/icons/" + pkg + ".png");
        app.put("url", "https://play.google.com/store/apps/details?id=" + pkg);
        app.put("visible", visible);
        return app;
    }

    @Test
    public void aCopiedSocialLinkIsSuggestedAndTheHistoryButtonOpensTheDownloads() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/watch/?v=123"));
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        assertEquals("https://www.facebook.com/watch/?v=123", home.copiedText.getText().toString());
        home.searchEditText.requestFocus();
        assertEquals(View.VISIBLE, home.suggestionContainer.getVisibility());
        home.suggestionContainer.performClick();
        idle();
        // Taken: the link goes to the downloader and the box no longer offers suggestions.
        assertEquals(View.GONE, home.suggestionContainer.getVisibility());
        assertFalse(HomeFragment.autoSuggestEnabled);

        home.historyButton.performClick();
        idle();
        assertEquals(context.getPackageName() + ".activities.DownloadedActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileHowItWorksAndFindFriendButtons() {
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        home.profileNameText.performClick();
        assertEquals(context.getPackageName() + ".activities.ProfieActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HomeFragment.howItWorksText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.close_sheet).performClick();
        assertFalse(sheet.isShowing());

        // Without a stored profile, finding a friend starts with the about-you sheet.
        home.getView().findViewById(R.id.find_friend_btn).performClick();
        idle();
        assertEquals("video", NewMainActivity.actionType);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(about.findViewById(R.id.user_name_ET));
        about.dismiss();

        home.getView().findViewById(R.id.find_friend_btn_chat).performClick();
        idle();
        assertEquals("chat", NewMainActivity.actionType);
    }

    @Test
    public void remoteConfigValuesGoToPrefsAndShowTheSectionsTheyName() {
        PrefsHelper.putBoolean(context, "more_app_visible_lite", false);
        NewMainActivity activity = HomeScreenTest.startHome();
        HomeFragment home = homeTab(activity);

        assertTrue(PrefsHelper.getBoolean(context, "more_app_visible_lite", false));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.more_app_layout).getVisibility());
        assertEquals(3, PrefsHelper.getInt(context, "notification_rejection_count"));
        assertEquals(1, PrefsHelper.prefs(context).getLong("connection_repeat_duration", 0));
        assertEquals("1", PrefsHelper.getString(context, "duration_of_free_trial_lite"));
        assertTrue(PrefsHelper.getBoolean(context, "stranger_call_layout_visible", false));
    }
}
