package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.taltatia.pintolisttwainlabs.AllDownloader;

import java.util.List;

import androidx.appcompat.app.k_2;
import com.appodeal.ads.utils.w_2;
import app.support.TaggedHandler;
import database.Database;
import download.DownloadTask;
import permissions.PermissionHelper;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final int order;
    public final Activity activity;
    public final String link;

    public PermissionResultListener(Activity activity, int n, String string) {
        this.order = n;
        this.activity = activity;
        this.link = string;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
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
                    if (ContextCompat.checkSelfPermission(allDownloader, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) break;
                    if (PermissionHelper.shouldShowRationale(allDownloader, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        k_2 builder = new k_2(allDownloader);
                        builder.f(true);
                        builder.i("Permission necessary");
                        builder.g("Write Storage permission is necessary to Download Images and Videos!!!");
                        builder.h(new w_2(allDownloader, 1));
                        builder.d().show();
                        break;
                    }
                    PermissionHelper.requestPermissions(allDownloader, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 123);
                    break;
                }
                return;
            }
            case 0: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (Lite.isNetworkAvailable(this.activity)) {
                        Database database = Database.getInstance();
                        FirebaseAuth fa = FirebaseAuth.getInstance();
                        Lite.showProgressDialog(this.activity);
                        database.getReference().child("profiles").child(this.link)
                                .addListener(new TaggedHandler(this.activity, fa, database, this.link));
                    } else {
                        Toast.makeText(this.activity, (CharSequence) "Please Enable Internet Connection", (int) 0).show();
                    }
                }
                if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) break;
                Lite.requestCameraPermission(this.activity);
                break;
            }
        }
    }
}
