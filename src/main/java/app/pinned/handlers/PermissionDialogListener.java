package app.pinned.handlers;

import android.content.DialogInterface;

import com.taltatia.pintolisttwainlabs.WebViewActivity;

import app.compat.PermissionHelper;

/**
 * Both indexes make the same storage permission request. Code 123 identifies the result in the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final WebViewActivity activity;

    public PermissionDialogListener(WebViewActivity webViewActivity, int i) {
        this.index = i;
        this.activity = webViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            default:
                PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
        }
    }
}
