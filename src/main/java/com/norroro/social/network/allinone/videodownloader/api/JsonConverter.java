/*
 * Flattens a media-info response into a small JSONObject with media_type, media_url, thumbnail and
 * caption keys. The Gson tree is turned back into text and re-parsed with org.json, and only the
 * first element of items is read. A missing or empty items array throws JSONException to the
 * caller.
 */
package com.norroro.social.network.allinone.videodownloader.api;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    public static JSONObject getdataFromJson(JsonObject jsonObject) throws JSONException {
        JSONObject finalObject = new JSONObject();
        JsonObject j = jsonObject;
        JSONObject jsonObject1 = new JSONObject(j.toString());
        JSONObject data = jsonObject1.getJSONArray("items").getJSONObject(0);

            Log.d("versionlist", jsonObject1.toString());
            // Type 2 is the video branch. Every other value, not just 1, is written out as type 1,
            // with the first image candidate used for both URLs.
            if (data.getInt("media_type") == 2) {
                finalObject.put("media_type", 2);

                JSONArray j1 = data.getJSONArray("video_versions");
                finalObject.put("media_url", j1.getJSONObject(0).getString("url"));

                finalObject.put("thumbnail", data.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url"));
                // A null or absent caption makes getJSONObject throw, so the caption falls back to
                // an empty string.
                try {
                    finalObject.put("caption", data.getJSONObject("caption").getString("text"));
                } catch (Exception e) {
                    finalObject.put("caption", "");
                }

            } else {
                finalObject.put("media_type", 1);
                finalObject.put("media_url", data.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url"));
                finalObject.put("thumbnail", data.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url"));
                try {
                    finalObject.put("caption", data.getJSONObject("caption").getString("text"));
                } catch (Exception e) {
                    finalObject.put("caption", "");
                }
            }

        return finalObject;
    }



}
