/*
 * Binds a mixed list of news articles and Google native ads into one RecyclerView. The class of
 * each item decides its row type: 1 for ads and 0 for articles. That type picks the card layout in
 * onCreateViewHolder and the binding branch in onBindViewHolder. Article rows get a click handler
 * and an image loaded by Glide, while ad rows are filled from the ad's assets and registered with
 * their NativeAdView.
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.NewsArticle;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ClickHandler;
import app.ui.AdViewHolder;

public final class NewsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds NewsArticle and NativeAd objects side by side. Any other item type counts as an
     * article and would fail the cast in onBindViewHolder.
     */
    public List items;

    public NewsAdapter(Context context2, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null list counts as empty, but getItemViewType still reads the list directly, so a
        // null list must not coexist with a nonzero reported count.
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
        if (this.items.size() > 0) {
            int itemViewType = getItemViewType(i);
            Context context2 = this.context;
            if (itemViewType != 0) {
                if (itemViewType == 1) {
                    NativeAd nativeAd = (NativeAd) this.items.get(i);
                    NativeAdView nativeAdView = ((AdViewHolder) holder).nativeAdView;
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    // When the ad has no image, the app placeholder is shown, so the card never
                    // keeps a recycled image from another row.
                    if (nativeAd.getImages().size() > 0) {
                        ((ImageView) nativeAdView.getImageView()).setImageDrawable(((NativeAd.Image) nativeAd.getImages().get(0)).getDrawable());
                    } else {
                        ((ImageView) nativeAdView.getImageView()).setImageDrawable(context2.getDrawable(R.drawable.app_placeholder));
                    }
                    TextView headlineView = (TextView) nativeAdView.getHeadlineView();
                    headlineView.setText(nativeAd.getHeadline());
                    nativeAdView.setHeadlineView(headlineView);
                    // setNativeAd is called last, after the asset views are filled, and it ties
                    // the view to this ad.
                    nativeAdView.setNativeAd(nativeAd);
                }
            } else {
                NewsArticle newsArticle = (NewsArticle) this.items.get(i);
                NewsArticleAdapter.ArticleViewHolder articleViewHolder = (NewsArticleAdapter.ArticleViewHolder) holder;
                articleViewHolder.mTVArticleName.setText(newsArticle.getTitle());
                articleViewHolder.mTVPublishDate.setText(Lite.formatRelativeTime(newsArticle.getPublishedAt()));
                articleViewHolder.mTVSourceName.setText(newsArticle.getSource().getName());
                // The click handler gets the article and code 4, which selects its action.
                articleViewHolder.itemView.setOnClickListener(new ClickHandler(this, newsArticle, 4));
                RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.lite_news_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // An exception thrown while starting the image load is caught and ignored, so the
                // text fields are already bound and the row still shows without its image.
                try {
                    Glide.with(context2).asDrawable().load(newsArticle.getUrlToImage()).apply(imageOptions).into(((NewsArticleAdapter.ArticleViewHolder) holder).mIVArticleImage);
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 1 gets the article card, which matches getItemViewType returning
        // only 0 or 1.
        if (i != 1) {
            return new NewsArticleAdapter.ArticleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_article_card, viewGroup, false));
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_ad_view_card, viewGroup, false);
        return new AdViewHolder(view);
    }
}
