package app.download;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hears that the Mobile Ads SDK is up. Kind 1 (the pin-to-list browser) starts it only so that
 * later ad requests find it ready; nothing more happens on completion.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Object target;
    public final int kind;

    public AdsInitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
