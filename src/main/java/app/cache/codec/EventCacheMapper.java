/*
 * Runs one of two database reads chosen by type: type 0 checks whether the given context has any
 * stored event, and any other type loads a batch of events for the context with their metadata
 * attached. The batch fills first from the context's own priority, then from the other Urgency
 * values in declaration order until the store's batch size is reached.
 */
package app.cache.codec;

import android.database.sqlite.SQLiteDatabase;

import collectors.MapCollector;
import cursors.CursorCheck;
import transport.EventContext;
import transport.LoggedEvent;
import urgency.Urgency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventCacheMapper implements DatabaseCall {
    public final EventStore store;
    public final EventContext context;
    public final int type;

    public EventCacheMapper(EventStore store, EventContext context, int type) {
        this.type = type;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                Long contextId = EventStore.findContextId(database, this.context);
                // Without a stored context id no events can belong to it, so the check answers
                // false without querying events.
                if (contextId == null) {
                    return false;
                }
                // LIMIT 1 stops at the first matching row; useCursor hands the cursor to
                // CursorCheck, whose result is returned.
                return EventStore.useCursor(this.store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorCheck(29));
            }
            default: {
                // Loads events for the context, fills the batch with other priorities, then attaches their metadata
                SQLiteDatabase database = (SQLiteDatabase) o;
                StoreConfig config = this.store.config;
                ArrayList list = this.store.loadEvents(database, this.context, config.batchSize);
                for (Urgency urgency : Urgency.values()) {
                    if (urgency != this.context.priority) {
                        // Example: batch size 200 with 150 events at the context's own priority
                        // leaves 50 slots for the next priority; once the list holds 200 the loop
                        // stops.
                        int remaining = config.batchSize - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(this.store.loadEvents(database, this.context.withPriority(urgency), remaining));
                    }
                }
                HashMap map = new HashMap<>();
                // Builds a clause such as "event_id IN (4,7,9)" from the ids in list order, with
                // commas only between ids.
                StringBuilder idList = new StringBuilder("event_id IN (");
                for (int i = 0; i < list.size(); i++) {
                    idList.append(((StoredEvent) list.get(i)).id);
                    if (i < list.size() - 1) {
                        idList.append(',');
                    }
                }
                idList.append(')');
                EventStore.useCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        idList.toString(), null, null, null, null), new MapCollector(map, 13));
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent event = (StoredEvent) iterator.next();
                    // Map values are sets of MetadataEntry keyed by event id; events absent from
                    // the map stay exactly as loaded.
                    if (!map.containsKey(event.id)) {
                        continue;
                    }
                    com.facebook.internal.m_2 eventBuilder = event.event.toBuilder();
                    long id = event.id;
                    for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                        eventBuilder.b(entry.name, entry.value);
                    }
                    LoggedEvent updated = eventBuilder.d();
                    // iterator.set replaces the entry in place, so batch order is kept and the
                    // rebuilt event keeps its id and context.
                    iterator.set(new StoredEvent(id, event.context, updated));
                }
                return list;
            }
        }
    }
}
