package com.norroro.social.network.allinone.models;

import com.norroro.social.network.allinone.utils.ItemType;

import java.util.List;

/**
 * A home banner of the data file. Country lists hold lower-case ISO codes; an exclusion list wins
 * over an inclusion list, and a banner with neither is shown everywhere. A tap does what action
 * says with url: SHARE shares it as text, ACTIVITY_LAUNCH opens it as an app of itemType,
 * ANDROID_APP opens the installed app of that package, else its store page.
 */
public class Banner {
    private String imageUrl;
    private BannerAction action;
    private ItemType itemType;
    private String url;
    private boolean visibleToPremiumMembers;
    private List<String> includingCountries;
    private List<String> excludingCountries;

    public String getImageUrl() {
        return imageUrl;
    }

    public BannerAction getAction() {
        return action;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisibleToPremiumMembers() {
        return visibleToPremiumMembers;
    }

    public List<String> getIncludingCountries() {
        return includingCountries;
    }

    public List<String> getExcludingCountries() {
        return excludingCountries;
    }
}
