/*
 * Callback that receives the error code and message when an invitation response ends.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

public interface ResponseInvitationCallback {

    void onResult(int errorCode, String message);

}
