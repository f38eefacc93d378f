package com.norroro.social.network.allinone.models;

/**
 * A signed-in user's account as written to the realtime database ("profiles"). userId is the
 * device's profile key. Written through its getters.
 */
public class UserModel {
    private String displayName;
    private String email;
    private String userId;
    private String photoUrl;

    public UserModel(String displayName, String email, String userId, String photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.userId = userId;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
