// Stand-in for Firebase Realtime Database, which is not served here: the entry point to an
// in-memory tree shared by the whole running app (one per Application, so each Robolectric test,
// which gets a fresh Application, starts like a fresh process with an empty tree).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    private static final Map<Object, FirebaseDatabase> instances = new WeakHashMap<>();
    /** Used where no Application exists (plain JVM). */
    private static FirebaseDatabase withoutApplication;

    private MemoryTree tree;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object application = currentApplication();
        if (application == null) {
            if (withoutApplication == null) {
                withoutApplication = new FirebaseDatabase();
            }
            return withoutApplication;
        }
        FirebaseDatabase database = instances.get(application);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(application, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        tree();
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        tree();
        return new DatabaseReference(this, DatabaseReference.splitPath(path));
    }

    /** Only allowed before the instance is used; the tree lives in memory either way. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (tree != null) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = isEnabled;
    }

    /** The tree, made on first use; from then on the settings are fixed. */
    synchronized MemoryTree tree() {
        if (tree == null) {
            tree = new MemoryTree();
        }
        return tree;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
