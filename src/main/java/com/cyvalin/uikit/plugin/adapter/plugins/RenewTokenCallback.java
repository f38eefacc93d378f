/*
 * Callback that receives the error code and message when a token renewal ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface RenewTokenCallback {

    void onResult(int errorCode, String message);

}
