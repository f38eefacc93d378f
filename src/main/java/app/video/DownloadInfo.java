package app.video;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.R;
import com.squareup.picasso.Picasso;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import app.pinned.handlers.DownloadClickListener;

/**
 * A video found on the page the pin-to-list browser shows (kind 2): run on the UI thread, it shows
 * the download sheet with the video's thumbnail, title and size in whole megabytes. The sheet's
 * buttons get this object, which carries what AllDownloader needs.
 */
public final class DownloadInfo implements Runnable {
    public final int fileSize;
    public final int kind;
    public final Object activity;
    public final Object thumbnail;
    public final Object title;

    public DownloadInfo(int fileSize, int kind, Object activity, Object thumbnail, Object title) {
        this.fileSize = fileSize;
        this.kind = kind;
        this.activity = activity;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    public final void run() {
        WebViewActivity webViewActivity = (WebViewActivity) this.activity;
        View sheetView = webViewActivity.getLayoutInflater().inflate(R.layout.bottomsheet_download, null);
        WebViewActivity.bottomSheet = new BottomSheetDialog(webViewActivity);
        WebViewActivity.bottomSheet.setContentView(sheetView);
        webViewActivity.dwnloadbtn = sheetView.findViewById(R.id.dwnloadbtn);
        webViewActivity.filenme = sheetView.findViewById(R.id.filename);
        webViewActivity.filsize = sheetView.findViewById(R.id.filesize);
        webViewActivity.filethumb = sheetView.findViewById(R.id.filethumbnail);
        webViewActivity.imageView6 = sheetView.findViewById(R.id.closebtm);
        // A page without og:image or og:title leaves the thumbnail and the name empty.
        if (this.thumbnail != null) {
            Picasso.get().load((String) this.thumbnail).into(webViewActivity.filethumb);
        }
        webViewActivity.filenme.setMaxLines(1);
        webViewActivity.filenme.setText((String) this.title);
        webViewActivity.filsize.setText(this.fileSize == 0 ? "<1 MB" : this.fileSize + " MB");
        WebViewActivity.bottomSheet.setCancelable(false);
        WebViewActivity.bottomSheet.setCanceledOnTouchOutside(false);
        WebViewActivity.bottomSheet.show();
        webViewActivity.dwnloadbtn.setOnClickListener(new DownloadClickListener(this, 0));
        webViewActivity.imageView6.setOnClickListener(new DownloadClickListener(this, 1));
    }
}
