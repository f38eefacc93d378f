package androidx.appcompat.view.menu;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.dornerel.mapobed.PrivateActivity;

/**
 * App glue under a shrunk name: a context-menu item listener. kind picks the branch; kind 1
 * downloads the long-pressed image of the private browser.
 */
public final class w_2 implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final String url;

    public w_2(int kind, Object target, String url) {
        this.kind = kind;
        this.target = target;
        this.url = url;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 1: {
                // Saved like the page downloads of DownloadStartListener: public Downloads folder,
                // name guessed from the URL.
                PrivateActivity activity = (PrivateActivity) this.target;
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
                DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(activity, "Starting download.", Toast.LENGTH_SHORT).show();
                return true;
            }
            default:
                return false;
        }
    }
}
