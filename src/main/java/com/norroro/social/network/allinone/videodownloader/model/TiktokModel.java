/*
 * Top-level wrapper that nests a TiktokDataModel under data and keeps description, message,
 * responsecode and status as Strings. Each field carries a b_2 key of the same name.
 */
package com.norroro.social.network.allinone.videodownloader.model;

import fd.b_2;

import java.io.Serializable;

public class TiktokModel implements Serializable {
    /**
     * Null until set, so check it before calling the TiktokDataModel getters.
     */
    @b_2("data")
    TiktokDataModel data;

    @b_2("description")
    String description;

    @b_2("message")
    String message;

    /**
     * Stored as text, so comparisons against numeric codes must use string equality.
     */
    @b_2("responsecode")
    String responsecode;

    @b_2("status")
    String status;

    public TiktokDataModel getData() {
        return data;
    }

    public void setData(TiktokDataModel data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
