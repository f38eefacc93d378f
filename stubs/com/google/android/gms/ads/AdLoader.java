// Stand-in for Google Mobile Ads' AdLoader (native ads), which is not served here. loadAd/loadAds
// post the AdListener's onAdFailedToLoad (no fill); after MobileAds.fillForTesting(true) they hand
// that many stand-in NativeAds to the OnNativeAdLoadedListener instead. isLoading() is true from
// the load call until the last answer is being delivered (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
        this.nativeAdOptions = builder.nativeAdOptions;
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

    /** A stand-in ad for a test fill; with setReturnUrlsForImageAssets(true) its images carry no drawable. */
    private NativeAd testAd(int number) {
        boolean urlsOnly = nativeAdOptions != null && nativeAdOptions.shouldReturnUrlsForImageAssets();
        NativeAd.Image icon = new NativeAd.Image(urlsOnly ? null : new ColorDrawable(Color.GRAY),
                Uri.parse("https://ads.example/" + adUnitId + "/icon" + number + ".png"));
        NativeAd.Image image = new NativeAd.Image(urlsOnly ? null : new ColorDrawable(Color.LTGRAY),
                Uri.parse("https://ads.example/" + adUnitId + "/image" + number + ".png"));
        return new NativeAd("Test ad " + number, "Stand-in native ad for tests", "Test advertiser",
                "Open", icon, Collections.singletonList(image));
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
