package com.norroro.social.network.allinone.models;

import java.util.List;

/**
 * The app's data file (bundled asset, refreshed from the server), parsed by Gson. version is
 * compared with the bundled data_version and with the server's version number.
 */
public class LiteData {
    private int version;
    private List<ModelApp> items;
    private List<Banner> banners;
    private AdConfig adconfigs;
    private PremiumInfo premiumInfoSocial;
    private PremiumInfo premiumInfoMessenger;

    public int getVersion() {
        return version;
    }

    public List<ModelApp> getItems() {
        return items;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public AdConfig getAdconfigs() {
        return adconfigs;
    }

    public PremiumInfo getPremiumInfoSocial() {
        return premiumInfoSocial;
    }

    public PremiumInfo getPremiumInfoMessenger() {
        return premiumInfoMessenger;
    }
}
