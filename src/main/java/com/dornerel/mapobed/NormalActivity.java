package com.dornerel.mapobed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.y_2;
import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.login.t_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.GoogleAuthCredential;
import com.norroro.social.network.allinone.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui2.TaggedCallback;

import app.ui3.BottomSheetHost;
import app.ui3.SignInHost;
import app.ui3.ErrorSignInBottomSheet;

public class NormalActivity extends AppCompatActivity implements BottomSheetHost, SignInHost {

    public CallbackManagerImpl callbackManager;

    public static void showErrorSheet(NormalActivity activity){
        DialogFragment bottomSheet = new ErrorSignInBottomSheet();
        bottomSheet.setCancelable(false);
        bottomSheet.show(activity.getSupportFragmentManager(), "error_bottom_sheet");
    }

    public final void loginWith(String choice){

        // Logging loginWith Event
        logEvent("login_started", choice);

        if (choice.equals("Google")) {
            // Always fails with a NullPointerException
            throw null;
        }
        if (choice.equals("Facebook")) {
            LoginManager rrr =  LoginManager.b();
            Collection<String> permissions = Arrays.asList("email", "public_profile");
            if (permissions != null) {
                Iterator iterator = permissions.iterator();

                while(iterator.hasNext()) {
                    String permission = (String)iterator.next();
                    if (LoginManager.c(permission)) {
                        throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
                    }
                }
            }
            LoginClient.Request request = rrr.a((List<String>) permissions);
            rrr.f(new y_2(this), request);
            callbackManager = new CallbackManagerImpl();
            LoginManager rrrr = LoginManager.b();
            CallbackManagerImpl callbackManagerr = callbackManager;
            TaggedCallback callbackn = new TaggedCallback(this, 16);
            if (!(callbackManagerr instanceof CallbackManagerImpl)) {
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            } else {
                int requestCode = com.applovin.impl.b.a.k_2.b(1);
                t_2 loginCallback = new t_2(rrrr, callbackn);
                callbackManagerr.a.put(requestCode, loginCallback);
            }
        }
        if (choice.equals("Twitter")) {
            // Always fails with a NullPointerException
            throw null;
        }

    }

    public final void logEvent(String s, String e) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("eventType", e);
        mFirebaseAnalytics.a(params, s);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 71) {
            CallbackManagerImpl.Callback callback = (CallbackManagerImpl.Callback) this.callbackManager.a.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            } else {
                CallbackManagerImpl.Callback staticCallback;
                synchronized(CallbackManagerImpl.class) {
                    staticCallback = (CallbackManagerImpl.Callback) CallbackManagerImpl.b.get(requestCode);
                }
                if (staticCallback != null) {
                    staticCallback.onActivityResult(resultCode, data);
                }
            }
        }
        else{
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("TAG", "firebaseAuthWithGoogle:" + account.getId());
                new GoogleAuthCredential(account.getIdToken(), null);
                // Always fails with a NullPointerException
                throw null;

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
    }
}
