package app.error;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed Instagram post lookup of the pin-to-list browser (kind 7): the page stays as it is,
 * the error is logged.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public ErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("ERROR", "" + error);
    }
}
