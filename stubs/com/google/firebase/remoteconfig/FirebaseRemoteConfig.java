// Stand-in for Firebase Remote Config, which is not served here: the "server" is the config file
// shipped in the app's assets, remote_config_defaults.json (a JSON object key -> value). Every
// fetch reads it (the app always sets a minimum fetch interval of 0), activation makes its values
// the ones the getters serve; before that the getters give the static defaults ("" and false).
// One instance per running Application.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseRemoteConfig {
    static final String CONFIG_ASSET = "remote_config_defaults.json";

    private static final Map<Context, FirebaseRemoteConfig> instances = new WeakHashMap<>();

    private final Context context;
    private Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        return instances.computeIfAbsent(ActivityThread.currentApplication(), FirebaseRemoteConfig::new);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetches and activates; true if the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        try {
            fetched = readConfig();
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseException("Remote Config fetch failed: " + e.getMessage()));
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    /** true for 1, true, t, yes, y, on; false for 0, false, f, no, n, off, and for anything else. */
    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase()) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    private Map<String, String> readConfig() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // every value is served as its text, as the server sends it: 3 -> "3", true -> "true"
            values.put(key, String.valueOf(json.get(key)));
        }
        return values;
    }
}
