/*
 * Holds the name, icon and clickable container of one rv_app row that AppListAdapter2 creates and
 * fills on each bind.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class AppViewHolder2
        extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final LinearLayout container;
    public final ImageView iconView;

    /**
     * These lookups run once per holder, and RecyclerView then reuses the holder for many
     * positions.
     */
    public AppViewHolder2(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tvAppName);
        this.iconView = view.findViewById(R.id.ivAppIcon);
        this.container = view.findViewById(R.id.app);
    }
}
