package com.facebook.login;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.Lite;

/**
 * App glue under a shrunk name: the app's analytics events. Each method logs one Firebase
 * Analytics event whose parameters are the key/value pairs it is given; the download events also
 * name the screen the search came from under "source".
 */
public final class v_2 {
    private v_2() {
    }

    /** An event with no parameters. */
    public static void G(Context context, String event) {
        Lite.logEvent(context, event);
    }

    /** An event with one parameter. */
    public static void L(Context context, String key, String value, String event) {
        log(context, event, key, value);
    }

    /** An event with two parameters. */
    public static void Y(Context context, String key1, String key2, String value1, String value2, String event) {
        Lite.logFirebaseEvent(context, key1, key2, value1, value2, event);
    }

    /** An event with two parameters and its source. */
    public static void W(Context context, String key1, String key2, String source, String value1, String value2, String event) {
        log(context, event, "source", source, key1, value1, key2, value2);
    }

    /** An event with three parameters and its source. */
    public static void t(Context context, String key1, String key2, String key3, String source, String value1, String value2, String value3, String event) {
        log(context, event, "source", source, key1, value1, key2, value2, key3, value3);
    }

    /** Logs the event with its parameters, given as key, value, key, value ... */
    private static void log(Context context, String event, String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
