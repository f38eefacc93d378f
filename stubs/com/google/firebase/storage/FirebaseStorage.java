// Stand-in for Cloud Storage for Firebase, which is not served here: the app only obtains the
// instance at start-up and stores or loads nothing through it.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }
}
