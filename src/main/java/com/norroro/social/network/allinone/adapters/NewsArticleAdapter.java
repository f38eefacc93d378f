/*
 * Feeds a RecyclerView a mixed list of news articles and native ads, choosing a card for each item
 * by its runtime type. getItemViewType maps each item to 0 or 1, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item and the holder along the same split, so the
 * list contents, the type check and the layout choice must agree. A tap on an article logs it,
 * opens the app's news web view with the article's URL and then calls the rate-us dialog. Article
 * images load through Glide.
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
import com.norroro.social.network.allinone.models.NewsArticle;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdViewHolder;

public final class NewsArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for drawables, Glide and starting activities. Since it is only a Context and not
     * necessarily an Activity, launches from here add FLAG_ACTIVITY_NEW_TASK.
     */
    public final Context context;
    /**
     * Holds NewsArticle and NativeAd objects side by side, which the raw constructor argument
     * allows. getItemCount treats a null list as empty.
     */
    public List<Object> items;

    /**
     * The list is stored as given and not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    public NewsArticleAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the ad card layout and an AdViewHolder. Any other value gets an
        // article card.
        switch (viewType) {
            case 1  : {
                View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card, parent, false);
                return new AdViewHolder(unifiedNativeLayoutView);
            }
            default : {
                return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_article_card, parent, false));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() > 0) {
            switch (getItemViewType(position)) {
                case 1 : {
                    // This cast holds only because getItemViewType returned 1 for an instance of
                    // NativeAd at this position.
                    NativeAd ad = (NativeAd)items.get(position);
                    AdViewHolder adHolder = (AdViewHolder)holder;
                    NativeAdView adView = adHolder.nativeAdView;
                    ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
                    // The ad card shows the first image the ad supplies, or the app placeholder
                    // when the ad has none.
                    if(ad.getImages().size() > 0){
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
                    // Any item that is not an ad is taken to be a NewsArticle; an item of another
                    // type would throw ClassCastException here.
                    NewsArticle article = (NewsArticle)items.get(position);
                    ArticleViewHolder articleHolder = (ArticleViewHolder)holder;
                    articleHolder.mTVArticleName.setText(article.getTitle());
                    articleHolder.mTVPublishDate.setText(Lite.formatRelativeTime(article.getPublishedAt()));
                    articleHolder.mTVSourceName.setText(article.getSource().getName());
                    // Each bind replaces the previous listener, so a recycled card opens the
                    // article now at its position, which the listener captures as article.
                    articleHolder.itemView.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Lite.logClickWithAppName("NewsOpen", article.getTitle());
                            try {
                                // The web view activity is resolved by name within the app's package
                                Class<?> activityClass = Class.forName(context.getPackageName() + ".activities.NewsWebview");
                                Intent intent = new Intent(context, activityClass);
                                // This flag is required because context is a plain Context, and
                                // starting an activity from outside an Activity needs a new task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("url", article.getUrl());
                                // The URL travels in the extra url, and the banner flag is passed
                                // as the string TRUE rather than a boolean.
                                intent.putExtra("isBannerAdEnabled", "TRUE");
                                context.startActivity(intent);

                            } catch (ClassNotFoundException e)
                            {
                                // If the class cannot be found, the tap only prints the stack
                                // trace and no page opens.
                                e.printStackTrace();
                            }

                            // This runs after the launch attempt, whether or not the launch
                            // succeeded.
                            Lite.showRateUsDialog(context);
                        }
                    });
                    // The placeholder shows while the image loads, and DiskCacheStrategy.ALL keeps
                    // both the downloaded source and the resized result on disk.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.lite_news_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    // Any exception thrown while starting the load is swallowed, so binding still
                    // completes.
                    try {
                        Glide.with(context)
                                .asDrawable()
                                .load(article.getUrlToImage())
                                .apply(requestOptions)
                                .into(((ArticleViewHolder)holder).mIVArticleImage);
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (this.items == null)
            return 0;
        return this.items.size();
    }

    // Native ads use view type 1, articles view type 0
    @Override
    public final int getItemViewType(int position) {

        // Anything that is not a NativeAd, including a null entry, gets type 0.
        if (items.get(position) instanceof NativeAd){
            return 1;
        }
        return 0;
    }

    /**
     * Holds the views of an article card. ButterKnife.bind fills these package-private fields
     * through the class named after this holder with _ViewBinding appended.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivArticleImage)
        ImageView mIVArticleImage;

        @BindView(R.id.tvArticleName)
        TextView mTVArticleName;

        @BindView(R.id.tvSourceName)
        TextView mTVSourceName;

        @BindView(R.id.tvPublishDate)
        TextView mTVPublishDate;

        public ArticleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
