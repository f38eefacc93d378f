// Stand-in for Firebase Authentication, which is not served here: a credential handed to
// FirebaseAuth.signInWithCredential (made by GoogleAuthProvider.getCredential).
package com.google.firebase.auth;

public abstract class AuthCredential {
    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
