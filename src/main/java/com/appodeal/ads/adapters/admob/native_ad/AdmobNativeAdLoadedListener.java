/*
 * Takes a loaded Google Mobile Ads native ad and checks that it has every asset the unified native
 * format needs. It then either reports IncorrectCreative to the callback or wraps the ad, passing
 * the icon and first image URIs as strings.
 */
package com.appodeal.ads.adapters.admob.native_ad;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobUnifiedNative owner;
    public final UnifiedNativeCallback callback;

    public AdmobNativeAdLoadedListener(AdmobUnifiedNative owner, UnifiedNativeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Dereferences the owner, so a null owner throws NullPointerException before either
        // callback fires.
        this.owner.getClass();
        // Only creatives with headline, body, main image, icon and call to action are accepted
        if (nativeAd.getHeadline() == null || nativeAd.getBody() == null || nativeAd.getImages() == null || nativeAd.getImages().size() <= 0 || nativeAd.getImages().get(0) == null || nativeAd.getIcon() == null || nativeAd.getCallToAction() == null) {
            this.callback.onAdLoadFailed(LoadingError.IncorrectCreative);
        } else {
            // Only the first image is used, which matches the single-image request that
            // AdmobUnifiedNative makes.
            this.callback.onAdLoaded(new UnifiedNativeAd(nativeAd, nativeAd.getIcon().getUri().toString(), nativeAd.getImages().get(0).getUri().toString()));
        }
    }
}
