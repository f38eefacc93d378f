/*
 * A consumer that passes one stored value to each listener it is given. The kind code decides how
 * the value and the listener are cast and which UserStateController invoke method runs.
 * UserStateController builds it with kind 0 for turn-on-camera requests, 1 for turn-on-microphone
 * requests and 2 for audio route changes.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoAudioOutputDeviceChangedListener;
import com.cyvalin.uikit.service.defines.ZegoTurnOnYourCameraRequestListener;
import com.cyvalin.uikit.service.defines.ZegoTurnOnYourMicrophoneRequestListener;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;

import im.zego.zegoexpress.constants.ZegoAudioRoute;

public final class RequestConsumer implements functions.Consumer {

    public final int kind;
    /**
     * Holds a ZegoUIKitUser for kinds 0 and 1 and a ZegoAudioRoute for any other kind; a mismatch
     * fails at the cast in accept.
     */
    public final Object value;


    public RequestConsumer(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }


    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object requestValue = this.value;
        switch (kind) {
            case 0:
                UserStateController.invokeTurnOnCameraRequest((ZegoUIKitUser) requestValue, (ZegoTurnOnYourCameraRequestListener) obj);
                return;
            case 1:
                UserStateController.invokeTurnOnMicRequest((ZegoUIKitUser) requestValue, (ZegoTurnOnYourMicrophoneRequestListener) obj);
                return;
            default:
                UserStateController.invokeAudioOutputChanged((ZegoAudioRoute) requestValue, (ZegoAudioOutputDeviceChangedListener) obj);
                return;
        }
    }
}
