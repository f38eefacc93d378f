// Stand-in for Firebase Authentication, which is not served here: names the provider whose own
// sign-in screen FirebaseAuth.startActivityForSignInWithProvider opens, which the stand-in can
// only refuse.
package com.google.firebase.auth;

public class OAuthProvider {
    final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
