/*
 * Callback that hands an ItemModel, together with a Context, to its implementer.
 */
package com.norroro.social.network.allinone.videodownloader.Interface;

import android.content.Context;

import com.norroro.social.network.allinone.videodownloader.model.story.ItemModel;

public interface StoryDownloadInterface {
    void userListShow(Context context, ItemModel binding);
}
