/*
 * Pairs one ReelFeedModel with one UserDetailModel. Because the class is Serializable, Java
 * serialization of an instance succeeds only if both referenced objects are serializable too, or
 * are null.
 */
package com.norroro.social.network.allinone.videodownloader.model.story;

import fd.b_2;

import java.io.Serializable;

public class FullDetailModel implements Serializable {
    @b_2("reel_feed")
    private ReelFeedModel reel_feed;
    @b_2("user_detail")
    private UserDetailModel user_detail;
    public ReelFeedModel getReel_feed() {
        return this.reel_feed;
    }

    public UserDetailModel getUser_detail() {
        return this.user_detail;
    }

    public void setReel_feed(ReelFeedModel reelFeedModel) {
        this.reel_feed = reelFeedModel;
    }

    public void setUser_detail(UserDetailModel userDetailModel) {
        this.user_detail = userDetailModel;
    }
}
