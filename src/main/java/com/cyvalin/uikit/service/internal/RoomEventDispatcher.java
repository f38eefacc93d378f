/*
 * Fans room events from the Express engine layer out to five listener registries: audio/video,
 * screen sharing, room state, room properties and in-room commands. Stream updates are split into
 * two user lists and sent as ListNotifier actions, property updates go as RoomPropertyConsumer
 * actions, and commands and room-state changes go as lambdas built per call. The public static
 * helpers are the targets those action classes call back into, so this class and the action
 * classes depend on the same kind numbering. It also wraps two outgoing Express calls, room extra
 * info and custom commands, and adapts their integer results to optional UIKit callbacks.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.plugin.adapter.utils.GenericUtils;
import com.cyvalin.uikit.service.defines.RoomStateChangedListener;
import com.cyvalin.uikit.service.defines.ZegoAudioVideoUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoInRoomCommandListener;
import com.cyvalin.uikit.service.defines.ZegoRoomPropertyUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoScreenSharingUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoSendInRoomCommandCallback;
import com.cyvalin.uikit.service.defines.ZegoUIKitCallback;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.express.ExpressEngineProxy;

import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import of.ListenerRegistry;

import org.json.JSONObject;

final class RoomEventDispatcher {

    /**
     * Each registry holds one listener type, and the ListNotifier or RoomPropertyConsumer kind
     * dispatched on it must match that type.
     */
    private ListenerRegistry audioVideoListeners = new ListenerRegistry();
    private ListenerRegistry screenSharingListeners = new ListenerRegistry();
    private ListenerRegistry roomStateListeners = new ListenerRegistry();
    private ListenerRegistry roomPropertyListeners = new ListenerRegistry();
    private ListenerRegistry inRoomCommandListeners = new ListenerRegistry();

    // Room state listeners are kept; they are cleared separately by clearRoomStateListeners().
    public final void clearListeners() {
        audioVideoListeners.clear();
        screenSharingListeners.clear();
        roomPropertyListeners.clear();
        inRoomCommandListeners.clear();
    }

    public final void addAudioVideoListener(ZegoAudioVideoUpdateListener zegoAudioVideoListener, boolean z) {
        this.audioVideoListeners.add(zegoAudioVideoListener, z);
    }

    public final void removeAudioVideoListener(ZegoAudioVideoUpdateListener zegoAudioVideoListener, boolean z) {
        this.audioVideoListeners.remove(zegoAudioVideoListener, z);
    }

    public final void addScreenSharingListener(ZegoScreenSharingUpdateListener zegoScreenSharingListener, boolean z) {
        this.screenSharingListeners.add(zegoScreenSharingListener, z);
    }

    public final void removeScreenSharingListener(ZegoScreenSharingUpdateListener zegoScreenSharingListener, boolean z) {
        this.screenSharingListeners.remove(zegoScreenSharingListener, z);
    }

    public final void addRoomStateListener(RoomStateChangedListener roomStateChangedListener, boolean z) {
        this.roomStateListeners.add(roomStateChangedListener, z);
    }

    public final void removeRoomStateListener(RoomStateChangedListener roomStateChangedListener, boolean z) {
        this.roomStateListeners.remove(roomStateChangedListener, z);
    }

    public final void clearRoomStateListeners() {
        this.roomStateListeners.clear();
    }

    /**
     * Room property listeners are always added and removed with the flag fixed at false, while the
     * other registries forward the caller's flag.
     */
    public final void addRoomPropertyListener(ZegoRoomPropertyUpdateListener zegoRoomPropertyUpdateListener) {
        this.roomPropertyListeners.add(zegoRoomPropertyUpdateListener, false);
    }

    public final void removeRoomPropertyListener(ZegoRoomPropertyUpdateListener zegoRoomPropertyUpdateListener) {
        this.roomPropertyListeners.remove(zegoRoomPropertyUpdateListener, false);
    }

    public final void addInRoomCommandListener(ZegoInRoomCommandListener zegoInRoomCommandListener, boolean z) {
        this.inRoomCommandListeners.add(zegoInRoomCommandListener, z);
    }

    public final void removeInRoomCommandListener(ZegoInRoomCommandListener zegoInRoomCommandListener, boolean z) {
        this.inRoomCommandListeners.remove(zegoInRoomCommandListener, z);
    }

    /**
     * Runs two GenericUtils.filter passes over the changed streams, maps each result to a user
     * list, and notifies only for a non-empty list. For ADD the first list goes to audio/video
     * listeners as available (kind 0) and the second to screen-sharing listeners (kind 1); any
     * other update type sends kinds 2 and 3, so a DELETE with users in both lists makes two
     * dispatches.
     */
    public final void dispatchStreamUpdate(ZegoUpdateType zegoUpdateType, ArrayList arrayList) {
        List mainStreams = GenericUtils.filter(arrayList, new ListOperation(3));
        List subStreams = GenericUtils.filter(arrayList, new ListOperation(4));
        List mainUsers = GenericUtils.map(mainStreams, new ListOperation(5));
        List subUsers = GenericUtils.map(subStreams, new ListOperation(6));
        if (zegoUpdateType == ZegoUpdateType.ADD) {
            if (!mainUsers.isEmpty()) {
                audioVideoListeners.dispatch(new ListNotifier(0, mainUsers));
            }
            // Returning here only skips the screen-sharing notification; the audio/video one has
            // already gone out.
            if (subUsers.isEmpty()) {
                return;
            }
            this.screenSharingListeners.dispatch(new ListNotifier(1, subUsers));
        } else {
            if (!mainUsers.isEmpty()) {
                audioVideoListeners.dispatch(new ListNotifier(2, mainUsers));
            }
            if (subUsers.isEmpty()) {
                return;
            }
            this.screenSharingListeners.dispatch(new ListNotifier(3, subUsers));
        }
    }

    /**
     * A fresh ZegoUIKitUser is built for each listener from the sender's ID and name.
     */
    public final void dispatchInRoomCommand(ZegoUser zegoUser, String str) {
        inRoomCommandListeners.dispatch(
                listener -> notifyInRoomCommandReceived(zegoUser, str, (ZegoInRoomCommandListener) listener));
    }

    /**
     * The four arguments reach onRoomStateChanged unchanged.
     */
    public final void dispatchRoomStateChanged(String str, ZegoRoomStateChangedReason zegoRoomStateChangedReason, int i, JSONObject jSONObject) {
        this.roomStateListeners.dispatch(
                listener -> notifyRoomStateChanged(str, zegoRoomStateChangedReason, i, jSONObject,
                        (RoomStateChangedListener) listener));
    }

    /**
     * Kind 0 makes RoomPropertyConsumer call onRoomPropertyUpdated with the three strings in the
     * same order.
     */
    public final void dispatchRoomPropertyUpdate(String str, String str2, String str3) {
        roomPropertyListeners.dispatch(new RoomPropertyConsumer(str, str2, str3, 0));
    }

    /**
     * Kind 1 routes to onRoomPropertiesFullUpdated with the list, the first map and the second map
     * in that order, which roomPropertiesFullUpdated names room IDs, new properties and old
     * properties.
     */
    public final void dispatchRoomPropertiesFullUpdate(ArrayList arrayList,
            HashMap hashMap,
            Map map) {
        roomPropertyListeners.dispatch(
                new RoomPropertyConsumer(arrayList, hashMap, map, 1));
    }

    /**
     * Case-sensitive substring test anywhere in the ID: "u1_main" and "mainline" both match, while
     * "u1_MAIN" and "u1_aux" do not.
     */
    public static boolean matchesMainStream(ZegoStream zegoStream) {
        return zegoStream.streamID.contains("main");
    }

    /**
     * Passes str and str2 with the fixed key "extra_info"; a null callback is allowed because
     * notifyCallbackResult checks for it.
     */
    public static void setRoomExtraInfo(String str, String str2,
            ZegoUIKitCallback zegoUIKitCallback) {
        ExpressEngineProxy.setRoomExtraInfo(str, "extra_info", str2,
                i -> notifyCallbackResult(zegoUIKitCallback, i));
    }

    private static ZegoUIKitUser convertStreamUser(ZegoStream zegoStream) {
        return new ZegoUIKitUser(zegoStream.user.userID, zegoStream.user.userName);
    }

    /**
     * Resolves each target user ID through UIKitCore.getUser and skips IDs that come back null, so
     * ["a", "b"] with only "a" known targets one user; an empty target list is still passed on.
     * The result code reaches the callback only when one was given.
     */
    public static void sendInRoomCommand(String str, String str2, ArrayList<String> arrayList,
            ZegoSendInRoomCommandCallback zegoSendInRoomCommandCallback) {
        // Sized for the case where every ID resolves.
        ArrayList<ZegoUser> arrayList2 = new ArrayList<>(arrayList.size());
        for (String str3 : arrayList) {
            ZegoUIKitUser orCreateUser = UIKitCore.getInstance().getUser(str3);
            if (orCreateUser != null) {
                arrayList2.add(new ZegoUser(orCreateUser.userID, orCreateUser.userName));
            }
        }
        ExpressEngineProxy.sendCustomCommand(str, str2, arrayList2,
                i -> notifySendCommandResult(
                        zegoSendInRoomCommandCallback, i));
    }

    private static void notifyRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason,
            int errorCode, JSONObject extendedData, RoomStateChangedListener listener) {
        listener.onRoomStateChanged(roomID, reason, errorCode, extendedData);
    }

    /**
     * The public static pairs from here on are call targets for ListNotifier and
     * RoomPropertyConsumer; each forwards straight to a single listener method.
     */
    public static void roomPropertyUpdated(String roomID, String key, String value,
            ZegoRoomPropertyUpdateListener listener) {
        notifyRoomPropertyUpdated(roomID, key, value, listener);
    }

    private static void notifyRoomPropertyUpdated(String roomID, String key, String value,
            ZegoRoomPropertyUpdateListener listener) {
        listener.onRoomPropertyUpdated(roomID, key, value);
    }

    public static void roomPropertiesFullUpdated(List roomIDs, Map roomProperties,
            Map oldRoomProperties, ZegoRoomPropertyUpdateListener listener) {
        notifyRoomPropertiesFullUpdated(roomIDs, roomProperties, oldRoomProperties, listener);
    }

    private static void notifyRoomPropertiesFullUpdated(List roomIDs, Map roomProperties,
            Map oldRoomProperties, ZegoRoomPropertyUpdateListener listener) {
        listener.onRoomPropertiesFullUpdated(roomIDs, roomProperties, oldRoomProperties);
    }

    /**
     * Exact complement of matchesMainStream: true whenever the ID lacks the substring "main".
     */
    public static boolean isSubStream(ZegoStream zegoStream) {
        return isNotMainStream(zegoStream);
    }

    private static boolean isNotMainStream(ZegoStream zegoStream) {
        return !zegoStream.streamID.contains("main");
    }

    public static void audioVideoAvailable(List list, ZegoAudioVideoUpdateListener listener) {
        notifyAudioVideoAvailable(list, listener);
    }

    private static void notifyAudioVideoAvailable(List list, ZegoAudioVideoUpdateListener listener) {
        listener.onAudioVideoAvailable(list);
    }

    public static void audioVideoUnAvailable(List list, ZegoAudioVideoUpdateListener listener) {
        notifyAudioVideoUnAvailable(list, listener);
    }

    private static void notifyAudioVideoUnAvailable(List list, ZegoAudioVideoUpdateListener listener) {
        listener.onAudioVideoUnAvailable(list);
    }

    public static void screenSharingAvailable(List list, ZegoScreenSharingUpdateListener listener) {
        notifyScreenSharingAvailable(list, listener);
    }

    private static void notifyScreenSharingAvailable(List list, ZegoScreenSharingUpdateListener listener) {
        listener.onScreenSharingAvailable(list);
    }

    public static void screenSharingUnAvailable(List list, ZegoScreenSharingUpdateListener listener) {
        notifyScreenSharingUnAvailable(list, listener);
    }

    private static void notifyScreenSharingUnAvailable(List list, ZegoScreenSharingUpdateListener listener) {
        listener.onScreenSharingUnAvailable(list);
    }

    /**
     * Gives the same result as toUIKitUser: a new ZegoUIKitUser built from the stream owner's ID
     * and name.
     */
    public static ZegoUIKitUser getStreamUser(ZegoStream zegoStream) {
        return convertStreamUser(zegoStream);
    }

    /**
     * With a null callback the result code is dropped.
     */
    private static void notifySendCommandResult(ZegoSendInRoomCommandCallback zegoSendInRoomCommandCallback, int i) {
        if (zegoSendInRoomCommandCallback != null) {
            zegoSendInRoomCommandCallback.onResult(i);
        }
    }

    private static void notifyCallbackResult(ZegoUIKitCallback zegoUIKitCallback, int i) {
        if (zegoUIKitCallback != null) {
            zegoUIKitCallback.onResult(i);
        }
    }

    public static ZegoUIKitUser toUIKitUser(ZegoStream zegoStream) {
        return new ZegoUIKitUser(zegoStream.user.userID, zegoStream.user.userName);
    }

    private static void notifyInRoomCommandReceived(ZegoUser zegoUser, String str, ZegoInRoomCommandListener zegoInRoomCommandListener) {
        zegoInRoomCommandListener.onInRoomCommandReceived(new ZegoUIKitUser(zegoUser.userID, zegoUser.userName), str);
    }
}
