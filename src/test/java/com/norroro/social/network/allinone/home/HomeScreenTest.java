package com.norroro.social.network.allinone.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.NewMainCallbacks;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.norroro.social.network.allinone.activities.SplashActivity;
import com.norroro.social.network.allinone.fragments.GamesFragment;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.fragments.NewsFragment;
import com.norroro.social.network.allinone.fragments.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import prefs.PrefsHelper;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * The home screen (NewMainActivity) as the splash opens it: tabs, drawer, buttons, exit, the
 * remote data version check and the purchase re-query on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static NewMainActivity startHome() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void splashOpensTheHomeScreenWithItsExtrasAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(context, SplashActivity.class).putExtra("url", "https://www.app.example/offer")).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.app.example/offer", next.getStringExtra("url"));
        assertEquals("nodata", next.getStringExtra("relaunch_data"));
        assertTrue(splash.isFinishing());

        // The link a notification brought opens in the in-app browser over the home screen.
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(context.getPackageName() + ".activities.AppWebview", web.getComponent().getClassName());
        assertEquals("https://www.app.example/offer", web.getStringExtra("url"));
    }

    @Test
    public void eachTabShowsItsFragment() {
        NewMainActivity activity = startHome();
        String[] titles = {"HOME", "NEWS", "VIDEOS", "GAMES"};
        Class<?>[] fragments = {HomeFragment.class, NewsFragment.class, VideosFragment.class, GamesFragment.class};
        assertEquals(4, activity.tabs.getTabCount());
        for (int i = 3; i >= 0; i--) {
            activity.tabs.getTabAt(i).select();
            idle();
            assertEquals(titles[i], activity.tabs.getTabAt(i).getText().toString());
            assertEquals(i, activity.viewPager.getCurrentItem());
            Fragment fragment = activity.pagerAdapter.getItem(i);
            assertTrue(fragments[i].isInstance(fragment));
            assertTrue(fragment.isAdded());
            assertNotNull(fragment.getView());
        }
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        NewMainActivity activity = startHome();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        String webview = context.getPackageName() + ".activities.AppWebview";

        Intent about = openFromDrawer(activity, navigation, R.id.about_us);
        assertEquals(webview, about.getComponent().getClassName());
        assertEquals("https://www.app.example/home", about.getStringExtra("url"));
        assertEquals("OTHERS", about.getStringExtra("itemType"));

        Intent privacy = openFromDrawer(activity, navigation, R.id.privacy_policy);
        assertEquals(webview, privacy.getComponent().getClassName());
        assertEquals("https://www.app.example/privacy-policy", privacy.getStringExtra("url"));

        Intent rate = openFromDrawer(activity, navigation, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norroro.social.network.allinone", rate.getDataString());

        Intent help = openFromDrawer(activity, navigation, R.id.help_feedback);
        assertEquals("mailto", help.getData().getScheme());
        assertTrue(help.getDataString().contains("support@app.example"));

        Intent share = openFromDrawer(activity, navigation, R.id.share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://link.example/download"));

        navigation.getMenu().performIdentifierAction(R.id.setting_page, 0);
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    private static Intent openFromDrawer(NewMainActivity activity, NavigationView navigation, int item) {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePrivateBrowserButtonOpensItForAnUnpaidUser() {
        NewMainActivity activity = startHome();
        activity.findViewById(R.id.private_browser_btn).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dornerel.mapobed.PrivateActivity", browser.getComponent().getClassName());
        assertFalse(browser.getBooleanExtra("isPremium", true));
    }

    @Test
    public void backAsksBeforeExitingAndConfirmingFinishes() {
        NewMainActivity activity = startHome();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewerRemoteDataVersionFetchesTheDataFile() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("/lite-data.json", "{\"version\": 2, \"items\": [{\"id\": 31, \"appName\": \"Newcomer\","
                    + " \"appUrl\": \"https://new.example\", \"itemType\": \"OTHERS\", \"active\": true, \"order\": 1}]}");
            FirebaseDatabase.getInstance().getReference("data_version").setValue(2);
            startHome();
            LocalServer.await(() -> Lite.loadLiteData().getVersion() == 2, 20_000);
            assertEquals("Newcomer", Lite.loadLiteData().getItems().get(0).getAppName());
            assertEquals(1, server.requestsTo("/lite-data.json").size());
        }
    }

    @Test
    public void anEqualRemoteDataVersionFetchesNothing() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("/lite-data.json", "{\"version\": 1, \"items\": []}");
            FirebaseDatabase.getInstance().getReference("data_version").setValue(1);
            startHome();
            Thread.sleep(500);
            idle();
            assertEquals(0, server.requestsTo("/lite-data.json").size());
            assertEquals(1, Lite.loadLiteData().getVersion());
        }
    }

    @Test
    public void withoutAStoreTheResumeQueryFindsNoPurchaseAndTheUserIsUnpaid() throws Exception {
        NewMainActivity activity = startHome();
        // The client never connects here, so resuming asks nothing and the user stays unpaid.
        assertFalse(NewMainActivity.billingClient.isReady());
        assertFalse(Lite.isPurchased());

        // A paid flag left from earlier, then the in-app answer with no purchase (kind 3): the
        // subscriptions are asked next on the real client (kind 4), which finds none either.
        PrefsHelper.putBoolean(context, "isPurchased", true);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        new NewMainCallbacks(activity, 3).onQueryPurchasesResponse(ok, new ArrayList<>());
        LocalServer.await(() -> !Lite.isPurchased(), 10_000);
        assertFalse(activity.adFlag);
        assertTrue(NewMainActivity.premiumPacks.isEmpty());
        assertFalse(Lite.premiumEnabled);
    }
}
