package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;

import caching.CacheStrategies;
import imaging.ImageRequestOptions;

import java.util.List;

/**
 * Rows click through mode 1 of ItemClickListener. The PackageManager is captured once for launcher
 * icons.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public int limit;
    public final List apps;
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

        if (list == null) {
            return 0;
        }
        // limit caps the row count only when it is between 1 and the list size. With 10 apps, a
        // limit of 4 shows 4, while -1, 0 or 15 shows all 10. A null list shows none.
        int i = this.limit;
        if (i <= 0 || i > list.size()) {
            return list.size();
        }
        return i;

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = com.google.android.gms.measurement.internal.a_2.c(viewGroup, R.layout.rv_app, viewGroup, false);
        return new AppViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ModelApp modelApp = (ModelApp) this.apps.get(i);
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        appViewHolder.appNameText.setText(
                modelApp.getAppName()
        );

        // Failed image loads show app_placeholder_v2.
        ImageRequestOptions error = (ImageRequestOptions) new ImageRequestOptions().error(R.drawable.app_placeholder_v2);
        ImageRequestOptions diskCacheStrategy = (ImageRequestOptions) error.diskCacheStrategy(CacheStrategies.DEFAULT);


        // launcher entries without an icon URL use the installed app's icon
        if (modelApp.getItemType().equals(ItemType.LAUNCHER)) {
            // For launchers, appUrl is passed as a package name. An app that is not installed gets
            // the placeholder instead.
            if (modelApp.getAppIconUrl() == null || modelApp.getAppIconUrl().isEmpty()) {
                try {
                    Drawable applicationIcon = this.packageManager.getApplicationIcon(modelApp.getAppUrl());
                    appViewHolder.appIcon.setImageDrawable(applicationIcon);
                } catch (PackageManager.NameNotFoundException e) {
                    appViewHolder.appIcon.setImageDrawable(this.context.getDrawable(R.drawable.app_placeholder_v2));
                    e.printStackTrace();
                }
            } else {
                try {
                    com.bumptech.glide.b_2.e(this.context).h().y(modelApp.getAppIconUrl()).s(diskCacheStrategy).w(appViewHolder.appIcon);
                } catch (Exception e2) {
                }
            }
        } else {
            try {
                com.bumptech.glide.b_2.e(this.context).h().y(modelApp.getAppIconUrl()).s(diskCacheStrategy).w(appViewHolder.appIcon);
            } catch (Exception e3) {
            }
        }
        // Captures the bind-time index, which ItemClickListener logs as a one-based rank.
        appViewHolder.appLayout.setOnClickListener(new ItemClickListener(this, modelApp, i, 1));
    }
}
