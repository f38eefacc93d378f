/*
 * Reacts to a Dexter multi-permission request in one of two modes, picked by the order tag. Tag 0
 * requires all permissions granted and a network connection, then shows a progress dialog and
 * reads the profiles/<link> node once from Firebase Realtime Database, handing the result to a
 * TaggedHandler; a permanent denial goes back through Lite.requestCameraPermission. Any other tag
 * treats the activity as an AllDownloader: with every permission granted it creates the download
 * folder and runs a DownloadTask on link, and on a permanent denial it explains or re-requests
 * storage access.
 */
package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.taltatia.pintolisttwainlabs.AllDownloader;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import app.pinned.handlers.PermissionDialogListener;
import app.support.TaggedHandler;
import tasks.DownloadTask;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final int order;
    /**
     * Must be an AllDownloader for any tag other than 0, since onPermissionsChecked casts it.
     */
    public final Activity activity;
    /**
     * For tag 0 the child key under profiles; for other tags the string passed to
     * DownloadTask.execute.
     */
    public final String link;

    public PermissionResultListener(Activity activity, int n, String string) {
        this.order = n;
        this.activity = activity;
        this.link = string;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both paths continue the request; tag 0 falls through its empty case and also calls
        // Lite.requestCameraPermission.
        switch (this.order) {
            default: {
                permissionToken.continuePermissionRequest();
                return;
            }
            case 0: {
            }
        }
        permissionToken.continuePermissionRequest();
        Lite.requestCameraPermission(this.activity);
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.order) {
            default: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    AllDownloader allDownloader = (AllDownloader) this.activity;
                    allDownloader.createDownloadFolder();
                    DownloadTask downloadTask = new DownloadTask(allDownloader, allDownloader);
                    downloadTask.execute(new String[]{this.link});
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AllDownloader allDownloader = (AllDownloader) this.activity;
                    // 0 is PackageManager.PERMISSION_GRANTED, so if write access is already held
                    // nothing more happens.
                    if (ContextCompat.checkSelfPermission(allDownloader, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) break;
                    // When Android says a rationale should be shown, a cancelable dialog explains
                    // the need and its positive button goes to PermissionDialogListener with tag
                    // 1; otherwise both storage permissions are requested directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(allDownloader, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(allDownloader);
                        builder.setCancelable(true);
                        builder.setTitle("Permission necessary");
                        builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                        builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(allDownloader, 1));
                        builder.create().show();
                        break;
                    }
                    // The outcome arrives at the activity's onRequestPermissionsResult with
                    // request code 123.
                    ActivityCompat.requestPermissions(allDownloader, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 123);
                    break;
                }
                return;
            }
            case 0: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (Lite.isNetworkAvailable(this.activity)) {
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        FirebaseAuth fa = FirebaseAuth.getInstance();
                        Lite.showProgressDialog(this.activity);
                        // A single read, not a live listener; TaggedHandler receives the activity,
                        // both Firebase instances and the profile key.
                        database.getReference().child("profiles").child(this.link)
                                .addListenerForSingleValueEvent(new TaggedHandler(this.activity, fa, database, this.link));
                    } else {
                        // Without a network nothing is read and no progress dialog is shown.
                        Toast.makeText(this.activity, (CharSequence) "Please Enable Internet Connection", (int) 0).show();
                    }
                }
                // Checked independently of the grant branch, so a permanent denial always
                // re-enters Lite.requestCameraPermission.
                if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) break;
                Lite.requestCameraPermission(this.activity);
                break;
            }
        }
    }
}
