/*
 * Callback pair that delivers a JSONObject result, the second method also passing a String; both
 * may throw.
 */
package com.norroro.social.network.allinone.videodownloader.api;

import org.json.JSONObject;

public interface VolleyResponse {
    void onResponse(JSONObject result) throws Exception;
    void onResponse2(String val,JSONObject result) throws Exception;
}
