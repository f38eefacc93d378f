/*
 * Builds the download bottom sheet for a file and shows it on the AllDownloader screen. Mode 0
 * shows the file's details and wires the download button to a ClickHandler. Every other mode
 * switches the sheet straight to its progress layout and starts a DownloadTask for link. Both
 * paths replace the static AllDownloader.bottomSheet and rebind the downloader's view fields to
 * the new layout, so older listeners and tasks that read those fields see the newest sheet.
 */
package app.pinned.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.squareup.picasso.Picasso;

import app.lifecycle.ClickHandler;
import tasks.DownloadTask;

public final class DownloadDialogTask implements Runnable {
    public final String url;
    public final String fileName;
    /**
     * Whole megabytes; the value is shown with an " MB" suffix and is not converted here.
     */
    public final int fileSize;
    public final String link;
    public final AllDownloader downloader;
    public final int mode;

    public DownloadDialogTask(AllDownloader downloader, String imageUrl, String fileName, int fileSize, String link, int mode) {
        this.downloader = downloader;
        this.url = imageUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.link = link;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Any progress dialog still showing is closed before the sheet appears, so the two
                // are never on screen together.
                Lite.dismissProgressDialog();
                View bottomSheetView = downloader.getLayoutInflater().inflate(R.layout.bottomsheet_download, null);
                AllDownloader.bottomSheet = new BottomSheetDialog(downloader);
                AllDownloader.bottomSheet.setContentView(bottomSheetView);

                // These assignments overwrite the downloader's fields, so code that reads
                // downloader.progressBar or the buttons after this point works on this sheet's
                // views.
                this.downloader.downloadButton = (TextView) bottomSheetView.findViewById(R.id.dwnloadbtn);
                this.downloader.fileNameView = (TextView) bottomSheetView.findViewById(R.id.filename);
                this.downloader.downloadTaskButton = (LinearLayout) bottomSheetView.findViewById(R.id.dwnloadtskbtn);
                this.downloader.fileSizeView = (TextView) bottomSheetView.findViewById(R.id.filesize);
                this.downloader.closeButton = (ImageView) bottomSheetView.findViewById(R.id.closebtm);
                this.downloader.thumbnailView = (ImageView) bottomSheetView.findViewById(R.id.filethumbnail);
                this.downloader.progressBar = (ProgressBar) bottomSheetView.findViewById(R.id.downloadeprogress);
                this.downloader.cancelButton = (TextView) bottomSheetView.findViewById(R.id.cancelbtn);
                this.downloader.pauseButton = (TextView) bottomSheetView.findViewById(R.id.pausebtn);
                // A null url makes the check throw, and a failed thumbnail load also throws;
                // either is swallowed here. In that case the thumbnail and file name stay unset,
                // but the sheet is still shown.
                try {
                    if (!url.equals(null)) {
                        Picasso.get().load(url).into(downloader.thumbnailView);
                        downloader.fileNameView.setMaxLines(1);
                        downloader.fileNameView.setText(fileName);
                    }
                } catch (Exception e) {
                }

                // Sizes under one megabyte arrive as 0, so 0 shows as "<1 MB" and 5 shows as "5
                // MB".
                if (fileSize == 0) {
                    downloader.fileSizeView.setText("<1 MB");
                } else {
                    downloader.fileSizeView.setText(fileSize + " MB");
                }

                // With both flags false, neither back nor a tap outside closes the sheet; only the
                // close button's listener hides it.
                AllDownloader.bottomSheet.setCancelable(false);
                AllDownloader.bottomSheet.setCanceledOnTouchOutside(false);
                AllDownloader.bottomSheet.show();

                downloader.downloadButton.setOnClickListener(new ClickHandler(downloader, link, 8));
                // Hiding keeps the dialog instance alive until the next run replaces
                // AllDownloader.bottomSheet.
                downloader.closeButton.setOnClickListener(new HideDialogListener(0));
                break;
            default:
                Lite.dismissProgressDialog();
                View bottomSheetView1 = downloader.getLayoutInflater().inflate(R.layout.bottomsheet_download, null);
                AllDownloader.bottomSheet = new BottomSheetDialog(downloader);
                AllDownloader.bottomSheet.setContentView(bottomSheetView1);

                downloader.downloadButton = (TextView) bottomSheetView1.findViewById(R.id.dwnloadbtn);
                downloader.fileNameView = (TextView) bottomSheetView1.findViewById(R.id.filename);
                downloader.downloadTaskButton = (LinearLayout) bottomSheetView1.findViewById(R.id.dwnloadtskbtn);
                downloader.fileSizeView = (TextView) bottomSheetView1.findViewById(R.id.filesize);
                downloader.closeButton = (ImageView) bottomSheetView1.findViewById(R.id.closebtm);
                downloader.thumbnailView = (ImageView) bottomSheetView1.findViewById(R.id.filethumbnail);
                downloader.progressBar = (ProgressBar) bottomSheetView1.findViewById(R.id.downloadeprogress);
                downloader.cancelButton = (TextView) bottomSheetView1.findViewById(R.id.cancelbtn);
                downloader.pauseButton = (TextView) bottomSheetView1.findViewById(R.id.pausebtn);
                try {
                    if (!url.equals(null)) {
                        Picasso.get().load(url).into(downloader.thumbnailView);
                        downloader.fileNameView.setMaxLines(1);
                        downloader.fileNameView.setText(fileName);
                    }
                } catch (Exception exception) {

                }
                // This branch has no zero case, so a size of 0 reads "0 MB"; the size view is
                // hidden a few lines below anyway.
                downloader.fileSizeView.setText(fileSize + " MB");
                AllDownloader.bottomSheet.setCancelable(false);
                AllDownloader.bottomSheet.setCanceledOnTouchOutside(false);
                AllDownloader.bottomSheet.show();

                // Swaps the layout to its in-progress state: the task row and progress bar appear,
                // and the download button and size text are hidden.
                downloader.downloadTaskButton.setVisibility(View.VISIBLE);
                downloader.downloadButton.setVisibility(View.GONE);
                downloader.progressBar.setVisibility(View.VISIBLE);
                downloader.fileSizeView.setVisibility(View.GONE);
                // Start the download right away
                final DownloadTask downloadTask = new DownloadTask(downloader, downloader);
                downloadTask.execute(new String[]{link});
                // This listener only hides the sheet, so the DownloadTask started above keeps
                // running after the sheet closes.
                downloader.closeButton.setOnClickListener(new HideDialogListener(1));
                break;
        }


    }
}
