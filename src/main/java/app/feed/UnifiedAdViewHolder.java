/*
 * Wraps one Google Mobile Ads native ad row. It registers the row's advertiser and icon views on
 * the ad view, so AppListAdapter2 can read them back through the NativeAdView getters.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;

public final class UnifiedAdViewHolder
        extends RecyclerView.ViewHolder {
    /**
     * Declared as Object because the second constructor stores a MixedFeedAdapter here instead of
     * a view.
     */
    public final Object adView;

    public UnifiedAdViewHolder(View view) {
        super(view);
        this.adView = (NativeAdView) view.findViewById(R.id.ad_view);
        ((NativeAdView) this.adView).setAdvertiserView(((View) this.adView).findViewById(R.id.ad_store));
        ((NativeAdView) this.adView).setIconView(((View) this.adView).findViewById(R.id.ad_icon));
    }

    public UnifiedAdViewHolder(MixedFeedAdapter mixedFeedAdapter, View view) {
        super(view);
        this.adView = mixedFeedAdapter;
    }
}
