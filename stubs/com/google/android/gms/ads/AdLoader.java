// Stand-in for Google Mobile Ads' AdLoader (native ads), which is not served here. loadAd/loadAds
// post the AdListener's onAdFailedToLoad (no fill); after MobileAds.fillForTesting(true) they hand
// that many stand-in NativeAds to the OnNativeAdLoadedListener instead. isLoading() is true from
// the load call until the last answer is being delivered (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        loading = true;
        boolean filled = MobileAds.fills();
        MobileAds.post(() -> {
            if (!filled) {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MobileAds.noFill());
                }
                return;
            }
            int count = Math.max(1, maxNumberOfAds);
            for (int i = 1; i <= count; i++) {
                loading = i < count;
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(testAd(i));
                }
            }
        });
    }

    /** A stand-in ad for a test fill. */
    private NativeAd testAd(int number) {
        return new NativeAd("Test ad " + number, "Test advertiser", new NativeAd.Image(new ColorDrawable(Color.GRAY)),
                Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.LTGRAY))));
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
