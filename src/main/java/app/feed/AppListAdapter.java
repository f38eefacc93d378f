/*
 * Shows a list of app entries in a RecyclerView, with an optional cap on the number of rows. Each
 * row gets the entry's name and an icon. The icon comes from the installed package for launcher
 * entries without an icon URL, and from Glide for every other entry. Each row's container gets an
 * ItemClickListener in mode 1, which passes the entry and its position to the click handling.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A zero or negative limit means no cap. The constructor sets it to -1, and callers may raise
     * it later to shorten the list.
     */
    public int limit;
    public final List apps;
    /**
     * Fetched once in the constructor and reused for every installed-app icon lookup in
     * onBindViewHolder.
     */
    public final PackageManager packageManager;

    public AppListAdapter(Context context, List list) {
        this.limit = -1;
        this.apps = list;
        this.context = context;
        PackageManager packageManager2 = context.getPackageManager();
        this.packageManager = packageManager2;
        this.limit = -1;
    }

    public final int getItemCount() {

        List list = this.apps;

        // A null list yields zero rows rather than throwing.
        if (list == null) {
            return 0;
        }
        int i = this.limit;
        // Examples with 20 apps: a limit of 8 gives 8 rows, a limit of 30 gives 20, and a limit of
        // -1 or 0 gives 20. Rows beyond the returned count are never bound, so get(i) stays in
        // range.
        if (i <= 0 || i > list.size()) {
            return list.size();
        }
        return i;

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_app, viewGroup, false);
        return new AppViewHolder2(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ModelApp modelApp = (ModelApp) this.apps.get(i);
        AppViewHolder2 appViewHolder = (AppViewHolder2) viewHolder;
        appViewHolder.nameView.setText(
                modelApp.getAppName()
        );

        // If Glide's load fails, it shows the placeholder drawable, and it may cache results on
        // disk as its automatic strategy decides.
        RequestOptions error = new RequestOptions().error(R.drawable.app_placeholder_v2);
        RequestOptions diskCacheStrategy = error.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


        // launcher entries without an icon URL use the installed app's icon
        if (modelApp.getItemType().equals(ItemType.LAUNCHER)) {
            if (modelApp.getAppIconUrl() == null || modelApp.getAppIconUrl().isEmpty()) {
                try {
                    // Here the app URL is used as an installed package name. If no such package is
                    // installed, the catch falls back to the placeholder.
                    Drawable applicationIcon = this.packageManager.getApplicationIcon(modelApp.getAppUrl());
                    appViewHolder.iconView.setImageDrawable(applicationIcon);
                } catch (PackageManager.NameNotFoundException e) {
                    appViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.app_placeholder_v2));
                    e.printStackTrace();
                }
            } else {
                try {
                    // Any exception thrown while starting the load is swallowed, which leaves the
                    // view showing its previous image.
                    Glide.with(this.context).asDrawable().load(modelApp.getAppIconUrl()).apply(diskCacheStrategy).into(appViewHolder.iconView);
                } catch (Exception e2) {
                }
            }
        } else {
            try {
                Glide.with(this.context).asDrawable().load(modelApp.getAppIconUrl()).apply(diskCacheStrategy).into(appViewHolder.iconView);
            } catch (Exception e3) {
            }
        }
        // The position captured here is the bind-time index and goes on to the click logging.
        appViewHolder.container.setOnClickListener(new ItemClickListener(this, modelApp, i, 1));
    }
}
