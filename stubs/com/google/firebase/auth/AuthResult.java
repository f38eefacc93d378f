// Stand-in for Firebase Authentication, which is not served here: the result type of
// signInWithCredential; the stand-in never succeeds, so none is ever made.
package com.google.firebase.auth;

public interface AuthResult {
}
