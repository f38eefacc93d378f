/*
 * Callback that receives the error code and message when a room message send ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface SendRoomMessageCallback {

    void onResult(int errorCode, String message);

}
