/*
 * Bridges the Express room-login result to an optional UIKit callback, starting the sound-level
 * monitor first on every result, whether the login succeeded or not.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoUIKitCallback;
import com.cyvalin.uikit.service.express.ExpressEngineProxy;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import org.json.JSONObject;

final class RoomLoginCallback implements IZegoRoomLoginCallback {
    final ZegoUIKitCallback callback;

    public RoomLoginCallback(ZegoUIKitCallback zegoUIKitCallback) {
        this.callback = zegoUIKitCallback;
    }

    @Override
    public final void onRoomLoginResult(int i, JSONObject jSONObject) {
        ExpressEngineProxy.startSoundLevelMonitor();
        ZegoUIKitCallback zegoUIKitCallback = this.callback;
        // A null callback is allowed; the code is then dropped.
        if (zegoUIKitCallback != null) {
            zegoUIKitCallback.onResult(i);
        }
    }
}
