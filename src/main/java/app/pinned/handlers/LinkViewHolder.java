/*
 * Holds the views of one pinned-link row, looked up once by id when the holder is created, so
 * binding code can fill them without searching the layout again.
 */
package app.pinned.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public final TextView linkText;
    public final TextView websiteText;
    public final TextView dateText;
    /**
     * nullAdd is kept as a plain View, so any view type with id nulladd fits. The typed fields
     * throw ClassCastException if the layout uses a different class.
     */
    public final View nullAdd;
    public final ImageView optionButton;
    public final LinearLayout container;
    public final ImageView thumbnailImage;

    public LinkViewHolder(View view) {
        super(view);
        this.linkText = (TextView) view.findViewById(R.id.link);
        this.websiteText = (TextView) view.findViewById(R.id.website);
        this.dateText = (TextView) view.findViewById(R.id.date);
        this.nullAdd = view.findViewById(R.id.nulladd);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.mainlyout);
        this.optionButton = (ImageView) view.findViewById(R.id.option);
        this.container = (LinearLayout) view.findViewById(R.id.layout);
        this.thumbnailImage = (ImageView) view.findViewById(R.id.thumnailimg);
    }
}
