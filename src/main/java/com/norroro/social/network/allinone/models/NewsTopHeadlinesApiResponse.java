package com.norroro.social.network.allinone.models;

import java.util.List;

/**
 * A News API top-headlines response. totalResults is the count the server reports, which may
 * exceed the size of articles.
 */
public class NewsTopHeadlinesApiResponse {
    private int totalResults;
    private List<NewsArticle> articles;

    public int getTotalResults() {
        return totalResults;
    }

    public List<NewsArticle> getArticles() {
        return articles;
    }
}
