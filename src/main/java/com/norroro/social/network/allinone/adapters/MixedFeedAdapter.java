/*
 * Feeds a RecyclerView from one mixed list that can hold YVideos entries, the Google NativeAd
 * objects, the app's own NativeAd model and plain placeholder objects, and gives each element a
 * row layout of its own. getItemViewType maps each element to a code. onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder reads the same code back to fill the holder. So a
 * holder always matches its element's code. Rows of the app's model read their ad from the shared
 * nativeAds list and show a loader while that list is empty. addItem appends to items and notifies
 * the insertion so rows can be added in place.
 */
package com.norroro.social.network.allinone.adapters;

import app.ui.AdViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.UnifiedAdViewHolder;
import app.lifecycle.ClickHandler;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.yvideos.YVideos;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.List;

public final class MixedFeedAdapter
   extends RecyclerView.Adapter
{
   /**
    * The activity passed to the constructor; Glide uses it as the load context for thumbnails.
    */
   public final Context context;
   /**
    * The backing list, indexed directly by adapter position. A null list counts as zero rows, and
    * addItem creates it on the first append.
    */
   public List items;
   public final YouTubePlayer player = null;
   /**
    * Type 4 rows draw their ad from this list; while it is null or empty they show the loader view
    * instead.
    */
   public final ArrayList nativeAds = new ArrayList();


   /**
    * Keeps the caller's list object rather than a copy, so appends made through addItem also
    * appear in the caller's list, such as VideosFragment's currentPageVideos.
    */
   public MixedFeedAdapter(List items, FragmentActivity activity) {
      this.items = items;
      this.context = activity;
   }

   /**
    * Appends at the end and notifies only that index. For example, after ten videos a placeholder
    * lands at position 10 and only position 10 is inserted.
    */
   public final void addItem(Object item) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
      if(this.items.size() != 0) {
         this.notifyItemInserted(this.items.size() - 1);
      }

   }

   @Override
   public final int getItemCount() {
      List list = this.items;
      // A null list reports zero rows instead of failing.
      return list == null?0:list.size();
   }

   /**
    * Mapping: NativeAd is 1, YVideos is 0, the app's own NativeAd model is 4, and anything
    * else is 3. The plain Object appended by VideosFragment therefore becomes a type 3 progress
    * row.
    */
   @Override
   public final int getItemViewType(int position) {
      Object item = this.items.get(position);
      int viewType;
      if(item instanceof NativeAd) {
         viewType = 1;
      } else if(item instanceof YVideos) {
         viewType = 0;
      } else {
         viewType = 3;
         // This is the app's model class, not the Google NativeAd tested first, so it is checked
         // only after the other known types have failed.
         if(item instanceof com.norroro.social.network.allinone.models.NativeAd) {
            viewType = 4;
         }
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The holder was created by onCreateViewHolder for this same code, so each cast below
      // matches it. Type 3 rows bind nothing and keep their inflated progress layout.
      int viewType = this.getItemViewType(position);
      if(viewType != 0) {
         if(viewType != 1) {
            if(viewType == 4) {
               ArrayList ads = this.nativeAds;
               // The ad is picked by position modulo the pool size. With 3 ads, position 7 gives 7
               // % 3 = 1, so the second ad is shown. Rows can repeat ads when there are more rows
               // than ads.
               if(ads != null && !ads.isEmpty()) {
                  AdViewHolder adHolder = (AdViewHolder)holder;
                  // The values 8 and 0 are View.GONE and View.VISIBLE. The loader and the ad view
                  // swap visibility, so a recycled holder shows whichever state the current pool
                  // allows.
                  adHolder.loaderView.setVisibility(8);
                  NativeAdView adView = adHolder.nativeAdView;
                  adView.setVisibility(0);
                  this.populateNativeAdView((NativeAd)ads.get(position % ads.size()), adView);
               } else {
                  AdViewHolder adHolder = (AdViewHolder)holder;
                  adHolder.loaderView.setVisibility(0);
                  adHolder.nativeAdView.setVisibility(8);
               }
            }
         } else {
            // For type 1 the list element itself is the ad, so no pool lookup is needed.
            this.populateNativeAdView((NativeAd)this.items.get(position), ((AdViewHolder)holder).nativeAdView);
         }
      } else {
         YVideos video = (YVideos)this.items.get(position);
         if(video != null) {
            YVideosAdapter.ArticleViewHolder articleHolder = (YVideosAdapter.ArticleViewHolder)holder;
            articleHolder.mTVArticleName.setText(video.getSnippet().getTitle());
            articleHolder.mTVPublishDate.setText(Lite.formatRelativeTime(video.getSnippet().getPublishedAt()));
            articleHolder.mTVSourceName.setText(video.getSnippet().getChannelTitle());
            StringBuilder viewsText = new StringBuilder();
            // Builds text such as the formatted count followed by " views".
            viewsText.append(Lite.formatCount(video.getStatistics().getViewCount()));
            viewsText.append(" views");
            articleHolder.mTVViews.setText(viewsText.toString());
            // One ClickHandler instance is made per bind, with this adapter, the bound video and
            // the fixed code 7.
            articleHolder.itemView.setOnClickListener(new ClickHandler(this, video, 7));
            // Shows the placeholder drawable while loading and lets Glide cache the image on disk.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lite_videos_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL);
            // Prefers the standard thumbnail. When it is absent, the fallback URL is built from
            // the video id.
            if(video.getSnippet().getThumbnails().getStandard() != null) {
               Glide.with(this.context).asDrawable().load(video.getSnippet().getThumbnails().getStandard().getUrl()).apply(requestOptions).into(articleHolder.mIVArticleImage);
            } else {
               Glide.with(this.context).asDrawable().load("https://img.youtube.com/vi/" + video.getId() + "/default.jpg").apply(requestOptions).into(articleHolder.mIVArticleImage);
            }
            return;
         }
      }

   }

   /**
    * Codes 1 and 4 share the ad card layout and AdViewHolder. Code 3 inflates the progress layout
    * into a UnifiedAdViewHolder. Every other code, 0 included, gets the video card with an
    * ArticleViewHolder.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if(viewType != 1) {
         if(viewType != 3) {
            if(viewType != 4) {
               return new YVideosAdapter.ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yvideos_card, parent, false));
            } else {
               View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card, parent, false);
               return new AdViewHolder(adView);
            }
         } else {
            View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new UnifiedAdViewHolder(this, progressView);
         }
      } else {
         View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ad_view_card, parent, false);
         return new AdViewHolder(adView);
      }
   }

   /**
    * Does nothing for a null ad. Otherwise it fills the advertiser text, the first image when the
    * ad has any, and the headline, then calls setNativeAd only after these assets have been set.
    */
   public final void populateNativeAdView(NativeAd ad, NativeAdView adView) {
      if(ad != null) {
         ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
         // Ads with no images leave the image view holding whatever it showed before, which
         // matters when holders are recycled.
         if(ad.getImages() != null && ad.getImages().size() > 0) {
            Drawable drawable = ((NativeAd.Image)ad.getImages().get(0)).getDrawable();
            ((ImageView)adView.getImageView()).setImageDrawable(drawable);
         }

         TextView headlineView = (TextView)adView.getHeadlineView();
         headlineView.setText(ad.getHeadline());
         // Registers the headline view with the ad view again after its text is set.
         adView.setHeadlineView(headlineView);
         adView.setNativeAd(ad);
      }
   }
}
