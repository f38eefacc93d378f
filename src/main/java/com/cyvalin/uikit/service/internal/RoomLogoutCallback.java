/*
 * Receives the engine's room logout result and passes its code and JSON straight to
 * UIKitCore.handleRoomLogoutResult.
 */
package com.cyvalin.uikit.service.internal;

import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;

import org.json.JSONObject;

public final class RoomLogoutCallback implements IZegoRoomLogoutCallback {


    @Override
    public final void onRoomLogoutResult(int i, JSONObject jSONObject) {
        UIKitCore.handleRoomLogoutResult(i, jSONObject);
    }
}
