/*
 * Receives the outcome of a Google Mobile Ads interstitial load. Only index 0 acts: a failure
 * clears the shared ad, and a success stores it and attaches a full-screen callback. Other indexes
 * ignore both outcomes.
 */
package app.handlers;

import com.appodeal.ads.adapters.admob.unified.AdmobFullscreenCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norroro.social.network.allinone.activities.NewMainActivity;

/**
 * Index 0 keeps the ad in the static NewMainActivity.interstitialAd (target: the NewMainActivity
 * that asked for it).
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final int index;
    public final Object target;

    public InterstitialLoadCallback(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        switch (this.index) {
            case 0: {
                // Clearing the static field leaves no earlier ad behind to be shown after a failed
                // load.
                NewMainActivity.interstitialAd = null;
                break;
            }
        }
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        switch (this.index) {
            case 0: {
                super.onAdLoaded(ad);
                NewMainActivity.interstitialAd = ad;
                // The full-screen callback is built around this load callback.
                ad.setFullScreenContentCallback(new AdmobFullscreenCallback(this, 1));
                break;
            }
        }
    }
}
