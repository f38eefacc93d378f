package com.norroro.social.network.allinone.models.yvideos;

/**
 * One thumbnail image of a video snippet.
 */
public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
