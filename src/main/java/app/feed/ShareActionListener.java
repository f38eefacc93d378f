/*
 * Handles share buttons on the video pager, reading the file at the captured position from the
 * adapter's list at click time. Mode 0 builds a content URI and share text itself and starts a
 * chooser limited to one target package. The other modes delegate to FileActions to share or
 * repost the file.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.norroro.social.network.allinone.R;

import app.files.FileActions;

import java.io.File;

/**
 * Mode 0 shares straight to WhatsApp, while mode 1 and any other mode hand the file to
 * FileActions.
 */
public final class ShareActionListener implements View.OnClickListener {
    public final int mode;
    public final VideoPagerAdapter adapter;
    public final int position;

    public ShareActionListener(VideoPagerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:

                int position = this.position;
                VideoPagerAdapter adapter = this.adapter;
                Context context = adapter.context;
                File file = (File) adapter.files.get(position);

                String str = file.getPath();
                String[] split = str.split("/");
                String[] strArr = split;
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                // The share text uses path segment 6, so the path must have at least seven
                // slash-separated parts, the same as in MediaAdapter.
                String sb = "Download any video from " + strArr[6] + " " + context.getResources().getString(R.string.share_video_url);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared for this app, or the call throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.setPackage("com.whatsapp");
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the content URI.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", sb);
                // Only an exact "mp4" extension is tagged "video"; any other extension, including
                // an uppercase "MP4", is tagged "image".
                if (extensionFromUrl.equals("mp4")) {
                    com.facebook.login.v_2.Y(context, "via", "media_type", "whatsapp", "video", "share_media");
                } else {
                    com.facebook.login.v_2.Y(context, "via", "media_type", "whatsapp", "image", "share_media");
                }
                // If no activity in the target package can handle the intent, nothing is started
                // and the tap has no visible effect.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Share via:"));
                }
                break;
            case 1:
                int position2 = this.position;
                VideoPagerAdapter adapter1 = this.adapter;
                Context context2 = adapter1.context;
                File file1 = (File) adapter1.files.get(position2);
                // Mode 1 shares the file through FileActions.shareFile.
                FileActions.shareFile(context2, file1);
                break;
                
            default:
                int position3 = this.position;
                VideoPagerAdapter adapter2 = this.adapter;
                Context context3 = adapter2.context;
                File file2 = (File) adapter2.files.get(position3);
                // Every mode other than 0 and 1 reposts the file through FileActions.repostFile.
                FileActions.repostFile(context3, file2);
                break;
        }
    }
}
