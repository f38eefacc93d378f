package com.dornerel.mapobed;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * The private browser (PrivateActivity) and its search-engine choice (EngineActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateBrowserTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<PrivateActivity> controller;

    private PrivateActivity open(Intent intent) {
        controller = Robolectric.buildActivity(PrivateActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private PrivateActivity open() {
        return open(new Intent(context, PrivateActivity.class));
    }

    private static void search(PrivateActivity activity, String text) {
        activity.searchBox.setText(text);
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static ShadowWebView web(PrivateActivity activity) {
        return shadowOf(activity.webView);
    }

    private void storeEngine(String engine) {
        context.getSharedPreferences(" com.dornerel.mapobed.engine", Context.MODE_PRIVATE).edit().putString("engine", engine).commit();
    }

    @Test
    public void typedUrlLoadsInTheWebViewWithItsProgress() {
        PrivateActivity activity = open();
        assertEquals(View.GONE, activity.webView.getVisibility());

        search(activity, "example.com");

        assertEquals("http://example.com", web(activity).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.logoImage.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteCookieButton.getVisibility());

        // What the WebView reports while the page loads.
        web(activity).getWebViewClient().onPageStarted(activity.webView, "http://example.com/", null);
        assertTrue(activity.loading);
        assertEquals("http://example.com/", activity.searchBox.getText().toString());
        web(activity).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        web(activity).getWebChromeClient().onProgressChanged(activity.webView, 100);
        web(activity).getWebViewClient().onPageFinished(activity.webView, "http://example.com/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void otherTextSearchesWithTheStoredEngine() {
        storeEngine("Bing");
        PrivateActivity activity = open();

        search(activity, "cats");

        assertEquals("https://www.bing.com/search?q=cats", web(activity).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());

        search(activity, "cats & dogs");
        assertEquals("https://www.bing.com/search?q=cats%20%26%20dogs", web(activity).getLastLoadedUrl());
    }

    @Test
    public void emptySearchBoxSearchesGoogleWhenNoEngineIsStored() {
        PrivateActivity activity = open();

        search(activity, "   ");

        assertEquals("https://www.google.com/search?q=", web(activity).getLastLoadedUrl());
    }

    @Test
    public void menuReloadsSharesOpensSettingsAndExits() {
        PrivateActivity activity = open();
        search(activity, "https://example.org/page");

        activity.moreButton.performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);

        popup.getMenu().performIdentifierAction(R.id.ic_reload, 0);
        assertEquals("https://example.org/page", web(activity).getLastLoadedUrl());

        popup.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://example.org/page", share.getStringExtra(Intent.EXTRA_TEXT));

        popup.getMenu().performIdentifierAction(R.id.ic_settings, 0);
        assertEquals(EngineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitClearsHistoryAndCacheAndLeaves() {
        PrivateActivity activity = open();
        search(activity, "example.com");

        activity.moreButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.ic_exit, 0);

        assertEquals("Deleting History.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(web(activity).wasClearCacheCalled());
        assertTrue(web(activity).wasClearHistoryCalled());
    }

    @Test
    public void clearingCookiesRecreatesTheScreen() {
        PrivateActivity activity = open();
        search(activity, "example.com");
        web(activity).getWebViewClient().onPageStarted(activity.webView, "http://example.com/", null);

        activity.deleteCookieButton.performClick();
        idle();

        PrivateActivity recreated = controller.get();
        assertFalse(recreated.loading);
        assertEquals("", recreated.searchBox.getText().toString());
        assertEquals(View.GONE, recreated.webView.getVisibility());
        assertEquals(View.VISIBLE, recreated.logoImage.getVisibility());
    }

    @Test
    public void engineChoiceIsShownCheckedSavedAndUsedByTheNextSearch() {
        storeEngine("Yahoo");
        EngineActivity engine = Robolectric.buildActivity(EngineActivity.class).setup().get();
        assertTrue(engine.yahooButton.isChecked());
        assertFalse(engine.googleButton.isChecked());

        engine.duckButton.performClick();
        engine.backButton.performClick();

        assertEquals("Duck Duck Go", context.getSharedPreferences(" com.dornerel.mapobed.engine", Context.MODE_PRIVATE).getString("engine", null));
        Intent reopened = shadowOf(engine).getNextStartedActivity();
        assertEquals(PrivateActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(engine.isFinishing());

        PrivateActivity activity = open(reopened);
        search(activity, "cats");
        assertEquals("https://duckduckgo.com/?q=cats", web(activity).getLastLoadedUrl());
    }

    @Test
    public void pageDownloadGoesToThePublicDownloadsFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivateActivity activity = open();

        web(activity).getDownloadListener().onDownloadStart("https://link.example/files/report.pdf", "Test-Agent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 1024);

        ShadowDownloadManager.ShadowRequest request = onlyRequest(activity);
        assertEquals("https://link.example/files/report.pdf", request.getUri().toString());
        assertEquals("report.pdf", request.getTitle().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/report.pdf"));
        assertEquals("Starting download.", ShadowToast.getTextOfLatestToast());

        // A page-made address is no web address, so nothing more is downloaded.
        web(activity).getDownloadListener().onDownloadStart("blob:https://link.example/3f2a", "Test-Agent",
                null, "application/pdf", 1024);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void pageDownloadWithoutStoragePermissionOnlyAsksForIt() {
        PrivateActivity activity = open();

        web(activity).getDownloadListener().onDownloadStart("https://link.example/files/report.pdf", "Test-Agent",
                null, "application/pdf", 1024);

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        assertEquals(211, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void imageContextMenuDownloadsTheImage() {
        PrivateActivity activity = open();
        web(activity).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "https://link.example/images/cat.png"));

        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        assertEquals("Download", menu.findItem(1).getTitle().toString());
        menu.performIdentifierAction(1, 0);

        ShadowDownloadManager.ShadowRequest request = onlyRequest(activity);
        assertEquals("https://link.example/images/cat.png", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/cat.png"));
    }

    @Test
    public void interstitialIsOnlyForAUserWhoIsNotPremium() {
        assertNull(open().interstitialAd);

        PrivateActivity free = open(new Intent(context, PrivateActivity.class).putExtra("isPremium", false));
        assertNotNull(free.interstitialAd);
        // Nothing is served here, so there is no ad to show when leaving.
        assertFalse(free.interstitialAd.isReady());
        free.onBackPressed();
        assertTrue(free.isFinishing());
    }

    private static ShadowDownloadManager.ShadowRequest onlyRequest(PrivateActivity activity) {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        assertEquals(1, shadow.getRequestCount());
        // The first download gets id 0.
        return shadowOf(shadow.getRequest(0));
    }
}
