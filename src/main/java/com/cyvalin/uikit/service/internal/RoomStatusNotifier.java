/*
 * Triggers a no-argument room-status callback: kind 0 calls onMeRemovedFromRoom and any other kind
 * calls onOnlySelfInRoom, so the registry it is dispatched on must hold the matching listener
 * type.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoMeRemovedFromRoomListener;
import com.cyvalin.uikit.service.defines.ZegoOnlySelfInRoomListener;

import events.ListenerAction;

public final class RoomStatusNotifier implements ListenerAction {
    public final int kind;

    public RoomStatusNotifier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        switch (kind) {
            case 0:
                ((ZegoMeRemovedFromRoomListener) listener).onMeRemovedFromRoom();
                return;
            default:
                ((ZegoOnlySelfInRoomListener) listener).onOnlySelfInRoom();
                return;
        }
    }
}
