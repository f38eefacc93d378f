/*
 * Holds the views of one rv_moreapp row, looked up once when the holder is created.
 * MediaListAdapter then binds the name, icon, open button and installed marker without repeated
 * findViewById calls.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
    public final TextView appName;
    public final ImageView appIcon;
    public final TextView openButton;
    /**
     * MediaListAdapter shows or hides this depending on whether the listed package is installed.
     */
    public final LinearLayout installedLayout;

    public MoreAppViewHolder(View view) {
        super(view);
        this.installedLayout = (LinearLayout) view.findViewById(R.id.is_installed_ly);
        this.appName = (TextView) view.findViewById(R.id.tvAppName);
        this.appIcon = (ImageView) view.findViewById(R.id.ivAppIcon);
        this.openButton = (TextView) view.findViewById(R.id.open_app);
    }
}
