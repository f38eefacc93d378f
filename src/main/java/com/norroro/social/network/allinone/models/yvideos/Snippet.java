package com.norroro.social.network.allinone.models.yvideos;

/**
 * The "snippet" part of a YouTube video resource. publishedAt is ISO 8601 text in UTC.
 */
public class Snippet {
    private String publishedAt;
    private String title;
    private String channelTitle;
    private Thumbnails thumbnails;

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
