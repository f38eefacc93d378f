package com.norroro.social.network.allinone.models;

/**
 * One premium pack of the data file: its store product id and the discount, in percent, shown
 * next to its price.
 */
public class PackInfo {
    private String skuId;
    private int discount;

    public String getSkuId() {
        return skuId;
    }

    public int getDiscount() {
        return discount;
    }
}
