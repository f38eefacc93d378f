/*
 * Callback that receives the result code, message and failed invitee IDs of an invitation
 * cancellation.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.List;

public interface CancelInvitationCallback {
    void onResult(int errorCode, String message, List<String> errorInvitees);
}
