/*
 * Completion listener for a Task that, on success, hands the activity and string held in a
 * TaggedHandler to NewMainActivity.showAdThenConnect, and on failure shows a short toast. The
 * order tag only changes the side steps: tag 1 and any unlisted value dismiss the progress dialog
 * and record is_login as true, tag 0 dismisses the dialog without recording it, and tag 2 does
 * neither.
 */
package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import app.support.TaggedHandler;
import prefs.PrefsHelper;

public final class LoginTaskListener implements OnCompleteListener {
    public final int order;
    /**
     * Supplies the context for every branch: secondary must be an Activity and primary a String,
     * since both are cast without a check.
     */
    public final TaggedHandler cover;

    public LoginTaskListener(TaggedHandler o, int n) {
        this.order = n;
        this.cover = o;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.order) {
            default: {
                Lite.dismissProgressDialog();
                if (task.isSuccessful()) {
                    // Persists is_login as true in the activity's preferences, and only when the
                    // task succeeded.
                    PrefsHelper.putBoolean((Activity) this.cover.secondary, "is_login", true);
                    NewMainActivity.showAdThenConnect((Activity) this.cover.secondary, (String) this.cover.primary);
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Activity) this.cover.secondary, (CharSequence) "Unable to connecting", (int) 0).show();
                }
                break;
            }
            // Unlike every other tag, this one does not call Lite.dismissProgressDialog.
            case 2: {
                if (task.isSuccessful()) {
                    NewMainActivity.showAdThenConnect((Activity) this.cover.secondary, (String) this.cover.primary);
                } else {
                    Toast.makeText((Activity) this.cover.secondary, (CharSequence) "Unable to connecting", (int) 0).show();
                }
                break;
            }
            case 1: {
                Lite.dismissProgressDialog();
                if (task.isSuccessful()) {
                    PrefsHelper.putBoolean((Activity) this.cover.secondary, "is_login", true);
                    NewMainActivity.showAdThenConnect((Activity) this.cover.secondary, (String) this.cover.primary);
                } else {
                    Toast.makeText((Activity) this.cover.secondary, (CharSequence) "Unable to connecting", (int) 0).show();
                }
                break;
            }
            case 0: {
                Lite.dismissProgressDialog();
                if (task.isSuccessful()) {
                    NewMainActivity.showAdThenConnect((Activity) this.cover.secondary, (String) this.cover.primary);
                } else {
                    Toast.makeText((Activity) this.cover.secondary, (CharSequence) "Unable to connecting", (int) 0).show();
                }
                break;
            }
        }
    }
}
