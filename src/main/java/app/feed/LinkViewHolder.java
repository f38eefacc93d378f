/*
 * Holds the views of one pinned-record row inflated from activity_link_adapter, looked up once so
 * PinnedRecordAdapter can bind text, the thumbnail and click listeners without repeated
 * findViewById calls.
 */
package app.feed;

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
     * Set to GONE by PinnedRecordAdapter on every bind.
     */
    public final View nullAddView;
    /**
     * Opens the delete/share bottom sheet for this row.
     */
    public final ImageView optionButton;
    /**
     * Whole-row click target; tapping it opens the record's link (action 0 in ItemClickListener2).
     */
    public final LinearLayout rowLayout;
    public final ImageView thumbnailImage;

    public LinkViewHolder(View view) {
        super(view);
        this.linkText = (TextView) view.findViewById(R.id.link);
        this.websiteText = (TextView) view.findViewById(R.id.website);
        this.dateText = (TextView) view.findViewById(R.id.date);
        this.nullAddView = view.findViewById(R.id.nulladd);
        RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.mainlyout);
        this.optionButton = (ImageView) view.findViewById(R.id.option);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
        this.thumbnailImage = (ImageView) view.findViewById(R.id.thumnailimg);
    }
}
