package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.handlers.ValueReceiver;
import prefs.PrefsHelper;

public final class WebPageClient extends WebViewClient {

    public final BaseActivity host;
    public final BaseActivity activity;
    public final int mode;

    public WebPageClient(NewsWebview webview) {
        mode = 1;
        host = webview;
        activity = webview;
    }

    public WebPageClient(AppWebview webview) {
        mode = 0;
        host = webview;
        activity = webview;
    }

    // Non-network urls are opened through an installed app only when the url names an installed package.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String uri) {
        boolean bool = true;
        switch (mode) {
            case 0:
                if (URLUtil.isNetworkUrl(uri)) {
                    bool = false;
                } else {
                    AppWebview appWebview = (AppWebview) host;
                    PackageManager packageManager = appWebview.getPackageManager();
                    boolean bool_2;
                    try {
                        packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                        bool_2 = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        bool_2 = false;
                    }
                    if (bool_2) {
                        appWebview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    }
                }
                break;
            default:
                if (URLUtil.isNetworkUrl(uri)) {
                    bool = false;
                } else {
                    NewsWebview appWebview = (NewsWebview) host;
                    PackageManager packageManager = appWebview.getPackageManager();
                    boolean bool_2;
                    try {
                        packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                        bool_2 = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        bool_2 = false;
                    }
                    if (bool_2) {
                        appWebview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    }
                }
                break;
        }
        return bool;
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        switch (mode) {
            case 0:
                startAppPage(webview, url, favicon);
                break;
            default:
                startNewsPage(webview, url, favicon);
                break;
        }
    }

    public final void startNewsPage(
            WebView webview, String url, Bitmap favicon) {
        super.onPageStarted(webview, url, favicon);
        NewsWebview appWebview = (NewsWebview) activity;
        appWebview.progressLayout.setVisibility(View.VISIBLE);
        appWebview.webView.setVisibility(View.GONE);
    }

    public final void startAppPage(
            WebView webview, String url, Bitmap favicon) {
        super.onPageStarted(webview, url, favicon);
        AppWebview appWebview = (AppWebview) activity;
        appWebview.progressLayout.setVisibility(View.VISIBLE);
        appWebview.header.setVisibility(View.GONE);
        appWebview.webView.setVisibility(View.GONE);

    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        switch (mode) {
            case 0:
                finishAppPage(webview, url);
                break;
            default:
                finishNewsPage(webview, url);
                break;
        }
    }

    public final void finishNewsPage(WebView webview, String url) {
        super.onPageFinished(webview, url);
        NewsWebview appWebview = (NewsWebview) activity;
        appWebview.progressLayout.setVisibility(View.GONE);
        appWebview.header.setVisibility(View.VISIBLE);
        appWebview.webView.setVisibility(View.VISIBLE);

    }

    public final void finishAppPage(WebView webview, String url) {
        super.onPageFinished(webview, url);
        if (url.contains("instagram")) {
            AppWebview appWebview = (AppWebview) activity;
            appWebview.pageTitle = CookieManager.getInstance().getCookie(url);
            try {
                String sessionId = appWebview.getCookie(url, "sessionid");
                String csrfToken = appWebview.getCookie(url, "csrftoken");
                String userId = appWebview.getCookie(url, "ds_user_id");

                // Stores the login session once all Instagram cookies are present.
                if (sessionId != null && csrfToken != null && userId != null) {
                    PrefsHelper.putString(appWebview, "Cookies", appWebview.pageTitle);
                    PrefsHelper.putString(appWebview, "csrf", csrfToken);
                    PrefsHelper.putString(appWebview, "session_id", sessionId);
                    PrefsHelper.putString(appWebview, "user_id", userId);
                    PrefsHelper.putBoolean(appWebview, "IsInstaLogin", true);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        AppWebview od = (AppWebview) activity;
        if (od.isEnabled) {
            od.isEnabled = false;
            String javascript = od.javaScript;
            if (javascript != null) {
                ValueReceiver valueReceiver = new ValueReceiver(0);
                od.webView.evaluateJavascript(javascript, valueReceiver);
            }
        }
        od.progressLayout.setVisibility(View.GONE);
        od.header.setVisibility(View.VISIBLE);
        od.webView.setVisibility(View.VISIBLE);


    }

}
