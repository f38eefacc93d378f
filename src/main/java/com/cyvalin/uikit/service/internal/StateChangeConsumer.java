/*
 * A consumer that reports one user's camera or microphone on/off state to each listener it is
 * given. Kind 0 takes the camera path and every other kind the microphone path.
 * UserStateController creates kind 0 in notifyCameraState and kind 1 in
 * notifyMicrophoneStateChanged, and the listener cast must match that kind.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoCameraStateChangeListener;
import com.cyvalin.uikit.service.defines.ZegoMicrophoneStateChangeListener;

public final class StateChangeConsumer implements functions.Consumer {

    public final int kind;
    public final UIKitCoreUser user;
    public final boolean enabled;


    public StateChangeConsumer(UIKitCoreUser coreUser, boolean z, int i) {
        this.kind = i;
        this.user = coreUser;
        this.enabled = z;
    }


    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        UIKitCoreUser user = this.user;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                UserStateController.invokeCameraState(user, enabled, (ZegoCameraStateChangeListener) obj);
                return;
            default:
                UserStateController.invokeMicrophoneState(user, enabled, (ZegoMicrophoneStateChangeListener) obj);
                return;
        }
    }
}
