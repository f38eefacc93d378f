/*
 * Holds one trending post's details as plain mutable strings, including counts, dates and URLs, so
 * any numeric or date use must parse them first. Every field is public, so callers can read or
 * write it directly and skip the getters and setters, which only pass values through with no
 * checks.
 */
package com.norroro.social.network.allinone.videodownloader.model.Firebase;

public class TrendingModel {
    public String added_date;
    public String caption;
    /**
     * Counts are kept as text, so a missing value stays null and a non-numeric value is stored
     * unchanged.
     */
    public String comments_count;
    public String country_name;
    public String date_posted;
    public String date_time_Str;
    public String likes_count;
    public String media_url;
    public String plays_count;
    public String post_thumnail;
    public String post_url;
    /**
     * This is the only field with a starting value: it begins as an empty string, while every
     * other field starts as null until it is set.
     */
    public  String user_image_url="";
    public String user_name;

    public String getAdded_date() {
        return this.added_date;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getComments_count() {
        return this.comments_count;
    }

    public String getCountry_name() {
        return this.country_name;
    }

    public String getDate_posted() {
        return this.date_posted;
    }

    public String getDate_time_Str() {
        return this.date_time_Str;
    }

    public String getLikes_count() {
        return this.likes_count;
    }

    public String getMedia_url() {
        return this.media_url;
    }

    public String getPlays_count() {
        return this.plays_count;
    }

    public String getPost_thumnail() {
        return this.post_thumnail;
    }

    public String getPost_url() {
        return this.post_url;
    }

    /**
     * Returns an empty string rather than null when nothing has been set, unless a caller has
     * explicitly stored null.
     */
    public String getUser_image_url() {
        return this.user_image_url;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setDate_posted(String date_posted) {
        this.date_posted = date_posted;
    }

    public void setDate_time_Str(String date_time_Str) {
        this.date_time_Str = date_time_Str;
    }

    public void setLikes_count(String likes_count) {
        this.likes_count = likes_count;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setPlays_count(String plays_count) {
        this.plays_count = plays_count;
    }

    public void setPost_thumnail(String post_thumnail) {
        this.post_thumnail = post_thumnail;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
