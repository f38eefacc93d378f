/*
 * Logs the result string of a script evaluation through l0_2.t; a null result is logged as the
 * text null.
 */
package app.mraid;

import android.webkit.ValueCallback;

import com.facebook.internal.l0_2;

public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String result) {
        l0_2.t("j", "evaluate js complete: ".concat(String.valueOf(result)));
    }
}
