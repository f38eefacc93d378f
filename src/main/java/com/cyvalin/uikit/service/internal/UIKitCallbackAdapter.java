/*
 * One class serves as mapping function, stream predicate, in-room command callback and engine
 * destroy callback, and the kind code picks the behaviour within each role. As a function, kinds 0
 * and 1 convert engine users and broadcast messages through UIKitCoreMappers, kinds 5 and 6
 * convert streams through RoomEventDispatcher, and every other kind returns the UIKit user of a
 * UIKitCoreUser. As a predicate, kind 3 uses acceptsStream and all others matchesStream. Destroy
 * completion ignores the kind.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoSendInRoomCommandCallback;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

public final class UIKitCallbackAdapter implements mapping.Function, ZegoSendInRoomCommandCallback, functions.Predicate, IZegoDestroyCompletionCallback {

    public final int kind;


    public UIKitCallbackAdapter(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 3:
                // Any kind other than 3 filters with matchesStream, so a wrong kind here still
                // returns a result instead of failing.
                return RoomEventDispatcher.acceptsStream((ZegoStream) obj);
            default:
                return RoomEventDispatcher.matchesStream((ZegoStream) obj);
        }
    }


    @Override
    public final void onResult(int i) {
        switch (kind) {
            // setUserCamera passes kind 2 for remote camera commands, which reaches an empty
            // handler; any kind other than 2 or 8 goes to handleSendInRoomCommandResult.
            case 2:
                UserStateController.onCameraCommandResult(i);
                return;
            case 8:
                UIKitCore.handleSendCommandResult(i);
                return;
            default:
                UIKitCore.handleSendInRoomCommandResult(i);
                return;
        }
    }


    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return UIKitCoreMappers.mapZegoUser((ZegoUser) obj);
            case 1:
                return UIKitCoreMappers.mapBroadcastMessage((ZegoBroadcastMessageInfo) obj);
            case 5:
                return RoomEventDispatcher.mapStream((ZegoStream) obj);
            case 6:
                return RoomEventDispatcher.convertStream((ZegoStream) obj);
            case 7:
                return ((UIKitCoreUser) obj).getUIKitUser();
            case 11:
                return ((UIKitCoreUser) obj).getUIKitUser();
            default:
                return ((UIKitCoreUser) obj).getUIKitUser();
        }
    }


    @Override
    public final void onDestroyCompletion() {
        UIKitCore.handleEngineDestroyed();
    }
}
