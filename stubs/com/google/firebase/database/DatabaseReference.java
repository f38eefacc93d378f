// Stand-in for Firebase Realtime Database, which is not served here: a location in the in-memory
// tree; setValue stores there (null removes) and returns a Task of the served play-services-tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> segments) {
        super(database, segments);
    }

    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(segments);
        path.addAll(splitPath(pathString));
        return new DatabaseReference(database, path);
    }

    /** A child under a new key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        return database.tree().write(segments, ValueMapper.encode(value));
    }

    String key() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /**
     * 8 characters of the time in milliseconds and 12 random ones, from an alphabet in ASCII order;
     * within one millisecond the random part counts up, so keys stay in creation order.
     */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        } else {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = random.nextInt(64);
            }
        }
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder key = new StringBuilder(new String(time));
        for (int value : lastRandom) {
            key.append(PUSH_CHARS.charAt(value));
        }
        return key.toString();
    }

    /** Path segments of a "a/b/c" string; empty segments are dropped, bad keys refused. */
    static List<String> splitPath(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(checkKey(segment));
            }
        }
        return segments;
    }

    static String checkKey(String key) {
        if (key.isEmpty()) {
            throw new DatabaseException("Invalid key: an empty key is not allowed");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid Firebase Database path: " + key
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
        return key;
    }
}
