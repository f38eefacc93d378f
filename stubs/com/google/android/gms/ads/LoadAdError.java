// Stand-in for Google Mobile Ads' LoadAdError, which is not served here: the error a load reports
// (code 3, "No fill." unless a test made loads fill; see MobileAds).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
