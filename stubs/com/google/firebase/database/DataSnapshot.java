// Stand-in for Firebase Realtime Database, which is not served here: an unchanging view of one
// location of the in-memory tree at the moment of an event.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return ref.key();
    }

    /** String, Long, Double, Boolean, Map or List (for maps keyed 0..n), or null. */
    public Object getValue() {
        return ValueMapper.plain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T value = (T) ValueMapper.decode(node, valueType);
        return value;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object childNode = MemoryTree.nodeAt(node, childRef.segments, ref.segments.size());
        return new DataSnapshot(childRef, childNode);
    }

    /** The children in the order of the query the snapshot came from (key order for a location). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : MemoryTree.children(node).entrySet()) {
            children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
        }
        return children;
    }

    public long getChildrenCount() {
        return MemoryTree.children(node).size();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
