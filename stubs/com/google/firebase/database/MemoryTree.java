// Stand-in for Firebase Realtime Database, which is not served here: the in-memory JSON tree of
// one FirebaseDatabase, with its registered listeners. Writes apply at once; every event and every
// write completion is posted to the main looper, in the order the writes happened.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class MemoryTree {
    /** Firebase key order: keys that are 32-bit integers first, by number; then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = intKey(a);
            Integer ib = intKey(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    /**
     * null, String, Long, Double, Boolean or TreeMap (KEY_ORDER) of non-empty children. A map is
     * never changed once it is in the tree: a write copies the maps along its path, so snapshots
     * can keep the nodes they were given.
     */
    private Object root;

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        boolean active = true;
        Object lastView;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    /** The value at the query's location as its listeners see it (filtered and ordered). */
    private Object view(Query query) {
        return query.view(nodeAt(root, query.segments, 0));
    }

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        final Registration registration = new Registration(query, listener, null);
        final Object view = view(query);
        if (once) {
            // fires once with the current value and is gone
            registration.active = false;
            mainHandler.post(() -> listener.onDataChange(new DataSnapshot(query.reference(), view)));
            return;
        }
        registration.lastView = view;
        registrations.add(registration);
        post(registration, () -> listener.onDataChange(new DataSnapshot(query.reference(), view)));
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, null, listener);
        registrations.add(registration);
        // the existing children arrive as onChildAdded, in query order
        childEvents(registration, view(query));
    }

    synchronized void removeListener(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if ((registration.valueListener == listener || registration.childListener == listener)
                    && registration.query.sameSpec(query)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    /** Stores an encoded value (null removes) and raises the events of every listener it touches. */
    Task<Void> write(List<String> segments, Object value) {
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        synchronized (this) {
            root = put(root, segments, 0, value);
            for (Registration registration : new ArrayList<>(registrations)) {
                if (!related(registration.query.segments, segments)) {
                    continue;
                }
                Object view = view(registration.query);
                if (registration.valueListener != null) {
                    if (!Objects.equals(view, registration.lastView)) {
                        registration.lastView = view;
                        final ValueEventListener listener = registration.valueListener;
                        final DatabaseReference ref = registration.query.reference();
                        post(registration, () -> listener.onDataChange(new DataSnapshot(ref, view)));
                    }
                } else {
                    childEvents(registration, view);
                }
            }
            // the write is "acknowledged" after the local events, as a server would
            mainHandler.post(() -> done.setResult(null));
        }
        return done.getTask();
    }

    private void childEvents(Registration registration, Object newView) {
        final ChildEventListener listener = registration.childListener;
        final DatabaseReference ref = registration.query.reference();
        Map<String, Object> before = children(registration.lastView);
        Map<String, Object> after = children(newView);
        registration.lastView = newView;
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            if (!after.containsKey(entry.getKey())) {
                final DataSnapshot removed = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                post(registration, () -> listener.onChildRemoved(removed));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> entry : after.entrySet()) {
            final String key = entry.getKey();
            final String previousKey = previous;
            final DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
            if (!before.containsKey(key)) {
                post(registration, () -> listener.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(before.get(key), entry.getValue())) {
                post(registration, () -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = key;
        }
    }

    private void post(final Registration registration, final Runnable event) {
        mainHandler.post(() -> {
            // a listener removed before its turn on the main thread hears nothing more
            if (registration.active) {
                event.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    static Object nodeAt(Object node, List<String> segments, int from) {
        for (int i = from; i < segments.size() && node != null; i++) {
            node = children(node).get(segments.get(i));
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> segments, int index, Object value) {
        if (index == segments.size()) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof TreeMap
                ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<String, Object>(KEY_ORDER);
        String key = segments.get(index);
        Object child = put(map.get(key), segments, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        // a location without children holds no value
        return map.isEmpty() ? null : map;
    }

    /** True when one path lies on the other (a write there can change what the listener sees). */
    private static boolean related(List<String> a, List<String> b) {
        int common = Math.min(a.size(), b.size());
        return a.subList(0, common).equals(b.subList(0, common));
    }

    /** The key as a number when it is the plain decimal form of a 32-bit integer, else null. */
    static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.charAt(0) == '0'
                || key.startsWith("-0"))) || key.equals("-")) {
            return null;
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!(c >= '0' && c <= '9') && !(i == 0 && c == '-')) {
                return null;
            }
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }
}
