/*
 * Starts an AdMob native ad load. load casts the generic parameters to their native types, builds
 * the native options and fires an AdLoader. A successful load goes to AdmobNativeAdLoadedListener,
 * and other ad events go to MrecAdListener with kind 1.
 */
package com.appodeal.ads.adapters.admob.native_ad;

import android.app.Activity;

import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.admob.mrec.MrecAdListener;
import com.appodeal.ads.adapters.admob.unified.NativeAdParams;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public abstract class AdmobUnifiedNative extends UnifiedNative<NativeAdParams> {
    /**
     * There is nothing to release, because no loader or ad is kept once load returns.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void load(Activity activity, UnifiedAdParams unifiedAdParams, NativeAdParams nativeAdParams, UnifiedAdCallback unifiedAdCallback) {
        // These casts throw ClassCastException if the caller passes a params or callback object of
        // another type.
        UnifiedNativeParams unifiedNativeParams = (UnifiedNativeParams) unifiedAdParams;
        NativeAdParams nativeAdParams2 = nativeAdParams;
        UnifiedNativeCallback unifiedNativeCallback = (UnifiedNativeCallback) unifiedAdCallback;
        // The SDK fetches image assets as drawables rather than bare URLs and asks for one image,
        // the one the listener reads at index 0.
        NativeAdOptions.Builder mediaAspectRatio = new NativeAdOptions.Builder().setReturnUrlsForImageAssets(false).setRequestMultipleImages(false).setMediaAspectRatio(2);
        if (unifiedNativeParams.getNativeAdType() != Native.NativeAdType.NoVideo) {
            // A null muted value starts video unmuted.
            mediaAspectRatio.setVideoOptions(new VideoOptions.Builder().setStartMuted(nativeAdParams2.muted != null && nativeAdParams2.muted.booleanValue()).build());
        }
        // The loader uses the activity's base context, and the request comes prebuilt in the
        // params.
        new AdLoader.Builder(activity.getBaseContext(), nativeAdParams2.adUnitId).forNativeAd(new AdmobNativeAdLoadedListener(this, unifiedNativeCallback)).withAdListener(new MrecAdListener(1, this, unifiedNativeCallback)).withNativeAdOptions(mediaAspectRatio.build()).build().loadAd(nativeAdParams2.adRequest);
    }
}
