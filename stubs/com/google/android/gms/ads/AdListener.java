// Stand-in for Google Mobile Ads' AdListener, which is not served here: events of an AdView or
// AdLoader (see MobileAds for when they come).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
