package com.norroro.social.network.allinone.models.yvideos;

/**
 * The "statistics" part of a YouTube video resource. The API sends counts as text.
 */
public class Statistics {
    private String viewCount;

    public String getViewCount() {
        return viewCount;
    }
}
