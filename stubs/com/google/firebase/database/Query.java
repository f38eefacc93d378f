// Stand-in for Firebase Realtime Database, which is not served here: a location of the in-memory
// tree with optional ordering by a child, equality filter and first-N limit, and its listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> segments;
    /** Path of the child the children are ordered by; null orders by priority (none here), then key. */
    private final String orderByChild;
    private final boolean hasEqualTo;
    private final Object equalTo;
    /** 0 when there is no limit. */
    private final int limitToFirst;

    Query(FirebaseDatabase database, List<String> segments) {
        this(database, segments, null, false, null, 0);
    }

    private Query(FirebaseDatabase database, List<String> segments, String orderByChild,
                  boolean hasEqualTo, Object equalTo, int limitToFirst) {
        this.database = database;
        this.segments = Collections.unmodifiableList(segments);
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToFirst = limitToFirst;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.tree().addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.tree().addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.tree().addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        database.tree().removeListener(this, listener);
    }

    /** The whole tree is local, so every location is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String path) {
        if (path == null) {
            throw new NullPointerException("Key can't be null");
        }
        if (orderByChild != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        String normalized = String.join("/", DatabaseReference.splitPath(path));
        if (normalized.isEmpty()) {
            throw new IllegalArgumentException("Can't use an empty path as orderByChild path");
        }
        return new Query(database, segments, normalized, hasEqualTo, equalTo, limitToFirst);
    }

    public Query equalTo(double value) {
        return withEqualTo(ValueMapper.encode(value));
    }

    public Query equalTo(boolean value) {
        return withEqualTo(value);
    }

    private Query withEqualTo(Object value) {
        if (hasEqualTo) {
            throw new IllegalArgumentException("Query: equalTo already set");
        }
        return new Query(database, segments, orderByChild, true, value, limitToFirst);
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (limitToFirst != 0) {
            throw new IllegalArgumentException("Can't call limitToFirst on query with previously set limit!");
        }
        return new Query(database, segments, orderByChild, hasEqualTo, equalTo, limit);
    }

    DatabaseReference reference() {
        return new DatabaseReference(database, segments);
    }

    boolean ordersByChild() {
        return orderByChild != null;
    }

    boolean sameSpec(Query other) {
        return segments.equals(other.segments) && Objects.equals(orderByChild, other.orderByChild)
                && hasEqualTo == other.hasEqualTo && Objects.equals(equalTo, other.equalTo)
                && limitToFirst == other.limitToFirst;
    }

    /** What listeners of this query see of the node at its location. */
    Object view(Object node) {
        if (orderByChild == null && !hasEqualTo && limitToFirst == 0) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(MemoryTree.children(node).entrySet());
        // the children come in key order, and the sort is stable, so ties stay in key order
        children.sort((a, b) -> compareValues(orderValue(a.getValue()), orderValue(b.getValue())));
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (hasEqualTo && compareValues(orderValue(child.getValue()), equalTo) != 0) {
                continue;
            }
            if (limitToFirst != 0 && view.size() == limitToFirst) {
                break;
            }
            view.put(child.getKey(), child.getValue());
        }
        return view.isEmpty() ? null : view;
    }

    private Object orderValue(Object child) {
        if (orderByChild == null) {
            return null;
        }
        return MemoryTree.nodeAt(child, Arrays.asList(orderByChild.split("/")), 0);
    }

    /** Firebase value order: missing, false, true, numbers, strings, objects. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
