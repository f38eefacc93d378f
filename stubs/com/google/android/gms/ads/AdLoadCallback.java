// Stand-in for Google Mobile Ads' AdLoadCallback, which is not served here: the base of the
// full-screen load callbacks (see MobileAds for how loads are answered).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
