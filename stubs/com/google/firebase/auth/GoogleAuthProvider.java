// Stand-in for Firebase Authentication, which is not served here: makes the credential of a
// Google sign-in, which the stand-in FirebaseAuth can only refuse.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com") {
        };
    }
}
