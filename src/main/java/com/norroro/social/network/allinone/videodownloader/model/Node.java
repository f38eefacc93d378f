/*
 * Gson model for one media node. It holds a list of DisplayResource renditions, a display_url, an
 * is_video flag and a video_url. DisplayResource is also Serializable, which Java serialization of
 * a Node needs for the list entries.
 */
package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Node implements Serializable {

    /**
     * Null, not an empty list, when the key is missing from the JSON.
     */
    @SerializedName("display_resources")
    private List<DisplayResource> display_resources;

    @SerializedName("display_url")
    private String display_url;

    /**
     * Defaults to false when the key is missing, so such a node reads as not a video.
     */
    @SerializedName("is_video")
    private boolean is_video;

    @SerializedName("video_url")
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
