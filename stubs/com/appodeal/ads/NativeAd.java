// Stand-in for Appodeal's NativeAd, which is not served here. Only Appodeal makes one, and only
// after Appodeal.fillForTesting(true): its assets are plain test values, with no video.
package com.appodeal.ads;

public class NativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    boolean shown;

    NativeAd(String title, String description, String callToAction) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean containsVideo() {
        return false;
    }
}
