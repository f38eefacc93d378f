/*
 * A string ValueCallback whose onReceiveValue discards whatever value it receives.
 */
package app.ui3;

import android.webkit.ValueCallback;

public final class IgnoringValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
    }
}
