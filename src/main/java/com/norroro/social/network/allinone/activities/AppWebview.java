/*
 * Shows one web page in a WebView set up from launch extras (url, header color, script, item type,
 * banner flag), under a header of buttons whose clicks all go to AppWebviewClickListener, each
 * with its own numeric action id. Around the page it runs side features: an animated call
 * notification fed by Firebase listeners, and profile and partner-preference bottom sheets whose
 * country pickers report back through onActivityResult. It also handles Google sign-in through
 * Firebase Auth and shows an interstitial on leaving. Listeners registered during creation are
 * held in fields so onDestroy can remove exactly those instances, and onStop tells the page to
 * stop its local media stream.
 */
package com.norroro.social.network.allinone.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.karumi.dexter.Dexter;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.strangerscalling.ClearAppService;
import com.norroro.social.network.allinone.utils.ItemType;
import com.squareup.picasso.Picasso;

import app.events.IntegerObservable;
import app.handlers.AnimationEndListener;
import app.handlers.CountryCounterClickListener;
import app.handlers.GenderPrefSaveListener;
import app.handlers.GenderSubmitListener;
import app.handlers.WebviewPermissionListener;
import app.ui.GoogleLoginHelper;

import prefs.PrefsHelper;

import browser.IndexedFunction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class AppWebview extends BaseActivity implements Observer {

    /**
     * Request codes that onActivityResult uses to tell the profile sheet's single-country pick
     * (countryRequestCode) from the preferences sheet's multi-country pick (flagRequestCode).
     */
    public final int countryRequestCode = 223;
    public final int flagRequestCode = 224;
    public static final int defaultValue = 0;
    public FirebaseDatabase database;
    public FirebaseAuth auth;
    public WebView webView;
    /**
     * Device id read in onCreate; it is the child key under both profilesinfo and profileprefinfo.
     */
    public String androidId = "";
    /**
     * Self reference set in onCreate, used by the static helpers as the Context for dialogs, Glide
     * and task listeners.
     */
    public AppWebview activity;
    public boolean isEnabled = true;
    public boolean isPurchased = false;
    @BindView(R.id.adView)
    LinearLayout adView;
    public RelativeLayout progressLayout;
    public LinearLayout noInternetLayout;
    public String countryName = "";
    public String javaScript;
    public Button retryButton;
    public String backgroundColorHex;
    @BindView(R.id.stranger_call_layout_notification)
    View stranger_call_layout_notification;
    public ImageView camIconNotification;
    /**
     * Rows of the connection table whose Status equals 100.0, kept synced locally; it stays null
     * if building the query throws, and then registering or removing its listener throws and is
     * swallowed.
     */
    public Query connectionRef;
    /**
     * Compared case-insensitively with "TRUE"; a missing extra leaves it null, which the banner
     * check treats as off.
     */
    public String bannerAdEnabled = "FALSE";
    @BindView(R.id.rlHeader)
    View header;
    public int headerColor;
    /**
     * File-chooser callback for the page; onActivityResult answers it once, with null on cancel,
     * and then clears it.
     */
    public ValueCallback filePathCallback;
    /**
     * Used as the chosen file when the chooser returns OK with no result intent, which is how a
     * camera capture comes back.
     */
    public String cameraImagePath;
    public int orientation;
    public ImageView circleImage;
    public ImageView progressIcon;
    public MaxInterstitialAd interstitialAd;
    public TextView rejectButton;
    public TextView connectButton;
    public View bottomSheetView;
    public View preferencesView;
    public String url;
    public String pageTitle;
    public ImageView shareButton;
    public ImageView downloadButton;
    public String mediaType = "video";
    public boolean loginInProgress = false;
    /**
     * Id token from the sign-in result; signInWithGoogle exchanges it, so it must be set before
     * that call.
     */
    public String googleIdToken = "";
    public String itemType = "";
    /**
     * Kept so onDestroy removes the same instances that were added; both stay null when
     * initStrangerCallViews skips registration.
     */
    private AppWebviewCallback connectionListener;
    private AppWebviewCallback sharedConfigListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_webview);
        androidId = Settings.Secure.getString(AppWebview.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        activity = AppWebview.this;
        auth = FirebaseAuth.getInstance();
        ButterKnife.bind(this);
        IntegerObservable.getInstance().addObserver(this);
        database = FirebaseDatabase.getInstance();
        webView = findViewById(R.id.myWebView);
        // The purchase flag gates both the interstitial and the banner below.
        isPurchased = PrefsHelper.getBoolean(AppWebview.this, "isPurchased", false);
        startService(new Intent(this, ClearAppService.class));
        try {
            // All extras are read inside one try, so a failure leaves the remaining fields at
            // their defaults; url has no fallback and is dereferenced later without a null check,
            // so the caller must supply it.
            orientation = getIntent().getIntExtra("landscape", defaultValue);
            url = getIntent().getStringExtra("url");
            bannerAdEnabled = getIntent().getStringExtra("isBannerAdEnabled");
            backgroundColorHex = getIntent().getStringExtra("backgroundColor");
            javaScript = getIntent().getStringExtra("executableJavaScript");
            bannerAdEnabled = getIntent().getStringExtra("isBannerAdEnabled");
            itemType = getIntent().getStringExtra("itemType");
        } catch (Exception e) {

        }
        try {
            connectionRef = database.getReference().child(getString(R.string.connection_table_name)).orderByChild("Status").equalTo(100.0);
            connectionRef.keepSynced(true);
        } catch (Exception e) {

        }

        try {
            // Notification views are wired only when Lite.shouldShowNotification() returns true;
            // otherwise circleImage, the buttons and both Firebase listeners stay null.
            if (Lite.shouldShowNotification()) {
                initStrangerCallViews();
            }
        } catch (Exception e) {

        }
        // Only the value 1 forces landscape; the default 0 and any other value leave orientation
        // unchanged.
        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        progressLayout = findViewById(R.id.progressBar);
        // Without a color extra, the header and status bar are black while headerColor, which
        // later paints the progress layout, is white. A supplied value goes through
        // Color.parseColor, so it must be a form that method accepts, such as "#1a2b3c"; anything
        // else throws out of onCreate.
        if (TextUtils.isEmpty(backgroundColorHex)) {
            headerColor = Color.parseColor("#ffffff");
            header.setBackgroundColor(Color.parseColor("#000000"));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        } else {
            headerColor = Color.parseColor(backgroundColorHex);
            header.setBackgroundColor(headerColor);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(headerColor);
        }
        progressLayout.setBackgroundColor(headerColor);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        progressIcon = findViewById(R.id.progressBarIcon);
        // The icon URL comes straight from the progressBarIcon extra; the placeholder shows while
        // loading and when the URL is missing.
        Glide.with(AppWebview.this).asDrawable().load(getIntent().getStringExtra("progressBarIcon")).apply(options).into(progressIcon);
        // The interstitial is loaded up front, only for non-purchasers with the exit flag on, so
        // it can be ready by the time onBackPressed checks isReady.
        if (!isPurchased) {
            AdConfig adConfig = Lite.getAdConfig();
            if (adConfig != null && adConfig.isInterstitialAppWebViewExit()) {

                loadInterstitialAd();
            }
        }
        ((ImageView) findViewById(R.id.ivCloseButton)).setOnClickListener(new AppWebviewClickListener(this, 1));
        ((ImageView) findViewById(R.id.ivRefreshButton)).setOnClickListener(new AppWebviewClickListener(this, 3));
        ((ImageView) findViewById(R.id.ivBrowserButton)).setOnClickListener(new AppWebviewClickListener(this, 5));
        shareButton = findViewById(R.id.ivShareButton);
        downloadButton = findViewById(R.id.ivDownloadButton);
        downloadButton.setOnClickListener(new AppWebviewClickListener(this, 6));
        shareButton.setOnClickListener(new AppWebviewClickListener(this, 7));
        retryButton = findViewById(R.id.btnRetry);
        noInternetLayout = findViewById(R.id.llNoInternet);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        // The second setCacheMode call is the one in effect: cached copies are served when
        // present, otherwise the network is used.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Removing the "; wv" token makes the user agent look like a normal mobile browser instead
        // of an embedded WebView, which sites can treat differently.
        String modifiedUserAgent = webSettings.getUserAgentString().replace("; wv", "");
        webSettings.setUserAgentString(modifiedUserAgent);
        // Download is offered only for the three site hosts, each behind its own prefs flag; the
        // host test is a plain substring match on the url, and any other url leaves the button as
        // laid out.
        if (url.contains("facebook.com")) {
            if (PrefsHelper.isFlagEnabled(this, "facebook_webview_download_visible_lite")) {
                downloadButton.setVisibility(View.VISIBLE);
            }
        } else if (url.contains("instagram.com")) {
            if (PrefsHelper.isFlagEnabled(this, "instagram_webview_download_visible_lite")) {
                downloadButton.setVisibility(View.VISIBLE);
            }
        } else if (url.contains("twitter.com")) {
            if (PrefsHelper.isFlagEnabled(this, "twitter_webview_download_visible_lite")) {
                downloadButton.setVisibility(View.VISIBLE);
            }
        }
        // ItemType.valueOf needs an exact constant name: null becomes "OTHERS" here, but an empty
        // or unknown string throws IllegalArgumentException.
        if(itemType == null){
            itemType = "OTHERS";
        }
        switch (ItemType.valueOf(itemType)) {
            // For games, the header is hidden and the WebView's top margin is zeroed so the page
            // fills the header's space; the cast assumes the WebView sits in a RelativeLayout.
            case GAME:
                header.setVisibility(View.GONE);
                RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                webView.setLayoutParams(marginLayoutParams);
                break;
        }
        webView.setWebViewClient(new WebPageClient(this));
        webView.loadUrl(url);
        webView.setWebChromeClient(new IndexedFunction(this, 1));
        // When offline at launch, the progress overlay and WebView are hidden and the no-internet
        // layout is shown; the retry button (action 8) is the way back.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isInternetAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isInternetAvailable) {
            webView.loadUrl(url);
        } else {
            progressLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        retryButton.setOnClickListener(new AppWebviewClickListener(this, 8));
        // The banner container shows only when the extra is "TRUE" in any case and nothing was
        // purchased; DelayedActionRunnable action 0 runs five seconds later on the handler of the
        // thread running onCreate.
        if (bannerAdEnabled != null && bannerAdEnabled.equalsIgnoreCase("TRUE") && !isPurchased) {
            adView.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new DelayedActionRunnable(this, 0), 5000); // 5000 milliseconds = 5 seconds
        }

    }

    /**
     * Wires the incoming-call notification: a shake animation on the camera icon watched by
     * AnimationEndListener, plus reject (action 0) and connect (action 4) buttons. Unless the user
     * turned the notification pref off (default on), it also adds two Firebase value listeners
     * held in fields for onDestroy. Each registration has its own try, so a null connectionRef
     * does not stop the shared-config listener from being added.
     */
    public final void initStrangerCallViews() {
        Animation shakeAnimation1 = null;
        circleImage = findViewById(R.id.circle_imageView);
        rejectButton = findViewById(R.id.reject_btn);
        connectButton = findViewById(R.id.connect_btn);
        camIconNotification = findViewById(R.id.cam_icon_notification);
        shakeAnimation1 = AnimationUtils.loadAnimation(this, R.anim.shake);
        camIconNotification.startAnimation(shakeAnimation1);
        shakeAnimation1.setAnimationListener(new AnimationEndListener(this, shakeAnimation1, 0));
        rejectButton.setOnClickListener(new AppWebviewClickListener(this, 0));
        connectButton.setOnClickListener(new AppWebviewClickListener(this, 4));
        if (PrefsHelper.getBoolean(activity, "show_friend_finder_notification_social", true)) {
            try {
                connectionListener = new AppWebviewCallback(this, 1);
                connectionRef.addValueEventListener(connectionListener);
            } catch (Exception e) {

            }
            try {
                sharedConfigListener = new AppWebviewCallback(this, 0);
                MainActivity.sharedConfigB.addValueEventListener(sharedConfigListener);
            } catch (Exception e) {

            }
        }
    }

    /**
     * One-shot read of profilesinfo/<androidId>, handled by AppWebviewCallback action 3;
     * onActivityResult calls it once a Google id token arrives.
     */
    public final void loadProfilesInfo() {
        database = FirebaseDatabase.getInstance();
        database.getReference()
                .child("profilesinfo")
                .child(androidId)
                .addListenerForSingleValueEvent(new AppWebviewCallback(this, 3));
    }

    /**
     * One-shot read of profileprefinfo/<androidId> with action 4; unlike loadProfilesInfo, it
     * relies on the database already set in onCreate.
     */
    public static void loadProfilePrefInfo(AppWebview webview) {
        webview.database.getReference()
                .child("profileprefinfo")
                .child(webview.androidId)
                .addListenerForSingleValueEvent(new AppWebviewCallback(webview, 4));
    }

    /**
     * Loading is asynchronous; AppWebviewCallback action 2 receives the ad events, onBackPressed
     * shows the ad only once isReady is true, and onDestroy releases it.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.mo_pub_interstitial_ad_4), this);
        interstitialAd.setListener(new AppWebviewCallback(this, 2));
        interstitialAd.loadAd();
    }

    /**
     * Asks for camera and microphone together; WebviewPermissionListener gets the combined grant
     * result and AppWebviewCallback action 5 gets request errors, both delivered on the calling
     * thread because of onSameThread.
     */
    public final void requestCameraPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                )
                .withListener(new WebviewPermissionListener(this))
                .withErrorListener(new AppWebviewCallback(this, 5))
                .onSameThread()
                .check();
    }

    /**
     * The inflated view is stored in bottomSheetView because onActivityResult later writes the
     * picked country name and flag into it, so a country result assumes this sheet was shown. Back
     * and outside touches are ignored, so closing is left to the Save, Skip and Close listeners
     * (GenderSubmitListener ids 0, 1, 2). Country and flag start from the values held in Lite, and
     * CountryCounterClickListener ids 0 to 2 drive the country picker and the age counter.
     */
    public static void showAboutSheet(AppWebview webview) {
        webview.bottomSheetView = webview.getLayoutInflater().inflate(R.layout.bottom_sheet_littlebit_about, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(webview.activity);
        bottomSheetDialog.setContentView(webview.bottomSheetView);
        EditText user_edittext_name = webview.bottomSheetView.findViewById(R.id.user_name_ET);
        RadioGroup radioGroupGender = webview.bottomSheetView.findViewById(R.id.radio_group);
        TextView countryname = webview.bottomSheetView.findViewById(R.id.country_name);
        TextView ageTextView = webview.bottomSheetView.findViewById(R.id.ageTV1);
        ImageView btnDecrement = webview.bottomSheetView.findViewById(R.id.decrease_1);
        ImageView btnIncrement = webview.bottomSheetView.findViewById(R.id.increase_1);
        LinearLayout countrySelectBtn = webview.bottomSheetView.findViewById(R.id.country_select_lyout);
        ImageView imageFlag = webview.bottomSheetView.findViewById(R.id.image_flag);
        ImageView closeButton = webview.bottomSheetView.findViewById(R.id.close_dialog);
        TextView btnSkip = webview.bottomSheetView.findViewById(R.id.skip_now);
        Button btnSave = webview.bottomSheetView.findViewById(R.id.save_btn);

        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        countryname.setText(Lite.countryName);

            Glide.with(webview.activity)
                    .load(Lite.countryFlagUrl)
                    .into(imageFlag);

        countrySelectBtn.setOnClickListener(new CountryCounterClickListener(webview, countryname, 0));
        btnDecrement.setOnClickListener(new CountryCounterClickListener(webview, ageTextView, 1));
        btnIncrement.setOnClickListener(new CountryCounterClickListener(webview, ageTextView, 2));
        btnSave.setOnClickListener(new GenderSubmitListener(webview, radioGroupGender, user_edittext_name, countryname, ageTextView, bottomSheetDialog, 0));
        btnSkip.setOnClickListener(new GenderSubmitListener(webview, user_edittext_name, radioGroupGender,countryname,ageTextView,bottomSheetDialog,1));
        closeButton.setOnClickListener(new GenderSubmitListener(webview, user_edittext_name, radioGroupGender,countryname,ageTextView, bottomSheetDialog, 2));
    }

    @Override
    public final void update(Observable o, Object arg) {

    }

    /**
     * Exchanges googleIdToken for a Firebase credential with no access token; completion goes to
     * SignInCompleteListener action 0, registered with the activity so the Tasks API drops the
     * listener when the activity stops.
     */
    public static void signInWithGoogle(AppWebview appWebview) {
        String token = appWebview.googleIdToken;
        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);
        appWebview.auth.signInWithCredential(credential).addOnCompleteListener(appWebview.activity,new SignInCompleteListener( appWebview, 0));
    }


    /**
     * The inflated view is stored in preferencesView so the flagRequestCode result can fill its
     * country label and flag images. The to-age counter uses CountryCounterClickListener ids 3 and
     * 4, the from-age counter uses 5 and 6, and country picking goes through
     * AppWebviewClickListener action 2. Save, Skip and Close share GenderPrefSaveListener with ids
     * 0, 1 and 2, and back and outside touches are ignored.
     */
    public static void showPreferencesSheet(AppWebview webview) {
        webview.preferencesView = webview.getLayoutInflater().inflate(R.layout.bottom_sheet_preferences, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(webview.activity);
        bottomSheetDialog.setContentView(webview.preferencesView);
        CheckBox maleCheckBox = webview.preferencesView.findViewById(R.id.checkbox_male);
        CheckBox femaleCheckBox = webview.preferencesView.findViewById(R.id.checkbox_female);
        CheckBox otherCheckBox = webview.preferencesView.findViewById(R.id.checkbox_other);
        LinearLayout countrySelectBtn = webview.preferencesView.findViewById(R.id.country_name_layout);
        ImageView closeButton = webview.preferencesView.findViewById(R.id.close_dialog);
        TextView btnSkip = webview.preferencesView.findViewById(R.id.skip_now);
        Button btnSave = webview.preferencesView.findViewById(R.id.save_btn);
        TextView fromage = webview.preferencesView.findViewById(R.id.ageTV1);
        TextView toage = webview.preferencesView.findViewById(R.id.ageTV2);
        ImageView btnDecrement1 = webview.preferencesView.findViewById(R.id.decrease_1);
        ImageView btnIncrement1 = webview.preferencesView.findViewById(R.id.increase_1);
        ImageView btnDecrement3 = webview.preferencesView.findViewById(R.id.decrease_2);
        ImageView btnIncrement3 = webview.preferencesView.findViewById(R.id.increase_2);

        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();

        btnDecrement3.setOnClickListener(new CountryCounterClickListener(webview, toage, 3));

        countrySelectBtn.setOnClickListener(new AppWebviewClickListener(webview, 2));
        btnIncrement3.setOnClickListener(new CountryCounterClickListener(webview, toage, 4));
        btnDecrement1.setOnClickListener(new CountryCounterClickListener(webview, fromage, 5));
        btnIncrement1.setOnClickListener(new CountryCounterClickListener(webview, fromage, 6));

        btnSave.setOnClickListener(new GenderPrefSaveListener(webview, femaleCheckBox, maleCheckBox, otherCheckBox, fromage, toage, bottomSheetDialog, 0));

        btnSkip.setOnClickListener(new GenderPrefSaveListener(webview, femaleCheckBox, maleCheckBox, otherCheckBox, fromage, toage, bottomSheetDialog, 1));
        closeButton.setOnClickListener(new GenderPrefSaveListener(webview, femaleCheckBox, maleCheckBox, otherCheckBox, fromage, toage, bottomSheetDialog, 2));
    }

    /**
     * Picks a random URL from Lite.itemList for the notification's circle image; a failed cast or
     * load is swallowed, leaving the previous image in place.
     */
    public static void loadProfileImage(AppWebview webview) {
        final int index = Lite.randomIndex(Lite.itemList);
        try {
            Picasso.get().load((String) Lite.itemList.get(index)).into(webview.circleImage);
        } catch (Exception e) {

        }
    }

    /**
     * Splits the cookie header that CookieManager holds for siteName on ";" and returns the text
     * after the first '=' of the first entry that contains cookieName anywhere. That test is a
     * substring match, so for "sid=9; id=4" and cookieName "id" the first entry wins and "9" is
     * returned. Returns null when the site has no cookies or no entry matches.
     */
    public final String getCookie(String siteName, String cookieName) {
        CookieManager cookieManager = CookieManager.getInstance();
        final String cookies = cookieManager.getCookie(siteName);
        if (cookies != null && !cookies.isEmpty()) {
            final String[] temp = cookies.split(";");
            for (String ar1 : temp) {
                if (ar1.contains(cookieName)) {
                    // split only at the first '=' so values containing '=' stay whole
                    String[] temp1 = ar1.split("=", 2);
                    String cookieValue = temp1[1];
                    return cookieValue;
                }
            }
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result for request 9001 is read as a Google sign-in credential: a non-null id token
        // leads to the profile lookup, a null one to a toast, and an ApiException, as when the
        // user backs out, is ignored.
        if (requestCode == 9001) {
            try {
                googleIdToken = GoogleLoginHelper.signInClient.getSignInCredentialFromIntent(data).getGoogleIdToken();
                if (googleIdToken != null) {
                    loadProfilesInfo();
                } else {
                    Toast.makeText(activity, "Unable to Login", Toast.LENGTH_SHORT).show();
                }
            } catch (ApiException ignored) {

            }
        }
        // The picked flag URL is also stored in Lite.countryFlagUrl, so the next about sheet opens
        // with it; the views are looked up in bottomSheetView, which showAboutSheet sets.
        if (requestCode == countryRequestCode && resultCode == RESULT_OK) {
            String selectedCountryName = data.getStringExtra("COUNTRY_NAME");
            String selectedCountryFlag = data.getStringExtra("COUNTRY_FLAG");
            TextView countryNameTextView = bottomSheetView.findViewById(R.id.country_name);
            ImageView countryFlagImageView = bottomSheetView.findViewById(R.id.image_flag);
            Lite.countryFlagUrl = selectedCountryFlag;

            Glide.with(this)
                    .load(selectedCountryFlag)
                    .into(countryFlagImageView);
            countryNameTextView.setText(selectedCountryName);
        }

        // COUNTRY_NAME and COUNTRY_FLAG are comma-separated lists; the label shows only the count,
        // so "A,B,C" gives "3 Selected". The whole name list is kept in countryName.
        if (requestCode == flagRequestCode && resultCode == RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            TextView tvCountryName = (preferencesView.findViewById(R.id.country_name));
            if (!countryName.isEmpty()) {
                String countryFlag = data.getStringExtra("COUNTRY_FLAG");
                String[] countrynames = countryName.split(",");
                String[] countryflags = countryFlag.split(",");
                ImageView img = (preferencesView.findViewById(R.id.image_flag));
                ImageView img1 = (preferencesView.findViewById(R.id.image_flag1));
                int count = 0;
                // The loop looks only at the position: the first pass loads the last flag into
                // image_flag and every later pass loads the second-to-last into image_flag1. With
                // flags "a,b,c", image_flag shows c and image_flag1 shows b; with one flag,
                // image_flag1 is left as it was.
                for (String flag : countryflags) {
                    int index = count++;
                    if (index == 0) {

                        Glide.with(this)
                                .load(countryflags[countryflags.length - 1])
                                .into(img);

                    } else {
                        Glide.with(this)
                                .load(countryflags[countryflags.length - 2])
                                .into(img1);
                    }
                }
                tvCountryName.setText(countrynames.length + " Selected");
            } else {
                // An empty result resets both the label and countryName, so no earlier list
                // survives.
                tvCountryName.setText("0 Selected");
                countryName = "";
            }

        }

        // result of the web page's file chooser
        if (requestCode == 1 && filePathCallback != null) {
            // Results stay null for a cancel or an OK without a usable value, which the WebView
            // reads as no file chosen. With no intent the camera path is used, otherwise the
            // intent's data URI, so at most one file is returned.
            Uri[] results = null;

            if (resultCode == RESULT_OK) {
                if (data == null) {

                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // The callback is answered on every path and then cleared, since the WebView expects
            // one reply per chooser; returning skips super for this request.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            return;
        }
        // Requests not handled above reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void onBackPressed() {
        // Back first walks the page history; only at its start is the interstitial shown, when
        // loaded and ready, and the activity finished.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes the registrations made during creation: the observer on the IntegerObservable
        // singleton, which would otherwise keep this activity reachable, and the two Firebase
        // listeners, each in its own try because connectionRef may be null. The ad is destroyed
        // last.
        super.onDestroy();
        IntegerObservable.getInstance().deleteObserver(this);
        try {
            if (connectionListener != null) {
                connectionRef.removeEventListener(connectionListener);
            }
        } catch (Exception e) {

        }
        try {
            if (sharedConfigListener != null) {
                MainActivity.sharedConfigB.removeEventListener(sharedConfigListener);
            }
        } catch (Exception e) {

        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public static File createImageFile(AppWebview activity) throws IOException {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_", to which createTempFile adds a
        // unique number and ".jpg", in the shared public Pictures directory; IOException
        // propagates when the file can't be created there.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    @Override
    public final void onStop() {
        // The page is asked to stop window.localStream if it created one, so a capture it started
        // does not keep running while the activity is hidden; the script's result is ignored.
        super.onStop();
        String jsCode = "if(window.localStream){window.localStream.stop();}";
        webView.evaluateJavascript(jsCode, null);
    }
}
