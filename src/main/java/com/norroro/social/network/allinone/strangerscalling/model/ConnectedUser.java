package com.norroro.social.network.allinone.strangerscalling.model;

/**
 * A user this user has chatted with, kept under the profile's connectedUser list. date is the
 * connect time in epoch milliseconds, as text. Written through its getters.
 */
public class ConnectedUser {
    private String id;
    private String date;

    public ConnectedUser(String id, String date) {
        this.id = id;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
