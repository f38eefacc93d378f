/*
 * Routes the engine's result for setting stream extra info to a UserStateController handler chosen
 * by the action code: 0 for user microphone, 1 for local camera, 2 for user camera, and anything
 * else for local microphone. Every handler it reaches has an empty body, so the result code goes
 * no further.
 */
package com.cyvalin.uikit.service.internal;

import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;

public final class StreamExtraInfoCallback implements IZegoPublisherSetStreamExtraInfoCallback {

    public final int action;


    public StreamExtraInfoCallback(int i) {
        this.action = i;
    }


    @Override
    public final void onPublisherSetStreamExtraInfoResult(int i) {
        switch (action) {
            case 0:
                UserStateController.onUserMicrophoneExtraInfoResult(i);
                return;
            case 1:
                UserStateController.onLocalCameraExtraInfoResult(i);
                return;
            case 2:
                UserStateController.onUserCameraExtraInfoResult(i);
                return;
            default:
                UserStateController.onLocalMicrophoneExtraInfoResult(i);
                return;
        }
    }
}
