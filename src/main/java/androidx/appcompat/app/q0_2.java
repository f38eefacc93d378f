package androidx.appcompat.app;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.norroro.social.network.allinone.R;

import app.ui.GoogleLoginHelper;

/**
 * App glue under a shrunk name: the sign-in button of GoogleLoginHelper's sheet. With the terms
 * accepted it starts Google One Tap sign-in; its result comes back to the activity's
 * onActivityResult under request code 9001, where GoogleLoginHelper.signInClient reads the token.
 */
public final class q0_2 implements View.OnClickListener {
    public final CheckBox termsCheck;
    public final LinearLayout mainLayout;
    public final RelativeLayout progressLayout;
    public final Activity activity;

    public q0_2(CheckBox termsCheck, LinearLayout mainLayout, RelativeLayout progressLayout, Activity activity) {
        this.termsCheck = termsCheck;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!termsCheck.isChecked()) {
            Toast.makeText(activity, "Please accept the Terms & Condition", Toast.LENGTH_SHORT).show();
            return;
        }
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        GoogleLoginHelper.signInClient = Identity.getSignInClient(activity);
        BeginSignInRequest request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(activity.getString(R.string.default_web_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();
        GoogleLoginHelper.signInClient.beginSignIn(request)
                .addOnSuccessListener(activity, result -> {
                    try {
                        activity.startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 9001, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        showFailure();
                    }
                })
                .addOnFailureListener(activity, e -> showFailure());
    }

    private void showFailure() {
        progressLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Unable to Login", Toast.LENGTH_SHORT).show();
    }
}
