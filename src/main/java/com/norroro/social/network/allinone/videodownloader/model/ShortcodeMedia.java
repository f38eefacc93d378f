package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

/**
 * The post itself ("shortcode_media"). It carries the same media fields as a Node; a carousel
 * post also has edge_sidecar_to_children, which is null for a single photo or video.
 */
public class ShortcodeMedia extends Node {

    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
