package com.norroro.social.network.allinone.models;

import com.norroro.social.network.allinone.models.yvideos.YVideos;

import java.util.List;

/**
 * Wraps the fetched popular-videos list, so it can be saved to and read back from the app's own
 * videos file as one JSON object.
 */
public class YVideosAPIResponse {
    private List<YVideos> videosList;

    public YVideosAPIResponse() {
    }

    public YVideosAPIResponse(List<YVideos> videosList) {
        this.videosList = videosList;
    }

    public List<YVideos> getVideosList() {
        return videosList;
    }
}
