/*
 * Receives the result of an app-open ad load. On success it stores the ad in the given
 * AppOpenManager's appOpenAd field, and on failure it only logs the error code under the tag
 * AppOpenManager.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norroro.social.network.allinone.utils.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("AppOpenManager", "" + loadAdError.getCode());
    }

    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.appOpenManager;
        // Overwrites any ad stored earlier. A failed load leaves the previous value in place.
        appOpenManager.appOpenAd = appOpenAd;
    }
}
