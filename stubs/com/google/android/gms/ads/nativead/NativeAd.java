// Stand-in for Google Mobile Ads' NativeAd, which is not served here. Only AdLoader makes one, and
// only after MobileAds.fillForTesting(true) (see MobileAds): its assets are plain test values.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.List;

public class NativeAd {
    private final String headline;
    private final String advertiser;
    private final Image icon;
    private final List<Image> images;

    public NativeAd(String headline, String advertiser, Image icon, List<Image> images) {
        this.headline = headline;
        this.advertiser = advertiser;
        this.icon = icon;
        this.images = images;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
