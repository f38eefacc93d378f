package com.norroro.social.network.allinone.videodownloader.model.story;

import fd.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level result that carries a status string and a list of TrayModel entries. The list stays
 * null until it is set.
 */
public class StoryModel implements Serializable {
    @b_2("status")
    private String status;
    @b_2("tray")
    private ArrayList<TrayModel> tray;

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * model.
     */
    public ArrayList<TrayModel> getTray() {
        return this.tray;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTray(ArrayList<TrayModel> tray) {
        this.tray = tray;
    }
}
