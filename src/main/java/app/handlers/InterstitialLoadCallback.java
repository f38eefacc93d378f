package app.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norroro.social.network.allinone.activities.NewMainActivity;

/**
 * Index 0 keeps the ad in the static NewMainActivity.interstitialAd. Index 1 serves an
 * hf.InterstitialAdCallback and other indexes a kf.AppOpenAdCallback, and target must be that
 * type.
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
                // Clearing the static field on failure leaves no earlier ad behind to be shown.
                NewMainActivity.interstitialAd = null;
                break;
            }
            case 1: {
                super.onAdFailedToLoad(loadAdError);
                ((hf.InterstitialAdCallback) this.target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                ((kf.AppOpenAdCallback) this.target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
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
                // The full-screen callback is attached as soon as the ad is stored, before any
                // show.
                ad.setFullScreenContentCallback(new com.appodeal.ads.adapters.admob.unified.a_2(this, 1));
                break;
            }
            case 1: {
                super.onAdLoaded(ad);
                final hf.InterstitialAdCallback interstitialAdCallback = (hf.InterstitialAdCallback) this.target;
                // listener hears of the load before the callback is attached and adHolder.ad is
                // set. loadListener is told afterwards, and only when it is not null.
                interstitialAdCallback.listener.onAdLoaded();
                ad.setFullScreenContentCallback(interstitialAdCallback.fullScreenContentCallback);
                interstitialAdCallback.adHolder.ad = ad;
                final bf.AdLoadListener loadListener = interstitialAdCallback.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                    break;
                }
                break;
            }
            default: {
                super.onAdLoaded(ad);
                final kf.AppOpenAdCallback appOpenAdCallback = (kf.AppOpenAdCallback) this.target;
                appOpenAdCallback.listener.onAdLoaded();
                ad.setFullScreenContentCallback(appOpenAdCallback.fullScreenContentCallback);
                appOpenAdCallback.adHolder.ad = ad;
                final bf.AdLoadListener loadListener = appOpenAdCallback.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                    break;
                }
                break;
            }
        }
    }
}
