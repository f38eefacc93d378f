// Stand-in for Google Mobile Ads' NativeAd, which is not served here. Only AdLoader makes one, and
// only after MobileAds.fillForTesting(true) (see MobileAds): its assets are plain test values.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private final Image icon;
    private final List<Image> images;

    public NativeAd(String headline, String body, String advertiser, String callToAction, Image icon, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
