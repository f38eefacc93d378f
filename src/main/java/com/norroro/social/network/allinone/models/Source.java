package com.norroro.social.network.allinone.models;

/**
 * The "source" object of a News API article.
 */
public class Source {
    private String name;

    public String getName() {
        return name;
    }
}
