/*
 * Process-wide cache mapping each ItemType to its item list. putItems replaces any list already
 * stored for that type.
 */
package app.ui;

import com.norroro.social.network.allinone.utils.ItemType;

import java.util.HashMap;
import java.util.List;

public abstract class ItemListCache {
    public static final HashMap cache = new HashMap();

    public static void putItems(ItemType itemType, List arrayList) {
        cache.put(itemType, arrayList);
    }
}
