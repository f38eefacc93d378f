/*
 * Backs a RecyclerView in one of two modes fixed at construction: type 0 lists MoreApp promotions,
 * and any other type lists video Files. onCreateViewHolder picks the row layout from that type
 * rather than from viewType. onBindViewHolder casts the holder and the item to match, so items
 * must hold MoreApp objects for type 0 and File objects otherwise. App rows load the icon with
 * Glide and show an installed marker when the package is present. Video rows read size, duration,
 * thumbnail and date from the file and wire their buttons to listeners that receive this adapter.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.FileClickListener;
import app.pinned.handlers.FileUtils;
import app.pinned.handlers.VideoActionListener;
import app.pinned.handlers.VideoViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.MoreApp;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class MediaListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list of MoreApp or File objects depending on type; only type 0 tolerates null.
     */
    public final ArrayList items;
    public final int type;

    public MediaListAdapter(Context activity, int type, ArrayList arrayList) {
        this.type = type;
        this.context = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        ArrayList arrayList = this.items;
        switch (type) {
            case 0:
                // A null list counts as empty only in app mode; video mode calls size() directly
                // and throws on null.
                return arrayList != null ? arrayList.size() : 0;
            default:
                return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int type = this.type;
        final Context activity = this.context;
        final ArrayList items = this.items;
        switch (type) {
            case 0:
                // Icon load failures are swallowed so that the row's name and installed state are
                // still bound.
                try {
                    ((RequestBuilder) Glide.with(activity).asBitmap().load(((MoreApp) items.get(position)).getImageurl()).placeholder(R.drawable.app_placeholder)).into(((MoreAppViewHolder) holder).appIcon);
                } catch (Exception unused) {
                }
                MoreAppViewHolder viewHolder = (MoreAppViewHolder) holder;
                viewHolder.appName.setText(((MoreApp) items.get(position)).getAppname());
                String app_package = ((MoreApp) items.get(position)).getApp_package();
                PackageManager pm = activity.getPackageManager();
                boolean showInstalled = true;
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // and that exception is the only signal used; flag 1 asks for activities, but the
                // result is ignored.
                try {
                    pm.getPackageInfo(app_package, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    showInstalled = false;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the marker takes no space for apps that
                // are missing.
                if (showInstalled) {
                    viewHolder.installedLayout.setVisibility(0);
                } else {
                    viewHolder.installedLayout.setVisibility(8);
                }
                // The open button uses PromoClickListener with mode 0 and this adapter;
                // BannerPagerAdapter uses mode 1.
                viewHolder.openButton.setOnClickListener(new PromoClickListener(position, 0, this));
                return;
            default:
                VideoViewHolder adding = (VideoViewHolder) holder;
                File file = (File) items.get(position);
                adding.nameText.setText(file.getName());
                DecimalFormat decimalFormat = FileUtils.decimalFormat;
                String formattedSize;
                // A size that fails to format leaves the text empty instead of failing the bind.
                try {
                    formattedSize = FileUtils.formatSize(file.length());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    formattedSize = "";
                }
                adding.sizeText.setText(formattedSize);
                // A MediaPlayer is opened only to read the duration and is released at once; the
                // file path is parsed as a Uri.
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.parse(String.valueOf(file)));
                int videoDuration = 0;
                // create() returns null for files that cannot be played
                if (mediaPlayer != null) {
                    videoDuration = mediaPlayer.getDuration();
                    mediaPlayer.release();
                }
                // Shows whole minutes and leftover seconds without zero padding: 125000 ms gives 2
                // minutes and 125 - 120 = 5 seconds, so "2 : 5 ". Unplayable files show "0 : 0 ".
                String formattedTime = String.format("%d : %d ", TimeUnit.MILLISECONDS.toMinutes(videoDuration), TimeUnit.MILLISECONDS.toSeconds(videoDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoDuration)));
                adding.durationText.setText(formattedTime);
                // Kind 1 is the MINI_KIND thumbnail, decoded from the file on every bind.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.getPath(), 1);
                adding.videoThumbnail.setImageBitmap(thumb);
                // The more button goes through FileClickListener in mode 1, with this adapter and
                // the File.
                adding.moreButton.setOnClickListener(new FileClickListener(1, this, file));
                View nullAdView = adding.nullAdView;
                // The view is hidden first and shown only for the last row, because a recycled
                // holder keeps the visibility set for its previous position.
                nullAdView.setVisibility(8);
                if (position == items.size() - 1) {
                    nullAdView.setVisibility(0);
                }
                // Each action button gets the same VideoActionListener class with its own mode, 0
                // through 3, plus the File.
                adding.playVideo2.setOnClickListener(new VideoActionListener(this, file, 0));
                adding.playVideo1.setOnClickListener(new VideoActionListener(this, file, 1));
                adding.shareButton.setOnClickListener(new VideoActionListener(this, file, 2));
                Date lastModDate = new Date(file.lastModified());
                // The pattern gives a two-digit day, the short month name in the default locale, a
                // comma and the four-digit year.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM,yyyy");
                String formattedDate = dateFormatter.format(lastModDate);
                adding.dateText.setText(formattedDate);
                adding.whatsappButton.setOnClickListener(new VideoActionListener(this, file, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the adapter's type and viewType is ignored, so all rows in one
        // adapter share a layout.
        int i = this.type;
        switch (i) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_moreapp, parent, false);
                return new MoreAppViewHolder(inflate);
            default:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_data_adapter, parent, false));
        }
    }
}
