// Stand-in for Firebase Realtime Database, which is not served here: the error handed to
// onCancelled. The in-memory tree has no access rules, so it cancels no listener by itself.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
