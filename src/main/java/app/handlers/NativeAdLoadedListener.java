/*
 * Adds each native ad to MainActivity's nativeAds list as it arrives. Once the activity's adLoader
 * reports it is no longer loading, it asks the activity to insert them.
 */
package app.handlers;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norroro.social.network.allinone.activities.MainActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final MainActivity activity;

    public NativeAdLoadedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        this.activity.nativeAds.add(nativeAd);
        // While the loader is still fetching, insertion waits, so the ads are placed together once
        // the last one arrives.
        if (this.activity.adLoader.isLoading()) return;
        this.activity.insertNativeAds();
    }
}
