/*
 * Keeps the listener registries for camera, microphone, sound-level, audio-output and
 * turn-on-request events, and carries out camera and microphone changes. The set methods act
 * either on the local engine or, for a remote user, send an in-room JSON command. The local
 * branches also rewrite the stream extra info, update the user's cached flags and notify
 * listeners. The notify methods wrap each event in a RequestConsumer, a StateChangeConsumer or a
 * lambda. These call the static invoke methods, which in turn call the private call methods that
 * reach the listener. Extra-info and camera-command results come back into handlers with empty
 * bodies.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoAudioOutputDevice;
import com.cyvalin.uikit.service.defines.ZegoAudioOutputDeviceChangedListener;
import com.cyvalin.uikit.service.defines.ZegoCameraStateChangeListener;
import com.cyvalin.uikit.service.defines.ZegoMicrophoneStateChangeListener;
import com.cyvalin.uikit.service.defines.ZegoSoundLevelUpdateListener;
import com.cyvalin.uikit.service.defines.ZegoTurnOnYourCameraRequestListener;
import com.cyvalin.uikit.service.defines.ZegoTurnOnYourMicrophoneRequestListener;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.express.ExpressEngineProxy;

import im.zego.zegoexpress.constants.ZegoAudioRoute;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UserStateController {

    /**
     * One registry per listener kind; add and remove pass their boolean flag through unchanged,
     * and clearListeners empties all six.
     */
    private listeners.ListenerRegistry audioOutputListeners = new listeners.ListenerRegistry();
    private listeners.ListenerRegistry cameraListeners = new listeners.ListenerRegistry();
    private listeners.ListenerRegistry microphoneListeners = new listeners.ListenerRegistry();
    private listeners.ListenerRegistry soundLevelListeners = new listeners.ListenerRegistry();
    private listeners.ListenerRegistry turnOnCameraListeners = new listeners.ListenerRegistry();
    private listeners.ListenerRegistry turnOnMicListeners = new listeners.ListenerRegistry();


    public UserStateController() {
    }

    // The result of sending the camera command to a remote user is ignored.
    private static void handleCameraCommandResult(int i) {
    }

    /**
     * Called from the lambda in notifySoundLevelUpdate for each listener; the user is a
     * ZegoUIKitUser already resolved from the ID, not a UIKitCoreUser.
     */
    public static void invokeSoundLevelUpdate(ZegoUIKitUser coreUser, float f, ZegoSoundLevelUpdateListener zegoSoundLevelUpdateListener) {
        callSoundLevelUpdate(coreUser, f, zegoSoundLevelUpdateListener);
    }


    public final void addCameraStateListener(ZegoCameraStateChangeListener zegoCameraStateChangeListener, boolean z) {
        cameraListeners.add(zegoCameraStateChangeListener, z);
    }


    public final void addAudioOutputListener(ZegoAudioOutputDeviceChangedListener zegoAudioOutputDeviceChangedListener, boolean z) {
        audioOutputListeners.add(zegoAudioOutputDeviceChangedListener, z);
        // Reports the current audio route to the new listener at once, so it learns the output
        // device without waiting for the next route change.
        zegoAudioOutputDeviceChangedListener.onAudioOutputDeviceChanged(ZegoAudioOutputDevice.getAudioOutputDevice(ExpressEngineProxy.getAudioRouteType().value()));
    }

    public final void addSoundLevelListener(ZegoSoundLevelUpdateListener zegoSoundLevelUpdateListener, boolean z) {
        soundLevelListeners.add(zegoSoundLevelUpdateListener, z);
        // Gives the new listener the local user's stored sound level right away; when there is no
        // local user yet, only the registration happens.
        UIKitCoreUser orginCoreUser = UIKitCore.getInstance().getLocalCoreUser();
        if (orginCoreUser != null) {
            zegoSoundLevelUpdateListener.onSoundLevelUpdate(orginCoreUser.getUIKitUser(), orginCoreUser.soundLevel);
        }
    }


    public final void addTurnOnCameraRequestListener(ZegoTurnOnYourCameraRequestListener zegoTurnOnYourCameraRequestListener, boolean z) {
        turnOnCameraListeners.add(zegoTurnOnYourCameraRequestListener, z);
    }


    public final void addTurnOnMicRequestListener(ZegoTurnOnYourMicrophoneRequestListener zegoTurnOnYourMicrophoneRequestListener, boolean z) {
        turnOnMicListeners.add(zegoTurnOnYourMicrophoneRequestListener, z);
    }

    /**
     * Reached through UIKitCallbackAdapter kind 2, the callback that setUserCamera attaches to
     * remote camera commands.
     */
    public static void onCameraCommandResult(int i) {
        handleCameraCommandResult(i);
    }

    /**
     * After this every listener must be added again, including ones added with either flag value.
     */
    public final void clearListeners() {
        microphoneListeners.clear();
        cameraListeners.clear();
        audioOutputListeners.clear();
        soundLevelListeners.clear();
        turnOnCameraListeners.clear();
        turnOnMicListeners.clear();
    }

    /**
     * Sends nothing over the network: it only hands the given user to every registered
     * turn-on-camera listener through RequestConsumer kind 0.
     */
    public final void sendTurnOnCameraRequest(ZegoUIKitUser zegoUIKitUser) {
        turnOnCameraListeners.forEach(new RequestConsumer(zegoUIKitUser, 0));
    }


    /**
     * Same as the camera version but uses RequestConsumer kind 1 and the turn-on-microphone
     * registry.
     */
    public final void sendTurnOnMicRequest(ZegoUIKitUser zegoUIKitUser) {
        turnOnMicListeners.forEach(new RequestConsumer(zegoUIKitUser, 1));
    }


    /**
     * Entry point for StateChangeConsumer kind 0; the invoke methods are static, so the consumers
     * call them without holding a controller.
     */
    public static void invokeCameraState(UIKitCoreUser coreUser, boolean z, ZegoCameraStateChangeListener zegoCameraStateChangeListener) {
        callCameraStateChanged(coreUser, z, zegoCameraStateChangeListener);
    }

    public static void invokeTurnOnCameraRequest(ZegoUIKitUser zegoUIKitUser, ZegoTurnOnYourCameraRequestListener zegoTurnOnYourCameraRequestListener) {
        callTurnOnCameraRequest(zegoUIKitUser, zegoTurnOnYourCameraRequestListener);
    }


    public static void invokeMicrophoneState(UIKitCoreUser coreUser, boolean z, ZegoMicrophoneStateChangeListener zegoMicrophoneStateChangeListener) {
        callMicrophoneStateChanged(coreUser, z, zegoMicrophoneStateChangeListener);
    }

    public static void invokeTurnOnMicRequest(ZegoUIKitUser zegoUIKitUser, ZegoTurnOnYourMicrophoneRequestListener zegoTurnOnYourMicrophoneRequestListener) {
        callTurnOnMicRequest(zegoUIKitUser, zegoTurnOnYourMicrophoneRequestListener);
    }


    public final void removeSoundLevelListener(ZegoSoundLevelUpdateListener zegoSoundLevelUpdateListener, boolean z) {
        soundLevelListeners.remove(zegoSoundLevelUpdateListener, z);
    }


    public static void invokeAudioOutputChanged(ZegoAudioRoute requestValue, ZegoAudioOutputDeviceChangedListener zegoAudioOutputDeviceChangedListener) {
        callAudioOutputChanged(requestValue, zegoAudioOutputDeviceChangedListener);
    }

    public final void removeCameraStateListener(ZegoCameraStateChangeListener zegoCameraStateChangeListener, boolean z) {
        cameraListeners.remove(zegoCameraStateChangeListener, z);
    }

    public final void addMicrophoneStateListener(ZegoMicrophoneStateChangeListener zegoMicrophoneStateChangeListener, boolean z) {
        microphoneListeners.add(zegoMicrophoneStateChangeListener, z);
    }

    public final void removeAudioOutputListener(ZegoAudioOutputDeviceChangedListener zegoAudioOutputDeviceChangedListener, boolean z) {
        audioOutputListeners.remove(zegoAudioOutputDeviceChangedListener, z);
    }

    public final void removeTurnOnCameraRequestListener(ZegoTurnOnYourCameraRequestListener zegoTurnOnYourCameraRequestListener, boolean z) {
        turnOnCameraListeners.remove(zegoTurnOnYourCameraRequestListener, z);
    }

    public final void removeTurnOnMicRequestListener(ZegoTurnOnYourMicrophoneRequestListener zegoTurnOnYourMicrophoneRequestListener, boolean z) {
        turnOnMicListeners.remove(zegoTurnOnYourMicrophoneRequestListener, z);
    }

    public final void removeMicrophoneStateListener(ZegoMicrophoneStateChangeListener zegoMicrophoneStateChangeListener, boolean z) {
        microphoneListeners.remove(zegoMicrophoneStateChangeListener, z);
    }


    /**
     * Reached through StreamExtraInfoCallback with any action other than 0, 1 or 2;
     * setLocalMicrophone passes 3.
     */
    public static void onLocalMicrophoneExtraInfoResult(int i) {
        handleLocalMicrophoneExtraInfoResult(i);
    }


    public final void notifyMicrophoneStateChanged(UIKitCoreUser coreUser, boolean z) {
        microphoneListeners.forEach(new StateChangeConsumer(coreUser, z, 1));
    }


    /**
     * RequestConsumer kind 2 casts the stored value to ZegoAudioRoute and each listener to the
     * audio-output listener type.
     */
    public final void notifyAudioOutputRoute(ZegoAudioRoute requestValue) {
        audioOutputListeners.forEach(new RequestConsumer(requestValue, 2));
    }

    /**
     * The user is looked up once before the loop, so every listener gets the same ZegoUIKitUser
     * for this update.
     */
    public final void notifySoundLevelUpdate(String userID, float soundLevel) {
        ZegoUIKitUser user = UIKitCore.getInstance().getUser(userID);
        soundLevelListeners.forEach(listener -> invokeSoundLevelUpdate(user, soundLevel, (ZegoSoundLevelUpdateListener) listener));
    }


    public final void notifyCameraState(UIKitCoreUser coreUser, boolean z) {
        cameraListeners.forEach(new StateChangeConsumer(coreUser, z, 0));
    }


    // Results of setting the stream extra info are ignored.
    private static void handleUserMicrophoneExtraInfoResult(int i) {
    }

    /**
     * StreamExtraInfoCallback action 2, used by the local branch of setUserCamera.
     */
    public static void onUserCameraExtraInfoResult(int i) {
        handleUserCameraExtraInfoResult(i);
    }

    private static void handleUserCameraExtraInfoResult(int i) {
    }

    /**
     * StreamExtraInfoCallback action 0, used by the local branch of setUserMicrophone.
     */
    public static void onUserMicrophoneExtraInfoResult(int i) {
        handleUserMicrophoneExtraInfoResult(i);
    }

    /**
     * StreamExtraInfoCallback action 1, used by setLocalCamera.
     */
    public static void onLocalCameraExtraInfoResult(int i) {
        handleLocalCameraExtraInfoResult(i);
    }

    private static void handleLocalCameraExtraInfoResult(int i) {
    }

    private static void handleLocalMicrophoneExtraInfoResult(int i) {
    }


    private static void callAudioOutputChanged(ZegoAudioRoute requestValue, ZegoAudioOutputDeviceChangedListener zegoAudioOutputDeviceChangedListener) {
        // Converts the route's integer value to the output device type, the same conversion used
        // when a listener is first added.
        zegoAudioOutputDeviceChangedListener.onAudioOutputDeviceChanged(ZegoAudioOutputDevice.getAudioOutputDevice(requestValue.value()));
    }


    private static void callCameraStateChanged(UIKitCoreUser coreUser, boolean z, ZegoCameraStateChangeListener zegoCameraStateChangeListener) {
        // Listeners get the ZegoUIKitUser view of the core user, not the UIKitCoreUser itself.
        zegoCameraStateChangeListener.onCameraOn(coreUser.getUIKitUser(), z);
    }

    private static void callTurnOnCameraRequest(ZegoUIKitUser zegoUIKitUser, ZegoTurnOnYourCameraRequestListener zegoTurnOnYourCameraRequestListener) {
        zegoTurnOnYourCameraRequestListener.onTurnOnYourCameraRequest(zegoUIKitUser);
    }


    private static void callMicrophoneStateChanged(UIKitCoreUser coreUser, boolean z, ZegoMicrophoneStateChangeListener zegoMicrophoneStateChangeListener) {
        zegoMicrophoneStateChangeListener.onMicrophoneOn(coreUser.getUIKitUser(), z);
    }

    private static void callTurnOnMicRequest(ZegoUIKitUser zegoUIKitUser, ZegoTurnOnYourMicrophoneRequestListener zegoTurnOnYourMicrophoneRequestListener) {
        zegoTurnOnYourMicrophoneRequestListener.onTurnOnYourMicrophoneRequest(zegoUIKitUser);
    }


    private static void callSoundLevelUpdate(ZegoUIKitUser coreUser, float f, ZegoSoundLevelUpdateListener zegoSoundLevelUpdateListener) {
        zegoSoundLevelUpdateListener.onSoundLevelUpdate(coreUser, f);
    }

    /**
     * Turns a user's microphone on or off. For the local user it drives the engine directly. For
     * anyone else it only sends a command and leaves that user's cached isMicOpen alone. An
     * unknown user ID does nothing.
     */
    public final void setUserMicrophone(String str, boolean z) {
        UIKitCore instance = UIKitCore.getInstance();
        UIKitCoreUser coreUser = instance.getUserbyUserID(str);
        if (coreUser != null) {
            // Computed before isMicOpen is overwritten, so repeating the same state still repeats
            // the engine calls but sends no notification.
            boolean z2 = coreUser.isMicOpen != z;
            if (instance.isLocalUser(str)) {
                ExpressEngineProxy.muteMicrophone(!z);
                JSONObject streamInfo = new JSONObject();
                try {
                    // The extra info carries both flags, so the current camera flag is read from
                    // UIKitCore and sent with the new microphone flag.
                    streamInfo.put("isCameraOn", instance.isCameraOn(str));
                    streamInfo.put("isMicrophoneOn", z);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExpressEngineProxy.setStreamExtraInfo(streamInfo.toString(), new StreamExtraInfoCallback(0));
                // Turning the mic on publishes under the camera stream ID built from room ID and
                // user ID. Turning it off stops publishing only when the camera is off too, so a
                // user with camera on and mic off keeps publishing.
                if (z) {
                    ExpressEngineProxy.startPublishingStream(UIKitCore.generateCameraStreamID(instance.getRoom().roomID, str));
                } else if (!instance.isCameraOn(str)) {
                    ExpressEngineProxy.stopPublishingStream();
                }
                // Set after the engine calls and before notification, so isMicOpen already holds
                // the new value when listeners run.
                coreUser.isMicOpen = z;
                if (z2) {
                    notifyMicrophoneStateChanged(coreUser, z);
                    return;
                }
                return;
            }
            ArrayList<String> userIdList = new ArrayList<>();
            // In a large room the recipient list stays empty, so the command goes to the whole
            // room, and the JSON array alone names the target.
            if (!instance.isLargeRoom()) {
                userIdList.add(str);
            }
            JSONObject messageJSON = new JSONObject();
            // Built from the recipient list, so in a normal room it already holds the target; the
            // large-room branch adds the target because the list is empty there.
            JSONArray userIdJSONArray = new JSONArray(userIdList);
            if (instance.isLargeRoom()) {
                userIdJSONArray.put(str);
            }
            try {
                // The key names the action and the array names the target, so for user u1 turning
                // on the message is {"zego_turn_microphone_on":["u1"]} in both kinds of room.
                messageJSON.put(z ? "zego_turn_microphone_on" : "zego_turn_microphone_off", userIdJSONArray);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            String message = messageJSON.toString();
            // EmptyCommandCallback discards the result; on this branch no local state changes and
            // no listener is told.
            UIKitCore.getInstance().sendInRoomCommand(message, userIdList, new EmptyCommandCallback());
        }
    }

    /**
     * Switches the microphone for the local user only. Unlike the local branch of
     * setUserMicrophone, it neither starts nor stops publishing, and it notifies before it updates
     * the extra info. Without a local user it does nothing.
     */
    public final void setLocalMicrophone(boolean z) {
        UIKitCoreUser coreUser = UIKitCore.getInstance().getLocalCoreUser();
        if (coreUser != null) {
            boolean z2 = coreUser.isMicOpen != z;
            ExpressEngineProxy.muteMicrophone(!z);
            coreUser.isMicOpen = z;
            if (z2) {
                notifyMicrophoneStateChanged(coreUser, z);
            }
            JSONObject streamInfo = new JSONObject();
            try {
                // The camera flag comes from the cached core user here, not from
                // UIKitCore.isCameraOn.
                streamInfo.put("isCameraOn", coreUser.isCameraOpen);
                streamInfo.put("isMicrophoneOn", z);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Action 3 routes the result to onLocalMicrophoneExtraInfoResult.
            ExpressEngineProxy.setStreamExtraInfo(streamInfo.toString(), new StreamExtraInfoCallback(3));
        }
    }

    /**
     * The camera counterpart of setUserMicrophone, with the same local and remote branches and the
     * same no-op for an unknown ID.
     */
    public final void setUserCamera(String str, boolean z) {
        UIKitCore instance = UIKitCore.getInstance();
        UIKitCoreUser coreUser = instance.getUserbyUserID(str);
        if (coreUser != null) {
            boolean z2 = coreUser.isCameraOpen != z;
            if (instance.isLocalUser(str)) {
                ExpressEngineProxy.enableCamera(z);
                JSONObject streamInfo = new JSONObject();
                try {
                    streamInfo.put("isCameraOn", z);
                    streamInfo.put("isMicrophoneOn", instance.isMicrophoneOn(str));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExpressEngineProxy.setStreamExtraInfo(streamInfo.toString(), new StreamExtraInfoCallback(2));
                // Mirrors the microphone rule: turning the camera off stops publishing only when
                // the microphone is off as well.
                if (z) {
                    ExpressEngineProxy.startPublishingStream(UIKitCore.generateCameraStreamID(instance.getRoom().roomID, str));
                } else if (!instance.isMicrophoneOn(str)) {
                    ExpressEngineProxy.stopPublishingStream();
                }
                coreUser.isCameraOpen = z;
                if (z2) {
                    notifyCameraState(coreUser, z);
                    return;
                }
                return;
            }
            ArrayList<String> userIdList = new ArrayList<>();
            // Same recipient rule as the microphone command: the target is listed only outside
            // large rooms, and the JSON array always names it.
            if (!instance.isLargeRoom()) {
                userIdList.add(str);
            }
            JSONObject messageJSON = new JSONObject();
            JSONArray userIdJSONArray = new JSONArray(userIdList);
            if (instance.isLargeRoom()) {
                userIdJSONArray.put(str);
            }
            try {
                messageJSON.put(z ? "zego_turn_camera_on" : "zego_turn_camera_off", userIdJSONArray);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            String message = messageJSON.toString();
            // Kind 2 routes the command result to onCameraCommandResult, whose handler has an
            // empty body.
            UIKitCore.getInstance().sendInRoomCommand(message, userIdList, new UIKitCallbackAdapter(2));
        }
    }

    /**
     * Switches the camera for the local user and leaves publishing alone. It toggles the engine
     * camera, updates the flag and notifies on change, then rewrites the extra info with action 1.
     */
    public final void setLocalCamera(boolean z) {
        UIKitCoreUser coreUser = UIKitCore.getInstance().getLocalCoreUser();
        if (coreUser != null) {
            boolean z2 = coreUser.isCameraOpen != z;
            ExpressEngineProxy.enableCamera(z);
            coreUser.isCameraOpen = z;
            if (z2) {
                notifyCameraState(coreUser, z);
            }
            JSONObject streamInfo = new JSONObject();
            try {
                streamInfo.put("isCameraOn", z);
                // The microphone flag comes from the cached core user, so this call keeps the
                // current microphone state in the extra info.
                streamInfo.put("isMicrophoneOn", coreUser.isMicOpen);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ExpressEngineProxy.setStreamExtraInfo(streamInfo.toString(), new StreamExtraInfoCallback(1));
        }
    }
}
