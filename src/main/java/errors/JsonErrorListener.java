package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a topic push the push service refused or that did not reach it (kind 3: video call, 4:
 * chat).
 */
public final class JsonErrorListener implements Response.ErrorListener {
    public final int kind;

    public JsonErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e(kind == 3 ? "vcall_notification" : "chat_notification", String.valueOf(error));
    }
}
