// Stand-in for Google Mobile Ads' InterstitialAd, which is not served here. load posts the
// callback's onAdFailedToLoad (no fill), or hands it an InterstitialAd after
// MobileAds.fillForTesting(true); show posts the FullScreenContentCallback's events and the ad
// stays on screen until MobileAds.dismissForTesting() (see MobileAds).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        MobileAds.answer(loadCallback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown, null);
        shown = true;
    }
}
