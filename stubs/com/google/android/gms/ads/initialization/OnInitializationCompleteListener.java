// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, which is not served here
// (see MobileAds for the stand-in rules).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
