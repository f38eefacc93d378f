/*
 * Task completion listener whose behaviour is chosen by the integer kind given at construction.
 * Kind 0 casts the target to an Activity, blanks the stored auth profile and user preference
 * strings, shows a sign-out toast and finishes the activity. Any other kind does nothing.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import prefs.PrefsHelper;

/**
 * kind picks the behaviour, and target must be the type the called method casts it to. For
 * onComplete, kind 0 needs an Activity.
 */
public final class AuthCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    /**
     * The arguments come in target-then-kind order, which is the reverse of the field order.
     */
    public AuthCompleteListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        // The task is never read, so kind 0 runs whether the task succeeded or failed.
        switch (i) {
            case 0: {
                // Sign-out: clear the stored user profile and close the screen.
                Activity activity = (Activity) obj;
                // Each key is set to an empty string rather than removed, so later reads get ""
                // for these values.
                PrefsHelper.putString(activity, "auth_userphoto", "");
                PrefsHelper.putString(activity, "auth_userphone", "");
                PrefsHelper.putString(activity, "auth_useremail", "");
                PrefsHelper.putString(activity, "auth_username", "");
                PrefsHelper.putString(activity, "auth_userid", "");
                PrefsHelper.putString(activity, "user_gender", "");
                PrefsHelper.putString(activity, "user_age_range", "");
                PrefsHelper.putString(activity, "user_country", "");
                PrefsHelper.putString(activity, "user_pre_gender", "");
                PrefsHelper.putString(activity, "user_pre_age_range", "");
                PrefsHelper.putString(activity, "user_pre_country", "");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Sign out Successfully", 0).show();
                activity.finish();
                return;
            }
        }
    }

}
