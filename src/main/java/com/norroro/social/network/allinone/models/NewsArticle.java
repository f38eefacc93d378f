package com.norroro.social.network.allinone.models;

/**
 * One entry of a News API top-headlines "articles" array. publishedAt is ISO 8601 text in UTC,
 * e.g. "2021-05-04T10:15:00Z".
 */
public class NewsArticle {
    private Source source;
    private String title;
    private String url;
    private String urlToImage;
    private String publishedAt;

    public Source getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
