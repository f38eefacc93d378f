// Stand-in for Firebase Realtime Database, which is not served here: the listener for a
// location's whole value, called on the main thread by the in-memory tree (MemoryTree).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
