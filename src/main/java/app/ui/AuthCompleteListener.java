package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.x1_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import cancellable.CancellableContinuation;
import result.TypeUtil;
import util.PrefsHelper;

/**
 * kind picks the behaviour, and target must be the type the called method casts it to. For
 * onComplete, kind 0 needs an Activity and any other kind a CancellableContinuation. c needs a
 * u0_2 for every kind. a and b ignore target.
 */
public final class AuthCompleteListener implements OnCompleteListener, x1_2 {
    public final int kind;
    public final Object target;

    public AuthCompleteListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Sign-out: clear the stored user profile and close the screen.
                Activity activity = (Activity) obj;
                // Keys are overwritten with empty strings, not removed, so later reads find ""
                // rather than a missing value.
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
                Toast.makeText(activity, "Sign out Successfully", 0).show();
                activity.finish();
                return;
            }
            default: {
                // Resume the waiting continuation with the task's outcome.
                Exception exception = task.getException();
                // An exception takes precedence over the cancelled flag. The result is read only
                // when the task neither failed nor was cancelled.
                if (exception == null) {
                    boolean canceled = task.isCanceled();
                    CancellableContinuation continuation = (CancellableContinuation) obj;
                    if (canceled) {
                        continuation.cancel(null);
                    } else {
                        continuation.resumeWith(task.getResult());
                    }
                } else {
                    ((CancellableContinuation) obj).resumeWith(TypeUtil.createFailure(exception));
                }
                return;
            }
        }
    }

    // Available size of the parent along the orientation, minus its end padding.
    public final int c() {
        int i;
        int i2 = this.kind;
        Object obj = this.target;
        // kind 0 gives n minus E(), and any other kind gives o minus C(). For example, 1080 and 32
        // give 1048.
        switch (i2) {
            case 0:
                u0_2 layoutManager = (u0_2) obj;
                i2 = layoutManager.n;
                i = layoutManager.E();
                break;
            default:
                u0_2 layoutManager2 = (u0_2) obj;
                i2 = layoutManager2.o;
                i = layoutManager2.C();
                break;
        }
        return i2 - i;
    }

    // End edge of the child including its decoration inset and margin.
    public final int a(View view) {
        int right;
        int inset;
        int margin;
        int i = this.kind;
        switch (i) {
            case 0: {
                v0_2 layoutParams = (v0_2) view.getLayoutParams();
                right = view.getRight();
                inset = ((v0_2) view.getLayoutParams()).b.right;
                margin = layoutParams.rightMargin;
                break;
            }
            default: {
                v0_2 layoutParams2 = (v0_2) view.getLayoutParams();
                right = view.getBottom();
                inset = ((v0_2) view.getLayoutParams()).b.bottom;
                margin = layoutParams2.bottomMargin;
                break;
            }
        }
        // Edge plus inset plus margin. For example, right 500, inset 8 and margin 12 give 520.
        // kind 0 uses the right side, and other kinds use the bottom.
        return margin + (right + inset);
    }

    // Start edge of the child including its decoration inset and margin.
    public final int b(View view) {
        int left;
        int inset;
        int margin;
        int i = this.kind;
        switch (i) {
            case 0: {
                v0_2 layoutParams = (v0_2) view.getLayoutParams();
                left = view.getLeft();
                inset = ((v0_2) view.getLayoutParams()).b.left;
                margin = layoutParams.leftMargin;
                break;
            }
            default: {
                v0_2 layoutParams2 = (v0_2) view.getLayoutParams();
                left = view.getTop();
                inset = ((v0_2) view.getLayoutParams()).b.top;
                margin = layoutParams2.topMargin;
                break;
            }
        }
        // Edge minus inset minus margin. For example, left 100, inset 8 and margin 12 give 80.
        return (left - inset) - margin;
    }
}
