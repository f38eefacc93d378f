/*
 * Keeps an AppLovin app open ad ready and shows it whenever the app process comes back to the
 * foreground. The constructor registers the manager with the process lifecycle, makes it the ad's
 * listener and starts the first load. onStart shows the ad if it is ready, and otherwise starts
 * another load. After an ad is hidden or fails to display, a new load begins, so an ad can be
 * ready for the next foreground. The load, display and click callbacks do nothing.
 */
package com.norroro.social.network.allinone;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinOpenManager implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    public final Context context;

    public AppLovinOpenManager(Context context) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        this.context = context;

        appOpenAd = new MaxAppOpenAd(context.getString(R.string.applovin_app_open_ad_id), context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    // Show the app open ad when the app comes to the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The null test comes first because addObserver in the constructor can deliver ON_START
        // before appOpenAd and context are assigned; the short circuit keeps the null context out
        // of getInstance.
        if (appOpenAd == null || !AppLovinSdk.getInstance(context).isInitialized()) {
            return;
        }

        // When no ad is ready, nothing is shown this time; the load started here serves a later
        // foreground.
        if (appOpenAd.isReady()) {
            // The ad unit id string is also passed as the placement name.
            appOpenAd.showAd(context.getString(R.string.applovin_app_open_ad_id));
        } else {
            appOpenAd.loadAd();
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Reload ad when it is hidden
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reload ad when it is failed to show
        appOpenAd.loadAd();
    }

}
