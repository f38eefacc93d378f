/*
 * Callback that receives the error code, message and a key-value map of room properties.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.HashMap;

public interface QueryRoomPropertyCallback {

    void onResult(int errorCode, String message, HashMap<String, String> roomProperties);

}
