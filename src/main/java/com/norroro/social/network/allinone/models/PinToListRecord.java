package com.norroro.social.network.allinone.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norroro.social.network.allinone.utils.ItemType;

/**
 * Row of the PinToListRecord table: a link the user pinned to "My List". itemType is stored as an
 * integer (see ItemType.toInt).
 */
@Entity(tableName = "PinToListRecord")
public class PinToListRecord {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "link")
    private String link;

    /**
     * Epoch milliseconds when the link was pinned. Boxed, since the column may be NULL.
     */
    @ColumnInfo(name = "creation_date")
    private Long date;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "appIconUrl")
    private String appIconUrl;

    @ColumnInfo(name = "executableJavaScript")
    private String executableJavaScript;

    @ColumnInfo(name = "background_color")
    private String backgroundColor;

    @ColumnInfo(name = "itemType")
    private ItemType itemType;

    @ColumnInfo(name = "isBannerAdEnabled")
    private String isBannerAdEnabled;

    public PinToListRecord(String id, String link, Long date, String title, String appIconUrl,
                           String executableJavaScript, String backgroundColor, ItemType itemType,
                           String isBannerAdEnabled) {
        this.id = id;
        this.link = link;
        this.date = date;
        this.title = title;
        this.appIconUrl = appIconUrl;
        this.executableJavaScript = executableJavaScript;
        this.backgroundColor = backgroundColor;
        this.itemType = itemType;
        this.isBannerAdEnabled = isBannerAdEnabled;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public Long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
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

    public String getIsBannerAdEnabled() {
        return isBannerAdEnabled;
    }
}
