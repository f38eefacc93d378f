// Stand-in for Google Mobile Ads' AdRequest, which is not served here: a request carries no
// targeting; see MobileAds for how loads are answered.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
