/*
 * Handles a WebView download request by passing it to the system DownloadManager, which saves into
 * the public Downloads folder and shows a notification on completion. Without write-storage
 * permission it only asks for that permission under request code 211, and the download is not
 * retried here.
 */
package app.ui3;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dornerel.mapobed.PrivateActivity;

public final class DownloadStartListener implements DownloadListener {

    public final PrivateActivity activity;

    public DownloadStartListener(PrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other result means the
        // permission is missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0)
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 211);
        else {
            // DownloadManager takes only http and https addresses, as the image menu's Download.
            if (!URLUtil.isNetworkUrl(url)) {
                // Non-network schemes end the call silently, with no toast.
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            // Forwards the WebView's cookies for this URL and its user agent, so the request
            // carries what the page would send.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading File...");
            Toast.makeText(activity, "Starting download.", Toast.LENGTH_SHORT).show();
            // The title and the saved file name come from identical guessFileName arguments, so
            // they match.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
