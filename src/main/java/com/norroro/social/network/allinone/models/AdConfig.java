package com.norroro.social.network.allinone.models;

/**
 * The data file's "adconfigs" object: one switch per ad placement. A switch missing from the file
 * reads false, so that placement shows no ad.
 */
public class AdConfig {
    private String google;
    private boolean bannerHomeCenter;
    private boolean bannerAllAppsActivity;
    private boolean bannerYoutubePlayer;
    private boolean interstitialAppWebViewExit;
    private boolean interstitialGameWebViewExit;
    private boolean interstitialNewsWebViewExit;
    private boolean launcherCloseAd;
    private boolean nativeNewsHome;
    private boolean nativeGamesHome;
    private boolean nativeLauncherApps;
    private boolean nativeRecommendedApps;
    private boolean nativeNewsFragment;
    private boolean nativeGamesFragment;
    private boolean nativeVideoFragment;
    private boolean nativeYoutubePlayer;

    public String getGoogle() {
        return google;
    }

    public boolean isBannerHomeCenter() {
        return bannerHomeCenter;
    }

    public boolean isBannerAllAppsActivity() {
        return bannerAllAppsActivity;
    }

    public boolean isBannerYoutubePlayer() {
        return bannerYoutubePlayer;
    }

    public boolean isInterstitialAppWebViewExit() {
        return interstitialAppWebViewExit;
    }

    public boolean isInterstitialGameWebViewExit() {
        return interstitialGameWebViewExit;
    }

    public boolean isInterstitialNewsWebViewExit() {
        return interstitialNewsWebViewExit;
    }

    public boolean isLauncherCloseAd() {
        return launcherCloseAd;
    }

    public boolean isNativeNewsHome() {
        return nativeNewsHome;
    }

    public boolean isNativeGamesHome() {
        return nativeGamesHome;
    }

    public boolean isNativeLauncherApps() {
        return nativeLauncherApps;
    }

    public boolean isNativeRecommendedApps() {
        return nativeRecommendedApps;
    }

    public boolean isNativeNewsFragment() {
        return nativeNewsFragment;
    }

    public boolean isNativeGamesFragment() {
        return nativeGamesFragment;
    }

    public boolean isNativeVideoFragment() {
        return nativeVideoFragment;
    }

    public boolean isNativeYoutubePlayer() {
        return nativeYoutubePlayer;
    }
}
