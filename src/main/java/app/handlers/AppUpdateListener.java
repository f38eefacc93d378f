/*
 * Reacts to state callbacks from the in-app update objects held by NewMainActivity. When the
 * state's status field reads 11, it shows a toast and sends a request logged as completeUpdate for
 * the app's package through the activity's appUpdateManager. It then passes the activity's own
 * updateListener to that manager inside a block synchronized on the manager. Any other status
 * leaves everything untouched.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.play.core.install.zza;
import com.norroro.social.network.allinone.activities.NewMainActivity;

public final class AppUpdateListener implements s9.a_2
{
    public final NewMainActivity activity;

    public AppUpdateListener(final NewMainActivity activity) {
        this.activity = activity;
    }

    /**
     * state must be a zza, or the cast throws ClassCastException; only the status field a is read.
     */
    public final void a(final Object state) {
        // 11: the update has been downloaded
        if (((zza) state).a == 11) {
            Toast.makeText(NewMainActivity.instance, "On Update Downloaded", 0).show();
            final o9.e_2 manager = this.activity.appUpdateManager;
            final String packageName = manager.c.getPackageName();
            final o9.n_2 service = manager.a;
            final u9.i_2 connection = service.a;
            // With no connection object, the static fallback runs instead and no request task is
            // created.
            if (connection == null) {
                o9.n_2.b();
            }
            else {
                final Object[] args = {packageName};
                o9.n_2.e.e("completeUpdate(%s)", args);
                final z9.h_2 taskSource = new z9.h_2();
                connection.b(new o9.j_2(service, taskSource, taskSource, packageName), taskSource);
            }
            final NewMainActivity current = this.activity;
            final o9.e_2 updateManager = current.appUpdateManager;
            final AppUpdateListener listener = current.updateListener;
            synchronized (updateManager) {
                updateManager.b.e(listener);
            }
        }
    }
}
