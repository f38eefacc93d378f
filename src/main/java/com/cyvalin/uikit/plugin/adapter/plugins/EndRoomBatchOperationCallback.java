/*
 * Callback that receives the error code and message when a batch of room operations ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface EndRoomBatchOperationCallback {

    void onResult(int errorCode, String message);

}
