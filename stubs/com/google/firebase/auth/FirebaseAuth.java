// Stand-in for Firebase Authentication, which is not served here: there is no sign-in service to
// reach, so no user is ever signed in and each sign-in completes with a failure.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** No one is ever signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return refused(credential.provider);
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return refused(provider.providerId);
    }

    private static Task<AuthResult> refused(String provider) {
        return Tasks.forException(new FirebaseNetworkException(
                "The " + provider + " sign-in could not be checked: no sign-in service is reachable."));
    }

    public void signOut() {
    }
}
