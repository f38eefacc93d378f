/*
 * Feeds a RecyclerView a mixed list of video entries and native ads, choosing a card for each item
 * by its runtime type. getItemViewType returns 1 for a NativeAd and 0 otherwise,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item and the
 * holder along the same split. A tap on a video either loads it into the YouTubePlayer passed to
 * the constructor or, when that player is null, opens the app's player activity with the video id.
 * Thumbnails load through Glide, falling back to a URL built from the video id.
 */
package com.norroro.social.network.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import app.ui.AdViewHolder;

public final class YVideoPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, and that alone decides whether a tap plays the video in place or starts a new
     * activity.
     */
    public final YouTubePlayer playerCallback;
    public final Context context;
    /**
     * Kept exactly as passed and holds both YVideos and NativeAd objects. getItemCount treats a
     * null list as empty.
     */
    public final List<Object> items;

    public YVideoPlayerAdapter(ArrayList items, YoutubePlayerActivity activity, YouTubePlayer playerCallback) {
        this.items = items;
        this.context = activity;
        this.playerCallback = playerCallback;
    }

    @Override
    public final int getItemCount() {
        if (items == null)
            return 0;
        return this.items.size();
    }

    // Native ads use view type 1, videos view type 0
    @Override
    public final int getItemViewType(int position) {

        // Anything that is not a NativeAd, including a null entry, gets type 0 and goes to the
        // video branch, where the null check skips binding.
        if (items.get(position) instanceof NativeAd){
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1 : {
                NativeAd ad = (NativeAd)items.get(position);
                AdViewHolder adHolder = (AdViewHolder)holder;
                NativeAdView adView = adHolder.nativeAdView;
                ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
                // Uses the first image the ad supplies, or the app placeholder when the ad has
                // none.
                if (ad.getImages().size() > 0) {
                    NativeAd.Image nativeAdImage = ad.getImages().get(0);
                    ((ImageView)adView.getImageView()).setImageDrawable(nativeAdImage.getDrawable());
                } else {
                    ((ImageView)adView.getImageView()).setImageDrawable(context.getDrawable(R.drawable.app_placeholder));
                }
                TextView headlineView = (TextView)adView.getHeadlineView();
                headlineView.setText(ad.getHeadline());
                adView.setHeadlineView(headlineView);
                // The ad is attached last, after every asset view already has its content.
                adView.setNativeAd(ad);
                break;
            }
            default: {
                // Any item that is not an ad is cast to YVideos; an item of another type would
                // throw ClassCastException.
                YVideos video  = (YVideos)items.get(position);

                // For a null entry nothing is bound, so a recycled card keeps whatever it showed
                // last.
                if (video != null) {
                    final ArticleViewHolder articleHolder = (ArticleViewHolder)holder;
                    articleHolder.mTVArticleName.setText(video.getSnippet().getTitle());
                    articleHolder.mTVPublishDate.setText(Lite.formatRelativeTime(video.getSnippet().getPublishedAt()));
                    articleHolder.mTVSourceName.setText(video.getSnippet().getChannelTitle());
                    // getSnippet and getStatistics are dereferenced without checks, so every video
                    // must carry both.
                    articleHolder.mTVViews.setText(Lite.formatCount(video.getStatistics().getViewCount()) + " views");

                    // Each bind sets a new listener, so a recycled card acts on the video now at
                    // its position.
                    articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a player, open the player activity; otherwise load the video directly
                            if (playerCallback == null) {
                                try {
                                    // The player activity is looked up by name within the app's
                                    // package. If that class is missing, the tap only prints the
                                    // stack trace.
                                    Class<?> activityClass = Class.forName(context.getPackageName() + ".activities.YoutubePlayerActivity");
                                    Intent intent = new Intent(context, activityClass);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The video id goes in the extra yid. The click is logged only
                                    // on this path, just before the launch.
                                    intent.putExtra("yid", video.getId());
                                    Lite.logClickWithAppName("VideoPlay", video.getSnippet().getTitle());
                                    context.startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Plays the tapped video in the existing player from 0 seconds,
                                // and this path does not log the click.
                                playerCallback.loadVideo(video.getId(),0);
                            }
                        }
                    });

                    // The placeholder shows while the image loads, and DiskCacheStrategy.ALL keeps
                    // both the source and the resized image on disk.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.lite_videos_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    // Uses the standard thumbnail when one is present. Otherwise it loads the
                    // default image URL built from the video id alone, which needs no thumbnail
                    // data.
                    if (video.getSnippet().getThumbnails().getStandard() != null) {
                        Glide.with(context)
                                .asDrawable()
                                .load(video.getSnippet().getThumbnails().getStandard().getUrl())
                                .apply(requestOptions)
                                .into(articleHolder.mIVArticleImage);
                    } else {
                        Glide.with(context)
                                .asDrawable()
                                .load("https://img.youtube.com/vi/" + video.getId() + "/default.jpg")
                                .apply(requestOptions)
                                .into(articleHolder.mIVArticleImage);
                    }
                }
                break;
            }
        }
    }


    /**
     * Holds the views of one video card. ButterKnife.bind fills these package-private fields
     * through the class named after this holder with _ViewBinding appended.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivArticleImage)
        ImageView mIVArticleImage;

        @BindView(R.id.tvArticleName)
        TextView mTVArticleName;

        @BindView(R.id.tvSourceName)
        TextView mTVSourceName;

        @BindView(R.id.tvViews)
        TextView mTVViews;

        @BindView(R.id.tvPublishDate)
        TextView mTVPublishDate;

        public ArticleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the v2 ad card, and any other type gets the video list card.
        switch (viewType) {
            case 1  : {
                View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card_v2, parent, false);
                return new AdViewHolder(unifiedNativeLayoutView);
            }
            default : {
                return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yvideos_playerlist_card, parent, false));
            }
        }
    }
}
