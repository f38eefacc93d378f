/*
 * Cancels a running DownloadTask and closes the download bottom sheet when clicked, but only in
 * mode 0. The sheet is the static AllDownloader.bottomSheet, so this closes whichever sheet was
 * built last.
 */
package app.pinned.handlers;

import android.view.View;

import com.taltatia.pintolisttwainlabs.AllDownloader;

import tasks.DownloadTask;

public final class CancelDownloadListener implements View.OnClickListener {
    public final DownloadTask task;
    public final int mode;


    public CancelDownloadListener(DownloadTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Passing true lets the task's worker thread be interrupted. Any mode other than 0
                // matches no case, so the click does nothing.
                task.cancel(true);
                AllDownloader.bottomSheet.dismiss();
                break;
        }

    }
}
