/*
 * Holds one downloaded-video card, looking up its thumbnail, action buttons and text fields once
 * so MediaAdapter can bind them without repeated view searches. Each lookup is cast to an
 * ImageView or a TextView, so the layout inflated for it must give those ids views of matching
 * types.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final ImageView shareButton;
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView moreButton;
    public final ImageView repostButton;
    public final ImageView whatsappButton;
    public final ImageView thumbnail;
    public final TextView typeText;
    public final TextView durationText;


    public VideoViewHolder(View view) {
        super(view);

        View  findViewById = view.findViewById(R.id.videothumbnail);
        this.thumbnail = (ImageView) findViewById;

        View findViewById1 = view.findViewById(R.id.more);
        this.moreButton = (ImageView) findViewById1;

        View findViewById2 = view.findViewById(R.id.share);
        this.shareButton = (ImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.re_post);
        this.repostButton = (ImageView) findViewById3;

        View findViewById4 = view.findViewById(R.id.whatsapp);
        this.whatsappButton = (ImageView) findViewById4;
        // These two lookups are kept only in locals, so these views are not reachable from the
        // holder.
        View view2 = view.findViewById(R.id.playvideo1);
        View view3 = view.findViewById(R.id.playvideo2);
        View findViewById5 = view.findViewById(R.id.videoduration);

        // MediaAdapter makes this visible on each bind before setting the duration text.
        this.durationText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.videoname);

        this.nameText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.size);

        this.sizeText = (TextView) findViewById7;
        View findViewById8 =view.findViewById(R.id.date);

        this.dateText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.type);

        // typeText shows the file model's type string.
        this.typeText = (TextView) findViewById9;
    }
}
