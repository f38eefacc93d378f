package com.norroro.social.network.allinone.models;

/**
 * The user's own profile as written to the realtime database ("profilesinfo", and as userA/userB
 * of a connection). Written through its getters (the age range under "age_group", the key its
 * readers use).
 */
public class UserInfoModel {
    private String gender;
    private String name;
    private String ageRange;
    private String country;

    public UserInfoModel(String gender, String name, String ageRange, String country) {
        this.gender = gender;
        this.name = name;
        this.ageRange = ageRange;
        this.country = country;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getAge_group() {
        return ageRange;
    }

    public String getCountry() {
        return country;
    }
}
