package app.cache.codec;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.internal.ads.zzfoa;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.ads.zzgrt;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.firebase_auth_api.q1_2;
import com.google.android.gms.internal.firebase_auth_api.zzagn;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.zzki;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import constructors.ObjectMaker;
import features.FeatureFlags;
import filter.ObjectFilter;
import injection.InstanceSource;
import options.OptionValue;
import settings.ParsedSettings;
import settings.SettingsParser;
import supply.ValueSupplier;
import threading.TaskRunner;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * type matters only in methods that switch on it. The notification, executor and settings methods
 * behave the same for every type.
 */
public final class TaskCallbacks implements InstanceSource, zas, zzgrt, zzbb, zzfya, zzfoa,
        zzh, zzb, zzagn, zzki, zze, ValueSupplier, SettingsParser, ObjectFilter, ObjectMaker, OnCompleteListener {

    public final int type;

    public TaskCallbacks(int type) {
        this.type = type;
    }

    public TaskCallbacks(int type, int ignored) {
        this.type = type;
    }

    public TaskCallbacks(int type, Object ignored) {
        this.type = type;
    }

    /**
     * Logs the same message for every type.
     */
    @Override
    public void zzb(Object o) {
        switch (this.type) {
            default:
                com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit successful.");
        }
    }

    @Override
    public void zza(Throwable throwable) {
        switch (this.type) {
            default:
                com.google.android.gms.ads.internal.util.zze.zza("Notification of cache hit failed.");
        }
    }

    /**
     * Creates a new TaskRunner on every call.
     */
    @Override
    public Object zza_3() {
        TaskRunner runner = new TaskRunner();
        return runner;
    }

    /**
     * Always builds a one-thread pool.
     */
    @Override
    public ExecutorService zzb(ThreadFactory threadFactory, int i) {
        return zzc(1, threadFactory, 1);
    }

    @Override
    public ExecutorService zzc(int poolSize, ThreadFactory threadFactory, int i) {
        // Core and maximum size are equal because, with an unbounded LinkedBlockingQueue, threads
        // beyond the core size are never created; extra tasks queue instead.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads and
        // the next task starts one again.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to resize or
        // reconfigure it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    /**
     * One thread from the default factory.
     */
    @Override
    public ExecutorService zza(int i) {
        return zzc(1, Executors.defaultThreadFactory(), 2);
    }

    // Checks a UTF-8 byte range; returns 0 when it is well-formed and -1 when it is malformed.
    public int findInvalidUtf8Index(int state, byte[] bytes, int index, int limit) {
        // Same validation as DelayedTask.findInvalidUtf8. A three- or four-byte sequence cut short
        // at limit goes to q1_2.a for type 13 and to g2_2.a otherwise, and a two-byte lead at the
        // end returns the lead byte.
        switch (this.type) {
            case 13:
                // skip the leading ASCII bytes
                for (; index < limit && bytes[index] >= 0; index++) {
                }
                if (index >= limit) {
                    return 0;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte lead = bytes[index];
                    if (lead < 0) {
                        if (lead < -32) {
                            if (next >= limit) {
                                return lead;
                            }
                            if (lead >= -62) {
                                index = next + 1;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (lead < -16) {
                            if (next >= limit - 1) {
                                return q1_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            byte second = bytes[next];
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index = third + 1;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                return q1_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                if ((second + (lead << 28)) >> 30 == 0) {
                                    int fourth = third + 1;
                                    if (bytes[third] <= -65) {
                                        index = fourth + 1;
                                        if (bytes[fourth] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        return -1;
                    }
                    index = next;
                }
                return 0;
            default:
                // skip the leading ASCII bytes
                for (; index < limit && bytes[index] >= 0; index++) {
                }
                if (index >= limit) {
                    return 0;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte lead = bytes[index];
                    if (lead < 0) {
                        if (lead < -32) {
                            if (next >= limit) {
                                return lead;
                            }
                            if (lead >= -62) {
                                index = next + 1;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (lead < -16) {
                            if (next >= limit - 1) {
                                return g2_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            byte second = bytes[next];
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index = third + 1;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                return g2_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                if ((second + (lead << 28)) >> 30 == 0) {
                                    int fourth = third + 1;
                                    if (bytes[third] <= -65) {
                                        index = fourth + 1;
                                        if (bytes[fourth] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        return -1;
                    }
                    index = next;
                }
                return 0;
        }
    }

    /**
     * Only a 0 result counts as valid, for either type.
     */
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        switch (this.type) {
            case 13:
                return findInvalidUtf8Index(0, bytes, index, limit) == 0;
            default:
                return findInvalidUtf8Index(0, bytes, index, limit) == 0;
        }
    }

    /**
     * Type 23 unboxes a Boolean, so a null argument throws NullPointerException; other types
     * require an OptionValue.
     */
    @Override
    public boolean matchesFilter(Object t) {
        switch (this.type) {
            case 23:
                return (Boolean) t;
            default:
                return ((OptionValue) t).enabled;
        }
    }

    /**
     * Throws instead of returning null when StoreConfig.DEFAULT is unset.
     */
    @Override
    public Object get() {
        StoreConfig config = StoreConfig.DEFAULT;
        if (config != null) {
            return config;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a fresh collection on each call: a TreeMap for type 0, an ArrayDeque otherwise.
     */
    @Override
    public Object createCollection() {
        switch (this.type) {
            case 0:
                return new TreeMap();
            default:
                return new ArrayDeque();
        }
    }

    /**
     * Missing keys fall back to defaults: a 3600 s cache, 10.0 uploads per minute, backoff base
     * 1.2, a 60 s backoff step and 8 custom exception events. "features" is required, and
     * getJSONObject throws JSONException without it.
     */
    @Override
    public ParsedSettings parseSettings(TaskCallbacks taskCallbacks, JSONObject json) throws JSONException {
        com.facebook.l_2 sessionSettings;
        json.optInt("settings_version", 0);
        int optInt = json.optInt("cache_duration", 3600);
        double optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = json.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        if (json.has("session")) {
            sessionSettings = new com.facebook.l_2(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4);
        } else {
            // Without "session", the default of 8 comes from an empty object, the same result as a
            // session object lacking the key.
            sessionSettings = new com.facebook.l_2(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        }
        JSONObject features = json.getJSONObject("features");
        // Only collect_reports defaults to true.
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        // expires_at is used as given when present. Otherwise the expiry is now plus
        // cache_duration in milliseconds: 3600 gives now + 3,600,000. The long cast before
        // multiplying keeps durations above 2,147,483 s from overflowing int.
        long optLong = json.has("expires_at") ? json.optLong("expires_at") : ((long) optInt) * 1000 + System.currentTimeMillis();
        return new ParsedSettings(optLong, sessionSettings, featureFlags, optDouble, optDouble2, optInt2);
    }

    /**
     * Both branches log under the tag "issubscribed"; only the success text differs by type.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0:
                Log.d("issubscribed", task.isSuccessful() ? "Subscribed" : "Subscribe failed");
                return;
            default:
                Log.d("issubscribed", task.isSuccessful() ? "Subscribed_chat" : "Subscribe failed");
        }
    }
}
