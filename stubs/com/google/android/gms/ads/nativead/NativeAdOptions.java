// Stand-in for Google Mobile Ads' NativeAdOptions, which is not served here. Of the options only
// "return URLs for image assets" changes what a test fill delivers: images without drawables
// (see MobileAds and AdLoader).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;
    private final boolean requestMultipleImages;
    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public static final class Builder {
        private boolean returnUrlsForImageAssets;
        private boolean requestMultipleImages;
        private int mediaAspectRatio;
        private VideoOptions videoOptions;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
