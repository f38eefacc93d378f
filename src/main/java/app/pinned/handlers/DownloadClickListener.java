/*
 * Handles a tap in the download bottom sheet. Index 0 hides the sheet and opens AllDownloader with
 * the page URL, title and thumbnail taken from the DownloadInfo holder, and any other index only
 * hides the sheet.
 */
package app.pinned.handlers;

import android.content.Intent;
import android.view.View;

import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import app.video.DownloadInfo;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadInfo infoHolder;
    public final int index;

    public DownloadClickListener(DownloadInfo infoH, int i) {
        this.index = i;
        this.infoHolder = infoH;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The index is fixed at construction, so one class serves both buttons. For example, index
        // 0 sends webViewActivity2.currentUrl as video_url.
        switch (this.index) {
            case 0:
                com.taltatia.pintolisttwainlabs.WebViewActivity.bottomSheet.hide();
                // infoHolder.activity must be a WebViewActivity, and title and thumbnail must be
                // Strings or null; otherwise these casts throw ClassCastException.
                WebViewActivity webViewActivity = (WebViewActivity) this.infoHolder.activity;
                Intent intent = new Intent(webViewActivity, AllDownloader.class);
                WebViewActivity webViewActivity2 = (WebViewActivity) this.infoHolder.activity;
                intent.putExtra("video_url", webViewActivity2.currentUrl);
                intent.putExtra("instavideo_title", (String) this.infoHolder.title);
                intent.putExtra("instavideo_thumnail", (String) this.infoHolder.thumbnail);
                webViewActivity2.startActivity(intent);
                return;
            default:
                WebViewActivity.bottomSheet.hide();
                return;
        }
    }
}
