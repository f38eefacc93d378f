/*
 * Callback that receives the error code and message when a user connection attempt ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface ConnectUserCallback {

    void onResult(int errorCode, String message);

}
