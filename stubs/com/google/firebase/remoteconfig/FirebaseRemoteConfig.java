// Stand-in for Firebase Remote Config, which is not served here: the "server" is the config file
// shipped in the app's assets, remote_config_defaults.json (a JSON object key -> value). A fetch
// reads it, activation makes its values the ones the getters serve; before that the getters give
// the static defaults ("" and false). One instance per running Application.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.SystemClock;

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
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchedAt;
    private Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("Remote Config needs a running Application to read its config from.");
        }
        FirebaseRemoteConfig config = instances.get(application);
        if (config == null) {
            config = new FirebaseRemoteConfig(application);
            instances.put(application, config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Fetches (unless the last fetch is younger than the minimum interval) and activates; true if the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (fetched == null || now - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
                try {
                    fetched = readConfig();
                    fetchedAt = now;
                } catch (IOException | JSONException e) {
                    return Tasks.forException(new FirebaseException("Remote Config fetch failed: " + e.getMessage()));
                }
            }
            boolean changed = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(changed);
        }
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

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
