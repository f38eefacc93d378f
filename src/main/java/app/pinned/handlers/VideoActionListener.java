/*
 * Handles taps on one downloaded video's row, with the index set at construction choosing play,
 * share or send to WhatsApp. The play actions take their Context from the tapped view. The share
 * and WhatsApp actions take it from the adapter.
 */
package app.pinned.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.feed.MediaListAdapter;
import app.files.FileActions;

/**
 * Click actions on a video row, chosen by index. Indexes 0 and 1 both open the file's content URI as
 * video/mp4 through ACTION_VIEW.
 */
public final class VideoActionListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final File file;
    public final int index;

    public VideoActionListener(MediaListAdapter mediaListAdapter, File file, int i) {
        this.index = i;
        this.adapter = mediaListAdapter;
        this.file = file;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                final Context context = view.getContext();
                context.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(FileActions.uriOf(context, this.file), "video/mp4").addFlags(1));
                return;
            case 1:
                final Context context2 = view.getContext();
                context2.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(FileActions.uriOf(context2, this.file), "video/mp4").addFlags(1));
                return;
            // Index 2 hands the file to FileActions.shareFile with the adapter's context.
            case 2:
                FileActions.shareFile(this.adapter.context, this.file);
                return;
            default:
                // Any other index builds a SEND intent limited to the com.whatsapp package. The
                // file's URI comes from the FileProvider authority formed by the app's package
                // name plus .provider.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                Context context3 = this.adapter.context;
                MediaListAdapter mediaListAdapter = this.adapter;
                Uri uri = FileProvider.getUriForFile(mediaListAdapter.context, mediaListAdapter.context.getPackageName() + ".provider", this.file);
                intent.setPackage("com.whatsapp");
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The chooser starts only when an activity in that package can take the intent;
                // otherwise the tap does nothing.
                if (intent.resolveActivityInfo(context3.getPackageManager(), 0) != null) {
                    context3.startActivity(Intent.createChooser(intent, "Share via:"));
                    return;
                }
        }
    }
}
