/*
 * Defers one room-property notification: it stores three untyped values and, when dispatched,
 * casts them by kind and hands them to RoomEventDispatcher's property helpers.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoRoomPropertyUpdateListener;

import events.ListenerAction;

import java.util.List;
import java.util.Map;

public final class RoomPropertyConsumer implements ListenerAction {
    // 0: single property update, otherwise full properties update
    public final int kind;
    /**
     * Untyped so one class serves both shapes: for kind 0 these hold the room ID, key and value
     * strings; for any other kind they hold a List of room IDs and the new and old property Maps.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public RoomPropertyConsumer(Object roomData, Object properties, Object oldProperties, int kind) {
        this.kind = kind;
        this.first = roomData;
        this.second = properties;
        this.third = oldProperties;
    }

    @Override
    public final void accept(Object listener) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // A kind that does not match the stored types fails with ClassCastException at the first
        // cast.
        switch (kind) {
            case 0:
                RoomEventDispatcher.roomPropertyUpdated((String) first, (String) second, (String) third,
                        (ZegoRoomPropertyUpdateListener) listener);
                return;
            default:
                RoomEventDispatcher.roomPropertiesFullUpdated((List) first, (Map) second, (Map) third,
                        (ZegoRoomPropertyUpdateListener) listener);
                return;
        }
    }
}
