package com.facebook.login;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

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
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }

    /** An event with one parameter. */
    public static void L(Context context, String key, String value, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** An event with two parameters. */
    public static void Y(Context context, String key1, String key2, String value1, String value2, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** An event with two parameters and its source. */
    public static void W(Context context, String key1, String key2, String source, String value1, String value2, String event) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** An event with three parameters and its source. */
    public static void t(Context context, String key1, String key2, String key3, String source, String value1, String value2, String value3, String event) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        bundle.putString(key3, value3);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
