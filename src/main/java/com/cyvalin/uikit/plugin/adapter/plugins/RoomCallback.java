/*
 * Callback that receives the error code and message when a room operation ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface RoomCallback {

    void onResult(int errorCode, String message);

}
