package com.norroro.social.network.allinone.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Instagram login web view (Webview_Activity): it keeps the session of a logged-in Instagram
 * page for the downloader.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramLoginTest {

    private static final String LOGIN = "https://www.instagram.com/accounts/login/";

    private final Context context = RuntimeEnvironment.getApplication();

    private Webview_Activity open(Intent intent) {
        return Robolectric.buildActivity(Webview_Activity.class, intent).setup().get();
    }

    @Test
    public void loggedInInstagramPageStoresTheSession() {
        Webview_Activity activity = open(new Intent(context, Webview_Activity.class).putExtra("link", LOGIN));
        WebView web = activity.findViewById(R.id.mywebview);
        assertEquals(LOGIN, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The login page itself: no session yet, nothing is stored.
        client.onPageStarted(web, LOGIN, null);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_spalsh_re).getVisibility());
        client.onPageFinished(web, LOGIN);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(PrefsHelper.getBoolean(context, "IsInstaLogin", false));
        assertFalse(activity.isFinishing());

        // After the user logs in, Instagram has set its session cookies.
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://www.instagram.com/", "sessionid=S3SS10N");
        cookies.setCookie("https://www.instagram.com/", "csrftoken=CSRF7");
        cookies.setCookie("https://www.instagram.com/", "ds_user_id=4242");
        client.onPageFinished(web, "https://www.instagram.com/");

        assertTrue(PrefsHelper.getBoolean(context, "IsInstaLogin", false));
        assertEquals("S3SS10N", PrefsHelper.getString(context, "session_id"));
        assertEquals("CSRF7", PrefsHelper.getString(context, "csrf"));
        assertEquals("4242", PrefsHelper.getString(context, "user_id"));
        assertTrue(PrefsHelper.getString(context, "Cookies").contains("sessionid=S3SS10N"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomLogoutClearsTheCookies() {
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=OLD");

        open(new Intent(context, Webview_Activity.class).putExtra("link", LOGIN).putExtra("FROM_ACTIVITY", "bottomlogout"));

        assertNull(CookieManager.getInstance().getCookie("https://www.instagram.com/"));
    }
}
