package com.norroro.social.network.allinone.models;

/**
 * The premium packs of one product line: a one-time lifetime pack and a subscription pack.
 */
public class PremiumInfo {
    private PackInfo lifeTimePackInfo;
    private PackInfo subPackInfo;

    public PackInfo getLifeTimePackInfo() {
        return lifeTimePackInfo;
    }

    public PackInfo getSubPackInfo() {
        return subPackInfo;
    }
}
