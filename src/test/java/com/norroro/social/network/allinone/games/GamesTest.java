package com.norroro.social.network.allinone.games;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.AllAppsActivity;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.ChromeCustomTab;
import com.norroro.social.network.allinone.activities.GameWebview;
import com.norroro.social.network.allinone.fragments.GamesFragment;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.utils.ItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.layOut;
import static testsupport.Screens.row;
import static testsupport.Screens.setOnline;
import static testsupport.Screens.show;
import static testsupport.Screens.text;

/**
 * Games tab, see-all, the game view and the custom tab, on the bundled data file (GAME items 11
 * Solitaire and 12 Racing in the web view, 13 Puzzle in another browser).
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String name(RecyclerView grid, int position) {
        return text(row(grid, position), R.id.tvAppName);
    }

    private static void used(int id, String name, long lastUsed, int count) {
        Lite.saveItem(new Item(id, name, "https://games.example/" + name.toLowerCase(), null, null, "#000000",
                ItemType.GAME, "FALSE", true, lastUsed, count, 0));
    }

    private static RecyclerView showGamesTab(GamesFragment games) {
        RecyclerView grid = show(games).requireView().findViewById(R.id.rvGames);
        layOut(grid);
        return grid;
    }

    @Test
    public void gamesTabShowsTheGamesByLastUseAndATapRecordsItAndOpensTheGameView() {
        // Racing was used last, Puzzle before it (more often), Solitaire never.
        used(12, "Racing", 2000L, 1);
        used(13, "Puzzle", 1000L, 5);
        GamesFragment games = new GamesFragment();
        RecyclerView grid = showGamesTab(games);

        assertEquals(View.VISIBLE, games.requireView().findViewById(R.id.llGames).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Racing", name(grid, 0));
        assertEquals("Puzzle", name(grid, 1));
        assertEquals("Solitaire", name(grid, 2));

        row(grid, 2).performClick();

        Intent started = shadowOf(games.requireActivity()).getNextStartedActivity();
        assertEquals(GameWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://games.example/solitaire", started.getStringExtra("url"));
        assertEquals("GAME", started.getStringExtra("itemType"));
        assertEquals("#0b6623", started.getStringExtra("backgroundColor"));
        assertEquals(1, Lite.database.itemDao().findById(11).getUsageCount());
    }

    @Test
    public void aGameForAnotherBrowserOpensInTheCustomTab() {
        GamesFragment games = new GamesFragment();
        RecyclerView grid = showGamesTab(games);
        assertEquals("Puzzle", name(grid, 2));

        row(grid, 2).performClick();

        Intent started = shadowOf(games.requireActivity()).getNextStartedActivity();
        assertEquals(ChromeCustomTab.class.getName(), started.getComponent().getClassName());
        assertEquals("https://games.example/puzzle", started.getStringExtra("url"));
    }

    @Test
    public void seeAllListsTheItemsOfItsTypeUnderItsCategoryAndATapOpensOne() {
        // The Games tab caches its sorted list for see-all.
        showGamesTab(new GamesFragment());
        Intent intent = new Intent(context, AllAppsActivity.class).putExtra("type", "GAME").putExtra("category", "Games");
        AllAppsActivity activity = Robolectric.buildActivity(AllAppsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvApps);
        layOut(list);

        assertEquals("Games", activity.getSupportActionBar().getTitle().toString());
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.app).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://games.example/racing", started.getStringExtra("url"));
        assertEquals(1, started.getIntExtra("landscape", 0));
    }

    @Test
    public void theGameViewLoadsTheUrlInLandscapeWithTheItemsColourAndRunsItsScript() {
        Intent intent = new Intent(context, GameWebview.class)
                .putExtra("url", "https://games.example/racing")
                .putExtra("itemType", "GAME")
                .putExtra("landscape", 1)
                .putExtra("backgroundColor", "#0b6623")
                .putExtra("executableJavaScript", "start()");
        GameWebview activity = Robolectric.buildActivity(GameWebview.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.myWebView);

        assertEquals("https://games.example/racing", shadowOf(webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        View progress = activity.findViewById(R.id.progressBar);
        assertEquals(Color.parseColor("#0b6623"), ((ColorDrawable) progress.getBackground()).getColor());
        assertEquals(Color.parseColor("#0b6623"), activity.getWindow().getStatusBarColor());

        shadowOf(webView).getWebViewClient().onPageStarted(webView, activity.pageUrl, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, activity.pageUrl);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("start()", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void offlineTheGameViewShowsTheNoInternetLayoutAndRetryReloadsOnceOnline() {
        setOnline(false);
        Intent intent = new Intent(context, GameWebview.class).putExtra("url", "https://games.example/solitaire");
        GameWebview activity = Robolectric.buildActivity(GameWebview.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.myWebView);
        View noInternet = activity.findViewById(R.id.llNoInternet);

        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals("Still not connected to the internet!", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        shadowOf(webView).pushEntryToHistory("about:blank");
        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("https://games.example/solitaire", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backLeavesTheGameViewWithTheExitInterstitialOnlyForUnpaidUsers() {
        Intent intent = new Intent(context, GameWebview.class).putExtra("url", "https://games.example/solitaire");
        GameWebview unpaid = Robolectric.buildActivity(GameWebview.class, intent).setup().get();
        // The bundled ad config asks for the exit interstitial.
        assertNotNull(unpaid.interstitialAd);
        unpaid.onBackPressed();
        assertTrue(unpaid.isFinishing());

        PrefsHelper.putBoolean(context, "isPurchased", true);
        GameWebview paid = Robolectric.buildActivity(GameWebview.class, intent).setup().get();
        assertNull(paid.interstitialAd);
        paid.onBackPressed();
        assertTrue(paid.isFinishing());
    }

    @Test
    public void theCustomTabOpensTheUrlWithTheItemsToolbarColour() {
        Intent intent = new Intent(context, ChromeCustomTab.class)
                .putExtra("url", "https://games.example/puzzle")
                .putExtra("backgroundColor", "#224466");
        ChromeCustomTab activity = Robolectric.buildActivity(ChromeCustomTab.class, intent).setup().get();

        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://games.example/puzzle"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Color.parseColor("#224466"), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACustomTabBrowserTheCustomTabFallsBackToAppWebview() {
        // Activities must resolve, and no browser here takes the custom tab.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = new Intent(context, ChromeCustomTab.class)
                .putExtra("url", "https://games.example/puzzle")
                .putExtra("backgroundColor", "#224466");
        ChromeCustomTab activity = Robolectric.buildActivity(ChromeCustomTab.class, intent).setup().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebview.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://games.example/puzzle", opened.getStringExtra("url"));
        assertEquals("#224466", opened.getStringExtra("backgroundColor"));
    }
}
