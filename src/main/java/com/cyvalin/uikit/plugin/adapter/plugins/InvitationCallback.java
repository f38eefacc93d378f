/*
 * Callback that receives the result of sending an invitation: code, message, invitation ID and
 * failed invitees.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.List;

public interface InvitationCallback {
    void onResult(int errorCode, String message, String invitationID, List<String> errorInvitees);
}
