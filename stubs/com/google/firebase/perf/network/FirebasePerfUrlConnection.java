// Stand-in for Firebase Performance Monitoring, which is not served here: nothing is measured, so
// instrument hands back the connection it is given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
