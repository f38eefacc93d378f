package com.norroro.social.network.allinone.models;

/**
 * A country of the countries list: ISO alpha-2 code, name and flag image URL.
 */
public class CountryModel {
    private String country_code;
    private String country_name;
    private String country_flag;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }
}
