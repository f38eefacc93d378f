package download;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Requests the home tab's AdMob banner; posted with a delay so the tab shows first.
 */
public final class AdViewLoader implements Runnable {
    public final Context context;
    public final AdView adView;

    public AdViewLoader(Context context, AdView adView) {
        this.context = context;
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
