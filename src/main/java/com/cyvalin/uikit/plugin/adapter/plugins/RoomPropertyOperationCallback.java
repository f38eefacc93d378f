/*
 * Callback that receives the code, message and the property keys that failed in a room property
 * change.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.List;

public interface RoomPropertyOperationCallback {

    void onResult(int errorCode, String message, List<String> errorKeys);

}
