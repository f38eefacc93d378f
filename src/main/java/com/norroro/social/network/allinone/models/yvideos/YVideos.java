package com.norroro.social.network.allinone.models.yvideos;

/**
 * A YouTube Data API v3 video resource; id is the video id.
 */
public class YVideos {
    private String id;
    private Snippet snippet;
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public Statistics getStatistics() {
        return statistics;
    }
}
