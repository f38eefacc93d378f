/*
 * Holds the name text, icon image and clickable container of one app row, using the same three ids
 * as AppViewHolder2.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class AppItemViewHolder
        extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView nameView;
    public final ImageView iconView;

    /**
     * Fields are set once here, and a layout without one of these ids leaves that field null.
     */
    public AppItemViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tvAppName);
        this.iconView = view.findViewById(R.id.ivAppIcon);
        this.container = view.findViewById(R.id.app);
    }
}
