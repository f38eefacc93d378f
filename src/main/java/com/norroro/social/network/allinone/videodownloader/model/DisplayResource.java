/*
 * Serializable Gson model for one sized image rendition: its pixel height and width, and its src
 * string, each read and written through plain getters and setters.
 */
package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayResource implements Serializable {


    /**
     * Gson leaves a missing key at the primitive default, so an absent dimension reads as 0.
     */
    @SerializedName("config_height")
    private int config_height;

    @SerializedName("config_width")
    private int config_width;

    /**
     * Null when the key is absent from the JSON.
     */
    @SerializedName("src")
    private String src;

    public int getConfig_height() {
        return config_height;
    }

    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }

    public int getConfig_width() {
        return config_width;
    }

    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
