/*
 * Callback for setting per-user room attributes that reports the failed user IDs, each failed
 * user's attributes and each failed user's attribute keys.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface SetUsersInRoomAttributesCallback {

    void onResult(int errorCode, String message, List<String> errorUserIDs, Map<String, HashMap<String, String>> errorUsersAttributes, Map<String, ArrayList<String>> errorAttributesKeys);

}
