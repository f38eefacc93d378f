// Stand-in for Google Mobile Ads' RewardedAd, which is not served here. load posts the callback's
// onAdFailedToLoad (no fill), or hands it a RewardedAd after MobileAds.fillForTesting(true); show
// posts onAdShowedFullScreenContent and onAdImpression, then gives the reward to the
// OnUserEarnedRewardListener; the ad stays on screen until MobileAds.dismissForTesting()
// (see MobileAds).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        MobileAds.answer(loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MobileAds.showFullScreen(fullScreenContentCallback, shown, () -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
        });
        shown = true;
    }
}
