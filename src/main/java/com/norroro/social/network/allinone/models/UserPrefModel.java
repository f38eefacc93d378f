package com.norroro.social.network.allinone.models;

/**
 * Whom the user wants to meet, as written to the realtime database ("profileprefinfo"): the
 * genders and countries as comma-separated text and the age range as text like "18 to 30".
 * Written through its getters (the age range under "age_group", the key its readers use).
 */
public class UserPrefModel {
    private String gender;
    private String ageRange;
    private String country;

    public UserPrefModel(String gender, String ageRange, String country) {
        this.gender = gender;
        this.ageRange = ageRange;
        this.country = country;
    }

    public String getGender() {
        return gender;
    }

    public String getAge_group() {
        return ageRange;
    }

    public String getCountry() {
        return country;
    }
}
