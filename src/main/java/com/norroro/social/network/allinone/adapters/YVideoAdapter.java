/*
 * Binds a list that mixes video entries and Google native ads for the video player screen. The
 * class of each item picks the row type, 1 for ads and 0 for videos, which in turn picks the card
 * layout and the binding branch. Video rows show title, relative publish time, channel, view count
 * and a thumbnail, and clicking one goes through a shared click handler. Ad rows are filled from
 * the ad's assets and then registered with their NativeAdView.
 */
package com.norroro.social.network.allinone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.YoutubePlayerActivity;
import com.norroro.social.network.allinone.models.yvideos.YVideos;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ClickHandler;
import app.ui.AdViewHolder;

public final class YVideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds YVideos and NativeAd objects; any item that is not an ad is cast to YVideos when
     * bound.
     */
    public final List items;
    public final YouTubePlayer player;

    public YVideoAdapter(ArrayList items2, YoutubePlayerActivity context2, YouTubePlayer videoItemListener) {
        this.items = items2;
        this.context = context2;
        this.player = videoItemListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(final int i) {
        if (this.items.get(i) instanceof NativeAd) {
            return 1;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int itemViewType = getItemViewType(i);
        Context context2 = this.context;
        if (itemViewType == 0) {
            YVideos yVideos = (YVideos) this.items.get(i);
            // A null entry binds nothing, so its holder keeps whatever content it last showed.
            if (yVideos != null) {
                YVideoPlayerAdapter.ArticleViewHolder articleViewHolder = (YVideoPlayerAdapter.ArticleViewHolder) holder;
                articleViewHolder.mTVArticleName.setText(yVideos.getSnippet().getTitle());
                articleViewHolder.mTVPublishDate.setText(Lite.formatRelativeTime(yVideos.getSnippet().getPublishedAt()));
                articleViewHolder.mTVSourceName.setText(yVideos.getSnippet().getChannelTitle());
                // The view count goes through Lite.formatCount and gets " views" appended.
                articleViewHolder.mTVViews.setText(Lite.formatCount(yVideos.getStatistics().getViewCount()) + " views");
                // The click handler gets the video and code 6, which selects its action.
                articleViewHolder.itemView.setOnClickListener(new ClickHandler(this, yVideos, 6));
                RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.lite_videos_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // The standard thumbnail is used when the API supplied one. Otherwise the URL is
                // built from the video id on img.youtube.com, and the placeholder covers the row
                // while either loads.
                if (yVideos.getSnippet().getThumbnails().getStandard() != null) {
                    Glide.with(context2).asDrawable().load(yVideos.getSnippet().getThumbnails().getStandard().getUrl()).apply(imageOptions).into(articleViewHolder.mIVArticleImage);
                    return;
                }
                Glide.with(context2).asDrawable().load("https://img.youtube.com/vi/" + yVideos.getId() + "/default.jpg").apply(imageOptions).into(articleViewHolder.mIVArticleImage);
            }
        } else if (itemViewType == 1) {
            // This branch reads the ad's first image without checking the list, so every ad placed
            // here must carry at least one image or binding throws.
            NativeAd nativeAd = (NativeAd) this.items.get(i);
            NativeAdView nativeAdView = ((AdViewHolder) holder).nativeAdView;
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            ((ImageView) nativeAdView.getImageView()).setImageDrawable(((NativeAd.Image) nativeAd.getImages().get(0)).getDrawable());
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            headlineView.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(headlineView);
            // The view is tied to the ad only after its headline, advertiser and image are set.
            nativeAdView.setNativeAd(nativeAd);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 gets the v2 ad card, and every other type gets the video card.
        if (i != 1) {
            return new YVideoPlayerAdapter.ArticleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yvideos_playerlist_card, viewGroup, false));
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_ad_view_card_v2, viewGroup, false);
        return new AdViewHolder(view);
    }
}
