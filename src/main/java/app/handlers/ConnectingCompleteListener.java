/*
 * Reacts to a finished sign-in or connect task for the web view screen. On success it marks login
 * in progress, opens the connecting screen with the device id and media type, and finishes the web
 * view. On failure it shows a short toast and leaves the screen open. The four kinds differ only
 * in side steps: kind 0 does not store the is_login flag, kind 2 does not dismiss the shared
 * progress dialog, and kind 1 and the rest do both.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.activities.AppWebviewCallback;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;

import prefs.PrefsHelper;

/**
 * Holds the callback only to reach its webview field; every branch reads the activity, android id
 * and media type from there.
 */
public final class ConnectingCompleteListener implements OnCompleteListener {
   public final int action;
   public final AppWebviewCallback host;

   public ConnectingCompleteListener(AppWebviewCallback host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onComplete(Task task) {
      int action = this.action;
      AppWebviewCallback host = this.host;
      switch(action) {
         case 0: {
            // Dismissed before the result check, so the dialog goes away on success and failure
            // alike.
            Lite.dismissProgressDialog();
            if(task.isSuccessful()) {
               // Kind 0 sets the in-progress flag but leaves the stored is_login pref unchanged.
               host.webview.loginInProgress = true;
               AppWebview webview = host.webview;
               // Both id and user_id carry the android id, and the image and profile extras are
               // sent empty.
               Intent intent = new Intent(webview.activity, ConnectingActivity.class);
               intent.putExtra("id", webview.androidId);
               intent.putExtra("action_type", webview.mediaType);
               intent.putExtra("main_image_url", "");
               intent.putExtra("profile", "");
               intent.putExtra("source", "home");
               intent.putExtra("user_id", webview.androidId);
               webview.startActivity(intent);
               // Finishing the web view after starting the next screen keeps it off the back
               // stack.
               webview.finish();
               return;
            }

            Toast.makeText(host.webview.activity, "Unable to connecting", 0).show();
            return;
         }
         case 1: {
            Lite.dismissProgressDialog();
            if(task.isSuccessful()) {
               // The login flag is saved before the screen change, so it is stored even though
               // this activity then finishes.
               PrefsHelper.putBoolean(host.webview, "is_login", true);
               AppWebview webview = host.webview;
               webview.loginInProgress = true;
               Intent intent = new Intent(webview.activity, ConnectingActivity.class);
               intent.putExtra("id", webview.androidId);
               intent.putExtra("action_type", webview.mediaType);
               intent.putExtra("main_image_url", "");
               intent.putExtra("profile", "");
               intent.putExtra("source", "home");
               intent.putExtra("user_id", webview.androidId);
               webview.startActivity(intent);
               webview.finish();
               return;
            }

            Toast.makeText(host.webview.activity, "Unable to connecting", 0).show();
            return;
         }
         case 2: {
            // Kind 2 never touches the progress dialog, so any dialog still showing stays up.
            if(task.isSuccessful()) {
               PrefsHelper.putBoolean(host.webview, "is_login", true);
               AppWebview webview = host.webview;
               webview.loginInProgress = true;
               Intent intent = new Intent(webview.activity, ConnectingActivity.class);
               intent.putExtra("id", webview.androidId);
               intent.putExtra("main_image_url", "");
               intent.putExtra("profile", "");
               intent.putExtra("action_type", webview.mediaType);
               intent.putExtra("source", "home");
               intent.putExtra("user_id", webview.androidId);
               webview.startActivity(intent);
               webview.finish();
               return;
            }

            Toast.makeText(host.webview.activity, "Unable to connecting", 0).show();
            return;
         }
         default: {
            Lite.dismissProgressDialog();
            if(task.isSuccessful()) {
               PrefsHelper.putBoolean(host.webview, "is_login", true);
               AppWebview webview = host.webview;
               webview.loginInProgress = true;
               Intent intent = new Intent(webview.activity, ConnectingActivity.class);
               intent.putExtra("id", webview.androidId);
               intent.putExtra("main_image_url", "");
               intent.putExtra("profile", "");
               intent.putExtra("action_type", webview.mediaType);
               intent.putExtra("source", "home");
               intent.putExtra("user_id", webview.androidId);
               webview.startActivity(intent);
               webview.finish();
               return;
            }

            // Toast duration 0 is the short length.
            Toast.makeText(host.webview.activity, "Unable to connecting", 0).show();
         }
      }
   }
}
