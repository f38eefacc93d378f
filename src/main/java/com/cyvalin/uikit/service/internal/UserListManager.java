/*
 * Holds the four room-membership listener registries and turns membership events into dispatched
 * actions. Joined and left lists of UIKitCoreUser are each mapped with GenericUtils.map and share
 * one registry, told apart only by ListNotifier kind 7 or 6; count-or-property changes go out
 * unmapped as kind 5. The two room-status events carry no data and use RoomStatusNotifier kinds 0
 * and 1. The static helpers are the callbacks ListNotifier invokes.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.plugin.adapter.utils.GenericUtils;
import com.cyvalin.uikit.service.defines.ZegoMeRemovedFromRoomListener;
import com.cyvalin.uikit.service.defines.ZegoOnlySelfInRoomListener;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.defines.ZegoUserCountOrPropertyChangedListener;
import com.cyvalin.uikit.service.defines.ZegoUserUpdateListener;

import java.util.List;

import of.ListenerRegistry;

final class UserListManager {

    /**
     * Receives both joined and left notifications, so a listener here gets onUserJoined as well as
     * onUserLeft.
     */
    private ListenerRegistry userUpdateListeners = new ListenerRegistry();
    private ListenerRegistry onlySelfListeners = new ListenerRegistry();
    private ListenerRegistry userCountListeners = new ListenerRegistry();
    private ListenerRegistry meRemovedListeners = new ListenerRegistry();

    /**
     * All four registries are emptied here, the two status registries included.
     */
    public final void clearListeners() {
        userUpdateListeners.clear();
        onlySelfListeners.clear();
        userCountListeners.clear();
        meRemovedListeners.clear();
    }

    /**
     * Target of ListNotifier kind 5.
     */
    public static void userCountOrPropertyChanged(List list,
            ZegoUserCountOrPropertyChangedListener zegoUserCountOrPropertyChangedListener) {
        zegoUserCountOrPropertyChangedListener.onUserCountOrPropertyChanged(list);
    }

    /**
     * Kind 0 calls onMeRemovedFromRoom; the action carries no data.
     */
    public final void notifyMeRemovedFromRoom() {
        meRemovedListeners.dispatch(new RoomStatusNotifier(0));
    }

    public static void userJoined(List list, ZegoUserUpdateListener zegoUserUpdateListener) {
        zegoUserUpdateListener.onUserJoined(list);
    }

    public static void userLeft(List list, ZegoUserUpdateListener zegoUserUpdateListener) {
        zegoUserUpdateListener.onUserLeft(list);
    }

    public final void notifyOnlySelfInRoom() {
        this.onlySelfListeners.dispatch(new RoomStatusNotifier(1));
    }

    public final void addUserUpdateListener(ZegoUserUpdateListener zegoUserUpdateListener, boolean z) {
        this.userUpdateListeners.add(zegoUserUpdateListener, z);
    }

    public final void removeUserUpdateListener(ZegoUserUpdateListener zegoUserUpdateListener, boolean z) {
        this.userUpdateListeners.remove(zegoUserUpdateListener, z);
    }

    /**
     * Added and removed with the flag fixed at false.
     */
    public final void addOnlySelfInRoomListener(ZegoOnlySelfInRoomListener zegoOnlySelfInRoomListener) {
        this.onlySelfListeners.add(zegoOnlySelfInRoomListener, false);
    }

    public final void removeOnlySelfInRoomListener(ZegoOnlySelfInRoomListener zegoOnlySelfInRoomListener) {
        this.onlySelfListeners.remove(zegoOnlySelfInRoomListener, false);
    }

    public final void addUserCountOrPropertyListener(
            ZegoUserCountOrPropertyChangedListener zegoUserCountOrPropertyChangedListener, boolean z) {
        this.userCountListeners.add(zegoUserCountOrPropertyChangedListener, z);
    }

    public final void removeUserCountOrPropertyListener(
            ZegoUserCountOrPropertyChangedListener zegoUserCountOrPropertyChangedListener) {
        this.userCountListeners.remove(zegoUserCountOrPropertyChangedListener, true);
    }

    public final void addMeRemovedFromRoomListener(ZegoMeRemovedFromRoomListener zegoMeRemovedFromRoomListener,
            boolean z) {
        this.meRemovedListeners.add(zegoMeRemovedFromRoomListener, z);
    }

    public final void removeMeRemovedFromRoomListener(ZegoMeRemovedFromRoomListener zegoMeRemovedFromRoomListener,
            boolean z) {
        this.meRemovedListeners.remove(zegoMeRemovedFromRoomListener, z);
    }

    /**
     * Kind 7 falls into ListNotifier's default branch, which calls userJoined. Unlike
     * dispatchStreamUpdate there is no empty check, so an empty list is still dispatched.
     */
    public final void dispatchUsersJoined(List<UIKitCoreUser> list) {
        List users = GenericUtils.map(list, new ListOperation(12));
        this.userUpdateListeners.dispatch(new ListNotifier(7, users));
    }

    /**
     * Kind 6 routes to onUserLeft; an empty input still dispatches.
     */
    public final void dispatchUsersLeft(List<UIKitCoreUser> list) {
        List users = GenericUtils.map(list, new ListOperation(11));
        this.userUpdateListeners.dispatch(new ListNotifier(6, users));
    }

    /**
     * The list goes out as given, with no mapping, because it already holds ZegoUIKitUser.
     */
    public final void dispatchUserCountOrPropertyChanged(List<ZegoUIKitUser> list) {
        this.userCountListeners.dispatch(new ListNotifier(5, list));
    }
}
