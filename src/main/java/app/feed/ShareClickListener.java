/*
 * Handles three actions on one MediaAdapter file, chosen by type: 0 opens the file, 1 shares it
 * through FileActions, and any other value sends it as a video to one fixed app package with a
 * text. Modes 1 and other store the file extension in the adapter's items field. They then call
 * v_2.Y with a "video" or "image" label, depending on whether that extension is mp4.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.files.FileActions;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.FileModel;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener  {
    public final FileModel file;
    public final int type;
    public final MediaAdapter adapter;

    public ShareClickListener(MediaAdapter adapter, FileModel file, int type) {
        this.type = type;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FileModel file = this.file;
        MediaAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                FileActions.openFile(adapter.context, new File(file.getPath()));
                return;
            case 1:
                File file2 = new File(file.getPath());
                String extension = MimeTypeMap.getFileExtensionFromUrl(file2.toString());
                // The extension is kept on the adapter; only "mp4" counts as video, and everything
                // else, including an empty extension, is labelled image.
                adapter.items = extension;
                if (extension.equals("mp4")) {
                    com.facebook.login.v_2.Y(adapter.context, "via", "media_type", "all", "video", "share_media");
                } else {
                    com.facebook.login.v_2.Y(adapter.context, "via", "media_type", "all", "image", "share_media");
                }
                FileActions.shareFile(adapter.context, file2);
                return;
            default:
                adapter.items = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                String filePath = file.getPath();
                // Segment 6 of the path names the source in the share text: "/a/b/c/d/e/f/g.mp4"
                // splits into "", a, b, c, d, e, f, g.mp4, giving "f". Paths with fewer segments
                // throw ArrayIndexOutOfBoundsException.
                String[] pathSegments = filePath.split("/");
                String media = pathSegments[6];
                Context context = adapter.context;
                String shareText = "Download any video from " + media + " " + context.getResources().getString(R.string.share_video_url);
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("video/*");
                File mediaFile = new File(file.getPath());
                // The authority is the package name plus ".provider"; it must match a FileProvider
                // the app declares, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mediaFile);
                share.setPackage("com.whatsapp");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content Uri.
                share.addFlags(1);
                share.putExtra("android.intent.extra.STREAM", uri);
                share.putExtra("android.intent.extra.TEXT", shareText);
                if (((String) adapter.items).equals("mp4")) {
                    com.facebook.login.v_2.Y(adapter.context, "via", "media_type", "whatsapp", "video", "share_media");
                } else {
                    com.facebook.login.v_2.Y(adapter.context, "via", "media_type", "whatsapp", "image", "share_media");
                }
                // Nothing happens when no activity in the target package accepts the intent.
                if (share.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(share, "Share via:"));
                }
        }
    }
}
