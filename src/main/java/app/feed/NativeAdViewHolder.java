/*
 * Caches the container, title and icon of one Appodeal native ad row, so an adapter can fill them
 * without looking them up again.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeIconView;
import com.norroro.social.network.allinone.R;

public final class NativeAdViewHolder
        extends RecyclerView.ViewHolder {
    public final NativeAdView adView;
    public final TextView titleView;
    public final NativeIconView iconView;

    /**
     * Each lookup is cast, and a missing id stores null.
     */
    public NativeAdViewHolder(View view) {
        super(view);
        this.adView = (NativeAdView) view.findViewById(R.id.native_item);
        this.titleView = (TextView) view.findViewById(R.id.native_ad_title);
        this.iconView = (NativeIconView) view.findViewById(R.id.native_ad_icon_image);
    }
}
