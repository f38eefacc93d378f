package com.norroro.social.network.allinone.models.yvideos;

/**
 * The "thumbnails" map of a video snippet. The standard size is missing for some videos.
 */
public class Thumbnails {
    private Thumbnail standard;

    public Thumbnail getStandard() {
        return standard;
    }
}
