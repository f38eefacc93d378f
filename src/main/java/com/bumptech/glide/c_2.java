/*
 * Static helpers and a few abstract callbacks gathered on one abstract class, covering edge-effect
 * pulls, sampled analytics events, themed XML attribute reads, share-dialog intents, a compact
 * bucket table, scaled bitmap decoding, image header parsing, billing bundle checks and WAV chunk
 * scanning. Most helpers stand alone and pass data only through their arguments. The analytics
 * path shares static state: `b` holds the context and `c` holds the sampling decision. `I` must
 * run and set `c` before `t` records anything, and `t` builds each event and passes it through `G`
 * to a lazily created dispatcher. The bucket-table helpers `W`, `T`, `X`, `P`, `Q` and `R` operate
 * on one table together with caller-owned entry, key and value arrays.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.ImageView;

import androidx.appcompat.app.t0_2;
import androidx.appcompat.app.v0_2;

import billing.BillingResult;
import billing.BillingResults;
import buffers.ByteBufferUtil;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.facebook.FacebookActivity;
import com.facebook.a0_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.n0_2;
import com.facebook.internal.o0_2;
import com.facebook.internal.t_2;
import com.facebook.internal.u_2;
import com.facebook.internal.w_2;
import com.facebook.login.v_2;
import com.facebook.share.model.ShareContent;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.zzaar;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzcd;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzfb;
import com.google.android.gms.internal.ads.zzfrd;
import com.google.android.gms.internal.play_billing.zzb;

import dispatch.EventDispatcher;
import errors.ErrorHandler;
import events.AnalyticsEvent;
import app.support.TaggedHandler;
import header.HeaderParser;
import header.OrientationReader;
import markers.Marker;
import metrics.MetricsRegistry;
import network.ResponseError;
import pool.ArrayPool;
import providers.Provider;
import reader.TypeReader;
import share.ShareRequest;
import sharing.AssetUtils;
import streams.MarkableBufferedStream;
import strings.StringConcat;
import symbols.Symbol;
import text.TextChecks;
import timing.TimingTask;
import validation.Validator;
import widget.EdgeEffectApi21;
import widget.EdgeEffectApi31;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public abstract class c_2 {

    /**
     * Context handed to new events and to the dispatcher; while it is null, `t` drops every event.
     */
    public static Context b;
    /**
     * Sampling decision written by `I`; `t` records events only while this is true.
     */
    public static boolean c;
    public static String d;
    public static String e;
    public static String f;
    public static final Marker a = new Marker(1);
    public static final Symbol g = new Symbol("NO_DECISION", 4);
    public static final Provider h = new Provider(20);
    public static final v0_2 i = new v0_2(3);
    public static final v0_2 j = new v0_2(4);

    public abstract void A(TaggedHandler handler);

    /**
     * Default of zero, for subclasses that do not override it.
     */
    public int r() {
        return 0;
    }

    public int q(View view) {
        return 0;
    }

    public abstract void E(View view, int x, int y);

    public abstract void F(View view, float velocityX, float velocityY);

    public abstract boolean M(int id, View view);

    public void C(int id, View view) {
    }

    public abstract void D(int state);

    public abstract void z(Throwable error);

    public abstract int b(View view, int position);

    public abstract int c(View view, int position);

    public void x(int flags, int id) {
    }

    public void y() {
    }

    /**
     * From API 31 on, the platform call reports how much of the pull it consumed. Older versions
     * have no such result, so the whole delta is reported as consumed.
     */
    public static float B(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Only events whose dispatch mode is 1 go anywhere; others are silently ignored. The
     * dispatcher singleton is created on first use with the context in `b`.
     */
    public static void G(AnalyticsEvent event) {
        if (event.dispatchMode == 1) {
            Context context = b;
            if (EventDispatcher.instance == null) {
                EventDispatcher.instance = new EventDispatcher(context);
            }
            EventDispatcher dispatcher = EventDispatcher.instance;
            if (event.dispatchMode == 1) {
                t0_2 task = new t0_2(2, dispatcher, event);
                // Holding the dispatcher's lock keeps the shutdown check and the hand-off to its
                // executor together. Execution errors are logged and never reach the caller.
                synchronized (dispatcher) {
                    try {
                        if (!dispatcher.shutdown) {
                            dispatcher.executor.execute(task);
                        }
                    } catch (InternalError e) {
                        Log.e("b", "Internal error in executing the thread", e);
                        if (e.getLocalizedMessage().contains("shutdown")) {
                            Log.e("b", "Got the shutdown signal", e);
                        }
                    } catch (RuntimeException e2) {
                        Log.e("b", "Error running the thread", e2);
                    }
                }
            }
        }
    }

    /**
     * Runs the timing record on the registry's background executor, so the caller never waits for
     * it.
     */
    public static void H(long start, long end) {
        MetricsRegistry.getInstance().executors.background.execute(new TimingTask(start, end));
    }

    /**
     * The rate is a percentage from 0 to 100, and anything outside that range falls back to 1.
     * `nextInt(100) + 1` yields 1 to 100, and the session counts as sampled when that draw is at
     * most the rate. So 100 always samples, 0 never does, and 1 samples about one session in a
     * hundred.
     */
    public static void I(int samplingRate) {
        if (samplingRate < 0 || samplingRate > 100) {
            Log.e("APSAnalytics", "Invalid sampling rate - setting the default one");
            samplingRate = 1;
        }
        try {
            boolean sampled = true;
            if (new Random().nextInt(100) + 1 > samplingRate) {
                sampled = false;
            }
            c = sampled;
        } catch (RuntimeException e) {
            Log.e("APSAnalytics", "Unable to set the sampling rate", e);
        }
    }

    /**
     * Reads a color attribute only when the XML element sets it. A plain color value is wrapped
     * directly with its data. Otherwise the referenced resource is inflated against the theme.
     * When the attribute is absent or inflation fails, the result is a wrapper with zero data.
     */
    public static com.facebook.internal.a_2 g(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String name, int index) {
        if (s(xmlPullParser, name)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Plain color values need no inflation.
            if (type >= 28 && type <= 31) {
                return new com.facebook.internal.a_2(null, null, typedValue.data, 1);
            }
            Resources resources = typedArray.getResources();
            // A value that is not a resource reference gives id 0 here; inflation then fails and
            // the zero-data fallback is returned.
            int resourceId = typedArray.getResourceId(index, 0);
            com.facebook.internal.a_2 complexColor;
            try {
                complexColor = com.facebook.internal.a_2.b(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new com.facebook.internal.a_2(null, null, 0, 1);
    }

    /**
     * Values that reach the TypedArray only from a style are ignored: the default is used unless
     * the attribute is written on the XML element itself.
     */
    public static float h(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int index, float defaultValue) {
        if (s(xmlPullParser, name)) {
            return typedArray.getFloat(index, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Same presence rule as the float reader; for example, an attribute missing from the element
     * returns `defaultValue` even if the theme supplies one.
     */
    public static int i(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int index, int defaultValue) {
        if (s(xmlPullParser, name)) {
            return typedArray.getInt(index, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Zero passes; only negative values throw, and the message carries the name and the value.
     */
    public static void O(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * A null key is reported first, even when the value is also null.
     */
    public static void S(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException(com.google.android.gms.measurement.internal.a_2.f("null value in entry: ", key.toString(), "=null"));
        }
    }

    /**
     * Builds the share intent and stores it on the app call. The protocol version comes from `m`,
     * and -1 means no compatible version, so it throws. The parameter bundle builder depends on
     * the version check, and a null bundle becomes an empty one.
     */
    public static void J(com.facebook.internal.a_2 appCall, ShareRequest request, com.facebook.internal.i_2 feature) {
        HashSet hashSet = com.facebook.n_2.a;
        Validator.ensureInitialized();
        Context context = com.facebook.n_2.i;
        String action = feature.b();
        androidx.appcompat.app.k_2 dialogConfig = m(feature);
        int protocolVersion = dialogConfig.c;
        if (protocolVersion == -1) {
            throw new com.facebook.i_2("Cannot present this dialog. This likely means that the Facebook app is not installed.");
        }
        Bundle params = o0_2.i(protocolVersion)
                ? AssetUtils.createBundle((UUID) ((com.facebook.internal.a_2) request.appCall).e, (ShareContent) request.content, request.flag)
                : i0_2.e((UUID) ((com.facebook.internal.a_2) request.appCall).e, (ShareContent) request.content, request.flag);
        if (params == null) {
            params = new Bundle();
        }
        String callId = ((UUID) appCall.e).toString();
        n0_2 appInfo = (n0_2) dialogConfig.d;
        Intent intent;
        // The intent is aimed at the package named by the matched app info, then resolved through
        // `o0_2.k`. A missing app info or a failed resolution leaves the intent null, which throws
        // below.
        if (appInfo != null && (intent = o0_2.k(context,
                new Intent().setAction("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(appInfo.b())
                        .addCategory("android.intent.category.DEFAULT"))) != null) {
            o0_2.j(intent, callId, action, dialogConfig.c, params);
        } else {
            intent = null;
        }
        if (intent == null) {
            throw new com.facebook.i_2("Unable to create Intent; this likely means theFacebook app is not installed.");
        }
        appCall.f = intent;
    }

    /**
     * Produces a pass-through intent to the in-app activity that carries the error bundle under
     * the call's id, using the version from `o0_2.h()`. Nothing is launched here; the intent is
     * only stored on the call.
     */
    public static void K(com.facebook.internal.a_2 appCall, com.facebook.i_2 error) {
        HashSet hashSet = com.facebook.n_2.a;
        Validator.ensureInitialized();
        Validator.checkActivity(com.facebook.n_2.i, true);
        Intent intent = new Intent();
        Validator.ensureInitialized();
        intent.setClass(com.facebook.n_2.i, FacebookActivity.class);
        int activityFlag = FacebookActivity.d;
        intent.setAction("PassThrough");
        o0_2.j(intent, ((UUID) appCall.e).toString(), null, o0_2.h(), o0_2.b(error));
        appCall.f = intent;
    }

    /**
     * Nests the action and its params in one bundle, then points the intent at the in-app activity
     * with the dialog-fragment action. The activity and permission checks run before anything is
     * built.
     */
    public static void L(com.facebook.internal.a_2 appCall, String action, Bundle params) {
        HashSet hashSet = com.facebook.n_2.a;
        Validator.ensureInitialized();
        Validator.checkActivity(com.facebook.n_2.i, true);
        Validator.ensureInitialized();
        Validator.checkPermissions(com.facebook.n_2.i, true);
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putBundle("params", params);
        Intent intent = new Intent();
        o0_2.j(intent, ((UUID) appCall.e).toString(), action, o0_2.h(), bundle);
        Validator.ensureInitialized();
        intent.setClass(com.facebook.n_2.i, FacebookActivity.class);
        intent.setAction("FacebookDialogFragment");
        appCall.f = intent;
    }

    /**
     * Allocates a bucket table of head links. The size must be a power of two from 2 to 2^30; for
     * example 3 or 1 throws, while 1024 gives a short array.
     */
    public static Object W(int size) {
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            // Smallest element type that can hold every index of the table.
            return (size <= 256) ? new byte[size] : size <= 65536 ? new short[size] : new int[size];
        }
        throw new IllegalArgumentException(StringConcat.concat("must be power of 2 between 2^1 and 2^30: ", size));
    }

    /**
     * A null key hashes as 0, so it still maps to a bucket.
     */
    public static int Q(Object obj) {
        return P(obj == null ? 0 : obj.hashCode());
    }

    // Spreads the bits of a hash code (Murmur3 mixing constants).
    public static int P(int hash) {
        // The products are taken in long arithmetic and truncated back to int, which keeps the
        // 32-bit wrap-around of the mix.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    // Unlinks the entry matching key (and value, if given) from its bucket chain; returns its index or -1.
    public static int R(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Each `entries` slot packs two fields: its low bits, under `mask`, hold the next link as
        // index plus one, with 0 ending the chain. Its high bits hold the rest of the key's hash.
        // For example, with mask 7 and hash 0x2B, the bucket is 3 and the stored prefix is 0x28.
        int hash = Q(key);
        int bucket = mask & hash;
        int next = T(bucket, table);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The cheap hash-prefix test comes before `equals`. A null `values` array means
            // entries are matched by key alone.
            if ((entry & hashPrefixMask) != hashPrefix || !zzfrd.zza(key, keys[entryIndex]) || (values != null && !zzfrd.zza(value, values[entryIndex]))) {
                next = mask & entry;
                if (next == 0) {
                    return -1;
                }
                previous = entryIndex;
            } else {
                // The removed entry's successor link is spliced into its place. For the chain head
                // that means rewriting the bucket slot. For any other entry it means rewriting the
                // predecessor's link bits while keeping its hash prefix.
                int newNext = entry & mask;
                if (previous == -1) {
                    X(bucket, newNext, table);
                } else {
                    entries[previous] = (newNext & mask) | (hashPrefixMask & entries[previous]);
                }
                return entryIndex;
            }
        }
    }

    /**
     * Byte and short slots are masked so that links above 127 or 32767 read back positive rather
     * than negative.
     */
    public static int T(int index, Object table) {
        return table instanceof byte[] ? ((byte[]) table)[index] & 255 : table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }

    /**
     * Narrowing casts store only the low 8 or 16 bits, which `T` reads back unsigned; values
     * beyond the element's range would not round-trip.
     */
    public static void X(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Looks up app settings for the current app id, then the action's feature map, then the
     * feature's config. If any step yields nothing, the feature's own single version `a()` is used
     * instead. The versions are then matched against the list registered for the action.
     */
    public static androidx.appcompat.app.k_2 m(com.facebook.internal.i_2 feature) {
        HashSet hashSet = com.facebook.n_2.a;
        Validator.ensureInitialized();
        String appId = com.facebook.n_2.c;
        String action = feature.b();
        String name = feature.name();
        u_2 settings;
        Map map;
        t_2 featureConfig;
        if (!TextChecks.isNullOrEmpty(action) && !TextChecks.isNullOrEmpty(name) && (settings = w_2.b(appId)) != null
                && (map = (Map) settings.f.get(action)) != null) {
            featureConfig = (t_2) map.get(name);
        } else {
            featureConfig = null;
        }
        int[] versions = featureConfig != null ? featureConfig.c : new int[]{feature.a()};
        return o0_2.g((List) o0_2.b.get(action), versions);
    }

    /**
     * True when `m` found a usable protocol version, meaning the dialog can be shown.
     */
    public static boolean a(com.facebook.internal.i_2 dialog) {
        return m(dialog).c != -1;
    }

    /**
     * A null argument is ignored. Anything thrown by `close` goes to `ErrorHandler` and is not
     * rethrown.
     */
    public static void d(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                ErrorHandler.handle(th);
            }
        }
    }

    /**
     * Computes one target side from the requested and actual sizes, and is called once per axis
     * with the arguments swapped. Take 400x200 into 100x100. CENTER_CROP gives 200x100, which
     * covers the box. Other scale types give 100x50, which fits inside it.
     */
    public static int n(int requested, int otherRequested, int actual, int otherActual, ImageView.ScaleType scaleType) {
        // With no request on either side, the image keeps its actual size.
        if (requested == 0 && otherRequested == 0) {
            return actual;
        }
        // FIT_XY ignores aspect ratio and takes each requested side as given.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            return requested == 0 ? actual : requested;
        } else if (requested == 0) {
            return (int) (actual * ((double) otherRequested / otherActual));
        } else if (otherRequested != 0) {
            double ratio = (double) otherActual / actual;
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                double limit = otherRequested;
                return requested * ratio < limit ? (int) (limit / ratio) : requested;
            }
            double limit = otherRequested;
            return requested * ratio > limit ? (int) (limit / ratio) : requested;
        } else {
            return requested;
        }
    }

    public static a0_2 e(Response response, int maxWidth, int maxHeight, Bitmap.Config config, ImageView.ScaleType scaleType) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] data = new byte[0];
        try {
            // Keeps the IOException handler valid for the read below.
            if (false) {
                throw (IOException) null;
            }
            // When the read fails the array stays empty, decoding then yields null, and the error
            // wrapper is returned.
            data = v_2.f(response.body().source()).a0();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap;
        // With bounds, a first pass reads only the dimensions, and the second pass decodes with a
        // power-of-two sample size. Without bounds, the image is decoded at full size in the
        // requested config.
        if (maxWidth != 0 || maxHeight != 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;
            int desiredWidth = n(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
            int desiredHeight = n(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);
            options.inJustDecodeBounds = false;
            float sampleSize = 1.0f;
            // Doubles the sample size while the doubled value stays within the smaller shrink
            // ratio. For 4000x3000 into 900x675, the ratios are about 4.44, so the sample size is
            // 4.
            for (double min = Math.min((double) actualWidth / desiredWidth, (double) actualHeight / desiredHeight); sampleSize * 2.0f <= min; ) {
                sampleSize *= 2.0f;
            }
            options.inSampleSize = (int) sampleSize;
            Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Power-of-two sampling can leave the bitmap larger than wanted; 1000x750 in the
            // example above. An oversized result is scaled to the exact target and the
            // intermediate bitmap is recycled.
            if (decoded != null && (decoded.getWidth() > desiredWidth || decoded.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(decoded, desiredWidth, desiredHeight, true);
                decoded.recycle();
            } else {
                bitmap = decoded;
            }
        } else {
            options.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        // A failed decode becomes an error result that carries the response, not an exception.
        if (bitmap == null) {
            ResponseError error = new ResponseError(response);
            return new a0_2(error);
        }
        return new a0_2(bitmap);
    }

    /**
     * Without a theme, attributes are resolved against the resources alone. With a theme, styled
     * values are used, with no default style attribute or resource.
     */
    public static TypedArray w(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Before API 31 the edge effect has no distance to report, so zero is returned.
     */
    public static float f(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * A null stream reports -1 without trying any parser. A stream without mark support is wrapped
     * in a buffered one backed by the array pool. The mark limit is 5 MiB.
     */
    public static int k(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableBufferedStream(inputStream, arrayPool);
        }
        // Lets every parser read the header and reset the stream.
        inputStream.mark(5242880);
        return l(list, new android.support.v4.media.j_2(24, inputStream, arrayPool));
    }

    /**
     * Parsers are tried in list order, and the first result other than -1 wins; an empty list
     * gives -1.
     */
    public static int l(List list, OrientationReader reader) throws IOException {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            int orientation = reader.getOrientation((HeaderParser) list.get(index));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same stream preparation as the orientation lookup; the first parser to report a type other
     * than UNKNOWN decides, and a null stream gives UNKNOWN.
     */
    public static ImageHeaderParser$ImageType o(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableBufferedStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        TypeReader reader = new TypeReader(inputStream, 11);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser$ImageType type = reader.getType((HeaderParser) list.get(index));
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * `ByteBufferUtil.rewind` runs after every parser, even one that throws, so each parser is
     * handed the same buffer. A null buffer gives UNKNOWN.
     */
    public static ImageHeaderParser$ImageType p(List list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            try {
                HeaderParser parser = (HeaderParser) list.get(index);
                ImageHeaderParser$ImageType type = parser.getType(byteBuffer);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * Checks only the current element's attributes in the android namespace; values from themes or
     * styles do not count.
     */
    public static boolean s(XmlPullParser xmlPullParser, String name) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Returns null when the element does not set the attribute.
     */
    public static String j(TypedArray typedArray, XmlResourceParser xmlResourceParser, String name, int index) {
        if (s(xmlResourceParser, name)) {
            return typedArray.getString(index);
        }
        return null;
    }

    /**
     * Drops the event unless a context is set and this session was sampled. A null message throws
     * inside the try and is only logged. Every failure here ends in a log line and never reaches
     * the caller.
     */
    public static void t(int action_id, int status, String message, Exception exception) {
        try {
            Context context = b;
            if (context == null || !c) {
                Log.d("APSAnalytics", "Analytics not initialized, and ignoring the event");
                return;
            }
            AnalyticsEvent event = new AnalyticsEvent(context, action_id, com.google.android.gms.measurement.internal.a_2.r(status));
            event.setException(exception);
            int length = message.length();
            // Messages are cut to at most 2048 characters; a 3000-character message keeps its
            // first 2048.
            event.message = message.substring(0, length > 2048 ? 2048 : length);
            G(event);
        } catch (RuntimeException e) {
            Log.e("APSAnalytics", "Error in processing the event: ", e);
        }
    }

    /**
     * Level 2 is `Log.VERBOSE`, so this logs only when verbose logging is enabled for the tag.
     */
    public static void u(String message) {
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    /**
     * Level 5 is `Log.WARN`.
     */
    public static void v(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /**
     * Checks a purchases bundle in a fixed order and pairs a result with a code for each outcome.
     * A null bundle fails first. A nonzero response code comes next, and it keeps the service's
     * own code and debug message. Then come missing keys, and then each null list in turn. Only a
     * bundle that passes every check gets the ok result with 1.
     */
    public static androidx.appcompat.app.k_2 N(Bundle bundle, String operation) {
        BillingResult errorResult = BillingResults.error;
        if (bundle == null) {
            zzb.zzj("BillingClient", String.format("%s got null owned items list", operation));
            return new androidx.appcompat.app.k_2(errorResult, 54);
        }
        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzf(bundle, "BillingClient");
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        if (responseCode != 0) {
            zzb.zzj("BillingClient", String.format("%s failed. Response code: %s", operation, Integer.valueOf(responseCode)));
            return new androidx.appcompat.app.k_2(result, 23);
        } else if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST") && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            ArrayList<String> stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (stringArrayList == null) {
                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", operation));
                return new androidx.appcompat.app.k_2(errorResult, 56);
            } else if (stringArrayList2 == null) {
                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null purchases list.", operation));
                return new androidx.appcompat.app.k_2(errorResult, 57);
            } else if (stringArrayList3 == null) {
                zzb.zzj("BillingClient", String.format("Bundle returned from %s contains null signatures list.", operation));
                return new androidx.appcompat.app.k_2(errorResult, 58);
            } else {
                return new androidx.appcompat.app.k_2(BillingResults.ok, 1);
            }
        } else {
            zzb.zzj("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", operation));
            return new androidx.appcompat.app.k_2(errorResult, 55);
        }
    }

    /**
     * Reads chunk headers until one carries the wanted id. Each unknown chunk is logged and
     * skipped by its size field plus 8 bytes; for example, a size of 100 skips 108.
     */
    public static j1_2 V(int chunkId, zzabc input, zzfb scratch) throws IOException {
        j1_2 chunk = j1_2.a(input, scratch);
        while (true) {
            int id = chunk.a;
            if (id == chunkId) {
                return chunk;
            }
            com.applovin.impl.b.a.k_2.B("Ignoring unknown WAV chunk: ", id, "WavHeaderReader");
            long skip = chunk.b + 8L;
            // The skip call takes an int, so a chunk whose size plus 8 exceeds Integer.MAX_VALUE
            // throws instead of being skipped.
            if (skip <= 2147483647L) {
                ((zzaar) input).zzo((int) skip, false);
                chunk = j1_2.a(input, scratch);
            } else {
                throw zzcd.zzc("Chunk is too large (~2GB+) to skip; id: " + chunk.a);
            }
        }
    }

    public static boolean U(zzabc input) throws IOException {
        // Eight scratch bytes hold one chunk header; the same buffer is then reused for the 4-byte
        // form type.
        zzfb scratch = new zzfb(8);
        int chunkId = j1_2.a(input, scratch).a;
        // Accepts RIFF and RF64 containers whose form type is WAVE.
        if (chunkId == 1380533830 || chunkId == 1380333108) {
            byte[] header = scratch.zzI();
            ((zzaar) input).zzm(header, 0, 4, false);
            // Resets the read position so that `zzf` reads the four bytes just loaded.
            scratch.zzG(0);
            int formType = scratch.zzf();
            if (formType == 1463899717) {
                return true;
            }
            zzes.zzc("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return false;
    }
}
