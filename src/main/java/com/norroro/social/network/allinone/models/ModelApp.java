package com.norroro.social.network.allinone.models;

import com.norroro.social.network.allinone.utils.ItemType;

/**
 * An app entry of the data file's items list, parsed by Gson. lastUsedTimeStamp and usageCount
 * are copied in from the stored Item row, when one exists, before the lists are sorted.
 */
public class ModelApp {
    private int id;
    private String appName;
    /**
     * Web address for GAME and OTHERS; the package name for LAUNCHER.
     */
    private String appUrl;
    private String appIconUrl;
    private String executableJavaScript;
    private String backgroundColor;
    /**
     * null when the data gives none; the home screen then sets OTHERS.
     */
    private ItemType itemType;
    private String isBannerAdEnabled;
    private boolean active;
    private int landscape;
    /**
     * Sort key of the home sections, ascending.
     */
    private int order;
    /**
     * null or "webview" opens games in the game web view; anything else in a custom tab.
     */
    private String browserType;
    private boolean inFrequentlyUsedCategory;
    private boolean nonInstalledLauncherHandling;
    private long lastUsedTimeStamp;
    private int usageCount;

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getExecutableJavaScript() {
        return executableJavaScript;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getIsBannerAdEnabled() {
        return isBannerAdEnabled;
    }

    public boolean isActive() {
        return active;
    }

    public int getLandscape() {
        return landscape;
    }

    public int getOrder() {
        return order;
    }

    public String getBrowserType() {
        return browserType;
    }

    public boolean isInFrequentlyUsedCategory() {
        return inFrequentlyUsedCategory;
    }

    public boolean isNonInstalledLauncherHandling() {
        return nonInstalledLauncherHandling;
    }

    public long getLastUsedTimeStamp() {
        return lastUsedTimeStamp;
    }

    public void setLastUsedTimeStamp(long lastUsedTimeStamp) {
        this.lastUsedTimeStamp = lastUsedTimeStamp;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
