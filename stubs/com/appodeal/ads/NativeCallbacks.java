// Stand-in for Appodeal's NativeCallbacks, which is not served here (see Appodeal for when each
// is called; the stand-in never calls onNativeClicked, onNativeShowFailed or onNativeExpired).
package com.appodeal.ads;

public interface NativeCallbacks {
    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeShown(NativeAd nativeAd);

    void onNativeShowFailed(NativeAd nativeAd);

    void onNativeClicked(NativeAd nativeAd);

    void onNativeExpired();
}
