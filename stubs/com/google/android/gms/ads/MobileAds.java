// Stand-in for Google Mobile Ads (com.google.android.gms.ads, v20+ API), which is not served here.
// Nothing is fetched from any network. By default every load reports NO FILL (LoadAdError code 3)
// through the caller's own callback, posted on the main looper: AdLoader calls its
// AdListener.onAdFailedToLoad, and InterstitialAd/RewardedAd/AppOpenAd.load call the load
// callback's onAdFailedToLoad. Banners (AdView) show nothing.
//
// Test hooks (for tests only; the state is static, so a test resets it with fillForTesting(false)):
//   MobileAds.fillForTesting(true)  - later loads deliver a stand-in ad: AdLoader hands test
//                                     NativeAds to its OnNativeAdLoadedListener, and the
//                                     full-screen loads hand an InterstitialAd/RewardedAd/AppOpenAd
//                                     to onAdLoaded.
//   MobileAds.dismissForTesting()   - closes the full-screen ad on screen: its
//                                     FullScreenContentCallback hears onAdDismissedFullScreenContent.
// show(...) on a full-screen ad posts onAdShowedFullScreenContent and onAdImpression (and, for a
// RewardedAd, then the reward to the OnUserEarnedRewardListener); the ad stays "on screen" until
// dismissForTesting(). A second show of the same ad posts onAdFailedToShowFullScreenContent.
// Posted events run when the test idles the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final String DOMAIN = "com.google.android.gms.ads";

    private static volatile boolean fill;
    private static boolean adOnScreen;
    private static FullScreenContentCallback onScreenCallback;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** No adapters to start: the listener hears of completion on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** Test hook: true makes later loads deliver a stand-in ad, false (the default) no fill. */
    public static void fillForTesting(boolean fill) {
        MobileAds.fill = fill;
    }

    /**
     * Test hook: dismisses the full-screen ad that is on screen, calling its
     * onAdDismissedFullScreenContent. Returns false when no ad is on screen.
     */
    public static boolean dismissForTesting() {
        if (!adOnScreen) {
            return false;
        }
        FullScreenContentCallback callback = onScreenCallback;
        adOnScreen = false;
        onScreenCallback = null;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
        return true;
    }

    // ---- used by the other stand-in classes ----

    /** Whether a load now delivers an ad (only after fillForTesting(true)). */
    public static boolean fills() {
        return fill;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** Answers a full-screen load: the ad when filling, else no fill. */
    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /**
     * Shows a full-screen ad: posts onAdShowedFullScreenContent and onAdImpression, then runs
     * afterShown (the reward, or null). An ad already shown fails to show instead.
     */
    public static void showFullScreen(FullScreenContentCallback callback, boolean alreadyShown, Runnable afterShown) {
        post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            adOnScreen = true;
            onScreenCallback = callback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (afterShown != null) {
                afterShown.run();
            }
        });
    }
}
