/*
 * Callback for a paged query of per-user room attributes; nextFlag marks where the next page
 * starts, and each user ID maps to that user's attribute map.
 */
package com.cyvalin.uikit.plugin.adapter.plugins;

import java.util.HashMap;
import java.util.Map;

public interface QueryUsersInRoomAttributesCallback {

    void onResult(int errorCode, String message, String nextFlag, Map<String, HashMap<String, String>> usersAttributes);

}
