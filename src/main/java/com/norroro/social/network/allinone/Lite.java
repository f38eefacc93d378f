/*
 * Serves as the app's Application subclass and as a shared set of static helpers. onCreate stores
 * the application context in appContext and sets up Firebase, the ad SDKs, a billing connection
 * and the Room database. Many static helpers read appContext or database, so they can only run
 * once onCreate has finished. A cached copy of the JSON config is replaced from the bundled asset
 * by loadLiteData whenever the cached version is older, and getBanners and getAdConfig re-read and
 * re-parse that file on every call. Other helpers record app usage in the database, use
 * shared-preference counters and timestamps to limit notification and rate-us prompts, format
 * times and counts, log analytics events, and open other apps, web views or store pages.
 */
package com.norroro.social.network.allinone;

import app.ui.ResultBuilder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norroro.social.network.allinone.activities.SettingActivity;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.Banner;
import com.norroro.social.network.allinone.models.FileModel;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.LiteData;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;
import com.norroro.social.network.allinone.models.UserInfoModel;
import com.norroro.social.network.allinone.utils.AppDatabase;
import com.norroro.social.network.allinone.utils.AppOpenManager;

import helpers.ViewHolderRef;

import shape.MultiTaskHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import setup.BillingSetupListener;
import purchases.AcknowledgeListener;

import responses.JsonFetchListener;
import errors.JsonErrorListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.download.DownloadFileUtils;
import app.download.JsonRequest;
import app.download.BannerFilter;
import app.download.AdLoadVisibilityListener;
import app.download.RatingDialogClickListener;
import app.download.DelayedPostRunnable;
import app.download.DelayedTextRunnable;
import app.download.ExpandCollapseClickListener;
import app.download.PermissionRationaleListener;
import app.download.RatePopupClickListener;
import app.download.ApplovinInitListener;
import app.download.ApplovinRewardListener;

import api.LiteApi;

import files.AssetUtils;

import prefs.PrefsHelper;

public  class Lite extends Application {
    public static boolean initialized;
    /**
     * Set in onCreate before anything else runs there. Static helpers that read it before then get
     * a NullPointerException.
     */
    public static Context appContext;
    /**
     * Only the most recently created progress dialog is kept here, and dismissProgressDialog can
     * only reach that one.
     */
    public static AlertDialog progressDialog;
    /**
     * Final and filled in place by loadFileList, so every holder of this reference sees each
     * refresh.
     */
    public final static ArrayList<FileModel> fileModels = new ArrayList<>();
    public static ArrayList<File> files = new ArrayList<>();
    public static String countryCode = "";
    public static String countryName = "";
    public static String countryFlagUrl="";
    public static AlertDialog dialog;
    public static AppDatabase database;
    public static BillingClient billingClient;
    public static AppOpenManager appOpenManager;
    public static final ArrayList<String> itemList = new ArrayList<>();
    public static String searchQuery = "search";
    /** true while packs are on sale to an unpaid user: the home tab then shows its pack pager. */
    public static boolean premiumEnabled;


    public final static String[] countryCodes = new String[]{
            "in",
            "us",
            "gb",
            "de",
            "za",
            "nl",
            "au",
            "ca",
            "sg",
            "at",
            "ww"
    };

    /**
     * Returns false when the connectivity service is missing or no active network is reported. A
     * network that is reported but not connected also returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Reads notify_setting, which defaults to 2. A value of 0 always allows the notification and 4
     * never does. Any other value is a daily cap compared with today's count: with setting 2, a
     * count of 2 recorded today gives false, and a count of 1 gives true. A stored date from an
     * earlier day allows it again. A missing or unparseable date makes parseLong throw, which the
     * outer catch turns into true.
     */
    public static boolean shouldShowNotification() {
        try {
            SharedPreferences sharedPref = appContext.getSharedPreferences(
                    "lite-shared-pref", Context.MODE_PRIVATE);
            int setting = 2;
            try {
                setting = sharedPref.getInt("notify_setting", 2);
            } catch (Exception ignore) {
                // do nothing
            }
            if (setting == 0) {
                return true;
            }
            if (setting == 4)
                return false;
            int visibleCount = PrefsHelper.getInt(appContext, "notification_visible_count");
            // The date is stored as text holding epoch milliseconds. It is written by
            // incrementNotificationCount, which keeps the date and the count together.
            Long lastTimeStamp = Long.parseLong(PrefsHelper.getString(appContext, "notification_visible_date"));
            if (DateUtils.isToday(lastTimeStamp)) {
                if (visibleCount < setting) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * Fills a separate bundle and only adopts it once every key has been copied. If any value
     * cannot be read as text, getAsString throws and the caller gets an empty bundle instead of a
     * partial one.
     */
    public static Bundle jsonToBundle(JsonObject jsonObjectParameters) {
        Bundle bundle = new Bundle();
        try {
            Bundle bundl = new Bundle();
            for (String key : jsonObjectParameters.keySet()) {
                bundl.putString(key, jsonObjectParameters.get(key).getAsString());
            }
            bundle = bundl;
        } catch (Exception e) {
            // just ignore parameters
        }
        return bundle;
    }

    /**
     * The context must be an Activity, because the adaptive banner height is read through a cast.
     * The view fills the container's width and is given the adaptive banner height, converted from
     * dp to pixels. The container receives the view before loadAd runs, and the listener is given
     * the container.
     */
    public static void loadBannerAd(Context context, String adUnitId, LinearLayout nativeAdsContainer) {
        final MaxAdView adView = new MaxAdView(adUnitId, context);
        adView.setListener(new AdLoadVisibilityListener(
                nativeAdsContainer, 0));
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int heightPx = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight());

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");

        // The adaptive width passed to the SDK is fixed at 400 rather than measured from the
        // container.
        int adViewWidth = 400;
        adView.setLocalExtraParameter("adaptive_banner_width", adViewWidth);
        final int adViewHeight = adView.getAdFormat().getAdaptiveSize(adViewWidth, context).getHeight();
        nativeAdsContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Does the same as loadBannerAd for a RelativeLayout. The only other difference is the second
     * argument given to the listener.
     */
    public static void loadRelativeBannerAd(Context context, String adUnitId, RelativeLayout nativeAdsContainer) {
        final MaxAdView adView = new MaxAdView(adUnitId, context);
        adView.setListener(new AdLoadVisibilityListener(
                nativeAdsContainer, 1));
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int heightPx = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight());

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");

        int adViewWidth = 400;
        adView.setLocalExtraParameter("adaptive_banner_width", adViewWidth);
        final int adViewHeight = adView.getAdFormat().getAdaptiveSize(adViewWidth, context).getHeight();
        nativeAdsContainer.addView(adView);
        adView.loadAd();

    }

    /**
     * Finds the web view activity by name at run time, as the application package plus
     * .activities.AppWebview. If no class of that name exists, the exception is printed and
     * nothing opens. Entries in the optional bundle are added after url, so a url key inside the
     * bundle replaces the given one.
     */
    public static void openWebview(Context context, String url, Bundle bundle) {
        try {
            Class<?> classAppWebview =
                    Class.forName(context.getPackageName()
                            + ".activities.AppWebview");
            Intent intent = new Intent(context, classAppWebview);
            intent.putExtra("url", url);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Uses the item text as the event name and the source as its single parameter.
     */
    public static void logAppSourceEvent(Context context, String source, String item) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        mFirebaseAnalytics.logEvent(item, bundle);
    }

    /**
     * A missing launch intent is turned into NameNotFoundException so that both the
     * missing-package case and the no-launcher case go to the same store-page fallback.
     */
    public static void openMessenger(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            String packageName = "sunny.live.video.chat.messenger";
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        } catch (PackageManager.NameNotFoundException ignored) {
            String url = "https://play.google.com/store/apps/details?id=" + "sunny.live.video.chat.messenger";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        }
    }

    /**
     * Runs the insert inside a transaction. Because onCreate builds the database with
     * allowMainThreadQueries, Room's main-thread check does not throw here. endTransaction sits in
     * finally, so a failed insert never calls setTransactionSuccessful and is rolled back.
     */
    public static void saveItem(Item item) {
        // insert the item inside a database transaction
        ResultBuilder itemDao = database.itemDao();
        ((RoomDatabase) itemDao.roomDatabase).assertNotMainThread();
        ((RoomDatabase) itemDao.roomDatabase).beginTransaction();
        try {
            itemDao.insertionAdapter.insert(item);
            ((RoomDatabase) itemDao.roomDatabase).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) itemDao.roomDatabase).endTransaction();
        }
    }

    /**
     * Starts an asynchronous request and returns at once. The response is handled by the
     * MultiTaskHandler passed to enqueue. Only errors raised while building the call are caught
     * here, and they are only logged.
     */
    public static void fetchRemoteData() {
        Long current = new Date().getTime();
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://storage.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            LiteApi api = retrofit.create(LiteApi.class);
            // The data file name comes from resources. The current time in milliseconds is passed
            // as the second argument, so no two calls send the same pair.
            api.fetchData(appContext.getString(R.string.data_file_name), "" + current)
                    .enqueue(new MultiTaskHandler(0));
        } catch (Exception e) {
            Log.d("catch_error_saveNewLiteData", e.getMessage());
        }
    }

    /**
     * Posts a fixed data message to the vcall topic. A new request queue is created on every call.
     * A JSONException can only come from parsing the fixed text, and it is thrown to the caller.
     */
    public static void sendVcallNotification() throws JSONException {
        RequestQueue queue = Volley.newRequestQueue(appContext);

        String JSON = "{\n" +
                "    \"to\": \"/topics/vcall\",\n" +
                "   \"data\": {\n" +
                "       \"url\": \"connect\",\n" +
                "       \"title\": \"Somebody is calling to connect\",\n" +
                "      \"body\": \"Please accept the connection request to connect\"\n" +
                "   \n" +
                "      }\n" +
                "}";

        final JSONObject jsonObject = new JSONObject(JSON);
        JsonRequest jsObjRequest = new JsonRequest(jsonObject, new JsonFetchListener(3), new JsonErrorListener(3), 0);
        // The first attempt may take up to 30 seconds, followed by Volley's default number of
        // retries and backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);

    }

    /**
     * Same as sendVcallNotification, except the payload targets the chat topic with a connectchat
     * url and the request is built with mode 1 instead of 0.
     */
    public static void sendChatNotification() throws JSONException {
        RequestQueue queue = Volley.newRequestQueue(appContext);

        String JSON = "{\n" +
                "    \"to\": \"/topics/chat\",\n" +
                "   \"data\": {\n" +
                "       \"url\": \"connectchat\",\n" +
                "       \"title\": \"Somebody is available for chat\",\n" +
                "      \"body\": \"Please accept the connection request to connect\"\n" +
                "   \n" +
                "      }\n" +
                "}";

        final JSONObject jsonObject = new JSONObject(JSON);
        JsonRequest jsObjRequest = new JsonRequest(jsonObject, new JsonFetchListener(4), new JsonErrorListener(4), 1);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsObjRequest);

    }

    /**
     * Compares the SIM country code with each entry's alpha2Code, ignoring case. Every entry is
     * checked, so the last match wins. If nothing matches, countryName and countryFlagUrl keep
     * whatever they already held. An entry with missing keys is skipped after its stack trace is
     * printed.
     */
    public static void loadCountryInfo() {
        String isoCode = getSimCountry();
        JSONArray data = loadCountriesJson();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject obj = data.getJSONObject(i);
                if (obj.getString("alpha2Code").equalsIgnoreCase(isoCode)) {
                    countryFlagUrl = obj.getJSONObject("flags").getString("png");
                    countryName = obj.getString("name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the running count and the current time together. The count starts again from 0 when
     * the stored time is not today.
     */
    public static void incrementNotificationCount() {
        // A missing count is read through PrefsHelper. A stored date that is missing or cannot be
        // parsed as a number resets the count just as a date from an earlier day does.
        int visibleCount = PrefsHelper.getInt(appContext, "notification_visible_count");
        try {
            if (!DateUtils.isToday(Long.parseLong(PrefsHelper.getString(appContext, "notification_visible_date")))) {
                visibleCount = 0;
            }
        } catch (Exception ignore) {
            visibleCount = 0;
        }
        visibleCount = visibleCount + 1;
        PrefsHelper.putInt(appContext, visibleCount, "notification_visible_count");
        PrefsHelper.putString(appContext, "notification_visible_date", "" + System.currentTimeMillis());
    }

    /**
     * Does nothing for a finishing activity. The dialog cannot be cancelled by the user and has a
     * transparent window background. Each call replaces progressDialog, so an earlier dialog still
     * showing can no longer be dismissed through dismissProgressDialog.
     */
    public static void showProgressDialog(Activity activity) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            final View layoutView = LayoutInflater.from(activity).inflate(R.layout.progress_bar, null, false);
            dialogBuilder.setView(layoutView);
            dialogBuilder.setCancelable(false);

            progressDialog = dialogBuilder.create();
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
    }

    /**
     * Builds the bundle from the first two pairs, then adds the third key separately.
     */
    public static void logEventWithParams(Context context, String firstKey, String secondKey, String thirdKey, String firstValue, String secondValue, String thirdValue, String eventName){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>(firstKey, firstValue), new kotlin.Pair<>(secondKey, secondValue));
        bundle.putString(thirdKey, thirdValue);
        mFirebaseAnalytics.logEvent(eventName, bundle);

    }
    public static void logFirebaseEvent(Context context, String firstKey, String secondKey, String firstValue, String secondValue, String eventName){

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>(firstKey, firstValue), new kotlin.Pair<>(secondKey, secondValue));
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Reads the SIM country code from the telephony service. Callers lowercase it where case
     * matters.
     */
    public static String getSimCountry() {
        return ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }

    /**
     * Reads the raw countries resource 1024 characters at a time as UTF-8. If reading fails
     * partway, whatever text was read so far is kept. Text that does not parse yields an empty
     * array, so loadCountryInfo then loops zero times.
     */
    public static JSONArray loadCountriesJson() {

        InputStream fis = appContext.getResources().openRawResource(R.raw.countries);

        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }

        String jsonString = writer.toString();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            jsonArray = new JSONArray();
            e.printStackTrace();
        }
        return jsonArray;
    }


    /**
     * Acts only on completed purchases that have not been acknowledged yet. Pending purchases and
     * already acknowledged ones are left alone. The result of the acknowledge request arrives in
     * the AcknowledgeListener, which holds this application.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        new AcknowledgeListener(this, 4));
            }
        }
    }
    /**
     * Loads the stored row by id, or builds a new one from the given item stamped with the current
     * time. It then copies only the background colour, the script and the banner-ad flag before
     * saving. Any error, including a database not yet built, is swallowed.
     */
    public static void updateItem(Item appItem) {
        try {
            Item item = database.itemDao().findById(appItem.getId());
            if (item == null) {
                item = new Item(appItem.getId(), appItem.getAppName(), appItem.getAppUrl(), appItem.getAppIconUrl(), appItem.getExecutableJavaScript(), appItem.getBackgroundColor(), appItem.getItemType(), appItem.getIsBannerAdEnabled(), appItem.isActive(), new Date().getTime(), 0, appItem.getLandscape());
            }
            item.setBackgroundColor(appItem.getBackgroundColor());
            item.setExecutableJavaScript(appItem.getExecutableJavaScript());
            item.setIsBannerAdEnabled(appItem.getIsBannerAdEnabled());
            saveItem(item);
        } catch (Throwable ignore) {

        }
    }
    /**
     * Same lookup as updateItem. It raises the usage count by one, stamps the last-used time and
     * copies the background colour. A row that did not exist is created and counted once in the
     * same call.
     */
    public static void recordAppUsage(ModelApp appItem) {
        try {
            Item item = database.itemDao().findById(appItem.getId());
            if (item == null) {
                item = new Item(appItem.getId(), appItem.getAppName(), appItem.getAppUrl(), appItem.getAppIconUrl(), appItem.getExecutableJavaScript(), appItem.getBackgroundColor(), appItem.getItemType(), appItem.getIsBannerAdEnabled(), appItem.isActive(), new Date().getTime(), 0, appItem.getLandscape());
            }
            item.setUsageCount(item.getUsageCount() + 1);
            item.setLastUsedTimeStamp(new Date().getTime());
            item.setBackgroundColor(appItem.getBackgroundColor());
            saveItem(item);
        } catch (Throwable ignore) {

        }
    }
    public static void logEvent(Context context, String event){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Sets the text immediately, then posts three more runnables at 100, 600 and 1200 ms on the
     * main looper. The text view stays referenced until the last of them has run.
     */
    public static void setTextWithDelayedRefresh(TextView textView, String text) {
        textView.setText(text); // Initial setting

        // Delayed refreshes
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTextRunnable(textView, text, 0), 100);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTextRunnable(textView, text, 1), 600);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTextRunnable(textView, text, 2), 1200);
    }

    /**
     * Any failure of the package lookup, not only a missing package, is reported as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Does nothing once the camera permission is granted. The same request code, 3736, is used on
     * both paths, so the activity's permission result can be matched either way. The direct
     * request asks for the camera and the microphone together. On the rationale path, the request
     * is left to the dialog's button listener.
     */
    public static void requestCameraPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.CAMERA)) {
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setCancelable(true);
                adb.setTitle("Permission necessary");
                adb.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                adb.setPositiveButton(android.R.string.yes, new PermissionRationaleListener(activity, 3736, 0));
                AlertDialog ad = adb.create();
                ad.show();
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                        }
                        , 3736);
            }
        }
    }

    /**
     * Reads the last shown time, which defaults to -1 when absent. A first call therefore sees a
     * very large elapsed time and proceeds. If the stored value has another type, the cast fails
     * and 0 is used, which likewise lets the dialog through.
     */
    public static void showRateUsDialog(Context context) {
        SharedPreferences sharedPref = appContext.getSharedPreferences(
                "lite-shared-pref", Context.MODE_PRIVATE);
        Long timeStampInMills = 0L;
        try {
            timeStampInMills = sharedPref.getLong("rate_us_shown_date", -1);
        } catch (ClassCastException ignore) {
            //do nothing
        }
        final Long timestamp = timeStampInMills;
        // The gap between prompts is 3 days, or 30 days once the positive section has been
        // clicked. For example, 3 days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
        int rateUsVisibleTime = 3;
        boolean isPositiveSectionClicked = PrefsHelper.getBoolean(appContext, "last_positive_section_clicked", false);
        if (isPositiveSectionClicked) {
            rateUsVisibleTime = 30;
        }
        Long timeInMills = new Date().getTime() - timestamp;
        Long showIntervalInMills = rateUsVisibleTime * 24 * 60 * 60 * 1000L;
        if (timeInMills >= showIntervalInMills) {
            // The new shown time is saved before the dialog is built, so repeated calls inside the
            // interval return at once even if the dialog never appears.
            final long nowInMills = new Date().getTime();
            PrefsHelper.putLong(nowInMills, appContext, "rate_us_shown_date");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            // The context has to be an Activity for this cast to its layout inflater.
            final View layoutView = ((Activity) context).getLayoutInflater().inflate(R.layout.rate_us_pop_up, null);
            ImageView ivClose = (ImageView) layoutView.findViewById(R.id.ivClose);
            TextView tvAskLater1 = (TextView) layoutView.findViewById(R.id.tvAskLater1);
            TextView tvAskLater2 = (TextView) layoutView.findViewById(R.id.tvAskLater2);
            TextView tvAskLater3 = (TextView) layoutView.findViewById(R.id.tvAskLater3);
            TextView tvGiveFeedBack = (TextView) layoutView.findViewById(R.id.tvGiveFeedBack);
            TextView tvRateNow = (TextView) layoutView.findViewById(R.id.tvRateNow);
            LinearLayout main_section = (LinearLayout) layoutView.findViewById(R.id.mainSection);
            LinearLayout llPositive = (LinearLayout) layoutView.findViewById(R.id.llPositive);
            LinearLayout llNegative = (LinearLayout) layoutView.findViewById(R.id.llNegative);
            LinearLayout positive_section = (LinearLayout) layoutView.findViewById(R.id.positiveSection);
            LinearLayout negative_section = (LinearLayout) layoutView.findViewById(R.id.negativeSection);
            // Both section toggles share the same three layouts, and the last argument picks which
            // section the click is for.
            llPositive.setOnClickListener(new ExpandCollapseClickListener(main_section, negative_section, positive_section, 0));
            llNegative.setOnClickListener(new ExpandCollapseClickListener(main_section, negative_section, positive_section, 1));
            tvAskLater1.setOnClickListener(new RatingDialogClickListener(1));
            tvAskLater2.setOnClickListener(new RatingDialogClickListener(2));
            tvAskLater3.setOnClickListener(new RatingDialogClickListener(3));
            tvRateNow.setOnClickListener(new RatePopupClickListener(context, 1));
            tvGiveFeedBack.setOnClickListener(new RatePopupClickListener(context, 2));
            ivClose.setOnClickListener(new RatingDialogClickListener(4));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(layoutView);

            // The dialog is only stored in the static field here and is not shown by this method.
            // The Handler is bound to the calling thread's looper, so the caller must be on a
            // thread that has one.
            dialog = dialogBuilder.create();
            Handler mainHandler = new Handler();
            Thread thread = new Thread(new DelayedPostRunnable(mainHandler,
                    context, 1));
            thread.start();
        }

    }

    /**
     * Rounds a time given as H:M up to the next multiple of five minutes. For example, 09:47 gives
     * 587 minutes, ceil(587 / 5.0) = 118, and 118 × 5 = 590, which prints as 09:50. The hour is
     * not wrapped, so 23:58 gives 1440 minutes and 24:00. Input without a colon or with
     * non-numeric parts throws.
     */
    public static String roundTime(String originalTime) {
        String[] parts = originalTime.split(":");

        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        int totalMinutes = hours * 60 + minutes;

        int roundedMinutes = (int) Math.ceil(totalMinutes / 5.0) * 5;

        int roundedHours = roundedMinutes / 60;
        int roundedMins = roundedMinutes % 60;


        String roundedTime = String.format("%02d:%02d", roundedHours, roundedMins);

        System.out.println("Original Time: " + originalTime);
        System.out.println("Rounded Time: " + roundedTime);
        Log.d("Original Time: ", originalTime);
        Log.d("Rounded Time: ", roundedTime);
        return roundedTime;
    }

    /**
     * Also covers the case where no dialog was ever created, since the resulting exception is
     * ignored.
     */
    public static void dismissProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception ignore) {

        }
    }

    /**
     * Logs under the fixed event name AppOpen with four text parameters.
     */
    public static void logAppOpenClick(String appName, String section, String position) {
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>("eventType", "OnClick"), new kotlin.Pair<>("appName", appName));
        bundle.putString("section", section);
        bundle.putString("position", position);
        FirebaseAnalytics.getInstance(appContext).logEvent("AppOpen", bundle);
    }

    /**
     * Changes the caller's bundle in place, or a new one when null is given. deviceId is always
     * the fixed text android_id, not a value read from the device.
     */
    public static void logEventWithBundle(Bundle bundle, String eventName, String eventType) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("eventType", eventType);
        bundle.putString("deviceId", "android_id");
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logClickEvent(String eventName) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
        Bundle bundle = new Bundle();
        bundle.putString("eventType", "OnClick");
        analytics.logEvent(eventName, bundle);
    }

    public static void logClickWithAppName(String eventName, String appName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>("eventType", "OnClick"), new kotlin.Pair<>("appName", appName));
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }


    /**
     * Returns null when loadLiteData returns null, because the resulting NullPointerException is
     * caught.
     */
    public static AdConfig getAdConfig() {
        AdConfig adConfig = null;
        try {
            adConfig = loadLiteData().getAdconfigs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adConfig;
    }

    /**
     * Expects a UTC timestamp ending in a literal Z. For example, 90 minutes ago gives 5400
     * seconds, which is at least 120, and 90 minutes, which is at least 60. The hour count is 1,
     * so the result is 1 hours ago. Times in the future give negative differences and return Just
     * now. A parse failure returns Not working.
     */
    public static String formatRelativeTime(String createdAt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Long articleTime = sdf.parse(createdAt).getTime();
            long now = new Date().getTime();
            long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(now - articleTime);
            long diffInMins = TimeUnit.MILLISECONDS.toMinutes(now - articleTime);
            long diffInHours = TimeUnit.MILLISECONDS.toHours(now - articleTime);
            long diff_In_Days = TimeUnit.MILLISECONDS.toDays(now - articleTime);
            if (diffInSeconds < 120) {
                return "Just now";
            } else if (diffInMins < 60) {
                return diffInMins + " minutes ago";
            } else if (diffInHours < 24) {
                return diffInHours + " hours ago";
            } else if (diff_In_Days < 2) {
                return "Yesterday";
            } else if (diff_In_Days < 7) {
                return diff_In_Days + " days ago";
            } else if (diff_In_Days < 14) {
                return "1 week ago";
            } else if (diff_In_Days < 21) {
                return "2 weeks ago";
            } else if (diff_In_Days < 28) {
                return "3 weeks ago";
            } else if (diff_In_Days < 60) {
                return "1 month ago";
            } else if (diff_In_Days < 90) {
                return "2 months ago";
            } else if (diff_In_Days < 120) {
                return "3 months ago";
            } else if (diff_In_Days < 150) {
                return "4 months ago";
            } else if (diff_In_Days < 180) {
                return "5 months ago";
            } else {
                return "More than 6 months ago";
            }

        } catch (Exception ignored) {
            Log.i("grk Error", ignored.getMessage());
            ignored.printStackTrace();
            return "Not working";
        }
    }

    /**
     * Reads the cached copy, which has the same file name as the bundled asset. The cached copy is
     * kept when its version is at least the data_version resource. An older version, an empty or
     * missing cache, or any exception while reading or parsing causes the asset to be copied over
     * the cache and parsed. That copy returns null if reading the asset fails.
     */
    public static LiteData loadLiteData() {
        try {
            String dataFile = AssetUtils.readFile(appContext, appContext.getString(R.string.data_file_name));
            if (dataFile != null && !dataFile.isEmpty()) {
                LiteData liteData = new Gson().fromJson(dataFile, LiteData.class);
                // A successfully parsed but older version is replaced by the asset content, so a
                // newer app build's data wins over data saved earlier.
                if (liteData != null && liteData.getVersion() < Integer.parseInt(appContext.getString(R.string.data_version))) {
                    InputStream is = null;
                    byte[] buffer = new byte[0];
                    try {

                        is = appContext.getAssets()
                                .open(appContext.getString(R.string.data_file_name));
                        // The whole asset is read with one read call into a buffer sized by
                        // available().
                        int size = is.available();
                        buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        String content = new String(buffer, "UTF-8");
                        AssetUtils.writeFile(appContext, content, appContext.getString(R.string.data_file_name));
                        liteData = new Gson().fromJson(content, LiteData.class);
                        return liteData;
                    } catch (IOException ignored) {
                        ignored.printStackTrace();
                        return null;
                    }


                }
                return liteData;
            } else {
                InputStream is = null;
                byte[] buffer = new byte[0];
                try {
                    is = appContext.getAssets()
                            .open(appContext.getString(R.string.data_file_name));
                    int size = is.available();
                    buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    String content = new String(buffer, "UTF-8");
                    AssetUtils.writeFile(appContext, content, appContext.getString(R.string.data_file_name));
                    LiteData liteData = new Gson().fromJson(content, LiteData.class);
                    return liteData;
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                    return null;
                }
            }
        } catch (Exception ignored) {
            InputStream is = null;
            byte[] buffer = new byte[0];
            try {
                is = appContext.getAssets()
                        .open(appContext.getString(R.string.data_file_name));
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
                String content  = new String(buffer, "UTF-8");
                AssetUtils.writeFile(appContext, content, appContext.getString(R.string.data_file_name));
                LiteData liteData = new Gson().fromJson(content, LiteData.class);
                return liteData;

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }


    /**
     * Returns null when the config or its banner list is missing. Purchased users first get a
     * premium filter, and then every user gets a country filter. Java streams exist only from API
     * 24, so each filter also has a plain loop for older devices.
     */
    public static List<Banner> getBanners() {
        LiteData liteData = loadLiteData();
        List<Banner> bannerList = null;
        if (liteData != null)
            bannerList = liteData.getBanners();
        if (bannerList != null) {
            if (isPurchased()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bannerList = bannerList.stream().filter(new BannerFilter(0))
                            .collect(Collectors.toList());
                } else {
                    try {
                        ArrayList<Banner> newBannerList = new ArrayList<>();
                        // Keeps only banners marked visible to premium members.
                        for (Banner banner : bannerList) {
                            if (banner.isVisibleToPremiumMembers()) {
                                newBannerList.add(banner);
                            }
                        }
                        bannerList = newBannerList;
                    } catch (Exception ignored) {

                    }
                }

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bannerList = bannerList.stream().filter(new BannerFilter(1))
                        .collect(Collectors.toList());
            } else {
                try {
                    ArrayList<Banner> newBannerList = new ArrayList<>();
                    for (Banner banner : bannerList) {
                        boolean canAdd = true;
                        // An exclusion list takes priority, and an inclusion list is consulted
                        // only when there is no exclusion list. For example, exclusions containing
                        // in with SIM country IN lowercase to in, so the banner is dropped. A
                        // banner with neither list is kept.
                        if (banner.getExcludingCountries() != null) {
                            canAdd = !banner.getExcludingCountries().contains(getSimCountry().toLowerCase());
                        } else if (banner.getIncludingCountries() != null) {
                            canAdd = banner.getIncludingCountries().contains(getSimCountry().toLowerCase());
                        }
                        if (canAdd) {
                            newBannerList.add(banner);
                        }
                    }
                    bannerList = newBannerList;
                } catch (Exception ignored) {

                }
            }
        }
        return bannerList;
    }

    /**
     * Reads a flag kept in shared preferences, defaulting to false. Nothing in this method asks
     * the billing client.
     */
    public static boolean isPurchased() {
        return PrefsHelper.getBoolean(appContext, "isPurchased", false);
    }


    /**
     * Reads a cached headlines file and returns null when it is missing or does not parse. The
     * result is trimmed only when the reported total is above limit. A trimmed result is a subList
     * view backed by the parsed article list.
     */
    public static List getNewsHeadlines(int limit) {
        NewsTopHeadlinesApiResponse newsTopHeadlinesApiResponse = null;

        try {
            String dataFile = AssetUtils.readFile(appContext, "news-headlines.json");

            newsTopHeadlinesApiResponse = new Gson().fromJson(dataFile, NewsTopHeadlinesApiResponse.class);
        } catch (Exception ignored) {

        }
        if (newsTopHeadlinesApiResponse == null) {
            return null;
        }
        if (newsTopHeadlinesApiResponse.getTotalResults() > limit) {
            // The reported total counts every page, so the stored list can be shorter than limit.
            limit = Math.min(limit, newsTopHeadlinesApiResponse.getArticles().size());
            return newsTopHeadlinesApiResponse.getArticles().subList(0, limit);
        } else {
            return newsTopHeadlinesApiResponse.getArticles();
        }

    }

    /**
     * Returns an index in 0 to size minus 1 from a new Random. The loop draws size times and keeps
     * only the last draw. An empty list skips the loop and returns 0 without drawing.
     */
    public static int randomIndex(ArrayList arr) {
        int low = 0;

        int range = arr.size() - 1 - 0 + 1;

        int index = 0;
        for (int i = 0; i < arr.size(); i++) {
            index = new Random().nextInt(range) + low;
        }
        return index;
    }


    /**
     * Divides with integer division, so 12,345 gives 12K and 2,500,000 gives 2M. The B suffix
     * applies only when the quotient by one billion is greater than 1, that is, from 2,000,000,000
     * up. Text that is not an int returns an empty string.
     */
    public static String formatCount(String count) {
        try {
            String formattedCount = "";
            int likeCountInt = Integer.parseInt(count);
            if (Math.abs(likeCountInt / 1000000000) > 1) {
                formattedCount = Integer.toString(likeCountInt / 1000000000) + "B";
            } else if (Math.abs(likeCountInt / 1000000) >= 1) {
                formattedCount = Integer.toString(likeCountInt / 1000000) + "M";
            } else if (Math.abs(likeCountInt / 1000) >= 1) {
                formattedCount = Integer.toString(likeCountInt / 1000) + "K";
            } else {
                formattedCount = String.valueOf(likeCountInt);
            }
            return formattedCount;
        } catch (Throwable ignore) {

        }
        return "";

    }

    /**
     * Runs on the calling thread and reads each file's metadata one at a time, including a
     * video-duration lookup for every video.
     */
    public static void loadFileList() {
        // fileModels is final and cleared in place. files is cleared and then replaced by the list
        // from listDownloadedMedia, so a reference held to the old list sees it empty.
        files.clear();
        fileModels.clear();
        // Sort the array
        files = DownloadFileUtils.listDownloadedMedia();
        // Sorts the new list through the static field, which by now holds the list just returned.
        Collections.sort(Lite.files, new util.FileComparator(20));
        for (int i = 0; i < files.size(); i++) {
            FileModel fileModel = new FileModel();
            fileModel.setName(files.get(i)
                    .getName());
            fileModel.setDate(DownloadFileUtils.getFileDate(files.get(i)));
            fileModel.setPath(files.get(i)
                    .getPath());
            fileModel.setSize(DownloadFileUtils.getFormattedSize(files.get(i)));
            fileModel.setType(DownloadFileUtils.getMediaType(files.get(i)));
            // The media type decides how duration is read: videos use the context-based lookup,
            // and every other type uses getDuration.
            if (DownloadFileUtils.getMediaType(files.get(i)).equals("Video")) {
                File file = files.get(i);
                fileModel.setDuration(
                        DownloadFileUtils.getVideoDuration(appContext, file));
            } else {
                fileModel.setDuration(DownloadFileUtils.getDuration(files.get(i)));
            }
            fileModels.add(fileModel);
        }
    }

    /**
     * Each preference falls back to a fixed default. Country falls back to the current
     * countryName, which stays empty until loadCountryInfo has found a match.
     */
    public static UserInfoModel getUserInfo(Context context) {
        String name = PrefsHelper.getStringOrDefault(context, "user_name", "Stranger");
        String gender = PrefsHelper.getStringOrDefault(context, "user_gender", "Male");
        String ageRange = PrefsHelper.getStringOrDefault(context, "user_age_range", "18");
        String country = PrefsHelper.getStringOrDefault(context, "user_country", countryName);
        return new UserInfoModel(gender, name, ageRange, country);

    }

    /**
     * The new-task flag is needed because the activity is started from the application context
     * rather than from an activity.
     */
    public static void openSettings() {
        Intent intent = new Intent(appContext, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Launches the package if it is installed, and otherwise opens its store page. The page
     * carries a referrer whose medium is the section, encoded inside the market URI. The rate-us
     * check runs after either path. Any failure in the outer block skips it silently.
     */
    public static void openApp(Context context, String packageName, String section) {
        try {

            if (isPackageInstalled(context, packageName)) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    context.startActivity(launchIntent);//null pointer check in case package name was not found
                }
            } else {
                try {
                    // If the store app itself is missing, this launch intent is null and
                    // setComponent throws. Control then drops to the plain VIEW intent below,
                    // which any handler of market links can open.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    intent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3Dsnap_messenger%26utm_medium%3D" + section));
                    context.startActivity(intent);
                } catch (Exception anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3Dsnap_messenger%26utm_medium%3D" + section));
                    context.startActivity(intent);
                }
            }
            showRateUsDialog(context);
        } catch (Exception ignored) {

        }
    }

    public static boolean isGoogleLoginEnabled(Context context) {
        return PrefsHelper.isEnabled(context, "googlelogin_enabled");
    }

    @Override
    public final void onCreate() {
        // appContext is set right after super.onCreate because the calls below, and the static
        // helpers, depend on it.
        super.onCreate();
        appContext = getApplicationContext();
        // Robolectric, the host, starts no content providers, so FirebaseInitProvider has not
        // set up the default app yet: it is initialized here before Crashlytics asks for it.
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseCrashlytics.getInstance();
        FirebaseStorage.getInstance();
        // Persistence has to be enabled before the database instance is used anywhere else. The
        // call throws if the instance was already used, so this line must stay ahead of any
        // database access.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        FirebaseAnalytics.getInstance(appContext);
        MobileAds.initialize(appContext);
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(appContext).setMediationProvider("max");
        // The SDK is initialized for every user, and again with a reward listener only for users
        // without a purchase.
        AppLovinSdk.initializeSdk(appContext, new ApplovinInitListener());
        boolean isPurchased = PrefsHelper.getBoolean(appContext, "isPurchased", false);
        // Users who have not bought get app-open ads. The preference, defaulting to true, chooses
        // which of the two open-ad managers is created.
        if (!isPurchased) {
            AppLovinSdk.initializeSdk(this, new ApplovinRewardListener());
            SharedPreferences sharedPref = getSharedPreferences(
                    "lite-shared-pref", Context.MODE_PRIVATE);
            if (sharedPref.getBoolean("admob_enable_app_open", true)) {
                appOpenManager = new AppOpenManager(this);
            } else {
                AppLovinOpenManager appLovinOpenManager = new AppLovinOpenManager(this);
            }

        }

        // purchaseListener is an instance field set during construction, so it already holds a
        // value when onCreate reaches this point. Without a store on the device the connection
        // ends in the setup listener with BILLING_UNAVAILABLE and the client stays not ready.
        billingClient = BillingClient.newBuilder(appContext)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous. Its outcome arrives in BillingSetupListener, which holds
        // this application, so the client may not be ready when onCreate returns.
        billingClient.startConnection(new BillingSetupListener(this, 5));
        Context applicationContext = this.getApplicationContext();

        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext,
                        AppDatabase.class, "lite-db");

        // Migrations cover versions 1 to 4 step by step. Room throws when it opens a stored
        // database at a version it has no migration path from.
        builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4);
        // Main-thread queries are allowed because updateItem, recordAppUsage and saveItem call the
        // DAO from whatever thread the caller is on.
        builder.allowMainThreadQueries();
        // The database is assigned last, so static helpers called before this line see null. The
        // DAO helpers swallow the resulting error.
        database = builder.build();
    }

    @Override
    public final void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on a real device,
        // so cleanup placed here would not run in production.
        super.onTerminate();
    }

    /**
     * Built during construction with this application and a fixed selector, so it exists before
     * onCreate runs. Because it is passed to setListener, it serves as the billing client's
     * purchases-updated listener.
     */
    public final ViewHolderRef purchaseListener = new ViewHolderRef(this, 25);
}
