package app.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.download.DownloadFileUtils;

/**
 * Actions on a downloaded file that several lists share.
 */
public final class FileActions {
    private FileActions() {
    }

    /**
     * Offers the file to other apps through a chooser. The file goes out as a content URI of the
     * app's "<package>.provider" FileProvider, typed video/* for mp4 and image/* otherwise.
     */
    public static void shareFile(Context context, File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(isVideo(file) ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, uriOf(context, file));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Share via:"));
    }

    /**
     * Opens the file in an app that views it, handed over as a content URI of the same provider.
     */
    public static void openFile(Context context, File file) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uriOf(context, file), isVideo(file) ? "video/*" : "image/*");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(view, "Open with:"));
    }

    /**
     * Offers the file to Instagram for a repost. Nothing happens when Instagram is not installed.
     */
    public static void repostFile(Context context, File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(isVideo(file) ? "video/*" : "image/jpeg");
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_STREAM, uriOf(context, file));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (share.resolveActivityInfo(context.getPackageManager(), 0) != null) {
            context.startActivity(Intent.createChooser(share, "Share via:"));
        }
    }

    /**
     * Offers the downloader's root folder to a file browser.
     */
    public static void openDownloadLocation(Context context) {
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                .setDataAndType(Uri.parse(DownloadFileUtils.rootDir.getPath() + "/"), "resource/*"), "Open folder"));
    }

    /** The file as a content URI of the app's "<package>.provider" FileProvider. */
    public static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    private static boolean isVideo(File file) {
        return DownloadFileUtils.getMediaType(file).equals("Video");
    }
}
