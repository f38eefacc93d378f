/*
 * Shows up to seven app entries and Google Mobile Ads native ads in a RecyclerView.
 * getItemViewType marks each list element as an ad row (1) or an app row (0), and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the row: app rows
 * get a name, an icon and a click listener, while ad rows get advertiser text and an icon before
 * the ad is attached.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.List;

public final class AppListAdapter2
        extends RecyclerView.Adapter {
    /**
     * Raw list mixing Item, ModelApp and NativeAd objects. An element of any other class gets view
     * type 0 but is left unbound.
     */
    public final List items;
    public final Context context;
    /**
     * Taken once from the context to read the icons of installed apps by package name.
     */
    public final PackageManager packageManager;

    public AppListAdapter2(Context context, List list) {
        this.items = list;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * For example, ten items give 7 and three give 3, so positions 7 and above are never created
     * or bound.
     */
    @Override
    public int getItemCount() {
        // At most seven entries are shown
        return this.items.size() > 7 ? 7 : this.items.size();
    }

    /**
     * The type depends only on class: a NativeAd gives 1 and anything else gives 0.
     * onCreateViewHolder treats every value other than 1 as an app row.
     */
    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) instanceof NativeAd ?
                1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (this.getItemViewType(position) == 0) {
            AppViewHolder2 appViewHolder = (AppViewHolder2) vh;
            if (this.items.get(position) instanceof Item) {
                Item loadedItem = (Item) this.items.get(position);
                appViewHolder.nameView.setText(loadedItem.getAppName());
                DiskCacheStrategy opt = DiskCacheStrategy.ALL;

                // While the URL loads, Glide shows app_placeholder_v2, and it caches both the
                // source data and the decoded image on disk.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder((int) R.drawable.app_placeholder_v2)
                        .diskCacheStrategy(opt);
                // Launcher entries prefer the icon URL. If that URL is null or empty, getAppUrl is
                // used as a package name to read the installed app's icon.
                if (loadedItem.getItemType().equals(
                        ItemType.LAUNCHER)) {
                    if (loadedItem.getAppIconUrl() != null && !loadedItem.getAppIconUrl().isEmpty()) {
                        Glide.with(this.context).asDrawable()
                                .load((String) loadedItem.getAppIconUrl())
                                .apply(requestOptions)
                                .into(appViewHolder.iconView);
                    } else {
                        try {

                            appViewHolder.iconView
                                    .setImageDrawable(this.packageManager.getApplicationIcon((String) loadedItem.getAppUrl()));
                        } catch (PackageManager.NameNotFoundException e) {
                            // The package is not installed, so the placeholder drawable is shown
                            // instead, and the stack trace is only printed.
                            appViewHolder.iconView
                                    .setImageDrawable(this.context.getDrawable(R.drawable.app_placeholder_v2));
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Other item types always load from the icon URL through Glide, with no
                    // package fallback.
                    Glide.with(this.context).asDrawable()
                            .load((String) loadedItem.getAppIconUrl())
                            .apply(requestOptions)
                            .into(appViewHolder.iconView);
                }
                // A new listener with this item and position is set on every bind, so a recycled
                // row never keeps an older item's click.
                appViewHolder.container
                        .setOnClickListener(new ItemClickListener(this, loadedItem, position, 2));
            } else if (this.items.get(position) instanceof ModelApp) {
                // ModelApp follows the same icon rules, but Glide's loading placeholder is
                // app_placeholder. A missing package still shows app_placeholder_v2.
                ModelApp loadedItem = (ModelApp) this.items.get(position);
                appViewHolder.nameView.setText(loadedItem.getAppName());
                DiskCacheStrategy opt = DiskCacheStrategy.ALL;

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder((int) R.drawable.app_placeholder)
                        .diskCacheStrategy(opt);
                if (loadedItem.getItemType().equals(
                        ItemType.LAUNCHER)) {
                    if (loadedItem.getAppIconUrl() != null && !loadedItem.getAppIconUrl().isEmpty()) {
                        Glide.with(this.context).asDrawable()
                                .load((String) loadedItem.getAppIconUrl())
                                .apply(requestOptions)
                                .into(appViewHolder.iconView);
                    } else {
                        try {

                            appViewHolder.iconView
                                    .setImageDrawable(this.packageManager.getApplicationIcon((String) loadedItem.getAppUrl()));
                        } catch (PackageManager.NameNotFoundException e) {
                            appViewHolder.iconView
                                    .setImageDrawable(this.context.getDrawable(R.drawable.app_placeholder_v2));
                            e.printStackTrace();
                        }
                    }
                } else {
                    Glide.with(this.context).asDrawable()
                            .load((String) loadedItem.getAppIconUrl())
                            .apply(requestOptions)
                            .into(appViewHolder.iconView);
                }
                appViewHolder.container.setOnClickListener(new ClickHandler(this, loadedItem, 2));
            }
        } else if (this.getItemViewType(position) == 1) {
            NativeAd nativeAd = (NativeAd) this.items.get(position);
            // UnifiedAdViewHolder's constructor registered the advertiser and icon views on this
            // NativeAdView, which is why they can be read back here and cast to TextView and
            // ImageView.
            NativeAdView adView = vh.itemView.findViewById(R.id.ad_view);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            if (nativeAd.getIcon() == null) {
                // INVISIBLE keeps the icon's space, so the row's layout stays the same for ads
                // with and without an icon.
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the app row. attachToRoot is false because RecyclerView
        // adds the view itself.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    (int) R.layout.rv_app, (ViewGroup) parent, (boolean) false);
            return new AppViewHolder2(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                (int) R.layout.ad_unified, (ViewGroup) parent, (boolean) false);
        return new UnifiedAdViewHolder(view);
    }
}
