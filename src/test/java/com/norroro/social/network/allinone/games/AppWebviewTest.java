package com.norroro.social.network.allinone.games;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.setOnline;

/**
 * AppWebview, the site wrapper the app grids open: page, header buttons, offline retry, the
 * Instagram session cookies and the download button.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWebviewTest {

    private static final String WIKI = "https://www.wikipedia.org/";
    private static final String INSTAGRAM = "https://www.instagram.com/";

    private final Context context = RuntimeEnvironment.getApplication();

    private AppWebview open(Intent intent) {
        return Robolectric.buildActivity(AppWebview.class, intent).setup().get();
    }

    private Intent site(String url) {
        return new Intent(context, AppWebview.class).putExtra("url", url).putExtra("itemType", "OTHERS");
    }

    @Test
    public void theSiteLoadsWithTheBrowserUserAgentAndItsColourAndRunsItsScriptOnce() {
        AppWebview activity = open(site(WIKI).putExtra("backgroundColor", "#3b5998")
                .putExtra("executableJavaScript", "hideBanner()"));
        WebView webView = activity.findViewById(R.id.myWebView);

        assertEquals(WIKI, shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getUserAgentString().contains("; wv"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(Color.parseColor("#3b5998"), ((ColorDrawable) activity.findViewById(R.id.rlHeader).getBackground()).getColor());

        shadowOf(webView).getWebViewClient().onPageStarted(webView, WIKI, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlHeader).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, WIKI);
        assertEquals("hideBanner()", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlHeader).getVisibility());
        assertFalse(activity.isEnabled);
    }

    @Test
    public void aGameHidesTheHeaderAndUsesTheWholeScreen() {
        AppWebview activity = open(site("https://games.example/racing").putExtra("itemType", "GAME"));
        assertEquals(View.GONE, activity.findViewById(R.id.rlHeader).getVisibility());
        assertEquals(0, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.myWebView).getLayoutParams()).topMargin);
    }

    @Test
    public void theHeaderButtonsRefreshOpenInTheBrowserShareAndClose() {
        AppWebview activity = open(site(WIKI));
        WebView webView = activity.findViewById(R.id.myWebView);

        activity.findViewById(R.id.ivRefreshButton).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        activity.findViewById(R.id.ivBrowserButton).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(WIKI), browser.getData());

        activity.findViewById(R.id.ivShareButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(WIKI, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.ivCloseButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheSiteShowsTheNoInternetLayoutAndRetryLoadsItOnceOnline() {
        setOnline(false);
        AppWebview activity = open(site(WIKI));
        View noInternet = activity.findViewById(R.id.llNoInternet);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myWebView).getVisibility());

        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals("Still not connected to the internet!", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void anInstagramPageStoresItsSessionCookiesOnceAllAreThere() {
        AppWebview activity = open(site(INSTAGRAM));
        WebView webView = activity.findViewById(R.id.myWebView);
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(INSTAGRAM, "sessionid=s3ss");
        cookies.setCookie(INSTAGRAM, "csrftoken=c5rf");

        // Without ds_user_id nothing is stored.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, INSTAGRAM);
        assertFalse(PrefsHelper.getBoolean(context, "IsInstaLogin"));

        cookies.setCookie(INSTAGRAM, "ds_user_id=42");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, INSTAGRAM);
        assertTrue(PrefsHelper.getBoolean(context, "IsInstaLogin"));
        assertEquals("s3ss", PrefsHelper.getString(context, "session_id"));
        assertEquals("c5rf", PrefsHelper.getString(context, "csrf"));
        assertEquals("42", PrefsHelper.getString(context, "user_id"));
        assertEquals(cookies.getCookie(INSTAGRAM), PrefsHelper.getString(context, "Cookies"));
    }

    @Test
    public void theDownloadButtonShowsWhereEnabledAndHandsTheUrlToTheDownloader() {
        assertEquals(View.GONE, open(site(INSTAGRAM)).findViewById(R.id.ivDownloadButton).getVisibility());

        PrefsHelper.putBoolean(context, "instagram_webview_download_visible_lite", true);
        AppWebview activity = open(site(INSTAGRAM));
        View download = activity.findViewById(R.id.ivDownloadButton);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        assertEquals(INSTAGRAM, DownloadingMethod.link);
        assertTrue(DownloadingMethod.is_from_webview);
    }
}
