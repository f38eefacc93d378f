/*
 * Collects each native ad loaded for an AllNewsActivity into its nativeAds list and, once the
 * activity's ad loader reports no pending request, calls insertNativeAds so the whole batch is
 * placed in one pass.
 */
package app.handlers;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norroro.social.network.allinone.activities.AllNewsActivity;

public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final AllNewsActivity activity;

    public NativeAdLoadedHandler(AllNewsActivity allNewsActivity) {
        this.activity = allNewsActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AllNewsActivity allNewsActivity = this.activity;
        allNewsActivity.nativeAds.add(nativeAd);
        // While more ads are loading they simply accumulate.
        if (allNewsActivity.adLoader.isLoading()) return;
        allNewsActivity.insertNativeAds();
    }
}
