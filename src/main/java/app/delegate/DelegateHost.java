/*
 * Bundles several unrelated helpers behind one class: `tag` records which role an instance was
 * built for, and `target` holds the object that role reads from or forwards to. The roles include
 * protobuf field writing over a `CodedOutputStream`, filtering ad settings held in a JSON object,
 * window-inset handling, backoff for token refresh retries, font matching and loading, network
 * cache files, crash handling and building a scheduler config. Instance methods that use `target`
 * cast it to the type they need. Calling one on an instance built for a different role therefore
 * fails with a `ClassCastException`. The constructor picks the role, and only the matching methods
 * work on that instance.
 */
package app.delegate;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.widget.ViewUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Schema;

import com.appodeal.ads.AdType;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.firebase_auth_api.g_2;
import com.google.android.gms.internal.firebase_auth_api.zzaag;
import com.google.android.gms.internal.firebase_auth_api.zzabl;
import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.norroro.social.network.allinone.R;

import da.RecoverableException;

import h4.DataFactory;
import h4.DataFetcher;
import h4.DataFetcherHost;
import h4.DataFetcherImpl;
import h4.LoaderRegistry;

import i2.ExceptionHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import jh.AdTypeNames;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q0.Api30WindowInsets;
import q0.DelayedTask;
import q0.InsetsDispatcher;
import q0.InsetsRecord;
import q0.LegacyWindowInsets;
import q0.PackDetailsHolder;
import q0.RootInsetsHelper;
import q0.ViewCompat;
import q0.ViewInsetsHelper;
import q0.ViewInsetsProvider;

import qa.FileProvider;

import r2.TraitsDelegate;

import ta.CrashReporter;
import ta.PromoAppsHolder;
import ta.ReportTask;

import v4.InstanceFactory;

import va.CacheEntry;

import app.libs.TypedDelegate;

import z4.Debug;
import z4.ExecuteListener;
import z4.ImageRequest;
import z4.Preloader;

import z6.ValueSupplier;

public class DelegateHost implements PackDetailsHolder, n_2, DelayedTask, InstanceFactory, DataFactory, DataFetcherHost, ExecuteListener, ValueSupplier, zaj, zzcl, g_2, zzmr, zzabl, OnFailureListener, FileProvider {
    /**
     * Set once by the constructor that was used. Seen values include 7 (protobuf writer), 9, 10
     * (JSON settings), 14, 21 and 24. onApplyWindowInsets uses 1 for the AppCompat branch and
     * treats every other value as the CoordinatorLayout branch.
     */
    public final int tag;
    /**
     * Shared state for every role. Its runtime type must match what the called method casts it to,
     * and no method checks the tag before casting.
     */
    public final Object target;

    /**
     * General constructor that stores both values as given. The (Object, int) constructor below
     * does the same with the arguments swapped.
     */
    public DelegateHost(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Keeps only the "settings" child of the root, or an empty object when that key is missing or
     * is not an object. Later lookups such as "overridden_ecpm" or "disable_networks" are
     * therefore read from inside "settings", and never from a null target.
     */
    public DelegateHost(JSONObject root) {
        this.tag = 10;
        JSONObject settings = root.optJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject();
        }
        this.target = settings;
    }

    @Override
    public final void onResult(la.ResultCallback callback) {
        // Never reports success: the Status held in target is always converted by zzaag.zza and
        // passed to onError.
        callback.onError(zzaag.zza((Status) this.target));
    }

    @Override
    public final void zza(String str) {
        ((zzabl) this.target).zza(str);
    }

    @Override
    public final Object zzb() {
        return new com.google.android.gms.internal.ads.m0_2(25, ((zzaj) this.target).b);
    }

    @Override
    public final void zzb(Object obj) {
        ((zzabl) this.target).zzb((zzade) obj);
    }

    /**
     * An argument whose static type is View picks this overload over (Object, int), because Java
     * chooses the more specific parameter type. Tag 24 stores the view's overlay. Any other tag
     * stores an insets wrapper chosen by API level: Api30WindowInsets from SDK 30 on,
     * LegacyWindowInsets below that.
     */
    public DelegateHost(View view, int tag) {
        this.tag = tag;
        if (tag != 24) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.target = new Api30WindowInsets(view);
            } else {
                this.target = new LegacyWindowInsets(view);
            }
        } else {
            this.target = view.getOverlay();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only RecoverableException leads to a new refresh. Any other failure is ignored here, so
        // no retry is scheduled for it.
        if (exception instanceof RecoverableException) {
            Logger logger = ma.TokenRefresher.logger;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            // The refresher is reached through two levels: target is a TaskRunnable, and its own
            // target is the TokenRefresher.
            ma.TokenRefresher refresher = (ma.TokenRefresher) ((app.tasks.TaskRunnable) this.target).target;
            // The int cast exists only for the comparisons below; the doubling itself uses the
            // long value. Trace: 480 becomes 960, 960 stays 960, and a value outside the ladder
            // such as 45 resets to 30.
            int delay = (int) refresher.delaySeconds;
            long nextDelay;
            // doubles the delay up to 960 seconds, otherwise starts again at 30
            if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                nextDelay = delay != 960 ? 30L : 960L;
            } else {
                long currentDelay = refresher.delaySeconds;
                nextDelay = currentDelay + currentDelay;
            }
            refresher.delaySeconds = nextDelay;
            long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
            // The absolute deadline is now plus the delay in milliseconds. With a 60 s delay and a
            // clock reading of 1,000,000 ms, the deadline is 1,060,000 ms.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis;
            logger.v(com.google.android.gms.measurement.internal.a_2.e("Scheduling refresh for ", refresher.nextRefreshMillis));
            // The handler post uses the same delay as the stored deadline, so the logged time and
            // the actual run time agree.
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L);
        }
    }


    public DelegateHost(com.google.gson.n_2 navigationBarView) {
        this.tag = 9;
        this.target = navigationBarView;
    }

    public DelegateHost(Object obj, int tag) {
        this.tag = tag;
        this.target = obj;
    }

    /**
     * Tag 14 gets an ArrayList and every other tag gets a ConcurrentHashMap. createFromFontFamily
     * casts target to the map, so font instances must not be built with tag 14.
     */
    public DelegateHost(int tag) {
        this.tag = tag;
        if (tag != 14) {
            this.target = new ConcurrentHashMap();
        } else {
            this.target = new ArrayList();
        }
    }

    /**
     * A null writer fails at once with NullPointerException("output"). Otherwise the writer's c
     * field is pointed back at this host, and writeGroup later passes writer.c to the schema.
     */
    public DelegateHost(CodedOutputStream codedWriter) {
        this.tag = 7;
        Charset charset = Internal.a;
        if (codedWriter != null) {
            this.target = codedWriter;
            codedWriter.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Opening the menu mode happens in two stages. Panel 108 is reported closed while the
        // overflow menu is showing. Otherwise it is reported opened, but only when preparing panel
        // 0 with this menu returns true.
        ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
        if (actionBar.a.isOverflowMenuShowing()) {
            actionBar.b.onPanelClosed(108, menu);
        } else if (actionBar.b.onPreparePanel(0, null, menu)) {
            actionBar.b.onMenuOpened(108, menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Item selections are never handled here, so the menu goes on to its other handlers.
        return false;
    }

    @Override
    public final DataFetcher createFetcher(LoaderRegistry registry) {
        // The registry is not consulted; each call returns a new fetcher bound to this host.
        return new DataFetcherImpl(this);
    }

    /**
     * Checks in order: a "data:image" prefix, then a comma, then a header ending in ";base64". For
     * "data:image/png;base64,AAAA", only the text after the comma is decoded. A null URL throws
     * NullPointerException, and malformed base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeBase64DataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                String base64 = dataUrl.substring(commaIndex + 1);
                byte[] data = Base64.decode(base64, 0);
                return new ByteArrayInputStream(data);
            }
        }
    }

    public static String buildCacheFileName(String url, FileExtension fetchResult, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? ".temp" + fetchResult.extension : fetchResult.extension);
    }

    public final void processUncaughtException(ExceptionHandler handler, Thread thread, Throwable throwable) {
        CrashReporter reporter = (CrashReporter) this.target;
        // Locking the reporter makes crashes from several threads run their reports one at a time.
        synchronized (reporter) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built every time but logged only when debug
            // logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }

            long timestamp = System.currentTimeMillis();
            // The report runs on the reporter's background worker, and this thread then blocks on
            // awaitResult. A timeout and any other exception are both logged and swallowed, so
            // nothing is rethrown to the caller.
            Task task = reporter.backgroundWorker.submit(new ReportTask(reporter, timestamp, throwable, thread, handler));

            try {
                PromoAppsHolder.awaitResult(task);
            } catch (TimeoutException exception) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    /**
     * Style bit 1 asks for weight 700 instead of 400, and bit 2 asks for italic. The score is
     * twice the weight gap plus 1 for an italic mismatch, so weight always outranks slant. For
     * style 3, a weight-700 upright candidate scores 1 and a weight-600 italic one scores 200.
     * Ties keep the earlier candidate because the comparison is strict, and an empty array returns
     * null.
     */
    public static Object findBestMatch(Object[] array, int style, i0.FontTraits traits) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean isItalic = (style & 2) != 0;
        Object bestMatch = null;
        int minDistance = Integer.MAX_VALUE;

        for (Object candidate : array) {
            int italicPenalty = traits.isItalic(candidate) == isItalic ? 0 : 1;
            int distance = Math.abs(traits.getWeight(candidate) - targetWeight) * 2 + italicPenalty;
            if (bestMatch == null || minDistance > distance) {
                bestMatch = candidate;
                minDistance = distance;
            }
        }
        return bestMatch;
    }

    public final File getNetworkCacheDir() {
        o9.CacheDirProvider cacheProvider = (o9.CacheDirProvider) this.target;
        File cacheDir = new File(cacheProvider.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, so that mkdirs can create the
        // directory in its place. The results of delete and mkdirs are not checked.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.target).G(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((CodedOutputStream) this.target).I(fieldNumber, bytes);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        // A double is written as its raw 64-bit pattern through the same call as writeFixed64. A
        // float below uses the 32-bit call.
        writer.M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * int32 and uint32 go through the same call O, and int64 and uint64 through X. fixed32,
     * sfixed32 and float share K, while fixed64, sfixed64 and double share M. Signed and unsigned
     * variants differ only in how a reader interprets the bits.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).O(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).K(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).X(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        writer.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group is written inline, with no length prefix, between two tags for the same field
     * number.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) value;
        // Wire type 3 is the protobuf start-group marker and 4 is the end-group marker, so the
        // order start, body, end must be kept. The body is serialized through writer.c, which the
        // constructor set to this host.
        writer.U(fieldNumber, 3);
        schema.b(message, writer.c);
        writer.U(fieldNumber, 4);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).O(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).X(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.target).Q(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) value, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).K(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).M(fieldNumber, value);
    }

    // zigzag encoding
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).V(fieldNumber, (value << 1) ^ (value >> 31));
    }

    /**
     * Zigzag maps small magnitudes to small unsigned values: 0→0, -1→1, 1→2, -2→3. The arithmetic
     * shift by 63 gives all ones for negative values and zero otherwise.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).X(fieldNumber, (value << 1) ^ (value >> 63));
    }

    @Override
    public final File getCacheFile() {
        return ((bb.CachePaths) this.target).cacheFile;
    }

    /**
     * Inverts a map of network to type-to-price into network-to-price for one type.
     * {"overridden_ecpm":{"netA":{"banner":1.5},"netB":{"video":2}}} with "banner" yields
     * {"netA":1.5}. Networks lacking the type are left out. The result is null when the key is
     * missing or any exception occurs, in which case the exception is logged.
     */
    public final JSONObject getOverriddenEcpm(String overrideType) {
        try {
            JSONObject adsJson = (JSONObject) this.target;
            JSONObject overriddenMap = adsJson.optJSONObject("overridden_ecpm");
            if (overriddenMap != null) {
                JSONObject result = new JSONObject();
                Iterator<String> it = overriddenMap.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject overrideDetails = overriddenMap.optJSONObject(key);
                    if (overrideDetails != null && overrideDetails.has(overrideType)) {
                        result.put(key, overrideDetails.optDouble(overrideType));
                    }
                }
                return result;
            }
        } catch (Exception e) {
            com.appodeal.ads.utils.Log.log(e);
        }
        return null;
    }

    /**
     * Enums use the same call V as writeSInt32, but pass the value without the zigzag transform.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).V(fieldNumber, value);
    }

    @Override
    public final CacheEntry getCache() {
        bb.CachePaths cachePaths = (bb.CachePaths) this.target;
        // Returns null when core is null; otherwise it casts core's info to CacheEntry.
        return cachePaths.core != null ? (CacheEntry) (cachePaths.core.info) : null;
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).M(fieldNumber, value);
    }

    @Override
    public final void afterExecute(ImageRequest request) {
        int priority = request.getPriority();
        // The lock is the shared priority map itself, so removals here cannot interleave with
        // other code that locks the same map.
        synchronized (((Preloader) this.target).tasksByPriority) {
            Map priorityQueue = (Map) ((Preloader) this.target).tasksByPriority.get(priority);
            // A finished request whose priority has no queue is skipped quietly, and only its key
            // is removed from its own queue.
            if (priorityQueue != null) {
                priorityQueue.remove(request.key);
            }
        }
        if (Debug.enabled) {
            Log.d("TAG_PROXY_Preloader", "afterExecute, key: " + request.key);
        }
    }

    @Override
    public final Object createSha256Digest() {
        try {
            return new f4.DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider is rethrown unchecked, so callers never see a checked
            // exception from this method.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final ViewInsetsProvider onApplyWindowInsets(View view, ViewInsetsProvider insets) {
        ViewInsetsProvider result = insets;
        int index = 0;
        Object host = this.target;
        switch (this.tag) {
            case 1: {
                // The incoming top inset is kept so the final step can tell whether the top was
                // consumed and a new insets object must be built.
                int originalTop = insets.getInsetTop();
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) host;
                int newTop = insets.getInsetTop();
                View actionModeView = delegate.x;
                boolean showStatusGuard;
                // Margin and guard handling runs only when the view in x exists and has margin
                // layout params; otherwise the guard is simply hidden.
                if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.x.getLayoutParams();
                    boolean layoutChanged;
                    if (delegate.x.isShown()) {
                        // Both Rects are allocated on the first inset pass and reused afterwards,
                        // which avoids allocations on repeated inset dispatches.
                        if (delegate.n0 == null) {
                            delegate.n0 = new Rect();
                            delegate.o0 = new Rect();
                        }
                        Rect rect = delegate.n0;
                        Rect localInsets = delegate.o0;
                        rect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                        ViewUtils.computeFitSystemWindows(delegate.C, rect, localInsets);
                        int top = rect.top;
                        int left = rect.left;
                        int right = rect.right;
                        ViewGroup subDecor = delegate.C;
                        WeakHashMap viewMap = ViewCompat.a;
                        ViewInsetsProvider rootInsets = RootInsetsHelper.getRootWindowInsets(subDecor);
                        // The side margins for the guard come from the root window insets. When
                        // those are unavailable, both default to 0.
                        int guardLeft = rootInsets == null ? 0 : rootInsets.getInsetLeft();
                        int guardRight = rootInsets == null ? 0 : rootInsets.getInsetRight();
                        // The margins are written only when top, left or right actually differ.
                        // This lets setLayoutParams, and the relayout it causes, be skipped when
                        // nothing changed.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                                && layoutParams.rightMargin == right) {
                            layoutChanged = false;
                        } else {
                            layoutParams.topMargin = top;
                            layoutParams.leftMargin = left;
                            layoutParams.rightMargin = right;
                            layoutChanged = true;
                        }
                        Context context = delegate.m;
                        // The guard view is created on the first pass with a positive top. It
                        // starts GONE (8), matches the parent's width (-1) and takes the top
                        // margin as its height. Gravity 51 is TOP (48) plus LEFT (3).
                        if (top > 0 && delegate.E == null) {
                            delegate.E = new View(context);
                            delegate.E.setVisibility(8);
                            FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            delegate.C.addView(delegate.E, -1, guardParams);
                        } else {
                            View existingGuard = delegate.E;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                int height = guardParams.height;
                                int topMargin = layoutParams.topMargin;
                                if (height != topMargin || guardParams.leftMargin != guardLeft
                                        || guardParams.rightMargin != guardRight) {
                                    guardParams.height = topMargin;
                                    guardParams.leftMargin = guardLeft;
                                    guardParams.rightMargin = guardRight;
                                    delegate.E.setLayoutParams(guardParams);
                                }
                            }
                        }
                        View statusGuard = delegate.E;
                        showStatusGuard = statusGuard != null;
                        // The color is reapplied only while the guard is not VISIBLE (0). It is
                        // picked from the guard's light status bar flag.
                        if (showStatusGuard && statusGuard.getVisibility() != 0) {
                            View guard = delegate.E;
                            // 0x2000 is the light status bar flag
                            boolean lightStatusBar = (ViewInsetsHelper.getSystemUiVisibility(guard) & 0x2000) != 0;
                            guard.setBackgroundColor(lightStatusBar
                                    ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                                    : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                        }
                        // When J is false and a guard exists, the top inset is treated as used up,
                        // so the content below is not padded for it a second time.
                        if (!delegate.J && showStatusGuard) {
                            newTop = 0;
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        showStatusGuard = false;
                        layoutChanged = true;
                    } else {
                        layoutChanged = false;
                        showStatusGuard = false;
                    }
                    if (layoutChanged) {
                        delegate.x.setLayoutParams(layoutParams);
                    }
                } else {
                    showStatusGuard = false;
                }
                View guardView = delegate.E;
                if (guardView != null) {
                    guardView.setVisibility(showStatusGuard ? 0 : 8);
                }
                // New insets are built only when the top changed. For example, a top of 63
                // consumed by the guard becomes 0, while left, right and bottom are copied
                // unchanged.
                if (originalTop != newTop) {
                    int left = insets.getInsetLeft();
                    int right = insets.getInsetRight();
                    int bottom = insets.getInsetBottom();
                    androidx.appcompat.app.x_2 builder = new androidx.appcompat.app.x_2(insets);
                    i0.InsetValues values = i0.InsetValues.of(left, newTop, right, bottom);
                    ((InsetsDispatcher) builder.d).setSystemWindowInsets(values);
                    result = builder.c();
                }
                return ViewCompat.i(view, result);
            }
            default: {
                CoordinatorLayout layout = (CoordinatorLayout) host;
                // Repeated dispatches with equal insets skip all the work, including
                // requestLayout.
                if (!p0.ObjectUtils.areEqual(layout.p, insets)) {
                    layout.p = insets;
                    boolean hasTopInset = insets.getInsetTop() > 0;
                    layout.q = hasTopInset;
                    // The layout must draw when it has a top inset or a background. It is marked
                    // as not drawing only when it has neither.
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    InsetsRecord impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (; index < childCount; index++) {
                            View child = layout.getChildAt(index);
                            WeakHashMap viewMap = ViewCompat.a;
                            if (ViewInsetsHelper.getFitsSystemWindows(child)
                                    && ((b0.ChildLayoutParams) child.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    layout.requestLayout();
                }
                // The CoordinatorLayout branch returns the incoming insets unchanged, whether or
                // not they differed from the stored ones.
                return insets;
            }
        }
    }

    @Override
    public final File getStorageFile() {
        return (File) ((bb.CachePaths) this.target).core.file;
    }

    @Override
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    /**
     * Does nothing when the override set is empty. The ad's network key is its non-empty "name",
     * and otherwise its "status".
     */
    public static void applyEcpmOverrides(List<JSONObject> adsList, HashSet<String> overrideNetworks, JSONObject ecpmMap) throws JSONException {
        if (!overrideNetworks.isEmpty()) {
            Iterator<JSONObject> it = adsList.iterator();
            while (it.hasNext()) {
                JSONObject ad = it.next();
                String networkKey = ad.optString("status", null);
                String nameKey = ad.optString("name", null);
                if (nameKey != null && !nameKey.isEmpty()) {
                    networkKey = nameKey;
                }

                if (networkKey != null && !networkKey.isEmpty() && overrideNetworks.contains(networkKey)) {
                    // Ads without "cap" get an ecpm only if no other entry (compared by id) shares
                    // their name. Ads whose "cap" is true are removed through the outer iterator,
                    // and "cap" false falls through to the update.
                    if (!ad.has("cap")) {
                        String id = ad.optString("id");
                        String name = ad.optString("status");
                        String nameFallback = ad.optString("name", null);
                        if (nameFallback != null && !nameFallback.isEmpty()) {
                            name = nameFallback;
                        }

                        // another entry with the same network keeps this one unchanged
                        boolean hasDuplicate = false;
                        for (JSONObject otherAd : adsList) {
                            String otherId = otherAd.optString("id");
                            // optString returns "" for a missing id. Two entries that both lack an
                            // id therefore count as the same entry and never see each other as
                            // duplicates.
                            if (otherId != null && otherId.equals(id)) {
                                continue;
                            }
                            String otherName = otherAd.optString("status");
                            String otherNameFallback = otherAd.optString("name", null);
                            if (otherNameFallback != null && !otherNameFallback.isEmpty()) {
                                otherName = otherNameFallback;
                            }
                            if (otherName != null && otherName.equals(name)) {
                                hasDuplicate = true;
                                break;
                            }
                        }
                        if (hasDuplicate) {
                            continue;
                        }
                    } else if (ad.getBoolean("cap")) {
                        it.remove();
                        continue;
                    }

                    // getDouble throws JSONException when ecpmMap has no value for the key.
                    // Entries handled before the failure keep their changes.
                    ad.put("ecpm", ecpmMap.getDouble(networkKey));
                }
            }
        }
    }

    /**
     * Removes ads whose status or name appears in "disable_networks" under the name of this ad
     * type. It is a no-op when the list is missing or empty. Exceptions are logged and swallowed,
     * so the list may be only partly filtered.
     */
    public final void removeDisabledNetworks(List adsList, AdType adType) {
        try {
            JSONObject root = (JSONObject) this.target;
            JSONObject disabledNetworks = root.optJSONObject("disable_networks");
            JSONArray disabledList;
            if (disabledNetworks != null) {
                disabledList = disabledNetworks.optJSONArray(AdTypeNames.getName(adType));
            } else {
                disabledList = null;
            }
            if (disabledList == null) {
                disabledList = new JSONArray();
            }
            if (disabledList.length() == 0) {
                return;
            }
            HashSet<String> disabled = new HashSet<>(disabledList.length());
            for (int i = 0; i < disabledList.length(); i++) {
                disabled.add(disabledList.getString(i));
            }
            Iterator it = adsList.iterator();
            while (it.hasNext()) {
                JSONObject ad = (JSONObject) it.next();
                String status = ad.optString("status", null);
                String name = ad.optString("name", null);
                if (status != null && !status.isEmpty() && disabled.contains(status)
                        || name != null && !name.isEmpty() && disabled.contains(name)) {
                    it.remove();
                }
            }
        } catch (Exception e) {
            com.appodeal.ads.utils.Log.log(e);
        }
    }

    public final File saveStreamToFile(String cacheKey, InputStream inputStream, FileExtension fetchResult) throws IOException {
        // Data is written under the temporary name, so an unfinished download never carries the
        // final cache name.
        String fileName = buildCacheFileName(cacheKey, fetchResult, true);
        File imageFile = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            try {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return imageFile;
    }

    @Override
    public final File getCacheRoot() {
        return ((bb.CachePaths) this.target).cacheRoot;
    }

    @Override
    public final File getTempDir() {
        return ((bb.CachePaths) this.target).tempDir;
    }

    @Override
    public final File getExtraFile() {
        return ((bb.CachePaths) this.target).extraFile;
    }

    @Override
    public final File getAuxFile() {
        return ((bb.CachePaths) this.target).auxFile;
    }

    public DelegateHost(com.google.android.gms.internal.firebase_auth_api.zzcl zzcl) {
        this.tag = 21;
        this.target = zzcl;
    }

    /**
     * Builds scheduling settings for three priorities. DEFAULT has a delta of 30,000 ms, HIGHEST
     * 1,000 ms, and VERY_LOW 86,400,000 ms (one day) and waits for DEVICE_IDLE. All three use a
     * one-day maximum delay.
     */
    @Override
    public final Object get() {
        f7.TimeSource clock = (f7.TimeSource) ((pg.InstanceProvider) this.target).get();
        f4.ConfigCollector builder = new f4.ConfigCollector(25);
        u6.Priority defaultPriority = u6.Priority.DEFAULT;
        app.ui.ConfigBuilder defaultBuilder = new app.ui.ConfigBuilder(17);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        c7.ScheduleValue defaultConfig = defaultBuilder.build();
        ((Map) builder.configs).put(defaultPriority, defaultConfig);
        u6.Priority highPriority = u6.Priority.HIGHEST;
        app.ui.ConfigBuilder highBuilder = new app.ui.ConfigBuilder(17);
        Set highFlags = Collections.emptySet();
        if (highFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highBuilder.flags = highFlags;
        highBuilder.delta = 1000L;
        highBuilder.maxAllowedDelay = 86400000L;
        c7.ScheduleValue highPriorityConfig = highBuilder.build();
        ((Map) builder.configs).put(highPriority, highPriorityConfig);
        u6.Priority veryLowPriority = u6.Priority.VERY_LOW;
        app.ui.ConfigBuilder veryLowBuilder = new app.ui.ConfigBuilder(17);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        c7.ScheduleFlag[] idleFlags = {c7.ScheduleFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = idleFlagSet;
        c7.ScheduleValue veryLowPriorityConfig = veryLowBuilder.build();
        ((Map) builder.configs).put(veryLowPriority, veryLowPriorityConfig);
        builder.clock = clock;
        // A null clock from the provider is reported here, after it has been assigned to the
        // builder.
        if (clock == null) {
            NullPointerException exception = new NullPointerException("missing required property: clock");
            throw exception;
        }
        // If the Priority enum has more values than the three configured above, this throws
        // IllegalStateException.
        if (((Map) builder.configs).keySet().size() < u6.Priority.values().length) {
            IllegalStateException exception = new IllegalStateException("Not all priorities have been configured");
            throw exception;
        }
        Map backends = (Map) builder.configs;
        // A fresh map replaces the builder's configs, so the returned ScheduleConfig keeps the
        // only reference to the configured map.
        builder.configs = new HashMap<>();
        f7.TimeSource deviceClock = (f7.TimeSource) builder.clock;
        return new c7.ScheduleConfig(deviceClock, backends);
    }

    public final boolean isTypeDisabled(AdType adType) {
        JSONObject root = (JSONObject) this.target;
        JSONArray disabledTypes = root.optJSONArray("disable_type");
        if (disabledTypes != null) {
            // Searches the array's JSON text for the quoted type name. ["banner","video"] matches
            // "\"banner\"", and a missing array returns false.
            return disabledTypes.toString().contains(String.format("\"%s\"", new Object[]{AdTypeNames.getName(adType)}));
        }
        return false;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openUriLoader(Uri uri) {
        // Target must be the ContentResolver the loader reads the URI through.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    public Typeface createFromFontFamily(Context context, h0.FontFamilyEntry fontFamily, Resources resources, int style) {
        TraitsDelegate weightStyleTyped = new TraitsDelegate(this, 4);
        // The match is by weight and italic trait, and an empty family yields null.
        h0.FontFileEntry bestFont = (h0.FontFileEntry) findBestMatch(fontFamily.entries, style, weightStyleTyped);
        if (bestFont == null) {
            return null;
        }

        Typeface typeface = i0.TypefaceHelper.impl.createFromResource(context, resources, bestFont.resourceId, bestFont.fileName, style);
        if (typeface != null) {
            // Only successfully loaded typefaces are cached, keyed by resource id, file name and
            // style.
            String cacheKey = i0.TypefaceHelper.createResourceUid(resources, bestFont.resourceId, bestFont.fileName, 0, style);
            i0.TypefaceHelper.cache.put(cacheKey, typeface);
        }

        long nativePtr = 0;
        if (typeface != null) {
            try {
                // The private native_instance field is read by reflection. If the lookup fails,
                // the error is logged and the pointer stays 0.
                Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                nativePtr = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException e1) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e1);
            } catch (IllegalAccessException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }

        // Each typeface's native pointer is mapped back to the family it came from. A zero pointer
        // means no entry is stored, and a later entry with the same pointer replaces the earlier
        // one.
        if (nativePtr != 0L) {
            ((ConcurrentHashMap<Long, h0.FontFamilyEntry>) this.target).put(nativePtr, fontFamily);
        }
        return typeface;
    }

    public Typeface createFromUri(Context context, n0.FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }

        n0.FontInfo bestFont = findBestFontInfo(style, fonts);
        InputStream inputStream = null;

        try {
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            // An IOException while opening or reading returns null. The stream goes to e_2.i in
            // the finally block on every path.
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            com.bumptech.glide.e_2.i(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Fonts are loaded from a temporary file, which is deleted in the finally block whether
        // loading succeeds or not. A missing temp file, a failed copy or a RuntimeException all
        // return null.
        File tempFile = com.bumptech.glide.e_2.t(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (!com.bumptech.glide.e_2.k(inputStream, tempFile)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e1) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int resId, String debugName, int style) {
        // Same temp-file flow as createFromStream, except that the file is filled from the
        // resource id instead of a stream.
        File tempFile = com.bumptech.glide.e_2.t(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (!com.bumptech.glide.e_2.j(tempFile, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e1) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public n0.FontInfo findBestFontInfo(int style, n0.FontInfo[] fonts) {
        // Picks the font closest to the requested style using the scoring in findBestMatch.
        return (n0.FontInfo) findBestMatch(fonts, style, new TypedDelegate(this, 3));
    }

    public final void hideView(View view) {
        // Only an attached view is set to GONE. The state callback is told 0 whether or not the
        // view had a parent.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((j9.StateCallback) this.target).onStateChanged(0);
    }
}
