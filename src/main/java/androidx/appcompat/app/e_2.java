package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dornerel.mapobed.InstaVideoDownloaderActivity;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;

import app.feed.VideoPagerAdapter;
import app.ui3.ErrorSignInBottomSheet;
import app.ui3.SignInBottomSheet;

/**
 * App glue under a shrunk name: one click listener for several screens. kind picks the branch and
 * the type d is cast to.
 */
public final class e_2 implements View.OnClickListener {
    public final int kind;
    public final Object d;

    public e_2(Object d, int kind) {
        this.kind = kind;
        this.d = d;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 8: {
                // The home screen's how-it-works sheet: its close button.
                ((BottomSheetDialog) this.d).dismiss();
                break;
            }
            case 9: {
                // The video player's close button closes the player.
                ((Activity) ((VideoPagerAdapter) this.d).context).finish();
                break;
            }
            case 11: {
                // The pasted post link goes to the downloader, which answers an empty or unknown link
                // with its own message.
                InstaVideoDownloaderActivity activity = (InstaVideoDownloaderActivity) this.d;
                InstaVideoDownloaderActivity.pendingUrl = InstaVideoDownloaderActivity.urlInput.getEditText().getText().toString().trim();
                DownloadingMethod.downloadStartCheck(InstaVideoDownloaderActivity.pendingUrl, activity, false, false);
                break;
            }
            case 12: {
                // Try again offers the sign-in choices again: Google, Facebook or Twitter may have failed.
                ErrorSignInBottomSheet sheet = (ErrorSignInBottomSheet) this.d;
                new SignInBottomSheet().show(sheet.getParentFragmentManager(), "sign_in_bottom_sheet");
                sheet.dismiss();
                break;
            }
        }
    }
}
