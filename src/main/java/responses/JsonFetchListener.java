package responses;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Logs the push service's reply to a topic push (kind 3: video call, 4: chat).
 */
public final class JsonFetchListener implements Response.Listener<JSONObject> {
    public final int kind;

    public JsonFetchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Log.d(kind == 3 ? "vcall_notification" : "chat_notification", String.valueOf(response));
    }
}
