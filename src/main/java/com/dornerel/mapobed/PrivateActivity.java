/*
 * A private browsing screen built around a WebView. onCreate configures the view and attaches
 * listeners for downloads, toolbar buttons, the search box and page loading. The activity itself
 * handles the overflow menu, the image context menu, back navigation and file-chooser results. Two
 * UI states alternate: a home state with logo and titles, and a browsing state with the WebView
 * and cookie button. Users without premium get an interstitial that is shown only on back
 * navigation when ready. The engine preference file is shared by name with EngineActivity, and
 * cache and history are wiped in onDestroy.
 */
package com.dornerel.mapobed;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.view.menu.w_2;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pinned.handlers.PinToggleListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import ads.InterstitialAdListener;

import app.download.TimestampFormats;

import browser.BrowserViewClient;
import browser.IndexedFunction;
import browser.SearchTouchListener;

import app.ui3.PrivateToolbarClickListener;
import app.ui3.DownloadStartListener;

import app.home.listeners.EditorActionHandler;

public class PrivateActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public WebView webView;
    public EditText searchBox;
    public ImageView logoImage, homeButton, moreButton;
    /**
     * Never null after onCreate: it holds either the "executableJavaScript" extra or an empty
     * string.
     */
    public String executableScript;
    /**
     * A pending file-chooser answer: onActivityResult delivers exactly one value for request code
     * 1 and then clears the callback.
     */
    public ValueCallback filePathCallback;
    /**
     * The path of a photo the camera may have written; it is used as the answer when the result
     * carries no data string.
     */
    public String cameraPath;
    public FloatingActionButton deleteCookieButton;
    public ProgressBar progressBar;
    public TextView titleText, subtitleText;
    public SwipeRefreshLayout refreshLayout;
    public MaxInterstitialAd interstitialAd;
    public SharedPreferences enginePreferences;
    /**
     * premium starts true, so the ad is created only when the launching Intent explicitly carries
     * isPremium set to false.
     */
    public boolean premium = true, loading = false;

    public static final int defaultPremium;

    static {
        defaultPremium = 0;
    }

    public static File createImageFile(PrivateActivity bot) throws IOException {
        // Create an image file name
        File imageFile = null;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // On API 24 and up the prefix is "JPEG_" plus a formatted timestamp and "_"; below 24 the
        // null concatenates as text, giving "JPEG_null_".
        String imageFileName = "JPEG_" + (Build.VERSION.SDK_INT >= 24 ? TimestampFormats.newFormat().format(new Date()) : null) + "_";
        // createTempFile adds a unique part between prefix and suffix, so two calls in the same
        // second still get different files in the public Pictures directory.
        imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    public final void logEvent(String s, String e) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("eventType", e);
        mFirebaseAnalytics.logEvent(s, params);
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with,
     * the resultCode it returned, and any additional data from it.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param intent      An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        Uri[] results = null;
        // Other request codes, and a code-1 result with no pending callback, fall through to the
        // superclass.
        if (requestCode == 1 && null != filePathCallback) {
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraPath != null) {
                        results = new Uri[]{Uri.parse(cameraPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        // When a picked file and a camera path both exist, the picked file wins.
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraPath != null) {
                        results = new Uri[]{Uri.parse(cameraPath)};
                    }
                }
            }
            // A cancelled or empty result delivers null; the WebView expects a value on every
            // chooser request, even when nothing was chosen.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Back works in three steps: go back in web history while any remains, then leave the
        // WebView for the home state, and only from the home state close the screen.
        if (webView.getVisibility() == View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // The ad shows only if one has finished loading; a not-ready ad is skipped and
                // navigation goes on.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }
                webView.setVisibility(View.GONE);
                logoImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                deleteCookieButton.setVisibility(View.GONE);
            }
        } else {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
            // If there is nothing to go back, close this screen
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);
        // Asks for the soft keyboard whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        // is premium true by default
        if (getIntent().hasExtra("isPremium")) {
            premium = getIntent().getBooleanExtra("isPremium", false);
        }

        if (!premium) {
            // Initialize interstitial ad unit
            interstitialAd = new MaxInterstitialAd(getString(R.string.pw_mo_pub_interstitial_ad_1), this);
            interstitialAd.setListener(new InterstitialAdListener());
            interstitialAd.loadAd();
        }

        enginePreferences = getSharedPreferences(" com.dornerel.mapobed.engine", MODE_PRIVATE);
        webView = findViewById(R.id.webview_private);
        searchBox = findViewById(R.id.search_private);
        logoImage = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.pro);
        progressBar.setMax(100);
        homeButton = findViewById(R.id.homee);
        deleteCookieButton = findViewById(R.id.deletecookie);
        titleText = findViewById(R.id.textView);
        subtitleText = findViewById(R.id.textView2);
        refreshLayout = findViewById(R.id.swl);
        moreButton = findViewById(R.id.more_incognito);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        registerForContextMenu(webView);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Removing the "; wv" token makes the user agent no longer mark the page as loaded inside
        // a WebView.
        final String ua = webSettings.getUserAgentString().replace("; wv", "");
        webSettings.setUserAgentString(ua);
        webSettings.setDatabaseEnabled(true);
        // HTTPS pages never load HTTP subresources; the cache mode then serves stored copies even
        // when expired and uses the network only for misses.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        if (getIntent().hasExtra("executableJavaScript")) {
            executableScript = getIntent().getStringExtra("executableJavaScript");
        } else {
            executableScript = "";
        }

        refreshLayout.setOnRefreshListener(() -> {
            webView.stopLoading();
            refreshLayout.setVisibility(View.VISIBLE);
            webView.reload();
            // This runs right after the reload starts, so the spinner closes at once instead of
            // waiting for the page.
            refreshLayout.setRefreshing(false);
        });


        // To handle downloads in web view
        webView.setDownloadListener(new DownloadStartListener(this));

        homeButton.setOnClickListener(new PrivateToolbarClickListener(this, 1));

        webView.setWebChromeClient(new IndexedFunction(this, 3));
        webView.setWebViewClient(new BrowserViewClient(this, 4));
        moreButton.setOnClickListener(new PrivateToolbarClickListener(this, 2));

        // The arguments are left, top, right and bottom, so the close icon sits at the right end
        // of the search box.
        searchBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_close_24, 0);
        searchBox.setOnTouchListener(new SearchTouchListener(this, 1));


        searchBox.setOnEditorActionListener(new EditorActionHandler(this, 1));
        deleteCookieButton.setOnClickListener(new PrivateToolbarClickListener(this, 0));
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // The hit test reflects the last touch on the WebView, so extra is the image URL for image
        // hits.
        WebView.HitTestResult result = webView.getHitTestResult();
        String url = result.getExtra();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Menu options for an image.
            if (URLUtil.isNetworkUrl(url)) {
                // Download is offered only for http or https image URLs; Share is added for any
                // image.
                menu.add(0, 1, 0, "Download").setOnMenuItemClickListener(new w_2(1, this, url));
            }
            menu.add(0, 2, 0, "Share").setOnMenuItemClickListener(new PinToggleListener(this, 1));
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // true also removes the disk cache files, not just the in-memory cache.
        webView.clearCache(true);
        webView.clearHistory();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.ic_reload) {
            webView.stopLoading();
            webView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.INVISIBLE);
            deleteCookieButton.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.INVISIBLE);
            subtitleText.setVisibility(View.INVISIBLE);
            // The trimmed text is loaded as typed, without using the engine preference.
            String uu = searchBox.getText().toString().trim();
            webView.loadUrl(uu);
        } else if (id == R.id.ic_share) {
            // When share is pressed
            logEvent("browser_page_share", "complete");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            String uu = searchBox.getText().toString().trim();
            intent.putExtra(Intent.EXTRA_TEXT, uu);
            startActivity(Intent.createChooser(intent, "Share URL via"));

        } else if (id == R.id.ic_settings) {
            // EngineActivity later starts a new PrivateActivity with no extras, so that instance
            // runs with premium true and an empty script.
            startActivity(new Intent(PrivateActivity.this, EngineActivity.class));
            finish();
        } else if (id == R.id.ic_exit) {
            // When exit is pressed
            logEvent("browser_exit", "complete");
            Toast.makeText(this, "Deleting History.", Toast.LENGTH_SHORT).show();
            // The clearing itself happens in onDestroy once the finish completes.
            finish();
        }
        // Every item counts as handled, including unknown ids.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This check runs on every start; the request also asks for the camera, but only when
        // storage reading is missing, and it uses request code 200.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // first check
             // Request permissions if reading external storage is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 200);
        }
    }
}
