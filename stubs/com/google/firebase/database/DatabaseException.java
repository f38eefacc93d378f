// Stand-in for Firebase Realtime Database, which is not served here: thrown for misuse (a bad
// path, a value that cannot be stored or read as the asked type, setPersistenceEnabled too late).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
