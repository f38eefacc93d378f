package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The tweet-media lookup's answer. videos lists the tweet's media variants; the first entry tells
 * an image from a video and the last one is the one downloaded.
 */
public class TwitterResponse implements Serializable {

    @SerializedName("videos")
    private List<TwitterVideo> videos;

    public List<TwitterVideo> getVideos() {
        return videos;
    }
}
