/*
 * Starts sign-in with Google, Facebook or Twitter, chosen by the string passed to loginWith.
 * Google and Facebook return through onActivityResult: request code 71 marks Google's result, and
 * any other code goes to the Facebook callback manager. Google and Twitter both end in
 * firebaseSignIn, where any failure shows the error sheet.
 */
package com.dornerel.mapobed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.OAuthProvider;
import com.norroro.social.network.allinone.R;

import java.util.Arrays;
import java.util.Collection;

import app.core.Dispatcher;
import app.ui2.TaggedCallback;

import app.ui3.BottomSheetHost;
import app.ui3.SignInHost;
import app.ui3.ErrorSignInBottomSheet;
import app.ui3.SignInBottomSheet;

public class NormalActivity extends AppCompatActivity implements BottomSheetHost, SignInHost {

    /**
     * Null until a Facebook login starts; onActivityResult checks for null before forwarding to
     * it.
     */
    public CallbackManagerImpl callbackManager;

    public static void showErrorSheet(NormalActivity activity){
        DialogFragment bottomSheet = new ErrorSignInBottomSheet();
        // Not cancelable, so neither a back press nor an outside tap dismisses it.
        bottomSheet.setCancelable(false);
        bottomSheet.show(activity.getSupportFragmentManager(), "error_bottom_sheet");
    }

    public final void loginWith(String choice){

        // Logging loginWith Event
        logEvent("login_started", choice);

        // Each provider is a separate test on the exact string, and a choice matching none only
        // logs the event; for example, loginWith("Google") logs "login_started" with eventType
        // "Google" and then launches the sign-in intent with code 71.
        if (choice.equals("Google")) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id)).build();
            // The ID token requested above is what onActivityResult later turns into a Firebase
            // credential.
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), 71);
        }
        if (choice.equals("Facebook")) {
            LoginManager rrr =  LoginManager.getInstance();
            Collection<String> permissions = Arrays.asList("email", "public_profile");
            rrr.logInWithReadPermissions(this, permissions);
            // The callback manager is created and registered after the login call; it only has to
            // exist before the login result reaches onActivityResult.
            callbackManager = new CallbackManagerImpl();
            LoginManager rrrr = LoginManager.getInstance();
            CallbackManagerImpl callbackManagerr = callbackManager;
            TaggedCallback callbackn = new TaggedCallback(this, 16);
            rrrr.registerCallback(callbackManagerr, callbackn);
        }
        if (choice.equals("Twitter")) {
            // This provider flow runs inside Firebase Auth and returns a Task directly, so it
            // needs no request code.
            firebaseSignIn(FirebaseAuth.getInstance().startActivityForSignInWithProvider(this, OAuthProvider.newBuilder("twitter.com").build()));
        }

    }

    /** A Firebase sign-in ends at Dispatcher's toast, or at the error sheet. */
    private void firebaseSignIn(Task<AuthResult> signIn) {
        signIn.addOnSuccessListener(new Dispatcher(this, 5)).addOnFailureListener(e -> showErrorSheet(this));
    }

    public final void logEvent(String s, String e) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("eventType", e);
        mFirebaseAnalytics.logEvent(s, params);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any code other than 71 is treated as a possible Facebook result.
        if (requestCode != 71) {
            if (this.callbackManager != null) {
                this.callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
        else{
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("TAG", "firebaseAuthWithGoogle:" + account.getId());
                // Only the ID token builds the credential; the access token is passed as null.
                firebaseSignIn(FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null)));

            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("TAG", "Google sign in failed", e);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        // A non-null state means the activity is being recreated and the fragment manager restores
        // the existing sheet, so adding another would show two.
        if (savedInstanceState == null) {
            new SignInBottomSheet().show(getSupportFragmentManager(), "sign_in_bottom_sheet");
        }
    }
}
