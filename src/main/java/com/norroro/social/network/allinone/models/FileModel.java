package com.norroro.social.network.allinone.models;

/**
 * A downloaded file as the downloads list shows it. Every value is display text, already
 * formatted (size, date, type, duration or image dimensions).
 */
public class FileModel {
    private String name;
    private String path;
    private String date;
    private String size;
    private String type;
    private String duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
