package app.download;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A topic push (Lite.sendVcallNotification, kind 0, and sendChatNotification, kind 1): the JSON
 * payload POSTed to the push service's send endpoint with the server key.
 */
public final class JsonRequest extends JsonObjectRequest {
    public static final String SEND_URL = "https://fcm.googleapis.com/fcm/send";
    public final int kind;

    public JsonRequest(JSONObject payload, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int kind) {
        super(Method.POST, SEND_URL, payload, listener, errorListener);
        this.kind = kind;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "key=" + Lite.appContext.getString(R.string.fcm_server_key));
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
