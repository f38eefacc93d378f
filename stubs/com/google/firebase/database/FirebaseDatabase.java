// Stand-in for Firebase Realtime Database, which is not served here: the entry point to an
// in-memory tree shared by the whole running app (one per Application, so each Robolectric test,
// which gets a fresh Application, starts like a fresh process with an empty tree).
package com.google.firebase.database;

import android.app.ActivityThread;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    private static final Map<Object, FirebaseDatabase> instances = new WeakHashMap<>();

    private MemoryTree tree;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        return instances.computeIfAbsent(ActivityThread.currentApplication(), application -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        tree();
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        tree();
        return new DatabaseReference(this, DatabaseReference.splitPath(path));
    }

    /** Only allowed before the instance is used; the tree lives in memory either way. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (tree != null) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    /** The tree, made on first use; from then on the settings are fixed. */
    synchronized MemoryTree tree() {
        if (tree == null) {
            tree = new MemoryTree();
        }
        return tree;
    }
}
