/*
 * Full-screen WebView host for a game or page whose URL and look come from intent extras:
 * orientation, background and status-bar colour, a loading icon fetched with Glide, and the item
 * type. onCreate configures the WebView, hands page events to GameWebViewClient, and shows a
 * no-internet panel instead when there is no active connection. Unless the "isPurchased"
 * preference is set, it may load a banner, plus an interstitial that is shown when back leaves the
 * page history. The activity observes the IntegerObservable singleton from onCreate until
 * onDestroy.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.Observable;
import java.util.Observer;

import app.handlers.ActivityClickListener;
import app.handlers.CallbackAdapter;

import prefs.PrefsHelper;

import app.events.IntegerObservable;

import webclient.GameWebViewClient;

public class GameWebview extends BaseActivity implements Observer {
    /**
     * Zero; used as the default for the "landscape" extra and as the code given to the
     * interstitial's listener.
     */
    public static final int DEFAULT_VALUE;
    @BindView(R.id.adView)
    LinearLayout adView;
    public String bannerAdEnabled = "FALSE";
    public boolean adsEnabled = true;
    public String backgroundColorHex;
    public WebView myWebView;
    public String pageUrl;
    public RelativeLayout progressLayout;
    public LinearLayout noInternetLayout;
    public Button btnRetry;
    public String executableJavaScript;
    public int backgroundColor;
    public ImageView progressBarIcon;
    /**
     * Set to this in onCreate and used as the context for preferences and Glide.
     */
    public GameWebview activity;

    public MaxInterstitialAd interstitialAd;

    static {
        DEFAULT_VALUE = 0;
    }

    public final void loadInterstitialAd() {

        // Add Interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.mo_pub_interstitial_ad_2), this);
        interstitialAd.setListener(new CallbackAdapter(this, DEFAULT_VALUE));
        interstitialAd.loadAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.game_webview);
        // Must run after setContentView, since it looks adView up in the inflated layout; adView
        // is null until then.
        ButterKnife.bind(this);

        IntegerObservable.getInstance().addObserver(this);

        myWebView = (WebView) findViewById(R.id.myWebView);

        boolean isPurchased = PrefsHelper.getBoolean(activity, "isPurchased", false);
        // Orientation 0 is landscape; any other value of the extra leaves the orientation alone.
        if (getIntent().getIntExtra("landscape", DEFAULT_VALUE) == 1) {
            setRequestedOrientation(0);
        }

        progressLayout = findViewById(R.id.progressBar);
        backgroundColorHex = getIntent().getStringExtra("backgroundColor");
        // A missing colour falls back to white with a black status bar. parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as "fff" without the '#'.
        if (TextUtils.isEmpty(backgroundColorHex)) {
            backgroundColor = Color.parseColor("#ffffff");
            Window window = getWindow();
            // Integer.MIN_VALUE is the flag for drawing system bar backgrounds, which
            // setStatusBarColor needs in order to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor("#000000"));
        } else {
            backgroundColor = Color.parseColor(backgroundColorHex);
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(backgroundColor);
        }
        progressLayout.setBackgroundColor(backgroundColor);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.app_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
        progressBarIcon = (ImageView) findViewById(R.id.progressBarIcon);
        Glide.with(activity).asDrawable().load(getIntent().getStringExtra("progressBarIcon")).apply(requestOptions).into(progressBarIcon);

        btnRetry = (Button) findViewById(R.id.btnRetry);

        noInternetLayout = (LinearLayout) findViewById(R.id.llNoInternet);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(3);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // This call replaces the cache mode set above.
        webSettings.setCacheMode(1);
        String userAgent = webSettings.getUserAgentString();
        // Removes the "; wv" token so the page sees a user agent without the WebView marker.
        userAgent = userAgent.replace("; wv", "");
        webSettings.setUserAgentString(userAgent);
        pageUrl = this.getIntent().getStringExtra("url");
        executableJavaScript = getIntent().getStringExtra("executableJavaScript");
        bannerAdEnabled = getIntent().getStringExtra("isBannerAdEnabled");
        String itemTypeName = getIntent().getStringExtra("itemType");
        // A missing extra is read as OTHERS; a name that is not an ItemType constant makes valueOf
        // throw IllegalArgumentException.
        ItemType itemType = ItemType.valueOf(itemTypeName == null ? "OTHERS" : itemTypeName);
        switch (itemType) {
            case GAME: {
                // For games, the WebView's top margin is set to 0 so the view starts at the top of
                // its layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myWebView.getLayoutParams();
                layoutParams.topMargin = 0;
                myWebView.setLayoutParams(layoutParams);
                break;
            }
            default:
                break; // do nothing
        }

        myWebView.setWebViewClient(new GameWebViewClient(this));

        myWebView.loadUrl(pageUrl);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            myWebView.loadUrl(pageUrl);
        } else {
            progressLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            myWebView.setVisibility(View.GONE);
        }

        btnRetry.setOnClickListener(new ActivityClickListener(this, 1));

        // getStringExtra returns null when the extra is absent, which replaces the "FALSE"
        // default, hence the null check; the value must be "TRUE", ignoring case.
        if (bannerAdEnabled != null && bannerAdEnabled.equalsIgnoreCase("TRUE") && !isPurchased) {
            adView.setVisibility(View.VISIBLE);
            Lite.loadBannerAd(this, getString(R.string.mo_pub_banner_ad_4), adView);
        }

        if (!isPurchased) {
            AdConfig config = Lite.getAdConfig();
            // The interstitial is loaded only if an ad config is available and enables the exit ad
            // for this screen.
            if (config != null && config.isInterstitialGameWebViewExit()) {
                loadInterstitialAd();
            }
        }
    }

    @Override
    public final void update(Observable o, Object arg) {

    }

    @Override
    public final void onBackPressed() {
        // Back first walks the WebView's history; only at its start does it try the interstitial
        // and close the screen. showAd is skipped if the ad has not finished loading.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            if (interstitialAd != null) {
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
            }

            finish();
            super.onBackPressed();
        }

    }

    @Override
    public final void onDestroy() {
        // Unregistering drops the singleton's reference to this activity, so it is not kept alive
        // after destruction.
        IntegerObservable.getInstance().deleteObserver(this);
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
