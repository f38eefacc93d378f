/*
 * Binds YoutubePlayerActivity's three annotated views by looking each id up in the given root and
 * casting it. ButterKnife's findRequiredView throws if an id is missing, and castView throws if
 * the view has the wrong type.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {
    public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity youtubePlayerActivity, View view) {
        youtubePlayerActivity.youTubePlayerView = (YouTubePlayerView) Utils.castView(Utils.findRequiredView(view, R.id.yPlayer, "field 'youTubePlayerView'"), R.id.yPlayer, "field 'youTubePlayerView'", YouTubePlayerView.class);
        youtubePlayerActivity.mRVVideos = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvVideos, "field 'mRVVideos'"), R.id.rvVideos, "field 'mRVVideos'", RecyclerView.class);
        youtubePlayerActivity.adView = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
    }

    /**
     * Does nothing: the bound fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
