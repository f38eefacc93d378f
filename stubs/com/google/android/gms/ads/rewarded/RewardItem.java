// Stand-in for Google Mobile Ads' RewardItem, which is not served here: the reward a shown
// RewardedAd hands to its OnUserEarnedRewardListener (see MobileAds).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
