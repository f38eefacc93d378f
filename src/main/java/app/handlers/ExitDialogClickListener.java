/*
 * Dialog button handler whose index picks the action. Index 0 ends the NewMainActivity task with
 * finishAffinity, and index 1 only dismisses the dialog. Any other index signs the user out of
 * Firebase and out of the sign-in client for a ProfieActivity. The activity passed in must be the
 * type that index expects.
 */
package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.ProfieActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    public final int index;
    public final AppCompatActivity activity;

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // The pressed button n is ignored; only index decides the action.
        switch (this.index) {
            default: {
                // This cast sits outside the try, so an activity that is not a ProfieActivity
                // throws here instead of being swallowed.
                final ProfieActivity profieActivity = (ProfieActivity) this.activity;
                try {
                    final FirebaseAuth instance = FirebaseAuth.getInstance();
                    // Firebase's signOut runs before the sign-in client's. AuthCompleteListener
                    // is tied to profieActivity and runs when that task completes.
                    final SignInClient signInClient = Identity.getSignInClient(profieActivity);
                    instance.signOut();
                    signInClient.signOut().addOnCompleteListener(profieActivity, new app.ui.AuthCompleteListener(profieActivity, 0));
                }
                catch (Exception ex) {
                    // Sign-out failures are ignored
                }
                break;
            }
            case 0: {
                final NewMainActivity mainActivity = (NewMainActivity) this.activity;
                final NewMainActivity instance = NewMainActivity.instance;
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity.
                mainActivity.finishAffinity();
                break;
            }
            case 1: {
                dialogInterface.dismiss();
                break;
            }
        }
    }

    public ExitDialogClickListener(final AppCompatActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}
