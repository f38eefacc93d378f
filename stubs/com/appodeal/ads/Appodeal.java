// Stand-in for the Appodeal SDK (com.appodeal.ads), which is not served here. Nothing is fetched.
// initialize(activity, appKey, adTypes) with the NATIVE type (512) starts a native load; by
// default it reports NO FILL: the NativeCallbacks hear onNativeFailedToLoad (posted on the main
// looper) and getNativeAds returns an empty list.
//
// Test hook (tests only; the state is static, so a test resets it with fillForTesting(false)):
//   Appodeal.fillForTesting(true)  - native loads fill the cache with stand-in NativeAds (two at a
//                                    time) and the callbacks hear onNativeLoaded; getNativeAds
//                                    hands them out and a new load refills the cache. If native was
//                                    already initialized, a load starts at once.
//   Appodeal.fillForTesting(false) - back to no fill; the cache is emptied.
// A NativeAdView.registerView(ad) posts onNativeShown(ad) once per ad.
// Posted events run when the test idles the main looper.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    private static final int NATIVE = 512;
    private static final int NATIVE_CACHE_SIZE = 2;

    private static boolean fill;
    private static int initializedAdTypes;
    private static boolean nativeLoading;
    private static int adsMade;
    private static NativeCallbacks nativeCallbacks;
    private static final List<NativeAd> nativeCache = new ArrayList<>();

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedAdTypes |= adTypes;
        if ((adTypes & NATIVE) != 0) {
            loadNative();
        }
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** Hands out up to count cached native ads (none without a test fill); taking some starts a refill. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        while (ads.size() < count && !nativeCache.isEmpty()) {
            ads.add(nativeCache.remove(0));
        }
        if (!ads.isEmpty()) {
            loadNative();
        }
        return ads;
    }

    /** Test hook: true makes native loads fill the cache with stand-in ads, false (the default) no fill. */
    public static void fillForTesting(boolean fill) {
        Appodeal.fill = fill;
        if (!fill) {
            nativeCache.clear();
        } else if ((initializedAdTypes & NATIVE) != 0) {
            loadNative();
        }
    }

    private static void loadNative() {
        if (nativeLoading) {
            return;
        }
        nativeLoading = true;
        post(() -> {
            nativeLoading = false;
            NativeCallbacks callbacks = nativeCallbacks;
            if (!fill) {
                if (callbacks != null) {
                    callbacks.onNativeFailedToLoad();
                }
                return;
            }
            while (nativeCache.size() < NATIVE_CACHE_SIZE) {
                adsMade++;
                nativeCache.add(new NativeAd("Test ad " + adsMade, "Stand-in native ad for tests", "Open"));
            }
            if (callbacks != null) {
                callbacks.onNativeLoaded();
            }
        });
    }

    /** Called by NativeAdView.registerView. */
    static void nativeShown(NativeAd nativeAd) {
        post(() -> {
            NativeCallbacks callbacks = nativeCallbacks;
            if (callbacks != null) {
                callbacks.onNativeShown(nativeAd);
            }
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
