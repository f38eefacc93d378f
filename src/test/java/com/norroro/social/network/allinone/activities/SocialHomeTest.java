package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.ModelApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.feed.AppListAdapter;
import files.AssetUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Feeds.storeHeadlines;
import static testsupport.Feeds.storeVideos;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.row;

/**
 * The social flavour's home (activities.MainActivity): apps from the Realtime Database node
 * "items", the stored news and videos, the drawer and the see-all links.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialHomeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Map<String, Object> app(int id, String name, String type, boolean active, int order) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("id", id);
        app.put("appName", name);
        app.put("appUrl", "https://link.example/" + id);
        app.put("itemType", type);
        app.put("active", active);
        app.put("order", order);
        return app;
    }

    private void storeData() {
        List<Object> items = new ArrayList<>();
        items.add(app(1, "Chat One", "OTHERS", true, 2));
        items.add(app(2, "Social Two", "OTHERS", true, 1));
        items.add(app(3, "Puzzle", "GAME", true, 1));
        items.add(app(4, "Old Game", "GAME", false, 2));
        FirebaseDatabase.getInstance().getReference("items").setValue(items);
        storeHeadlines(4);
        storeVideos(12);
    }

    /** The drawer slides over frames; each frame's drawing moves it on (computeScroll), which Robolectric does not draw. */
    private static void slide(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity open() {
        return open(new Intent(context, MainActivity.class));
    }

    @Test
    public void storedHeadlinesFewerThanTheirReportedTotalAllShow() {
        // A feed reports the total over all its pages, beside the one page it sends.
        AssetUtils.writeFile(context, "{\"status\":\"ok\",\"totalResults\":38,\"articles\":[{\"source\":"
                + "{\"name\":\"Daily\"},\"title\":\"Headline 1\",\"url\":\"https://news-feed.example/article-1\",\"publishedAt\":\"2026-12-01T10:00:00Z\"}]}",
                "news-headlines.json");

        MainActivity activity = open();

        assertEquals(1, activity.mRvNewsHeadLines.getAdapter().getItemCount());
    }

    @Test
    public void showsTheAppsFromTheDatabaseAndTheStoredNewsAndVideos() {
        storeData();

        MainActivity activity = open();

        // The inactive game is left out; each section is sorted by its order value.
        assertEquals(2, activity.websiteList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.websiteList.getVisibility());
        assertEquals("Social Two", ((ModelApp) ((AppListAdapter) activity.websiteList.getAdapter()).apps.get(0)).getAppName());
        assertEquals(1, activity.mRvGames.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.gamesView.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.llFUAsBannerAd.getVisibility());

        assertEquals(4, activity.mRvNewsHeadLines.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.mRvNewsHeadLines.getVisibility());
        // Videos: the first 10 of the stored list.
        assertEquals(10, activity.mRvYVideos.getAdapter().getItemCount());

    }

    @Test
    public void eachSectionsTitleStandsDirectlyAboveItsOwnList() {
        storeData();
        // An installed messenger app, so the messenger list shows too.
        Map<String, Object> messenger = app(5, "Messenger", "LAUNCHER", true, 1);
        messenger.put("appUrl", "org.example.messenger");
        FirebaseDatabase.getInstance().getReference("items").child("4").setValue(messenger);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.messenger";
        shadowOf(context.getPackageManager()).installPackage(installed);
        // A used app, so the frequently used list shows too.
        MainActivity first = open();
        layOut(first.websiteList);
        row(first.websiteList, 0).performClick();

        MainActivity activity = open();

        layOut(activity.getWindow().getDecorView());
        View[][] sections = {
                {activity.mTvTitleFUAs, activity.mRvFrequentlyUsedApps},
                {activity.llSocialApps, activity.websiteList},
                {(View) activity.mTVTitleGames.getParent(), activity.mRvGames},
                {(View) activity.mTvTitleLauncherApps.getParent(), activity.mRvLauncher},
                {(View) activity.findViewById(R.id.tvViewAllNewsHeadlines).getParent(), activity.mRvNewsHeadLines}};
        int end = 0;
        for (View[] section : sections) {
            assertEquals(View.VISIBLE, section[1].getVisibility());
            assertTrue(top(section[0]) >= end);
            assertEquals(top(section[0]) + section[0].getHeight(), top(section[1]));
            end = top(section[1]) + section[1].getHeight();
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void drawerOpensFromTheMenuIconAndItsItemsAct() {
        MainActivity activity = open();

        activity.findViewById(R.id.ivMenuIcon).performClick();
        slide(activity.drawerLayout);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.share_app, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download Lite"));
        slide(activity.drawerLayout);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.about_us, 0);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebview.class.getName(), about.getComponent().getClassName());
        assertEquals("https://www.app.example/home", about.getStringExtra("url"));

        navigation.getMenu().performIdentifierAction(R.id.help_feedback, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void seeAllOpensTheFullLists() {
        MainActivity activity = open();

        activity.findViewById(R.id.tvViewAllGames).performClick();
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppsActivity.class.getName(), games.getComponent().getClassName());
        assertEquals("GAME", games.getStringExtra("type"));
        assertEquals("Games", games.getStringExtra("category"));
        idle();

        activity.findViewById(R.id.tvViewAllNewsHeadlines).performClick();
        assertEquals(AllNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomingWebLinkOpensTheAppWebview() {
        MainActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/shared"), context, MainActivity.class));

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebview.class.getName(), web.getComponent().getClassName());
        assertEquals("https://link.example/shared", web.getStringExtra("url"));
        assertEquals("OTHERS", web.getStringExtra("itemType"));

        MainActivity other = open(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:someone@link.example"), context, MainActivity.class));
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = open();

        activity.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 3 seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
