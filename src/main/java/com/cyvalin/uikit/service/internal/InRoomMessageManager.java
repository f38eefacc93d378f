/*
 * Keeps the local chat message flow for the room. Outgoing text becomes a ZegoInRoomMessage that
 * is appended to the list held by UIKitCore, and each state change of that message is pushed to
 * the registered ZegoInRoomMessageListener set through MessageNotifier; incoming batches go out
 * through ListNotifier kind 4. A sent message starts IDLE, may become SENDING after 300 ms on the
 * main handler, and ends SUCCESS or FAILED when the broadcast callback returns. Message IDs come
 * from a static counter shared by every instance.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.components.message.ZegoInRoomMessageState;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessage;
import com.cyvalin.uikit.service.defines.ZegoInRoomMessageListener;
import com.cyvalin.uikit.service.defines.ZegoUIKitRoom;
import com.cyvalin.uikit.service.express.ExpressEngineProxy;

import java.util.List;
import java.util.Objects;

import of.ListenerRegistry;

final class InRoomMessageManager {

    private ListenerRegistry messageListeners = new ListenerRegistry();
    // Decremented for every locally created message to give it an ID
    public static int localMessageCounter = 0;

    public final void clearListeners() {
        messageListeners.clear();
    }

    /**
     * The list reaches every listener unchanged as onInRoomMessageReceived, by way of ListNotifier
     * kind 4 and dispatchMessagesReceived.
     */
    public final void receiveMessages(List list) {
        messageListeners.dispatch(new ListNotifier(4, list));
    }

    public final void addMessageListener(ZegoInRoomMessageListener zegoInRoomMessageListener, boolean z) {
        this.messageListeners.add(zegoInRoomMessageListener, z);
    }

    public final void removeMessageListener(ZegoInRoomMessageListener zegoInRoomMessageListener, boolean z) {
        this.messageListeners.remove(zegoInRoomMessageListener, z);
    }

    public final void sendMessage(String str) {
        ZegoUIKitRoom room = UIKitCore.getInstance().getRoom();
        ZegoInRoomMessage zegoInRoomMessage = new ZegoInRoomMessage();
        zegoInRoomMessage.user = UIKitCore.getInstance().getLocalCoreUser().getUIKitUser();
        zegoInRoomMessage.timestamp = System.currentTimeMillis();
        zegoInRoomMessage.message = str;
        zegoInRoomMessage.state = ZegoInRoomMessageState.IDLE;
        // Pre-decrement makes local IDs -1, -2, -3 and so on; with the counter at -3 the new
        // message gets -4 and the counter is left at -4.
        int j = localMessageCounter - 1;
        localMessageCounter = j;
        zegoInRoomMessage.messageID = j;
        // The message is already in UIKitCore's list before any listener hears of it.
        UIKitCore.getInstance().getInRoomMessages().add(zegoInRoomMessage);
        // Kind 2 reports the initial IDLE state through onInRoomMessageSendingStateChanged.
        messageListeners.dispatch(new MessageNotifier(zegoInRoomMessage, 2));
        // Switches to SENDING only if no result has arrived within 300 ms
        UIKitCore.getInstance().mainHandler.postDelayed(() -> markAsSending(zegoInRoomMessage), 300L);
        // The result callback moves this same message object to SUCCESS or FAILED; if it fires
        // before the 300 ms task runs, markAsSending then finds a non-IDLE state and does nothing.
        ExpressEngineProxy.sendBroadcastMessage(room.roomID, str,
                (i, j2) -> finishSending(zegoInRoomMessage, i, j2));
    }

    /**
     * The three static helpers make the same listener call; MessageNotifier picks one by kind, so
     * only the message's state field tells listeners which stage was reached.
     */
    public static void notifySendingState(ZegoInRoomMessage zegoInRoomMessage,
            ZegoInRoomMessageListener zegoInRoomMessageListener) {
        zegoInRoomMessageListener.onInRoomMessageSendingStateChanged(zegoInRoomMessage);
    }

    public static void dispatchSendingState(ZegoInRoomMessage zegoInRoomMessage,
            ZegoInRoomMessageListener zegoInRoomMessageListener) {
        zegoInRoomMessageListener.onInRoomMessageSendingStateChanged(zegoInRoomMessage);
    }

    public static void publishSendingState(ZegoInRoomMessage zegoInRoomMessage,
            ZegoInRoomMessageListener zegoInRoomMessageListener) {
        zegoInRoomMessageListener.onInRoomMessageSendingStateChanged(zegoInRoomMessage);
    }

    /**
     * Drops the stored entry whose messageID matches and sends the text again as a new message
     * with a fresh negative ID at the end of the list; resending -1 with the counter at -3 removes
     * -1 and adds -4. If nothing matches, the text is still sent.
     */
    public final void resendMessage(ZegoInRoomMessage message) {
        List<ZegoInRoomMessage> inRoomMessages = UIKitCore.getInstance().getInRoomMessages();
        for (ZegoInRoomMessage item : inRoomMessages) {
            if (Objects.equals(item.messageID, message.messageID)) {
                // Breaking right after the removal keeps the for-each iterator from advancing over
                // a modified list, which would throw ConcurrentModificationException.
                inRoomMessages.remove(item);
                break;
            }
        }
        sendMessage(message.message);
    }

    private void markAsSending(ZegoInRoomMessage zegoInRoomMessage) {
        // Only an IDLE message is promoted, so a result that already arrived is never overwritten
        // by the delayed task.
        if (zegoInRoomMessage.state == ZegoInRoomMessageState.IDLE) {
            zegoInRoomMessage.state = ZegoInRoomMessageState.SENDING;
            messageListeners.dispatch(new MessageNotifier(zegoInRoomMessage, 1));
        }
    }

    public static void dispatchMessagesReceived(List list, ZegoInRoomMessageListener zegoInRoomMessageListener) {
        zegoInRoomMessageListener.onInRoomMessageReceived(list);
    }

    /**
     * Any non-zero errorCode counts as failure; listeners then get kind 0 carrying the final
     * state.
     */
    private void finishSending(ZegoInRoomMessage message, int errorCode, long messageID) {
        message.state =
                errorCode == 0 ? ZegoInRoomMessageState.SUCCESS : ZegoInRoomMessageState.FAILED;
        messageListeners.dispatch(new MessageNotifier(message, 0));
    }

    public InRoomMessageManager() {
    }
}
