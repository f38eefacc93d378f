package com.norroro.social.network.allinone.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norroro.social.network.allinone.utils.ItemType;

/**
 * Row of the Item table: an app the user has opened, with its usage count and last-used time.
 * The id is the app's id from the data file, so one row exists per app. itemType is stored as an
 * integer (see ItemType.toInt).
 */
@Entity(tableName = "Item")
public class Item {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "appName")
    private String appName;

    @ColumnInfo(name = "appUrl")
    private String appUrl;

    @ColumnInfo(name = "appIconUrl")
    private String appIconUrl;

    @ColumnInfo(name = "executableJavaScript")
    private String executableJavaScript;

    @ColumnInfo(name = "backgroundColor")
    private String backgroundColor;

    @ColumnInfo(name = "itemType")
    private ItemType itemType;

    /**
     * Text flag, compared with "TRUE" ignoring case by the web views.
     */
    @ColumnInfo(name = "isBannerAdEnabled")
    private String isBannerAdEnabled;

    @ColumnInfo(name = "active")
    private boolean active;

    /**
     * Epoch milliseconds of the last launch.
     */
    @ColumnInfo(name = "lastUsedTimeStamp")
    private long lastUsedTimeStamp;

    @ColumnInfo(name = "usageCount")
    private int usageCount;

    /**
     * 1 opens the game web view in landscape.
     */
    @ColumnInfo(name = "landscape")
    private int landscape;

    public Item(int id, String appName, String appUrl, String appIconUrl, String executableJavaScript,
                String backgroundColor, ItemType itemType, String isBannerAdEnabled, boolean active,
                long lastUsedTimeStamp, int usageCount, int landscape) {
        this.id = id;
        this.appName = appName;
        this.appUrl = appUrl;
        this.appIconUrl = appIconUrl;
        this.executableJavaScript = executableJavaScript;
        this.backgroundColor = backgroundColor;
        this.itemType = itemType;
        this.isBannerAdEnabled = isBannerAdEnabled;
        this.active = active;
        this.lastUsedTimeStamp = lastUsedTimeStamp;
        this.usageCount = usageCount;
        this.landscape = landscape;
    }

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

    public void setExecutableJavaScript(String executableJavaScript) {
        this.executableJavaScript = executableJavaScript;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getIsBannerAdEnabled() {
        return isBannerAdEnabled;
    }

    public void setIsBannerAdEnabled(String isBannerAdEnabled) {
        this.isBannerAdEnabled = isBannerAdEnabled;
    }

    public boolean isActive() {
        return active;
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

    public int getLandscape() {
        return landscape;
    }
}
