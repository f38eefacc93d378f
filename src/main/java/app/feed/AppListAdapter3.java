/*
 * Binds a list of ModelApp entries to rows inflated from rv_game, each held in an
 * AppItemViewHolder. Items typed LAUNCHER take their icon from the PackageManager, which treats
 * getAppUrl as a package name. Other items load getAppIconUrl through Glide with a placeholder.
 * Each bound row gets a ClickHandler built from this adapter, the item and the code 3.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called on it.
     */
    public final List apps;
    public final Context context;
    public final PackageManager packageManager;

    public AppListAdapter3(Context context, ArrayList arrayList) {
        this.apps = arrayList;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public final int getItemCount() {
        List list = this.apps;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ModelApp app = (ModelApp) this.apps.get(i);
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
        appItemViewHolder.nameView.setText(app.getAppName());
        // Built on every bind but used only by the Glide branch, where the placeholder shows until
        // the download or cache lookup finishes.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lite_games_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (app.getItemType().equals(ItemType.LAUNCHER)) {
            // installed apps show the icon from the package manager
            try {
                Drawable applicationIcon = this.packageManager.getApplicationIcon(app.getAppUrl());
                ((AppItemViewHolder) holder).iconView.setImageDrawable(applicationIcon);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package leaves the icon view as it was; the row still gets its name
                // and click handler.
                e.printStackTrace();
            }
        } else {
            Glide.with(this.context).asDrawable().load(app.getAppIconUrl()).apply(options).into(appItemViewHolder.iconView);
        }
        ClickHandler clickHandler = new ClickHandler(this, app, 3);
        appItemViewHolder.container.setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AppItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_game, viewGroup, false));
    }
}
