package com.norroro.social.network.allinone.models;

/**
 * A promoted app of the realtime database's "moreapps" list. Read from a snapshot, so it keeps
 * the public no-argument constructor and setters.
 */
public class MoreApp {
    private int id;
    private String appname;
    private String app_package;
    private String imageurl;
    private String url;

    public MoreApp() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
