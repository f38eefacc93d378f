// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, which is not served here: hears the
// reward of a shown RewardedAd (see MobileAds).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
