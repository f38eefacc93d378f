/*
 * Handles clicks on AppWebview's controls with one listener class, where `action` picks the
 * behaviour. Actions 0 and 4 reject or accept the friend-call banner and keep a rejection counter
 * in PrefsHelper. Actions 1, 3, 5, 6 and 7 close, reload, open, download or share the current
 * page, and action 2 opens the country picker. Any other action value retries loading the page
 * after checking connectivity.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;
import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

import java.util.Calendar;
import java.util.Date;

public final class AppWebviewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own branch; any other value acts as the retry button.
     */
    public final int action;
    public final AppWebview webview;

    public AppWebviewClickListener(AppWebview appWebview, int i) {
        this.action = i;
        this.webview = appWebview;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        int connected = 1;
        AppWebview appWebview = this.webview;
        switch (i) {
            case 0:
                try {
                    // The counter is bumped first; if reading or writing it throws, the outer
                    // catch resets it to 1.
                    PrefsHelper.putInt(appWebview, PrefsHelper.getInt(appWebview, "reject_count") + 1, "reject_count");
                    int rejectionLimit = PrefsHelper.getInt(appWebview, "notification_rejection_count");
                    int rejectCount = PrefsHelper.getInt(appWebview, "reject_count");
                    int showAgainHours = PrefsHelper.getInt(appWebview, "connection_rejection_show_again");
                    try {
                        // Every rejectionLimit-th rejection stores a show-again time. With limit 3
                        // and count 6, 6 % 3 == 0, so now plus showAgainHours hours (field 11 is
                        // HOUR_OF_DAY) is saved as a millis string. A limit of 0 throws
                        // ArithmeticException, which the inner catch swallows, so no date is
                        // saved.
                        if (rejectCount % rejectionLimit == 0) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            calendar.add(11, showAgainHours);
                            PrefsHelper.putString(appWebview, "notification_show_again_date", "" + calendar.getTimeInMillis());
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    PrefsHelper.putInt(appWebview, 1, "reject_count");
                }
                // Settings open and the banner hides on every rejection, including when the
                // counter step failed.
                Lite.openSettings();
                Lite.logEvent(appWebview, "friend_notif_rej");
                appWebview.stranger_call_layout_notification.setVisibility(8);
                return;
            case 1:
                Lite.logClickEvent("AppWebViewClose");
                MaxInterstitialAd maxInterstitialAd = appWebview.interstitialAd;
                // The interstitial shows only when it is loaded, and the activity finishes either
                // way.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    appWebview.interstitialAd.showAd();
                }
                appWebview.finish();
                return;
            case 2:
                Intent intent = new Intent(appWebview.activity, CountriesActivity.class);
                intent.putExtra("get_countries", appWebview.countryName);
                intent.putExtra("from", "check");
                // The picker gets the current countryName under get_countries, and its result
                // returns to AppWebview under flagRequestCode.
                appWebview.startActivityForResult(intent, appWebview.flagRequestCode);
                return;
            case 3:
                Lite.logClickEvent("AppWebViewRefresh");
                appWebview.webView.reload();
                return;
            case 4:
                // Accepting resets the counter, so the rejection cycle in action 0 starts again
                // from zero.
                PrefsHelper.putInt(appWebview, 0, "reject_count");
                Lite.logEvent(appWebview, "friend_notif_acc");
                int defaultValue = AppWebview.defaultValue;
                // With Google login enabled, a missing user gets the login sheet and a signed-in
                // user goes straight to the camera permission request; otherwise profile loading
                // starts.
                if (PrefsHelper.getBoolean(appWebview, "googlelogin_enabled")) {
                    if (appWebview.auth.getCurrentUser() == null) {
                        GoogleLoginHelper.showLoginBottomSheet(appWebview);
                        return;
                    } else {
                        appWebview.requestCameraPermissions();
                        return;
                    }
                }
                appWebview.loadProfilesInfo();
                return;
            case 5:
                Lite.logClickEvent("AppWebViewOpenInBrowser");
                try {
                    String url = appWebview.webView.getUrl();
                    // Any failure, such as no app being able to handle the VIEW intent, is
                    // swallowed silently.
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    appWebview.startActivity(browserIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                try {
                    // Download checks run on the page currently shown; exceptions are swallowed.
                    DownloadingMethod.downloadStartCheck(appWebview.webView.getUrl(), appWebview, false, true);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 7:
                Lite.logClickEvent("AppWebViewShare");
                String pageUrl = appWebview.webView.getUrl();
                // Shares the page URL as plain text through ACTION_SEND, with no chooser.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", pageUrl);
                appWebview.startActivity(shareIntent);
                return;
            default:
                int unusedDefault = AppWebview.defaultValue;
                // A network that is still connecting counts as online.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) appWebview.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    connected = 0;
                }
                if (connected != 0) {
                    // Reloads the activity's starting `url`, not the current page, and shows only
                    // the progress layout.
                    appWebview.webView.loadUrl(appWebview.url);
                    appWebview.progressLayout.setVisibility(0);
                    appWebview.webView.setVisibility(8);
                    appWebview.noInternetLayout.setVisibility(8);
                    return;
                }
                // When offline, only the no-internet layout stays visible and a short toast
                // repeats the message.
                appWebview.progressLayout.setVisibility(8);
                appWebview.webView.setVisibility(8);
                appWebview.noInternetLayout.setVisibility(0);
                Toast.makeText(appWebview, "Still not connected to the internet!", 0).show();
                return;
        }
    }
}
