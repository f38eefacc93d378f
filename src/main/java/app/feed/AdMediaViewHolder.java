/*
 * Caches the six child views of one native ad row with media, so an adapter can fill them without
 * looking them up again on each bind; every reference is fixed when the holder is built.
 */
package app.feed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;
import com.norroro.social.network.allinone.R;

/**
 * Holds the views of a native ad with media, found by the app's own ids.
 */
public final class AdMediaViewHolder
        extends RecyclerView.ViewHolder {
    public final NativeAdView adView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final Button ctaButton;
    public final NativeIconView iconView;
    public final NativeMediaView mediaView;

    /**
     * Each findViewById result is cast to the widget type the row uses. A missing id stores null,
     * and a view of another type throws ClassCastException here.
     */
    public AdMediaViewHolder(View view) {
        super(view);
        this.adView = (NativeAdView) view.findViewById(R.id.native_item);
        this.primaryText = (TextView) view.findViewById(R.id.primary);
        this.secondaryText = (TextView) view.findViewById(R.id.secondary);
        this.ctaButton = (Button) view.findViewById(R.id.cta);
        this.iconView = (NativeIconView) view.findViewById(R.id.icon);
        this.mediaView = (NativeMediaView) view.findViewById(R.id.media_view);
    }
}
