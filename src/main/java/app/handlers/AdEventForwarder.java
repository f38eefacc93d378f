package app.handlers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norroro.social.network.allinone.activities.AllNewsActivity;
import com.norroro.social.network.allinone.activities.MainActivity;
import adcallback.AdLoadListener;
import adholder.AdListenerHolder;
import nativeadholder.NativeAdListenerHolder;

public final class AdEventForwarder extends AdListener {
    public final int priority;
    public final Object p;

    public AdEventForwarder(Object object, int n) {
        this.priority = n;
        this.p = object;
    }

    @Override
    public void onAdClicked() {
        switch (this.priority) {
            case 3: {
                ((NativeAdListenerHolder) this.p).listener.onAdClicked();
                break;
            }
            case 2: {
                ((AdListenerHolder) this.p).listener.onAdClicked();
                break;
            }
            default: {
                super.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.priority) {
            case 3: {
                ((NativeAdListenerHolder) this.p).listener.onAdClosed();
                break;
            }
            case 2: {
                ((AdListenerHolder) this.p).listener.onAdClosed();
                break;
            }
            default: {
                super.onAdClosed();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.priority) {
            case 3: {
                NativeAdListenerHolder nativeAdListenerHolder = (NativeAdListenerHolder) this.p;
                nativeAdListenerHolder.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            case 1: {
                ((MainActivity) this.p).adsLoaded = false;
                throw null;
            }
            case 0: {
                AllNewsActivity allNewsActivity = (AllNewsActivity) this.p;
                allNewsActivity.adsRequested = false;
                if (allNewsActivity.adLoader.isLoading()) break;
                allNewsActivity.insertNativeAds();
                break;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                break;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.priority) {
            case 3: {
                NativeAdListenerHolder nativeAdListenerHolder = (NativeAdListenerHolder) this.p;
                nativeAdListenerHolder.listener.onAdLoaded();
                AdLoadListener adLoadListener = nativeAdListenerHolder.loadListener;
                if (adLoadListener == null) break;
                adLoadListener.onAdLoaded();
                break;
            }
            case 2: {
                AdListenerHolder adListenerHolder = (AdListenerHolder) this.p;
                adListenerHolder.listener.onAdLoaded();
                AdLoadListener adLoadListener = adListenerHolder.loadListener;
                if (adLoadListener == null) break;
                adLoadListener.onAdLoaded();
                break;
            }
            default: {
                super.onAdLoaded();
                break;
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.priority) {
            case 3: {
                ((NativeAdListenerHolder) this.p).listener.onAdOpened();
                break;
            }
            case 2: {
                ((AdListenerHolder) this.p).listener.onAdOpened();
                break;
            }
            default: {
                super.onAdOpened();
                break;
            }
        }
    }
}
