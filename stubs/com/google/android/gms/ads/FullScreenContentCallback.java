// Stand-in for Google Mobile Ads' FullScreenContentCallback, which is not served here: events of a
// shown InterstitialAd, RewardedAd or AppOpenAd (see MobileAds for when they come).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
