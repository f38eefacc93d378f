package com.norroro.social.network.allinone.videodownloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norroro.social.network.allinone.R;

import loading.LoadingHelper;

import prefs.PrefsHelper;

public class Webview_Activity extends AppCompatActivity {
    public static String baseurl = "";
    RelativeLayout spalsh_rele_web;
    ImageView img;
    private String cookies;
    WebView webView;
    private String link = "";
    FloatingActionButton floating_btn;

    public void close(View view) {
        finish();
    }

    public String getCookie(String siteName, String CookieName) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(siteName);
        if (cookies != null && !cookies.isEmpty()) {
            for (String str : cookies.split(";")) {
                if (str.contains(CookieName)) {
                    return str.split("=")[1];
                }
            }
        }
        return null;
    }

    @SuppressLint({"JavascriptInterface"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.mywebview);
        img = (ImageView) findViewById(R.id.imageLoading1);
        floating_btn = (FloatingActionButton) findViewById(R.id.floating_btn);
        spalsh_rele_web = (RelativeLayout) findViewById(R.id.web_spalsh_re);
        webView.setWebViewClient(new WebViewController());
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.link = "";
            } else {
                try {
                    this.link = extras.getString("link");
                } catch (Exception e) {
                    this.link = "";
                }
            }
        } else {
            try {
                this.link = (String) bundle.getSerializable("link");
            } catch (Exception e) {
                this.link = "";
            }
        }

        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOverScrollMode(2);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(2, null);
        try {
            if (getIntent().getExtras().getString("FROM_ACTIVITY").equals("bottomlogout")) {
                webView.clearCache(true);
                CookieSyncManager.createInstance(this);
                CookieManager instance = CookieManager.getInstance();
                instance.setAcceptCookie(true);
                instance.removeAllCookie();
                CookieSyncManager.getInstance().startSync();
            }
        } catch (Exception ignored) {
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.addJavascriptInterface(this, "IGDownloader");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(this.link);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("link", this.link);
    }

    public class WebViewController extends WebViewClient {
        private WebViewController() {
        }

        public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
            Webview_Activity.baseurl = str;
        }

        public void onLoadResource(WebView webView, String str) {
            Log.d("fb :", "URL: " + str);
            super.onLoadResource(webView, str);
        }

        public void onPageFinished(WebView webView, String str) {
            Log.d("WebView", "your current url when webpage loading.. finish" + str);
            Webview_Activity.this.webView.setVisibility(View.VISIBLE);
            Log.i("p", "pagefinish");
            if (str.contains("instagram")) {
                Webview_Activity.this.cookies = CookieManager.getInstance().getCookie(str);
                try {
                    String sessionId = getCookie(str, "sessionid");
                    String csrfToken = getCookie(str, "csrftoken");
                    String userId = getCookie(str, "ds_user_id");
                    if (sessionId != null && csrfToken != null && userId != null) {
                        Toast.makeText(Webview_Activity.this, userId, Toast.LENGTH_SHORT).show();
                        PrefsHelper.saveString(Webview_Activity.this, "Cookies", Webview_Activity.this.cookies);
                        PrefsHelper.saveString(Webview_Activity.this, "csrf", csrfToken);
                        PrefsHelper.saveString(Webview_Activity.this, "session_id", sessionId);
                        PrefsHelper.saveString(Webview_Activity.this, "user_id", userId);
                        PrefsHelper.saveBoolean(Webview_Activity.this, "IsInstaLogin", true);
                        Webview_Activity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            LoadingHelper.show(Webview_Activity.this);
            Log.i("p", "pagestart");
            Webview_Activity.this.webView.setVisibility(View.GONE);
            super.onPageStarted(webView, str, bitmap);
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            System.out.println("when you click on any interlink on webview that time you got url :-" + str);
            return false;
        }
    }
}
