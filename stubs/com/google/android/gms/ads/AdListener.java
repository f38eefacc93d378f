// Stand-in for Google Mobile Ads' AdListener, which is not served here: an AdLoader's load error
// (see MobileAds for when it comes).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
