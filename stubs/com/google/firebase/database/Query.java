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
    /** null when there is no equality filter. */
    private final Object equalTo;
    /** 0 when there is no limit. */
    private final int limitToFirst;

    Query(FirebaseDatabase database, List<String> segments) {
        this(database, segments, null, null, 0);
    }

    private Query(FirebaseDatabase database, List<String> segments, String orderByChild,
                  Object equalTo, int limitToFirst) {
        this.database = database;
        this.segments = Collections.unmodifiableList(segments);
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.limitToFirst = limitToFirst;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree().addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree().addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.tree().addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree().removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.tree().removeListener(this, listener);
    }

    /** The whole tree is local, so every location is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public Query orderByChild(String path) {
        return new Query(database, segments, path, equalTo, limitToFirst);
    }

    public Query equalTo(double value) {
        return new Query(database, segments, orderByChild, ValueMapper.encode(value), limitToFirst);
    }

    public Query equalTo(boolean value) {
        return new Query(database, segments, orderByChild, value, limitToFirst);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, segments, orderByChild, equalTo, limit);
    }

    DatabaseReference reference() {
        return new DatabaseReference(database, segments);
    }

    boolean sameSpec(Query other) {
        return segments.equals(other.segments) && Objects.equals(orderByChild, other.orderByChild)
                && Objects.equals(equalTo, other.equalTo)
                && limitToFirst == other.limitToFirst;
    }

    /** What listeners of this query see of the node at its location. */
    Object view(Object node) {
        if (orderByChild == null && equalTo == null && limitToFirst == 0) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(MemoryTree.children(node).entrySet());
        // the children come in key order, and the sort is stable, so ties stay in key order
        children.sort((a, b) -> compareValues(orderValue(a.getValue()), orderValue(b.getValue())));
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (equalTo != null && compareValues(orderValue(child.getValue()), equalTo) != 0) {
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
