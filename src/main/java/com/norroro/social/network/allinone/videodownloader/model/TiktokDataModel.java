/*
 * Serializable holder of four String fields, each tagged with a b_2 key matching its own name,
 * read and written through plain getters and setters.
 */
package com.norroro.social.network.allinone.videodownloader.model;

import fd.b_2;

import java.io.Serializable;

public class TiktokDataModel implements Serializable {
    /**
     * The fields have package access, so classes in this package can read or set them without the
     * accessors.
     */
    @b_2("mainvideo")
    String mainvideo;
    @b_2("thumbnail")
    String thumbnail;
    @b_2("userdetail")
    String userdetail;
    @b_2("videowithoutWaterMark")
    String videowithoutWaterMark;

    public String getMainvideo() {
        return mainvideo;
    }

    public void setMainvideo(String mainvideo) {
        this.mainvideo = mainvideo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUserdetail() {
        return userdetail;
    }

    public void setUserdetail(String userdetail) {
        this.userdetail = userdetail;
    }

    public String getVideowithoutWaterMark() {
        return videowithoutWaterMark;
    }

    public void setVideowithoutWaterMark(String videowithoutWaterMark) {
        this.videowithoutWaterMark = videowithoutWaterMark;
    }
}
