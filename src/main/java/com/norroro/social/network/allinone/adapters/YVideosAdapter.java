/*
 * Backs a RecyclerView list that mixes video entries, ad slots and progress rows, and picks each
 * row's kind from the item's runtime class. getItemViewType maps the class to a code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills it: video cards
 * get text, a thumbnail and a click handler, and both ad kinds go through bindNativeAd. Callers
 * grow the list through addItem, and ad slots draw their ads from the shared nativeAds pool in
 * rotation by position.
 */
package com.norroro.social.network.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.norroro.social.network.allinone.models.yvideos.YVideos;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdViewHolder;

public final class YVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row items in display order; any object may appear, and classes that are not recognised
     * become progress rows.
     */
    public List<Object> items;

    public final Context context;
    /**
     * The constructor sets this to null; while it is null, a video click opens the player activity
     * instead of loading the video here.
     */
    public final YouTubePlayer inlinePlayer;
    /**
     * Pool of loaded ads for type 4 rows; nothing in this class adds to it, and while it is empty
     * those rows show their loader view.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public YVideosAdapter(List<Object> items, FragmentActivity activity) {
        this.items = items;
        this.context = activity;
        this.inlinePlayer = null;
    }

    /**
     * Creates the list on first use and reports only the new last position; e.g. with 4 items
     * already present, the new item goes to index 4.
     */
    public final void addItem(Object items){
        if (this.items == null){
            this.items = new ArrayList<>();
        }
        this.items.add(items);
        if (this.items.size() != 0)
            notifyItemInserted(this.items.size()-1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        if (items == null){
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Codes are 0 for a video, 1 for an SDK ad object, 4 for the app's own ad model, and 3 for
        // anything else; instanceof fails on null, so a null entry becomes a progress row.
        Object object = items.get(position);
        if (object instanceof NativeAd){
            return 1;
        } else if (object instanceof YVideos){
            return 0;
        } else if (object instanceof com.norroro.social.network.allinone.models.NativeAd){
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown codes fall through to the video card, codes 1 and 4 share one ad layout, and
        // attachToRoot false leaves attaching the view to the RecyclerView.
        switch (viewType) {
            case 0:
            default:
                return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yvideos_card, parent, false));
            case 1:
                View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card, parent, false);
                return new AdViewHolder(unifiedNativeLayoutView);
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                return new ProgressViewHolder(view);
            case 4:
                View nativeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card, parent, false);
                return new AdViewHolder(nativeView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final YVideos video = (YVideos) items.get(position);
                if (video != null) {
                    final ArticleViewHolder videoViewHolder = (ArticleViewHolder) holder;
                    videoViewHolder.mTVArticleName.setText(video.getSnippet().getTitle());
                    videoViewHolder.mTVPublishDate.setText(Lite.formatRelativeTime(video.getSnippet().getPublishedAt()));
                    videoViewHolder.mTVSourceName.setText(video.getSnippet().getChannelTitle());
                    videoViewHolder.mTVViews.setText(Lite.formatCount(video.getStatistics().getViewCount()) + " views");

                    videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view){
                            // The listener captures this row's video, so every click acts on the
                            // video that was bound here.
                            if (inlinePlayer == null){
                                try {
                                    // The player activity is resolved by class name under the
                                    // app's package at runtime; if the class is missing, the
                                    // exception is only printed and no screen opens.
                                    final Class<?> activity = Class.forName(context.getPackageName() + ".activities.YoutubePlayerActivity");
                                    final Intent newsIntent = new Intent(context, activity);
                                    newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The video ID goes under the "yid" extra key, so the
                                    // receiving activity must read that key.
                                    newsIntent.putExtra("yid", video.getId());
                                    Lite.logClickWithAppName("VideoPlay", video.getSnippet().getTitle());
                                    context.startActivity(newsIntent);
                                    Lite.showRateUsDialog(context);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                inlinePlayer.loadVideo(video.getId(), 0.0F);
                            }
                        }
                    });

                    // Shows the placeholder until the image loads, and DiskCacheStrategy.ALL keeps
                    // both the downloaded data and the decoded image on disk.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.lite_videos_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    // Uses the standard thumbnail when present, otherwise a default thumbnail URL
                    // built from the video ID.
                    if (video.getSnippet().getThumbnails().getStandard() != null){
                        Glide.with(context).asDrawable().load(video.getSnippet().getThumbnails().getStandard().getUrl()).apply(options).into(videoViewHolder.mIVArticleImage);
                    } else {
                        Glide.with(context).asDrawable().load("https://img.youtube.com/vi/"+video.getId()+"/default.jpg").apply(options).into(videoViewHolder.mIVArticleImage);
                    }
                }
                break;
            case 1:
                bindNativeAd((NativeAd) items.get(position), ((AdViewHolder) holder).nativeAdView);
                break;
            case 3:
                break;
            case 4:
                if (nativeAds != null){
                    if (!nativeAds.isEmpty()){
                        AdViewHolder holder1 = (AdViewHolder)holder;
                        // Ads are reused in rotation: with 3 pooled ads, position 7 gives 7 % 3 =
                        // 1, which is the second ad.
                        int adPosition = position % nativeAds.size();
                        NativeAd nativeAd1 = nativeAds.get(adPosition);
                        // Visibility is set in both branches because a recycled holder can arrive
                        // in either state.
                        holder1.loaderView.setVisibility(View.GONE);
                        NativeAdView adView1= holder1.nativeAdView;
                        holder1.nativeAdView.setVisibility(View.VISIBLE);
                        bindNativeAd(nativeAd1, adView1);
                    } else {
                        AdViewHolder holder1 = (AdViewHolder)holder;
                        holder1.loaderView.setVisibility(View.VISIBLE);
                        holder1.nativeAdView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Fields are package-private so the binding class in this package can assign them, and
     * ButterKnife.bind fills all five from itemView.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivArticleImage) ImageView mIVArticleImage;
        @BindView(R.id.tvArticleName) TextView mTVArticleName;
        @BindView(R.id.tvSourceName) TextView mTVSourceName;
        @BindView(R.id.tvPublishDate) TextView mTVPublishDate;
        @BindView(R.id.tvViews) TextView mTVViews;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row with the progress layout only; onBindViewHolder leaves it unchanged.
     */
    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * A null ad leaves the view unchanged. The casts require the advertiser and headline views
     * registered on adView to be TextViews and the image view to be an ImageView, and only the
     * first image is shown.
     */
    public final void bindNativeAd(NativeAd ad, NativeAdView adView) {
        if (ad != null) {
            TextView headline = (TextView) adView.getAdvertiserView();

            headline.setText(ad.getAdvertiser());
            if (ad.getImages() != null) {
                if (ad.getImages().size() > 0) {
                    NativeAd.Image image = ad.getImages().get(0);
                    ((ImageView) adView.getImageView()).setImageDrawable(image.getDrawable());
                }
            }

            // setNativeAd comes last, so the ad is attached only after its asset views are filled
            // and registered.
            headline = (TextView) adView.getHeadlineView();
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
            adView.setNativeAd(ad);
        }
    }

}
