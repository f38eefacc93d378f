package app.download;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Positive button of Lite.requestCameraPermission's rationale dialog: asks for the camera and
 * the microphone together, under the request code the dialog was built with.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int requestCode;
    public final int kind;

    public PermissionRationaleListener(Activity activity, int requestCode, int kind) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, requestCode);
    }
}
