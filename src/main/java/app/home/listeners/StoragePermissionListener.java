/*
 * Receives Dexter's result for the storage-permission request. When every permission is granted,
 * it reloads the file list and opens DownloadedActivity. When any permission is permanently denied
 * and write access is still missing, it either shows a rationale dialog or asks the system again.
 * When Dexter asks for a rationale, the request is continued with no explanation shown.
 */
package app.home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.DownloadedActivity;
import com.norroro.social.network.allinone.fragments.HomeFragment;

import java.util.List;

import app.pinned.handlers.PermissionDialogListener;

public final class StoragePermissionListener implements MultiplePermissionsListener
{
    public final Activity activity;

    public StoragePermissionListener(FragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token)
    {
        // Continuing the token lets the system prompt proceed at once, with no custom rationale
        // step in between.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report)
    {
        if (report.areAllPermissionsGranted())
        {
            // The file list is reloaded before the downloads screen starts.
            Lite.loadFileList();
            this.activity.startActivity(new Intent(this.activity, DownloadedActivity.class));
        }
        if (report.isAnyPermissionPermanentlyDenied())
        {
            RelativeLayout relativeLayout = HomeFragment.premiumLayout;
            // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only while write access
            // is still missing.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    != 0)
            {
                // The dialog is shown only when the system reports that a rationale should be
                // given. Otherwise both permissions are requested again directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE"))
                {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.activity);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                    alertBuilder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this.activity, 1));
                    alertBuilder.create().show();
                } else {
                    // Request code 123 is the value the activity receives in
                    // onRequestPermissionsResult for this request.
                    ActivityCompat.requestPermissions(this.activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 123);
                }
            }
        }
    }
}
