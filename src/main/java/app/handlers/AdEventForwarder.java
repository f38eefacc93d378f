/*
 * Handles native ad load failures for two activities, chosen by the priority tag: 1 targets
 * MainActivity, 0 targets AllNewsActivity, and any other value falls back to the default
 * AdListener behaviour. For both activities the request flag is cleared and, once the shared ad
 * loader has no request in flight, the ads gathered so far are inserted.
 */
package app.handlers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.norroro.social.network.allinone.activities.AllNewsActivity;
import com.norroro.social.network.allinone.activities.MainActivity;

public final class AdEventForwarder extends AdListener {
    public final int priority;
    /**
     * Target activity; its runtime type must match the priority tag, because onAdFailedToLoad
     * casts it without a check.
     */
    public final Object p;

    public AdEventForwarder(Object object, int n) {
        this.priority = n;
        this.p = object;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.priority) {
            case 1: {
                MainActivity mainActivity = (MainActivity) this.p;
                mainActivity.adsLoaded = false;
                // Insertion is skipped while the loader still has requests in flight, so a failure
                // mid-batch does not place a partial set.
                if (mainActivity.adLoader.isLoading()) break;
                mainActivity.insertNativeAds();
                break;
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

}
