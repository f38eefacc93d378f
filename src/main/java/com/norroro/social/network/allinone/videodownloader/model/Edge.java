package com.norroro.social.network.allinone.videodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One child of a carousel post; its media is in node.
 */
public class Edge implements Serializable {

    @SerializedName("node")
    private Node node;

    public Node getNode() {
        return node;
    }
}
