/*
 * Handles the result of the web view's permission request through Dexter. When every permission is
 * granted and a network is present, it shows a progress dialog and reads the profiles entry for
 * this device once, passing the snapshot to AppWebviewCallback kind 6. A rationale prompt or a
 * permanent denial leads to another call to Lite.requestCameraPermission.
 */
package app.handlers;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.AppWebviewCallback;

import java.util.List;

public final class WebviewPermissionListener implements MultiplePermissionsListener {
   public final AppWebview webview;

   public WebviewPermissionListener(AppWebview webview) {
      this.webview = webview;
   }

   @Override
   public final void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
      // The pending request is continued before the camera request is made again.
      token.continuePermissionRequest();
      Lite.requestCameraPermission(this.webview);
   }

   @Override
   public final void onPermissionsChecked(MultiplePermissionsReport report) {
      // Partial grants do nothing here beyond the permanent-denial check below.
      if(report.areAllPermissionsGranted()) {
         if(Lite.isNetworkAvailable(this.webview)) {
            try {
               Lite.showProgressDialog(this.webview);
               // An exception from starting the read is caught and ignored; the progress dialog
               // was already shown before it.
               this.webview.database.getReference().child("profiles").child(this.webview.androidId).addListenerForSingleValueEvent(new AppWebviewCallback(this.webview, 6));
            } catch (Exception e) {
               // the profile lookup is best effort
            }
         } else {
            Toast.makeText(this.webview, "Please Enable Internet Connection", 0).show();
         }
      }

      // Checked independently of the grant branch, so both can run in the same callback.
      if(report.isAnyPermissionPermanentlyDenied()) {
         Lite.requestCameraPermission(this.webview);
      }

   }
}
