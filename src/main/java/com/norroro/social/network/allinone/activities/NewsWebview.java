/*
 * Shows the web page named by the "url" intent extra in a WebView, under a header whose buttons
 * and a retry button all share WebViewClickHandler and differ only by an integer code. onCreate
 * decides two things from the stored "isPurchased" flag: whether to preload an interstitial, which
 * also needs Lite's ad config, and whether to show a banner, which also needs the
 * "isBannerAdEnabled" extra. onBackPressed shows that interstitial only once the WebView has no
 * history left. The activity registers with the IntegerObservable singleton in onCreate and
 * unregisters in onDestroy, where it also destroys the interstitial.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.AdConfig;

import app.events.IntegerObservable;
import app.handlers.CallbackAdapter;
import app.handlers.WebViewClickHandler;
import prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class NewsWebview extends BaseActivity implements Observer {

    /**
     * Filled by NewsWebview_ViewBinding during ButterKnife.bind, so it is null until onCreate has
     * bound the view.
     */
    @BindView(R.id.rlHeader)
    View header;
    public WebView webView;
    public String url;
    public NewsWebview activity;
    public LinearLayout noInternetLayout;
    public Button retryButton;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the extra is absent; the
     * banner check allows for that null.
     */
    public String bannerAdEnabled = "FALSE";
    @BindView(R.id.adView)
    LinearLayout adView;
    public RelativeLayout progressLayout;
    /**
     * Stays null unless loadInterstitialAd ran, which is why onBackPressed and onDestroy both
     * check for null.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Builds the ad from a string-resource unit id, attaches a CallbackAdapter with code 2, and
     * starts an asynchronous load; nothing is shown here.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.mo_pub_interstitial_ad_3), NewsWebview.this);
        interstitialAd.setListener(new CallbackAdapter(this, 2));
        interstitialAd.loadAd();
    }

    @Override
    public final void onBackPressed() {

        // Back first walks the WebView's own history; the activity closes only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (interstitialAd != null) {
                // An ad that has not finished loading is skipped, and the screen closes without
                // one.
                if(interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
            }
            finish();
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.news_webview);
        // Must run before header is used below, since header is assigned only by the binding.
        ButterKnife.bind(this);
        IntegerObservable.getInstance().addObserver(this);
        webView = (WebView) findViewById(R.id.myWebView);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.parseColor("#000000"));

        progressLayout = findViewById(R.id.progressBar);

        header.setBackgroundColor(Color.parseColor("#ffffff"));
        // Defaults to false, so a user with no stored flag is treated as not having purchased and
        // gets ads.
        final boolean isPurchased = PrefsHelper.getBoolean(activity, "isPurchased", false);

        if (!isPurchased) {
            final AdConfig adConfig = Lite.getAdConfig();
            // A null config, for example one that was never loaded, means no interstitial is
            // preloaded.
            if (adConfig != null && adConfig.isInterstitialNewsWebViewExit()) {
                loadInterstitialAd();
            }
        }


        // The four header buttons get codes 0 to 3 and the retry button gets 4;
        // WebViewClickHandler chooses its action from the code.
        findViewById(R.id.ivCloseButton).setOnClickListener(new WebViewClickHandler(NewsWebview.this, 0));

        findViewById(R.id.ivRefreshButton).setOnClickListener(new WebViewClickHandler(NewsWebview.this, 1));

        findViewById(R.id.ivBrowserButton).setOnClickListener(new WebViewClickHandler(NewsWebview.this, 2));

        findViewById(R.id.ivShareButton).setOnClickListener(new WebViewClickHandler(NewsWebview.this, 3));

        retryButton = (Button) findViewById(R.id.btnRetry);
        noInternetLayout = (LinearLayout) findViewById(R.id.llNoInternet);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        webSettings.setAllowFileAccess(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // This second setCacheMode call is the one in effect: a cached copy is used when present,
        // otherwise the page comes from the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        String userAgent = webSettings.getUserAgentString();
        // Strips the "; wv" token that Android WebView adds to its user agent, e.g. "(Linux;
        // Android 10; wv)" becomes "(Linux; Android 10)".
        userAgent = userAgent.replace("; wv", "");

        webSettings.setUserAgentString(userAgent);
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        } else {
            url = "";
        }
        bannerAdEnabled = getIntent().getStringExtra("isBannerAdEnabled");
        getIntent().getStringExtra("itemType");

        webView.setWebViewClient(new WebPageClient(NewsWebview.this));
        // This load runs whatever the connectivity; the connected branch below calls loadUrl again
        // with the same url.
        webView.loadUrl(url, extraHeaders);


        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, while a connection still being set up counts as
        // online.
        final boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            webView.loadUrl(url);
        } else {
            // Offline: the progress and web views are hidden and the no-internet layout is shown,
            // with the retry button wired just below.
            progressLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        retryButton.setOnClickListener(new WebViewClickHandler(this, 4));

        // equalsIgnoreCase accepts "true" in any letter case; a missing extra or a purchased user
        // means no banner.
        if (bannerAdEnabled != null && bannerAdEnabled.equalsIgnoreCase("TRUE") && !isPurchased) {
            adView.setVisibility(View.VISIBLE);
            Lite.loadBannerAd(this, getString(R.string.mo_pub_banner_ad_3), adView);
        }
    }

    @Override
    public final void update(final Observable o, final Object arg) {
    }

    @Override
    public final void onDestroy() {
        // Removing the observer stops the singleton from holding this destroyed activity.
        super.onDestroy();
        IntegerObservable.getInstance().deleteObserver(this);
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
