/*
 * WebView value callback whose two branches both cast the received value to String and keep
 * nothing, so a non-String value throws ClassCastException.
 */
package app.handlers;

import android.webkit.ValueCallback;

public final class ValueReceiver implements ValueCallback {
    public final int val;

    public ValueReceiver(int n) {
        this.val = n;
    }

    @Override
    public void onReceiveValue(Object object) {
        switch (this.val) {
            default: {
                String string = (String)object;
                break;
            }
            case 0: {
                String string = (String)object;
                break;
            }
        }
    }
}
