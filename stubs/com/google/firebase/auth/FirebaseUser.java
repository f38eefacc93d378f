// Stand-in for Firebase Authentication, which is not served here: a signed-in user's profile, as
// the app reads it. The stand-in FirebaseAuth signs no one in, so it makes none.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();
}
