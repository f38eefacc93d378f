/*
 * Lists downloaded videos from the shared Lite.fileModels list, one card per file. Each card gets
 * a Glide thumbnail, its text fields, and click listeners for sharing, the more menu and playback.
 * Those listeners receive this adapter so they can reach its context and trigger refreshes.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.DownloadedActivity;
import com.norroro.social.network.allinone.models.FileModel;

import com.bumptech.glide.Glide;

import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {
    // mode 0 lists downloaded videos
    public final int mode;
    public final Context context;
    /**
     * Only the non-zero mode of getItemCount reads this, as a List. ItemClickListener mode 0
     * assigns it a String.
     */
    public Object items;


    public MediaAdapter(DownloadedActivity downloadedActivity) {
        // The only constructor fixes mode at 0, so the count and binding always go through
        // Lite.fileModels.
        this.mode = 0;

        this.context = downloadedActivity;
    }

    public final int getItemCount() {

        switch (mode) {
            case 0:
                // The count is read live from the shared list, so whoever edits that list must
                // call notifyDataSetChanged afterwards, as DeleteConfirmListener does.
                return Lite.fileModels.size();
            default:
                return ((List) items).size();
        }

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_data_adapter_new, viewGroup, false));
        return videoViewHolder;

    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0:

                final VideoViewHolder holder = (VideoViewHolder) viewHolder;
                final FileModel fileModel = (FileModel) Lite.fileModels.get(i);

                // The path must have at least seven slash-separated parts, or split[6] below
                // throws ArrayIndexOutOfBoundsException. Example: "/a/b/c/d/e/F/v.mp4" splits into
                // "", "a", "b", "c", "d", "e", "F", "v.mp4", and index 6 is "F".
                String[] split = fileModel.getPath().split("/");

                Glide.with(context).load(fileModel.getPath()).centerCrop().into(holder.thumbnail);
                holder.typeText.setText(fileModel.getType());
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setText(fileModel.getDuration());
                // ShareClickListener modes 0, 1 and 2 are bound to the repost, share and the third
                // share button respectively.
                holder.repostButton.setOnClickListener(new ShareClickListener(this, fileModel, 0));
                holder.nameText.setText((fileModel.getName()));
                holder.sizeText.setText(fileModel.getSize());

                holder.moreButton.setOnClickListener(new FileMenuClickListener(this, fileModel, i));

                // The position passed here is the bind-time index, which the player uses to find
                // the file in the shared list.
                holder.itemView.setOnClickListener(new ItemClickListener(this, fileModel, i, 0));
                holder.shareButton.setOnClickListener(new ShareClickListener(this, fileModel, 1));
                holder.dateText.setText(fileModel.getDate());
                // the path segment at index 6 names the app the video came from
                String str = split[6];

                // The match is case-sensitive. Any other folder name hides the repost button.
                if (str.equals("Instagram")) {
                    holder.repostButton.setVisibility(View.VISIBLE);
                } else {
                    holder.repostButton.setVisibility(View.GONE);
                }
                holder.whatsappButton.setOnClickListener(new ShareClickListener(this, fileModel, 2));
                break;
        }
    }


}
