package app.pinned.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Every index makes the same storage permission request (0 and 1: WebViewActivity, 1 also
 * AllDownloader, 2: the pin-to-list MainActivity). Code 123 identifies the result in the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Activity activity;

    public PermissionDialogListener(Activity webViewActivity, int i) {
        this.index = i;
        this.activity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            default:
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
        }
    }
}
