/*
 * Wraps a string-keyed map: mode 1 gives a ConcurrentHashMap, and any other mode gives a HashMap.
 */
package ixtenor;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class StringMapHolder {
    public final AbstractMap map;

    public StringMapHolder(int mode) {
        if (mode != 1) {
            this.map = new HashMap();
        } else {
            this.map = new ConcurrentHashMap();
        }
    }

    public final Object get(String str) {
        // Returns null for an absent key; with the concurrent map, a null key throws
        // NullPointerException.
        return this.map.get(str);
    }
}
