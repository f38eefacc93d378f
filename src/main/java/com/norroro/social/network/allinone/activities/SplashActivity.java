/*
 * Runs at launch. It initializes ads, works out the country code and the relaunch extras, updates
 * the trial flags, then starts the main screen and finishes itself. The package name picks one of
 * two paths. The lite path checks the lite trial, queries billing, may start the news and video
 * downloads, and opens NewMainActivity. The social path runs checkTrialStatus and opens
 * MainActivity. Both paths pass on relaunch_data and, when one is present, the incoming url extra.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.appodeal.ads.Appodeal;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.api.NewsApi;
import app.events.IntegerObservable;
import app.handlers.PurchaseListener;
import prefs.PrefsHelper;
import shape.MultiTaskHandler;

public class SplashActivity extends BaseActivity {

    /**
     * Set to this at the start of onCreate; the preference helpers below use it as their context,
     * so they must not be called earlier.
     */
    public SplashActivity activity;
    public BillingClient billingClient = null;
    /**
     * Trial record read from preferences: index 0 is parsed as the trial's end time and index 2 as
     * the return-visibility time, both as epoch milliseconds.
     */
    public String[] trialDetail = new String[3];
    public static final int DEFAULT_STATE = 0;
    /**
     * Ends up either the incoming relaunch_data extra or "nodata".
     */
    public String relaunchData = "";


    /**
     * Requires billingClient to be set. With status true it first stores isPurchased as false and
     * publishes 2; otherwise it publishes 3. Both cases then request purchase history for in-app
     * items and subscriptions, with PurchaseListener modes 2 and 3. Any exception, including one
     * from a null client, is swallowed.
     */
    public final void queryPurchases(boolean status) {
        try {
            if (status) {
                PrefsHelper.putBoolean(activity, "isPurchased", false);
                IntegerObservable.getInstance().publish(2);

            } else {
                IntegerObservable.getInstance().publish(3);
            }
            billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseListener(this,2));
            billingClient.queryPurchaseHistoryAsync("subs", new PurchaseListener(this,3));

        } catch (Exception ignored) {
        }
    }

    /**
     * Compares the current moment with the time at index 2. Because setTime(new Date()) is used,
     * startOfDay holds the current time, not the start of a day. For example, with index 2 = 1000
     * and now = 2000, now is after it, so is_trial_return_visible becomes true. A short array or a
     * value that is not a number throws to the caller.
     */
    public final void updateTrialReturnVisibility(String[] mTrialCounter) {
        Timestamp ts1 = new Timestamp(Long.parseLong(mTrialCounter[2]));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date()); // sets calendar time/date

        long startOfDay = calendar.getTimeInMillis();
        Timestamp ts2 = new Timestamp(startOfDay);
        Log.d("time1", ts1 + "");
        Log.d("time2", ts2 + "");
        if (ts2.after(ts1)) {
            //self destruct
            PrefsHelper.putBoolean(activity, "is_trial_return_visible", true);
        } else {
            //remain in the game.
            PrefsHelper.putBoolean(activity, "is_trial_return_visible", false);
        }

    }

    /**
     * Same comparison as updateTrialReturnVisibility, but it writes the lite key
     * is_trial_return_visible_lite.
     */
    public final void updateTrialReturnVisibilityLite(String[] mTrialCounter) {
        Timestamp ts1 = new Timestamp(Long.parseLong(mTrialCounter[2]));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date()); // sets calendar time/date

        long startOfDay = calendar.getTimeInMillis();
        Timestamp ts2 = new Timestamp(startOfDay);
        Log.d("time1", ts1 + "");
        Log.d("time2", ts2 + "");
        if (ts2.after(ts1)) {
            //self destruct
            PrefsHelper.putBoolean(activity, "is_trial_return_visible_lite", true);
        } else {
            //remain in the game.
            PrefsHelper.putBoolean(activity, "is_trial_return_visible_lite", false);
        }

    }

    /**
     * Reads trial_detail afresh. When the trial is enabled and now is past index 0, it updates
     * return visibility and turns the trial off; otherwise it keeps the trial on. When the trial
     * is already off, any failure in the visibility update, such as a missing record, falls back
     * to showing the return option.
     */
    public final void checkTrialStatus(){
        trialDetail = PrefsHelper.getStringArray(activity, "trial_detail");
        if (PrefsHelper.getBoolean(activity, "is_trial_enabled", false)) {
            Timestamp ts1 = new Timestamp(Long.parseLong(trialDetail[0]));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date()); // sets calendar time/date

            long startOfDay = calendar.getTimeInMillis();
            Timestamp ts2 = new Timestamp(startOfDay);

            if (ts2.after(ts1)) {
                //self destruct
                updateTrialReturnVisibility(trialDetail);
                PrefsHelper.putBoolean(activity, "is_trial_enabled", false);
            } else {
                //remain in the game.
                PrefsHelper.putBoolean(activity, "is_trial_enabled", true);
            }

        } else {
            try {
                updateTrialReturnVisibility(trialDetail);
            } catch (Exception ignored) {
                PrefsHelper.putBoolean(activity, "is_trial_return_visible", true);
            }
            PrefsHelper.putBoolean(activity, "is_trial_enabled", false);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        Appodeal.initialize(this, getString(R.string.appoDealId), 512);

        String countryCode = Lite.getSimCountry();
        // A missing or empty SIM country falls back to "ww".
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = "ww";
        }


        //Relaunch Notification Data for showing relevant news.
        if (getIntent().getExtras() != null) {

            if (getIntent().hasExtra("relaunch_data")) {
                relaunchData = getIntent().getExtras().getString("relaunch_data");

            } else {
                relaunchData = "nodata";
            }
        } else {
            relaunchData = "nodata";
        }


        // mUrl stays null unless the launch intent carries a "url" extra, and it is forwarded only
        // in that case.
        String mUrl = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (getIntent().hasExtra("url")) {
                mUrl = getIntent().getExtras().getString("url", null);
            }
        }

        // Package names ending in "social" or "snapchat" take the social path in the else branch;
        // every other package takes the lite path.
        if (!getPackageName().endsWith("social") && !getPackageName().endsWith("snapchat")) {
            //launch lite

            //Trial Detection.
            trialDetail = PrefsHelper.getStringArray(activity, "trial_detail_lite");
            // Same trial logic as checkTrialStatus, applied to the lite keys trial_detail_lite and
            // is_trial_enabled_lite.
            if (PrefsHelper.getBoolean(activity, "is_trial_enabled_lite", false)) {
                Timestamp ts1 = new Timestamp(Long.parseLong(trialDetail[0]));

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date()); // sets calendar time/date

                long startOfDay = calendar.getTimeInMillis();
                Timestamp ts2 = new Timestamp(startOfDay);

                if (ts2.after(ts1)) {
                    //self destruct
                    updateTrialReturnVisibilityLite(trialDetail);
                    PrefsHelper.putBoolean(activity, "is_trial_enabled_lite", false);
                } else {
                    //remain in the game.
                    PrefsHelper.putBoolean(activity, "is_trial_enabled_lite", true);
                }

            } else {
                // If the lite trial record is missing or cannot be parsed, the return option is
                // shown instead of failing the launch.
                try {
                    updateTrialReturnVisibilityLite(trialDetail);
                } catch (Exception ignored) {
                    PrefsHelper.putBoolean(activity, "is_trial_return_visible_lite", true);
                }
                PrefsHelper.putBoolean(activity, "is_trial_enabled_lite", false);
            }


            billingClient = Lite.billingClient;
            // Billing is queried only when the shared client exists and is already connected;
            // otherwise this launch skips both purchase queries and the isPurchased reset.
            if (billingClient != null) {
                if (billingClient.isReady()) {
                    billingClient.queryPurchasesAsync("inapp", new PurchaseListener(this,0));
                    billingClient.queryPurchasesAsync("subs", new PurchaseListener(this,1));
                    queryPurchases(true);
                }
            }

            //Checking for countries available (whether country enabled or not)
            if (!Arrays.asList(Lite.countryCodes).contains(countryCode.toLowerCase())) {
                countryCode = "ww";
            }
            SharedPreferences pref = Lite.appContext.getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE);

            // If last_news_fetch_date was stored with another type, the ClassCastException is
            // swallowed and the value stays 0, which forces a fetch.
            long lastFetchDate = DEFAULT_STATE;
            try {
                lastFetchDate = pref.getLong("last_news_fetch_date", DEFAULT_STATE);
            } catch (ClassCastException ignored) {
            }
            Long lastNewsFetchedTime = lastFetchDate;
            Long now = new Date().getTime();

            // Fetches only when at least 20 minutes (1,200,000 ms) have passed since the stored
            // time. With last = 1,000,000 and now = 2,000,000 the gap is 1,000,000, so the fetch
            // is skipped. The default 0 makes any real clock value fetch.
            if (now - lastNewsFetchedTime >= 20 * 60 * 1000) {
                Retrofit retrofit;
                try {
                    retrofit = new Retrofit.Builder()
                            .baseUrl("https://news-feed.example")
                            .addConverterFactory(GsonConverterFactory.create()).build();

                    NewsApi service = retrofit.create(NewsApi.class);
                    // The file name is built from the lowered country code, and the current time
                    // in milliseconds is passed as the second argument.
                    service.getTopHeadlines("news-top-headlines-" + countryCode.toLowerCase() + ".json", now + "")
                            .enqueue(new MultiTaskHandler(2));

                } catch (Exception e) {
                    Log.d("catch_news", e.getMessage());
                }
            }

            // countryCode has already passed the same list check above, so countryCode_ ends up
            // equal to countryCode either way.
            String countryCode_ = countryCode;
            if (Arrays.asList(Lite.countryCodes).contains(countryCode_.toLowerCase())) {
                countryCode_ = countryCode;
            } else {
                countryCode_ = "ww";
            }

            //for popular news videos [yvideos]
            SharedPreferences pref_vid = Lite.appContext.getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE);

            long lastDateVidFetch = DEFAULT_STATE;
            try {
                lastDateVidFetch = pref_vid.getLong("last_videos_fetch_date", DEFAULT_STATE);
            } catch (ClassCastException ignored) {
            }
            Long lastVideosFetchedTime = lastDateVidFetch;
            Long now_video = new Date().getTime();

            // Videos use their own timestamp key, so news and videos are throttled independently
            // under the same 20-minute rule.
            if (now_video - lastVideosFetchedTime >= 20 * 60 * 1000) {
                Retrofit retrofit_video;
                try {
                    retrofit_video = new Retrofit.Builder()
                            .baseUrl("https://news-feed.example")
                            .addConverterFactory(GsonConverterFactory.create()).build();

                    NewsApi service_video = retrofit_video.create(NewsApi.class);
                    service_video.getPopularVideos("yvideos-most-popular-" + countryCode_.toLowerCase() + ".json", now_video + "")
                            .enqueue(new MultiTaskHandler(1));

                } catch (Exception e) {
                    Log.d("error_news_catch", e.getMessage());
                }
            }


            try {
                Class<?> mainActivity;
                // The main screen class is resolved by name under the running package. If it is
                // missing, the stack trace is printed and finish is never reached, so the splash
                // stays open.
                mainActivity = Class.forName(getPackageName() + ".activities.NewMainActivity");
                Intent mainIntent = new Intent(SplashActivity.this, mainActivity);
                if (mUrl != null) {
                    mainIntent.putExtra("url", mUrl);
                }
                mainIntent.putExtra("relaunch_data", relaunchData);
                startActivity(mainIntent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            //Launch Social
            try {

                // Unlike the lite path, the social trial check runs inside this try. That try
                // catches only ClassNotFoundException, so a trial parsing error propagates out of
                // onCreate.
                checkTrialStatus();

                Class<?> mainActivity;
                mainActivity = Class.forName(getPackageName() + ".activities.MainActivity");
                Intent mainIntent = new Intent(SplashActivity.this, mainActivity);
                mainIntent.putExtra("relaunch_data", relaunchData);
                if (mUrl != null) {
                    mainIntent.putExtra("url", mUrl);
                }
                startActivity(mainIntent);

                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }
    }


}
