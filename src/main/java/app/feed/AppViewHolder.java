/*
 * Holds the name label, icon and container of one app row, looked up once from the inflated view.
 * The casts assume those ids resolve to a TextView, an ImageView and a LinearLayout.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final TextView appNameText;
    public final ImageView appIcon;
    public final LinearLayout appLayout;

    public AppViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvAppName);
        this.appNameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAppIcon);

        this.appIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.app);

        this.appLayout = (LinearLayout) findViewById3;
    }


}
