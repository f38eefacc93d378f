/*
 * Bundles many unrelated interface implementations in one class whose int type, set at
 * construction, picks the branch taken by the multi-purpose methods: JSON conversion, UTF-8
 * validation, filtering and value supply. Most other methods ignore type and return fixed answers:
 * null directories, constant or no-op media-seeking results, and codec lookups that forward to the
 * platform MediaCodecList. isValidUtf8 delegates to findInvalidUtf8, whose two branches differ
 * only in the helper called for a multi-byte sequence cut off at the limit. The type field is
 * public and mutable, so writing it later changes which branch later calls take.
 */
package app.cache.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.me_2;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzabz;
import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbnb;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzdzn;
import com.google.android.gms.internal.ads.zzfrv;
import com.google.android.gms.internal.ads.zzgrt;
import com.google.android.gms.internal.ads.zzgrw;
import com.google.android.gms.internal.auth.o1_2;
import com.google.android.gms.internal.firebase_auth_api.zzagn;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.measurement.zzki;
import com.google.android.gms.internal.play_billing.a1_2;
import com.google.android.gms.tasks.OnFailureListener;

import defaults.DefaultValue;
import entries.EntryState;
import filter.ObjectFilter;
import injection.InstanceSource;
import keys.OptionKeys;
import options.OptionValue;
import registry.ServiceRegistry;
import sessions.SessionFileSource;
import signals.SignalsStore;
import supply.ValueSupplier;
import threading.ThreadFactories;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedTask implements InstanceSource, u0_2, zzgrt, zzbnc, zzbnb, zzgrw, me_2, dp, OnFailureListener, zzoa, zzagn, zzki, ValueSupplier, SessionFileSource, ObjectFilter {
    /**
     * Selector read by zzb (5), findInvalidUtf8 (12), matchesFilter (23, 24) and get (0); any
     * other value falls to each switch's default branch.
     */
    public int type;

    public DelayedTask() {
        // The no-argument form always gets type 19, which no switch names, so every switched
        // method takes its default branch.
        this(19, (Object) null);
    }

    public DelayedTask(int ignored) {
        // The argument is discarded; type is always 21, which is also a default-branch value.
        this(21, (Object) null);
    }

    public DelayedTask(int type, Object ignored) {
        this.type = type;
    }

    public DelayedTask(int type, int ignored) {
        this.type = type;
    }

    public DelayedTask(int type, com.google.android.gms.measurement.internal.a_2 ignored) {
        this.type = type;
    }

    public DelayedTask(com.google.android.gms.measurement.internal.a_2 source) {
        // The source object is not kept; this form always yields type 8.
        this.type = 8;
    }

    @Override
    public final Object zza_3() {
        // Each call builds a fresh single-thread executor, so two calls give two separate worker
        // threads and two registry entries.
        ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT_FACTORY);
        // Registering before returning means the registry holds every executor this method hands
        // out.
        ServiceRegistry.register(service);
        return service;
    }

    @Override
    public final File getCacheDir() {
        // This and the five other directory getters all return null, so a caller gets no directory
        // from this source.
        return null;
    }

    @Override
    public final File getDatabaseDir() {
        return null;
    }

    @Override
    public final File getLogDir() {
        return null;
    }

    @Override
    public final File getSnapshotDir() {
        return null;
    }

    @Override
    public final File getDownloadDir() {
        return null;
    }

    @Override
    public final File getOutputDir() {
        return null;
    }

    @Override
    public final MediaCodecInfo zzb(int index) {
        // Forwards straight to the platform list; an index outside 0 to zza_4() minus one is not
        // checked here.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final int zza_4() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Capabilities are ignored: the answer is true only for the feature "secure-playback"
        // together with "video/avc", so "tunneled-playback" with "video/avc" gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final boolean e(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // No MIME type is reported as matching, whatever capabilities are passed.
        return false;
    }

    @Override
    public final zzaca zze_3() {
        // A new zzabz is built on each call from fixed arguments, independent of any state.
        return new zzabz(-9223372036854775807L, 0L);
    }

    @Override
    public final void zzg(long j) {
    }

    @Override
    public final long zzd(zzabc zzabc) {
        return -1;
    }

    @Override
    public final boolean zze() {
        return false;
    }

    @Override
    public final SignalsStore getSignalsStore() {
        return null;
    }

    @Override
    public final je_2 d(zzfrv zzfrv, CharSequence charSequence) {
        // A new je_2 is created per call, receiving this object, both inputs and the constant 1.
        return new je_2(this, zzfrv, charSequence, 1);
    }

    @Override
    public final Object zza(JSONObject json) {
        // The JSONObject is returned unchanged, which is why zzb can undo it for type 5 with a
        // plain cast.
        return json;
    }

    @Override
    public final JSONObject zzb(Object obj) throws JSONException {
        // Type 5 expects a JSONObject and casts it back; every other type expects a zzdzn and
        // serialises it, so a mismatched argument throws ClassCastException.
        switch (this.type) {
            case 5:
                return (JSONObject) obj;
            default:
                zzdzn zzdzn = (zzdzn) obj;
                JSONObject json = new JSONObject();
                JSONObject requestJson = new JSONObject();
                JSONObject responseJson = new JSONObject();
                // Request URL and POST body are added only while the zziS flag read through
                // zzba.zzc() is true; base URL and signals are always written.
                if (((Boolean) zzba.zzc().zzb(zzbbr.zziS)).booleanValue()) {
                    requestJson.put("ad_request_url", zzdzn.zzd.zze());
                    requestJson.put("ad_request_post_body", zzdzn.zzd.zzd());
                }
                requestJson.put("base_url", zzdzn.zzd.zzb());
                requestJson.put("signals", zzdzn.zzc);
                responseJson.put("body", zzdzn.zzb.zzc);
                // Headers pass through zzay.zzb().zzi before being stored rather than being put in
                // directly.
                responseJson.put("headers", zzay.zzb().zzi(zzdzn.zzb.zzb));
                responseJson.put("response_code", zzdzn.zzb.zza);
                responseJson.put("latency", zzdzn.zzb.zzd);
                // Resulting shape: {"request": {...}, "response": {body, headers, response_code,
                // latency}, "flags": ...}.
                json.put("request", requestJson);
                json.put("response", responseJson);
                json.put("flags", zzdzn.zzd.zzg());
                return json;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // String.valueOf turns a null message into the text "null", so concat never receives null.
        com.google.android.gms.internal.firebase_auth_api.n_2.d.e("SmsRetrieverClient failed to start: ".concat(String.valueOf(e.getMessage())));
    }

    // Checks a UTF-8 byte range; returns 0 when it is well-formed and -1 when it is malformed.
    public final int findInvalidUtf8(int state, byte[] bytes, int index, int limit) {
        // The state argument is not read; both branches scan from index up to limit, exclusive. A
        // two-byte sequence cut off at the limit returns its lead byte, which is negative and so
        // nonzero, while a cut-off three- or four-byte sequence returns whatever the helper gives.
        switch (this.type) {
            case 12:
                // skip the leading ASCII bytes
                for (; index < limit && bytes[index] >= 0; index++) {
                }
                // A range holding only ASCII bytes, or an empty one where index already equals
                // limit, is well-formed.
                if (index >= limit) {
                    return 0;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte lead = bytes[index];
                    if (lead < 0) {
                        // As signed bytes, lead < -32 covers bare continuation bytes 0x80 to 0xBF
                        // and two-byte leads 0xC0 to 0xDF; requiring lead >= -62 rejects both the
                        // bare continuations and the overlong leads 0xC0 and 0xC1.
                        if (lead < -32) {
                            if (next >= limit) {
                                return lead;
                            }
                            if (lead >= -62) {
                                index = next + 1;
                                // Continuation bytes 0x80 to 0xBF are -128 to -65 when signed;
                                // index already points past the pair, so continue resumes at the
                                // next sequence.
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (lead < -16) {
                            // Fewer than three bytes remain from the lead, so the tail goes to the
                            // helper.
                            if (next >= limit - 1) {
                                return o1_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            byte second = bytes[next];
                            // Beyond the continuation check, lead 0xE0 (-32) needs a second byte
                            // of at least 0xA0 (-96) to exclude overlong forms, and lead 0xED
                            // (-19) needs one below 0xA0 to exclude surrogates U+D800 to U+DFFF.
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index = third + 1;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                return o1_2.a(bytes, next, limit);
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // Adding 112 maps a second byte 0x80 to 0xBF onto -16 to 47;
                                // adding the lead's low nibble shifted up 28 and requiring the
                                // result shifted down 30 to be zero accepts only F0 with second
                                // byte 0x90 or more, F1 to F3 with any, and F4 below 0x90.
                                // Example: F4 90 sums to 2^30, shifts to 1 and fails.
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
                        // Every failed check in the three multi-byte branches lands here.
                        return -1;
                    }
                    // An ASCII byte between multi-byte sequences advances the scan by one.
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
                                return a1_2.a(bytes, next, limit);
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
                                return a1_2.a(bytes, next, limit);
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

    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        switch (this.type) {
            case 12:
                // A range counts as valid only when the scan returns exactly 0, so a sequence
                // truncated at the limit makes it invalid.
                return findInvalidUtf8(0, bytes, index, limit) == 0;
            default:
                return findInvalidUtf8(0, bytes, index, limit) == 0;
        }
    }

    @Override
    public final boolean matchesFilter(Object t) {
        boolean z = true;
        switch (this.type) {
            case 23:
                // Type 23 expects an EntryState and accepts it when its active flag is set.
                return ((EntryState) t).active;
            case 24:
                OptionValue option = (OptionValue) ((Map) t).get(OptionKeys.MAIN_OPTION);
                // Type 24 expects a Map; a missing MAIN_OPTION entry and a disabled one both
                // reject.
                if (option == null || !option.enabled) {
                    z = false;
                }
                return z;
            default:
                // Every other type accepts any object, null included.
                return true;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Type 0 supplies this fixed name; every other type gets a new DefaultValue(0) on
                // each call.
                return "com.google.android.datatransport.events";
            default:
                return new DefaultValue(0);
        }
    }
}
