/*
 * Holds the views of a list row that shows a native ad. It finds the NativeAdView and a loader
 * image in the row, then registers three children of the ad view with the NativeAdView so the ads
 * SDK knows where each ad asset is shown.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ImageView loaderView;
    public final NativeAdView nativeAdView;

    public AdViewHolder(View view) {
        super(view);
        this.nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view_news);
        this.loaderView = (ImageView) view.findViewById(R.id.loader);
        NativeAdView nativeAdView2 = this.nativeAdView;
        // The view with id native_ad_title is registered as the advertiser view, not as the
        // headline. The headline slot goes to ad_label.
        nativeAdView2.setAdvertiserView(nativeAdView2.findViewById(R.id.native_ad_title));
        NativeAdView nativeAdView3 = this.nativeAdView;
        nativeAdView3.setImageView(nativeAdView3.findViewById(R.id.ad_image_view));
        NativeAdView nativeAdView4 = this.nativeAdView;
        nativeAdView4.setHeadlineView(nativeAdView4.findViewById(R.id.ad_label));
    }
}
