package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One media variant of a tweet. type is "image" for a photo.
 */
public class TwitterVideo implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
