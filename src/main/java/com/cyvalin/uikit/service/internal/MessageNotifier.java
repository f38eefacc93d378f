/*
 * Delivers one in-room message's sending state to a listener. Kinds 0, 1 and the default each call
 * a different InRoomMessageManager helper, but all end in onInRoomMessageSendingStateChanged;
 * InRoomMessageManager uses 0 for the final result, 1 for SENDING and 2 for the initial IDLE
 * report.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoInRoomMessage;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessageListener;

import events.ListenerAction;

public final class MessageNotifier implements ListenerAction {
    public final int kind;
    public final ZegoInRoomMessage message;

    public MessageNotifier(ZegoInRoomMessage message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object listener) {
        int kind = this.kind;
        ZegoInRoomMessage message = this.message;
        switch (kind) {
            case 0:
                InRoomMessageManager.publishSendingState(message, (ZegoInRoomMessageListener) listener);
                return;
            case 1:
                InRoomMessageManager.notifySendingState(message, (ZegoInRoomMessageListener) listener);
                return;
            default:
                InRoomMessageManager.dispatchSendingState(message, (ZegoInRoomMessageListener) listener);
                return;
        }
    }
}
