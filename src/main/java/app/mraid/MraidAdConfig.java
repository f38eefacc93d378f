/*
 * Plain holder for one ad's settings. The format id is fixed at construction, while content, click
 * URL, trackers, listener, flags, volume, skip offset and measurer are public mutable fields set
 * by callers. Defaults are volume and skipOffset 0, autoStart true, other booleans false and
 * references null.
 */
package app.mraid;

import common.Tracker;

import io.bidmachine.measurer.MraidOMSDKAdMeasurer;

public final class MraidAdConfig {

    public final int formatId;

    public MraidViewListener listener;
    public String creativeId;

    public String htmlContent;
    public String clickUrl;

    public Tracker impressionTracker;
    public Tracker errorTracker;
    public Tracker clickTracker;
    public Tracker closeTracker;

    public boolean isInterstitial;
    public boolean isRewarded;
    public boolean isLoaded;

    public boolean useCustomClose;
    public float volume = 0;
    public float skipOffset = 0;
    public boolean autoStart = true;

    public MraidOMSDKAdMeasurer measurer;

    public MraidAdConfig(int placementTypeInline) {
        this.formatId = placementTypeInline;
    }
}
