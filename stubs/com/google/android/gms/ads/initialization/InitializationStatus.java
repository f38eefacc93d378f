// Stand-in for Google Mobile Ads' InitializationStatus, which is not served here: handed to
// OnInitializationCompleteListener by MobileAds.initialize (see MobileAds for the stand-in rules).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
