package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preference file "lite-shared-pref". The argument orders are the ones
 * the callers use. Missing strings read as "", missing ints as 0 and missing flags as false.
 */
public final class PrefsHelper {

    public static final String PREFS_NAME = "lite-shared-pref";

    private PrefsHelper() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static boolean isEnabled(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getFlag(Context context, String key) {
        return isEnabled(context, key);
    }

    public static boolean isFlagEnabled(Context context, String key) {
        return isEnabled(context, key);
    }

    public static boolean readBoolean(Context context, String key) {
        return isEnabled(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static int readInt(Context context, String key) {
        return getInt(context, key);
    }

    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(long value, Context context, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String readString(Context context, String key) {
        return getString(context, key);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * Reads an array stored as key_size plus one string per index (key_0, key_1, ...), the form
     * PremiumCallback writes. Missing entries are null.
     */
    public static String[] getStringArray(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        int size = prefs.getInt(key + "_size", 0);
        String[] values = new String[size];
        for (int i = 0; i < size; i++) {
            values[i] = prefs.getString(key + "_" + i, null);
        }
        return values;
    }
}
