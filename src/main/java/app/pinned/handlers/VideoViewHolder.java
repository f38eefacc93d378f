/*
 * Holds the views of one downloaded-video row, looked up once by id, so binding code can set the
 * thumbnail, name, size, date and duration and reach the more, share, WhatsApp and two play areas
 * without searching the layout again.
 */
package app.pinned.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView videoThumbnail;
    public final ImageView moreButton;
    public final ImageView shareButton;
    public final ImageView whatsappButton;
    public final RelativeLayout playVideo1;
    public final RelativeLayout playVideo2;
    public final View nullAdView;
    public final TextView durationText;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView dateText;

    public VideoViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, and that field then stays
        // null.
        this.videoThumbnail = (ImageView) view.findViewById(R.id.videothumbnail);
        this.moreButton = (ImageView) view.findViewById(R.id.more);
        this.shareButton = (ImageView) view.findViewById(R.id.share);
        this.whatsappButton = (ImageView) view.findViewById(R.id.whatsapp);
        this.playVideo1 = (RelativeLayout) view.findViewById(R.id.playvideo1);
        this.playVideo2 = (RelativeLayout) view.findViewById(R.id.playvideo2);
        // nullAdView stays a plain View, so any view type with id nulladd fits. The typed fields
        // throw ClassCastException if the layout uses another class.
        this.nullAdView = view.findViewById(R.id.nulladd);
        this.durationText = (TextView) view.findViewById(R.id.videoduration);
        this.nameText = (TextView) view.findViewById(R.id.videoname);
        this.sizeText = (TextView) view.findViewById(R.id.size);
        this.dateText = (TextView) view.findViewById(R.id.date);
        TextView typeText = (TextView) view.findViewById(R.id.type);
    }
}
