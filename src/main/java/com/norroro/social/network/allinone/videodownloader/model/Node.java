package com.norroro.social.network.allinone.videodownloader.model;

import fd.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field type must stay serializable, including the runtime
 * implementation of the display_resources list. Without a serialVersionUID, adding or removing
 * fields breaks reading previously serialized instances.
 */
public class Node implements Serializable {

    @b_2("display_resources")
    private List<DisplayResource> display_resources;

    @b_2("display_url")
    private String display_url;

    @b_2("is_video")
    private boolean is_video;

    @b_2("video_url")
    private String video_url;

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public void setDisplay_resources(List<DisplayResource> display_resources) {
        this.display_resources = display_resources;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
