/*
 * Closes the shared download bottom sheet on click. Every mode takes the same action, calling hide
 * on AllDownloader.bottomSheet.
 */
package app.pinned.handlers;

import android.view.View;

import com.taltatia.pintolisttwainlabs.AllDownloader;

public final class HideDialogListener implements View.OnClickListener {
    public final int mode;

    public HideDialogListener(int mode) {
        this.mode = mode;
    }


    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // hide keeps the dialog object for later use, unlike dismiss in
                // CancelDownloadListener.
                AllDownloader.bottomSheet.hide();
                break;
            case 1:
                AllDownloader.bottomSheet.hide();
                break;
            default:
                AllDownloader.bottomSheet.hide();
                break;
        }

    }
}
