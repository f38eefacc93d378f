package com.norroro.social.network.allinone.models;

/**
 * What a home banner does when tapped.
 */
public enum BannerAction {
    SHARE,
    ACTIVITY_LAUNCH,
    ANDROID_APP
}
