package com.norroro.social.network.allinone.videodownloader.model.story;

import fd.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Groups an id, a user and a list of ItemModel entries with a separate media_count. Nothing ties
 * media_count to the size of items, so the two can differ.
 */
public class TrayModel implements Serializable {
    @b_2("id")
    private String id;
    @b_2("items")
    private ArrayList<ItemModel> items;
    /**
     * This is a primitive int, so it reads 0 when never set, rather than null.
     */
    @b_2("media_count")
    private int media_count;
    @b_2("user")
    private UserModel user;

    public String getId() {
        return this.id;
    }

    /**
     * Returns the same list instance that is held here, or null if none has been set.
     */
    public ArrayList<ItemModel> getItems() {
        return this.items;
    }

    public int getMedia_count() {
        return this.media_count;
    }

    public UserModel getUser() {
        return this.user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(ArrayList<ItemModel> items) {
        this.items = items;
    }

    public void setMedia_count(int media_count) {
        this.media_count = media_count;
    }

    public void setUser(UserModel userModel) {
        this.user = userModel;
    }
}
