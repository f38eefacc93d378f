/*
 * Static pass-throughs to Android framework calls: building a notification channel, creating or
 * copying audio-focus request builders, loading dex code from memory, turning off channel badges,
 * registering a receiver with a fixed flags value, writing a Configuration's color mode and
 * abandoning audio focus. Each method keeps no state and forwards its arguments unchanged, so
 * callers get the framework behavior directly.
 */
package compat;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class ApiHelper {
    public static void init() {
    }

    public static NotificationChannel createChannel() {
        // The channel id and user-visible name are fixed, so every call yields a channel with the
        // same id; the third argument is the importance level.
        return new NotificationChannel("channel_1", "Connection Request", 4);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static InMemoryDexClassLoader createDexLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void noop() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverNotExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
