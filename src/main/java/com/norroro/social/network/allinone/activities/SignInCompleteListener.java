/*
 * Handles completion of Google Play Services tasks for two activities, with `mode` choosing which.
 * Mode 0 finishes a Google sign-in in AppWebview by saving the user and asking for the camera
 * permission. Any other mode handles a NewMainActivity remote-config task: it copies flags into
 * PrefsHelper, decides whether to preload an interstitial, and sets the upgrade or premium button.
 * Prefs written here are read later elsewhere, for example googlelogin_enabled by AppWebview's
 * listeners.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

public final class SignInCompleteListener implements OnCompleteListener {
    /**
     * Mode 0 needs an AppWebview and every other mode needs a NewMainActivity, because each branch
     * casts `activity` to that type.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public SignInCompleteListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.mode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    try {
                        // If saving the user throws, the exception is swallowed and the camera
                        // permission is then not requested.
                        GoogleLoginHelper.saveUserInfo(((AppWebview) appCompatActivity).auth.getCurrentUser(), ((AppWebview) appCompatActivity).activity);
                        ((AppWebview) appCompatActivity).requestCameraPermissions();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                // Any unsuccessful task, including a cancelled sign-in, ends with this short
                // toast.
                Toast.makeText(((AppWebview) appCompatActivity).activity, "Uh Oh!Login attempt has failed. Please retry.", 0).show();
                return;
            default:
                if (task.isSuccessful()) {
                    NewMainActivity newMainActivity = (NewMainActivity) appCompatActivity;
                    // Values are read only after the task succeeds; on failure nothing is stored
                    // and earlier prefs stay.
                    boolean googleLoginEnabled = newMainActivity.remoteConfig.getBoolean("googlelogin_enabled");
                    boolean appOpenAdEnabled = newMainActivity.remoteConfig.getBoolean("admob_enable_app_open_messenger");
                    boolean homeAdEnabled = newMainActivity.remoteConfig.getBoolean("admob_enable_home_messenger");
                    final boolean appExitAd = newMainActivity.remoteConfig.getBoolean("messenger_appexit_ad");
                    final boolean adsEnabled = newMainActivity.remoteConfig.getBoolean("admob_enable_messenger");
                    boolean openSunnyMessenger = newMainActivity.remoteConfig.getBoolean("open_sunny_messenger");
                    // Both frequencies arrive as strings. A non-numeric value makes
                    // Integer.parseInt throw, and then only that value is not stored.
                    String strangerCallAdFrequency = newMainActivity.remoteConfig.getString("interstitial_stranger_call_ad_frequency");
                    String callEndAdFrequency = newMainActivity.remoteConfig.getString("call_end_ad_frequency");
                    PrefsHelper.putBoolean(newMainActivity, "video_call_visible", newMainActivity.remoteConfig.getBoolean("video_call_visible"));
                    final String zegoAppId = newMainActivity.remoteConfig.getString("zego_appId");
                    // The zego values are copied unchanged; an empty string from remote config is
                    // stored as it is.
                    PrefsHelper.putString(newMainActivity, "zego_secret_key", newMainActivity.remoteConfig.getString("zego_secret_key"));
                    PrefsHelper.putString(newMainActivity, "zego_appId", zegoAppId);
                    try {
                        PrefsHelper.putInt(newMainActivity, Integer.parseInt(callEndAdFrequency), "call_end_ad_frequency");
                    } catch (NumberFormatException e) {
                    }
                    PrefsHelper.putBoolean(newMainActivity, "open_sunny_messenger", openSunnyMessenger);
                    PrefsHelper.putBoolean(newMainActivity, "googlelogin_enabled", googleLoginEnabled);
                    // Several remote keys are stored under shorter pref names;
                    // admob_enable_messenger becomes admob_enable, which picks the interstitial
                    // loader below.
                    PrefsHelper.putBoolean(newMainActivity, "admob_enable", adsEnabled);
                    PrefsHelper.putBoolean(newMainActivity, "admob_enable_home", homeAdEnabled);
                    PrefsHelper.putBoolean(newMainActivity, "admob_enable_app_open", appOpenAdEnabled);
                    PrefsHelper.putBoolean(newMainActivity, "messenger_appexit_ad", appExitAd);
                    try {
                        PrefsHelper.putInt(newMainActivity, Integer.parseInt(strangerCallAdFrequency), "interstitial_stranger_call_ad_frequency");
                    } catch (NumberFormatException e) {
                    }
                    // When adFlag is set, no interstitial is preloaded. Otherwise the first open
                    // (count 0) always preloads one, and later opens preload when count+1 is a
                    // multiple of the frequency. With frequency 3, count 2 gives 3 % 3 == 0 and
                    // loads, while count 3 gives 4 % 3 and doesn't.
                    if (!newMainActivity.adFlag) {
                        int openCount = PrefsHelper.readInt(newMainActivity, "call_activity_open_count");
                        int adFrequency = PrefsHelper.readInt(newMainActivity, "interstitial_stranger_call_ad_frequency");
                        // A frequency of 0 turns the preload off and also keeps the modulo from
                        // dividing by zero.
                        if (adFrequency != 0) {
                            if (openCount == 0) {
                                AlertDialog dialog = Lite.dialog;
                                if (PrefsHelper.getBoolean(newMainActivity, "admob_enable")) {
                                    newMainActivity.loadInterstitialAd();
                                } else {
                                    newMainActivity.loadStrangerConnectAd();
                                }
                            } else if ((openCount + 1) % adFrequency == 0) {
                                AlertDialog dialog = Lite.dialog;
                                if (PrefsHelper.getBoolean(newMainActivity, "admob_enable")) {
                                    newMainActivity.loadInterstitialAd();
                                } else {
                                    newMainActivity.loadStrangerConnectAd();
                                }
                            }
                        }
                    }
                    // Non-buyers get banner ads and the upgrade image, buyers get the premium
                    // image, and both cases leave btnVc visible.
                    if (!PrefsHelper.getBooleanWithDefault(NewMainActivity.instance, "isPurchased", false)) {
                        newMainActivity.loadBannerAds();
                        newMainActivity.btnVc.setImageDrawable(ContextCompat.getDrawable(NewMainActivity.instance, R.drawable.btn_upgrade));
                        newMainActivity.btnVc.setVisibility(View.VISIBLE);
                    } else {
                        newMainActivity.btnVc.setImageDrawable(ContextCompat.getDrawable(NewMainActivity.instance, R.drawable.premium));
                        newMainActivity.btnVc.setVisibility(View.VISIBLE);
                    }
                    // This runs after the purchase check, so with a trial the banners were already
                    // requested this time; setting isPurchased makes later runs take the premium
                    // branch.
                    if (PrefsHelper.getBooleanWithDefault(NewMainActivity.instance, "is_trial_enabled_lite", false)) {
                        newMainActivity.btnVc.setImageDrawable(NewMainActivity.instance.getDrawable(R.drawable.premium));
                        PrefsHelper.putBoolean(NewMainActivity.instance, "isPurchased", true);
                    }
                }
                return;
        }
    }
}
