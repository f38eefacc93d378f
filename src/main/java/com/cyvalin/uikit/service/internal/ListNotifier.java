/*
 * Carries a list to one listener of a ListenerRegistry and picks the callback by kind: 0 and 2 are
 * audio/video available and unavailable, 1 and 3 are screen sharing available and unavailable, 4
 * is messages received, 5 is user count or property changed, 6 is users left, and 7 or any other
 * value is users joined.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoAudioVideoUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessageListener;
import com.cyvalin.uikit.service.defines.ZegoScreenSharingUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoUserCountOrPropertyChangedListener;
import com.cyvalin.uikit.service.defines.ZegoUserUpdateListener;

import events.ListenerAction;

import java.util.List;

public final class ListNotifier implements ListenerAction {
    // Selects which listener callback receives the list
    public final int kind;
    /**
     * Despite its name it also carries the message list for kind 4.
     */
    public final List users;

    public ListNotifier(int kind, List users) {
        this.kind = kind;
        this.users = users;
    }

    @Override
    public final void accept(Object listener) {
        int kind = this.kind;
        List users = this.users;
        // The cast is chosen by kind, so a notifier must only be dispatched on a registry whose
        // listeners have the matching type; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0:
                RoomEventDispatcher.audioVideoAvailable(users, (ZegoAudioVideoUpdateListener) listener);
                return;
            case 1:
                RoomEventDispatcher.screenSharingAvailable(users, (ZegoScreenSharingUpdateListener) listener);
                return;
            case 2:
                RoomEventDispatcher.audioVideoUnAvailable(users, (ZegoAudioVideoUpdateListener) listener);
                return;
            case 3:
                RoomEventDispatcher.screenSharingUnAvailable(users, (ZegoScreenSharingUpdateListener) listener);
                return;
            case 4:
                InRoomMessageManager.dispatchMessagesReceived(users, (ZegoInRoomMessageListener) listener);
                return;
            case 5:
                UserListManager.userCountOrPropertyChanged(users, (ZegoUserCountOrPropertyChangedListener) listener);
                return;
            case 6:
                UserListManager.userLeft(users, (ZegoUserUpdateListener) listener);
                return;
            default:
                UserListManager.userJoined(users, (ZegoUserUpdateListener) listener);
                return;
        }
    }
}
