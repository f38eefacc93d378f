/*
 * Keeps four untyped slots, primary through quaternary, whose meaning depends on which constructor
 * built the object; each method casts them to the types that constructor stored. One role gathers
 * per-ad-type waterfall statistics as JSON, timing each network request and posting the finished
 * record to a stats endpoint on an executor. Another adapts support action-mode callbacks and
 * menus to the platform ActionMode API and caches the wrappers. Other roles build a database copy
 * helper, finish database transactions, relay media load events, hold back duplicate network
 * requests that share a cache key, assemble a binary image record, retry a task after an invalid
 * reCAPTCHA token, and build component bundles from providers. A method called on an object built
 * for a different role would hit a ClassCastException or NullPointerException, so callers must
 * stay within the role their constructor set up.
 */
package app.reporting;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import adtype.AdTypeController;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.g0_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.view.menu.x_2;

import auth.AuthException;

import callback.AppViewHolder;

import collection.SimpleMap;

import com.appodeal.ads.AppodealRequestCallbacks;
import com.appodeal.ads.ConnectionData;
import com.appodeal.ads.b3_2;
import com.appodeal.ads.c3_2;
import com.appodeal.ads.e2_2;
import com.appodeal.ads.g5_2;
import com.appodeal.ads.k0_2;
import com.appodeal.ads.n2_2;
import com.appodeal.ads.o3_2;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.o0_2;
import com.appodeal.ads.utils.s0_2;
import com.appodeal.ads.w3_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.zzalb;
import com.google.android.gms.internal.ads.zzalg;
import com.google.android.gms.internal.ads.zzalp;
import com.google.android.gms.internal.ads.zzalv;
import com.google.android.gms.internal.ads.zzamb;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzdsh;
import com.google.android.gms.internal.ads.zzdsi;
import com.google.android.gms.internal.ads.zzfdn;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzgzb;
import com.google.android.gms.internal.ads.zzqt;
import com.google.android.gms.internal.ads.zzqu;
import com.google.android.gms.internal.ads.zztb;
import com.google.android.gms.internal.ads.zztj;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zzts;
import com.google.android.gms.internal.ads.zzub;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.firebase_auth_api.d3_2;
import com.google.android.gms.internal.firebase_auth_api.g3_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzaag;
import com.google.android.gms.internal.firebase_auth_api.zzabl;
import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzael;
import com.google.android.gms.internal.firebase_auth_api.zzbk;
import com.google.android.gms.internal.firebase_auth_api.zzsk;
import com.google.android.gms.internal.firebase_auth_api.zzyh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import compat.CompatMenuItem;

import component.ComponentBundle;
import component.ComponentOptions;
import component.ComponentSource;

import database.DataPath;
import database.DataRepository;
import database.EventDispatcher;

import errors.DatabaseError;

import inject.LazyValue;
import inject.Providers;
import inject.ValueProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import report.BinaryImage;

import room.CopyOpenHelper;

import solver.ObjectPool;
import solver.SolverVariable;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;

import tasks.TaskExecutor;

import text.Strings;

import tree.TransactionTree;

import util.Casts;

/**
 * Implements many unrelated callback and builder interfaces. Each interface method only works on
 * an instance whose slots were filled by the matching constructor.
 */
public final class AdStatsReporter implements ActionModeCallback, OpenHelperFactory, r1_2, zzdsh, zzuc, zzqu, zzbk, zzabl, ValueProvider, Continuation, AppViewHolder {

    /**
     * Set on the first call to getInstance and returned to every later caller, whatever arguments
     * they pass.
     */
    public static AdStatsReporter instance;

    /**
     * Role-dependent slots. In the ad-stats role, primary holds the request callbacks, secondary
     * maps ad type to the open waterfall JSON, tertiary maps ad type to an (ad unit id, start
     * time) pair, and quaternary caches device properties.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Ad-stats role. The callbacks may be null, because every use checks for null first. Both
     * SparseArrays are keyed by ad type. Quaternary starts null so that device properties are
     * gathered on the first enabled waterfall.
     */
    public AdStatsReporter(AppodealRequestCallbacks requestCallbacks) {
        this.primary = requestCallbacks;
        this.secondary = new SparseArray<>();
        this.tertiary = new SparseArray<>();
    }

    //region Ad Stats Methods

    public static boolean isAdTypeEnabled(int adType) {
        // Fetches the configuration object for the ad type and reports its q flag. Types not
        // listed return false, so stats are never kept for them.
        c3_2 config;
        switch (adType) {
            case 1:
                config = AdTypeController.get();
                break;
            case 2:
                config = com.bumptech.glide.d_2.g();
                break;
            case 3:
                // Enabled when either the configuration used for type 1 or the one used for type 2
                // has q set.
                return AdTypeController.get().q || com.bumptech.glide.d_2.g().q;
            case 4:
                config = k0_2.c();
                break;
            case 128:
                config = o3_2.b();
                break;
            case 256:
                config = g5_2.b();
                break;
            case 512:
                config = com.appodeal.ads.h_2.a();
                break;
            default:
                return false;
        }
        return config.q;
    }

    /**
     * Opens a waterfall record only for an enabled type and replaces any record already stored
     * under that type. The callbacks are told the waterfall started either way.
     */
    public final void startWaterfall(int adType) {
        if (isAdTypeEnabled(adType)) {
            SparseArray<JSONObject> waterfalls = (SparseArray<JSONObject>) this.secondary;
            JSONObject waterfall = null;
            try {
                // The lock covers both the one-time build of the device-property cache and the
                // copy made from it, so two threads cannot build the cache at the same moment.
                synchronized (this) {
                    // Device properties are collected once and copied into every waterfall
                    if ((JSONObject) this.quaternary == null) {
                        quaternary = new JSONObject();
                        b3_2 deviceInfo = com.appodeal.ads.b3_2.a;
                        ((JSONObject) quaternary).put("device_id", deviceInfo.getIfa());
                        // Reads the package name from the context held in w3_2.e, which the
                        // device-type and connection lookups below also use.
                        String app_id = w3_2.e.getPackageName();
                        ((JSONObject) quaternary).put("package_name", app_id);
                        ((JSONObject) quaternary).put("os", "Android");
                        ((JSONObject) quaternary).put("sdk_version", "2.11.0");
                        ((JSONObject) quaternary).put("os_version", Build.VERSION.RELEASE);
                        ((JSONObject) quaternary).put("osv", Build.VERSION.RELEASE);
                        ((JSONObject) quaternary).put("device_type", n2_2.a(w3_2.e) ? "tablet" : "phone");
                        // Only the connection type field from this lookup goes into the record.
                        ConnectionData connectionData = n2_2.j(w3_2.e);
                        ((JSONObject) quaternary).put("connection_type", connectionData.type);
                        ((JSONObject) quaternary).put("user_agent", deviceInfo.getHttpAgent(w3_2.e));
                        ((JSONObject) quaternary).put("model", String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
                    }
                    // Copies every cached key into a fresh object, so the per-waterfall keys added
                    // next never land in the shared cache.
                    waterfall = new JSONObject();
                    Iterator<String> iterator = ((JSONObject) quaternary).keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        waterfall.put(key, ((JSONObject) quaternary).get(key));
                    }

                    // ad_units starts empty and gets one entry per finished request from
                    // recordRequestFinish.
                    waterfall.put("waterfall_ad_type", adType);
                    waterfall.put("waterfall_start_time", System.currentTimeMillis());
                    waterfall.put("ad_units", new JSONArray());
                }
            } catch (Exception e) {
                Log.log(e);
                waterfall = null;
            }
            waterfalls.put(adType, waterfall);
        }

        // Callbacks run even when the type is disabled or the record failed to build.
        AppodealRequestCallbacks callbacks = (AppodealRequestCallbacks) this.primary;
        if (callbacks != null) {
            callbacks.onWaterfallStart(adType);
        }
    }

    /**
     * Marks the waterfall with its result, drops both the record and the pending request pair for
     * the type, and hands the JSON text with the stats URL to an s0_2 task on the o0_2.g executor.
     */
    public final void finishWaterfall(int adType, boolean isSuccessful) {
        try {
            if (isAdTypeEnabled(adType)) {
                JSONObject waterfall = ((SparseArray<JSONObject>) this.secondary).get(adType);
                // A missing record, for example after a failed start or a second finish call,
                // means nothing is sent, but the callback still runs.
                if (waterfall != null) {
                    waterfall.put("result", isSuccessful);
                    ((SparseArray<JSONObject>) this.secondary).remove(adType);
                    ((SparseArray<Object>) this.tertiary).remove(adType);
                    // The record was removed before sending, so a late recordRequestFinish for
                    // this type no longer appends to a record that has already been sent.
                    s0_2 task = new s0_2(waterfall.toString(), "https://rri.appodeal.com/api/stat", 0);
                    o0_2.g.execute(task);
                }
            }
            AppodealRequestCallbacks callbacks = (AppodealRequestCallbacks) this.primary;
            if (callbacks != null) {
                callbacks.onWaterfallFinish(adType, isSuccessful);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Appends an entry only when tertiary holds a request pair for the type and an open waterfall
     * exists. Otherwise only the callback runs.
     */
    public final void recordRequestFinish(String networkName, int adType, int requestResult, boolean isSuccessful) {
        try {
            if (isAdTypeEnabled(adType)) {
                Pair<String, Long> requestPair = ((SparseArray<Pair<String, Long>>) this.tertiary).get(adType);
                if (requestPair != null) {
                    String adUnitId = requestPair.first;
                    Long startTime = requestPair.second;
                    JSONObject waterfall = ((SparseArray<JSONObject>) this.secondary).get(adType);
                    if (startTime != null && waterfall != null) {
                        // Elapsed time since the request started. For example, a start of 1000 ms
                        // and a current time of 1350 ms gives a delta of 350.
                        Long delta = System.currentTimeMillis() - startTime;
                        JSONArray adUnits = waterfall.getJSONArray("ad_units");
                        JSONObject entry = new JSONObject();
                        entry.put("aid", adUnitId);
                        entry.put("network_name", networkName);
                        entry.put("fill", isSuccessful);
                        entry.put("delta", delta);
                        // The result code is recorded only for unfilled requests.
                        if (!isSuccessful) {
                            entry.put("reason", requestResult);
                        }
                        // Entries are kept in the order the requests finish.
                        adUnits.put(entry);
                    }
                }
            }
            AppodealRequestCallbacks callbacks = (AppodealRequestCallbacks) this.primary;
            if (callbacks != null) {
                callbacks.onRequestFinish(adType, networkName, isSuccessful);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    //endregion
    //region Singleton Method

    public static synchronized AdStatsReporter getInstance(Context context, TaskExecutor verifier) {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            // Uses the constructor that builds the four trackers.
            instance = new AdStatsReporter(context, verifier);
        }
        return instance;
    }

    //endregion

    public final ActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
        // Compares modes by identity, so repeated callbacks for the same support mode pass the
        // wrapped callback the same ActionMode object. The first call for a mode creates the
        // wrapper with the stored context and caches it.
        int count = ((ArrayList) this.tertiary).size();
        for (int i = 0; i < count; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.tertiary).get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.secondary, mode);
        ((ArrayList) this.tertiary).add(wrapper);
        return wrapper;
    }

    public final Menu getMenuWrapper(p_2 supportMenu) {
        // One g0_2 menu wrapper is cached per support menu, so create and prepare callbacks for
        // the same menu share it.
        Menu menu = (Menu) ((SimpleMap) this.quaternary).getOrDefault(supportMenu, null);
        if (menu == null) {
            menu = new g0_2((Context) this.secondary, supportMenu);
            ((SimpleMap) this.quaternary).put(supportMenu, menu);
        }
        return menu;
    }

    /**
     * Forwards destruction to the wrapped platform callback through the cached mode wrapper.
     */
    @Override
    public final void onDestroyActionMode(SupportActionMode mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public final boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
        // A new x_2 item wrapper is made on every click. Only modes and menus are cached.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getActionModeWrapper(mode), new x_2((Context) this.secondary, (CompatMenuItem) item));
    }

    /**
     * Database-copy role. The inner helper is built first from the quaternary factory, and
     * CopyOpenHelper receives it together with the stored name, file, callable and the version
     * taken from the configuration's callback.
     */
    @Override
    public final OpenHelper create(OpenHelperConfiguration configuration) {
        Context context = configuration.context;
        String databaseName = (String) this.primary;
        File cacheDir = (File) this.secondary;
        Callable prepackagedDatabaseCallable = (Callable) this.tertiary;
        OpenHelperFactory newDatabaseFactory = (OpenHelperFactory) this.quaternary;
        int version = configuration.callback.version;
        return new CopyOpenHelper(context, databaseName, cacheDir, prepackagedDatabaseCallable, version, newDatabaseFactory.create(configuration));
    }

    @Override
    public final boolean onCreateActionMode(SupportActionMode mode, p_2 supportMenu) {
        // Both the mode and the menu go through the caches, so later prepare and click callbacks
        // receive the same wrapper objects.
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(supportMenu));
    }

    @Override
    public final void recordTransaction(String error, String errorTransactionId) {
        // A null error string means the transaction succeeded. Otherwise the string and
        // transaction id become a DatabaseError that picks the branch below.
        DatabaseError databaseError = null;
        if (error != null) {
            databaseError = DatabaseError.fromStatus(error, errorTransactionId);
        }
        // Passes the path, the error and the label "Transaction" to warnIfFailed before either
        // branch runs.
        DataRepository.warnIfFailed((DataRepository) this.quaternary, "Transaction", (DataPath) this.primary, databaseError);
        ArrayList pendingEvents = new ArrayList();
        if (databaseError == null) {
            ArrayList pendingRunnables = new ArrayList();
            Iterator iterator = ((List) this.secondary).iterator();
            if (iterator.hasNext()) {
                Casts.checkCast(iterator.next());
                throw null;
            }
            // On success, completed transactions are pruned first under the path and then across
            // the whole tree, and only after that are the ready ones sent.
            DataRepository repository = (DataRepository) this.quaternary;
            repository.pruneCompleted(repository.tree.subTree((DataPath) this.primary));
            TransactionTree tree = repository.tree;
            repository.pruneCompleted(tree);
            repository.sendReady(tree);
            ((DataRepository) this.tertiary).postEvents(pendingEvents);
            // Each collected runnable is posted to the handler of the dispatcher's target, so it
            // runs on that handler's thread.
            for (int i = 0; i < pendingRunnables.size(); i++) {
                EventDispatcher dispatcher = ((DataRepository) this.quaternary).dispatcher;
                ((Handler) dispatcher.target.handler).post((Runnable) pendingRunnables.get(i));
            }
        } else {
            // Error code -1 and all other codes take separate branches, but both are followed by
            // rerunning the transactions at the path.
            if (databaseError.code == -1) {
                Iterator iterator = ((List) this.secondary).iterator();
                if (iterator.hasNext()) {
                    Casts.checkCast(iterator.next());
                    throw null;
                }
            } else {
                Iterator iterator = ((List) this.secondary).iterator();
                if (iterator.hasNext()) {
                    Casts.checkCast(iterator.next());
                    throw null;
                }
            }
            ((DataRepository) this.quaternary).rerunTransactions((DataPath) this.primary);
        }
    }

    /**
     * Same wrapping as onCreateActionMode, so the wrapped callback sees the cached objects.
     */
    @Override
    public final boolean onPrepareActionMode(SupportActionMode mode, p_2 supportMenu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(supportMenu));
    }

    /**
     * Media-event role. Asks the source for two dispatchers with a null period id.
     * updateTrackSelection replaces them later when the mapped period changes.
     */
    public AdStatsReporter(zztb source, Object id) {
        this.quaternary = source;
        this.secondary = source.zze(null);
        this.tertiary = source.zzc(null);
        this.primary = id;
    }

    /**
     * Passes each of the two timestamps through zzx with the stored id. The input object is
     * returned when both locals still equal its fields. Otherwise a new zzto is built with the
     * locals, copying zza and zzb from the input.
     */
    public final zzto adjustTimestamps(zzto loadData) {
        long loadPlan = loadData.zzc;
        ((zztb) this.quaternary).zzx(this.primary, loadPlan);
        long loadPitch = loadData.zzd;
        ((zztb) this.quaternary).zzx(this.primary, loadPitch);
        return (loadPlan == loadData.zzc && loadPitch == loadData.zzd) ? loadData : new zzto(1, loadData.zza, loadData.zzb, 0, null, loadPlan, loadPitch);
    }

    /**
     * Returns false, which makes the caller drop the event, when a non-null period id maps to null
     * through zzy. A null period id passes through unchanged.
     */
    public final boolean updateTrackSelection(zzts periodId) {
        zzts selection = periodId;
        if (selection != null) {
            selection = ((zztb) this.quaternary).zzy(this.primary, selection);
            if (selection == null) {
                return false;
            }
        }
        ((zztb) this.quaternary).zzw(this.primary, 0);
        zzub mediaDispatcher = (zzub) this.secondary;
        int mediaWindow = mediaDispatcher.zza;
        // A dispatcher is rebuilt only when zzfk.zzD reports that its stored id differs from the
        // mapped one, so events for the same period keep using the same dispatchers.
        if (!zzfk.zzD(mediaDispatcher.zzb, selection)) {
            this.secondary = ((zztb) this.quaternary).zzf(0, selection);
        }
        // Same check and rebuild for the second dispatcher kept in tertiary.
        zzqt sessionDispatcher = (zzqt) this.tertiary;
        int sessionWindow = sessionDispatcher.zza;
        if (!zzfk.zzD(sessionDispatcher.zzb, selection)) {
            this.tertiary = ((zztb) this.quaternary).zzd(0, selection);
        }
        return true;
    }

    /**
     * Request-coalescing role. Takes the waiters for the key off the map. If any exist, the first
     * becomes the new in-flight request, the rest go back under the key, and it is queued for the
     * network. An absent or empty list leaves the key removed, so the next request for it goes to
     * the network.
     */
    public final synchronized void resendWaitingRequests(zzalp request) {
        String cacheKey = request.zzj();
        List waitingRequests = (List) ((Map) this.primary).remove(cacheKey);
        if (waitingRequests != null) {
            if (!waitingRequests.isEmpty()) {
                if (zzamb.zzb) {
                    zzamb.zzd("%d waiting requests for cacheKey=%s; resend to network", Integer.valueOf(waitingRequests.size()), cacheKey);
                }
                zzalp nextInLine = (zzalp) waitingRequests.remove(0);
                ((Map) this.primary).put(cacheKey, waitingRequests);
                // Attaches this object to the promoted request through zzu, as enqueueIfInFlight
                // does for new in-flight requests.
                nextInLine.zzu(this);
                try {
                    ((BlockingQueue) this.tertiary).put(nextInLine);
                } catch (InterruptedException e) {
                    zzamb.zzb("Couldn't add request to queue. %s", e.toString());
                    // Restores the interrupt flag before calling zzb on the object kept in
                    // secondary.
                    Thread.currentThread().interrupt();
                    ((zzalb) this.secondary).zzb();
                }
            }
        }
    }

    public final void processResponse(zzalp request, zzalv response) {
        List waitingRequests;
        // A response without zzb, or one whose zze is earlier than now, cannot serve the waiters.
        // For example, zze 1000 with the clock at 1500 sends the first waiter to the network
        // instead.
        if (response.zzb == null || response.zzb.zze < System.currentTimeMillis()) {
            resendWaitingRequests(request);
            return;
        }
        String cacheKey = request.zzj();
        // Only the map removal holds the lock. Delivery to the waiters happens outside it.
        synchronized (this) {
            waitingRequests = (List) ((Map) this.primary).remove(cacheKey);
        }
        if (waitingRequests != null) {
            if (zzamb.zzb) {
                zzamb.zzd("Releasing %d waiting requests for cacheKey=%s.", Integer.valueOf(waitingRequests.size()), cacheKey);
            }
            // Every waiter gets the same response object through the zzb of the object kept in
            // quaternary.
            for (zzalp waitingRequest : (List<zzalp>) waitingRequests) {
                ((zzalg) this.quaternary).zzb(waitingRequest, response, null);
            }
        }
    }

    /**
     * A key that is present, even with a null list, means a request is in flight. For example, the
     * first request for key A returns false and stores A with null. A second request for A is
     * appended to a new list and returns true, so the caller does not send it.
     */
    public final synchronized boolean enqueueIfInFlight(zzalp request) {
        String cacheKey = request.zzj();
        if (((Map) this.primary).containsKey(cacheKey)) {
            List<Object> stagedRequests = (List) ((Map) this.primary).get(cacheKey);
            if (stagedRequests == null) {
                stagedRequests = new ArrayList();
            }
            request.zzm("waiting-for-response");
            stagedRequests.add(request);
            ((Map) this.primary).put(cacheKey, stagedRequests);
            if (zzamb.zzb) {
                zzamb.zza("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
            return true;
        }
        ((Map) this.primary).put(cacheKey, null);
        request.zzu(this);
        if (zzamb.zzb) {
            zzamb.zza("new request, sending to network %s", cacheKey);
        }
        return false;
    }

    /**
     * Builder role. Baseaddress (primary), size (secondary) and name (tertiary) are required, and
     * quaternary is optional.
     */
    public final BinaryImage build() {
        // Collects the names of missing properties with a leading space each. For example, null
        // primary and tertiary give the message "Missing required properties: baseAddress name".
        String missingProperties = ((Long) this.primary) == null ? " baseAddress" : "";
        if (((Long) this.secondary) == null) {
            missingProperties = missingProperties.concat(" size");
        }
        if (((String) this.tertiary) == null) {
            missingProperties = Strings.concat(missingProperties, " name");
        }
        if (missingProperties.isEmpty()) {
            return new BinaryImage((Long) this.primary, (Long) this.secondary, (String) this.tertiary, (String) this.quaternary);
        } else {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
    }

    @Override
    public final Object then(Task task) {
        // Successful tasks, and failures other than the invalid-token error, are returned as they
        // are.
        if (!task.isSuccessful()) {
            // Throws if a failed task carries no exception.
            Exception exception = Preconditions.checkNotNull(task.getException());
            SparseArray errorCodes = zzaag.a;
            // An expired reCAPTCHA token is retried once with a refreshed config
            if (exception instanceof AuthException && ((AuthException) exception).errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                // Priority 4 is android.util.Log.INFO, so the message is written only when that
                // tag is loggable at info level.
                if (android.util.Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    android.util.Log.i("RecaptchaCallWrapper",
                            "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                            .concat(String.valueOf((String) this.primary)));
                }
                // Fetches a fresh token through e_2.i for the primary tenant and the tertiary
                // action, then chains the quaternary continuation onto the new task.
                task = ((com.facebook.e_2) this.secondary).i((String) this.primary, Boolean.TRUE, (RecaptchaAction) this.tertiary)
                        .continueWithTask((Continuation) this.quaternary);
            }
        }
        return task;
    }

    @Override
    public final zzdsh zza_4(String str) {
        // Builder setter. A null string is rejected at once instead of failing when zzc builds.
        this.quaternary = (String) Objects.requireNonNull(str);
        return this;
    }

    @Override
    public final void zzac(int i, zzts periodId, zzto loadData) {
        // updateTrackSelection must run first because it may replace the dispatcher read from
        // secondary. Events whose period id cannot be mapped are dropped.
        if (updateTrackSelection(periodId)) {
            ((zzub) this.secondary).zzc(adjustTimestamps(loadData));
        }
    }

    @Override
    public final void zzad(int i, zzts periodId, zztj loadInfo, zzto loadData) {
        // Same order as zzac: selection update, then dispatch with the adjusted load data.
        if (updateTrackSelection(periodId)) {
            ((zzub) this.secondary).zzd(loadInfo, adjustTimestamps(loadData));
        }
    }

    @Override
    public final void zzae(int i, zzts periodId, zztj loadInfo, zzto loadData) {
        // Same order as zzac: selection update, then dispatch with the adjusted load data.
        if (updateTrackSelection(periodId)) {
            ((zzub) this.secondary).zze(loadInfo, adjustTimestamps(loadData));
        }
    }

    @Override
    public final void zzaf(int i, zzts periodId, zztj loadInfo, zzto loadData, IOException iOException, boolean z) {
        // The IOException and flag are passed through unchanged.
        if (updateTrackSelection(periodId)) {
            ((zzub) this.secondary).zzf(loadInfo, adjustTimestamps(loadData), iOException, z);
        }
    }

    @Override
    public final void zzag(int i, zzts periodId, zztj loadInfo, zzto loadData) {
        // Same order as zzac: selection update, then dispatch with the adjusted load data.
        if (updateTrackSelection(periodId)) {
            ((zzub) this.secondary).zzg(loadInfo, adjustTimestamps(loadData));
        }
    }

    @Override
    public final zzdsh zzb(long l) {
        // Boxes the value into tertiary, where zzc reads it back as a Long.
        this.tertiary = l;
        return this;
    }

    @Override
    public final zzdsi zzc() {
        // Both values set through the two setters are passed to zzgzb.zzc with their expected
        // types before the e_2 is built from all four slots.
        zzgzb.zzc((Long) this.tertiary, Long.class);
        zzgzb.zzc((String) this.quaternary, String.class);
        return new com.facebook.e_2((t6) this.primary, (c7_2) this.secondary, (Long) this.tertiary, (String) this.quaternary);
    }

    public AdStatsReporter(t6 adsComponent, c7_2 adsModule) {
        // Tertiary and quaternary stay null until zzb and zza_4 set them.
        this.primary = adsComponent;
        this.secondary = adsModule;
    }

    @Override
    public final Object getValue() {
        // The source and options providers are resolved immediately, while the secondary provider
        // is wrapped so that it is resolved only through the returned lazy value.
        Object source = ((ValueProvider) this.primary).getValue();
        LazyValue lazySecondary = Providers.lazy((ValueProvider) this.secondary);
        Object options = ((ValueProvider) this.tertiary).getValue();
        Providers.lazy((ValueProvider) this.quaternary);
        return new ComponentBundle((ComponentSource) source, lazySecondary, (ComponentOptions) options);
    }

    @Override
    public final void zzb(Object obj) {
        zzade result = (zzade) obj;
        // Builds the request from the result's zze value and the two stored strings, then passes
        // it to zzt on the quaternary's a field, with an x_2 callback wrapping this object.
        zzael request = new zzael(result.zze(), (String) this.primary, (String) this.secondary);
        ((zzyh) this.quaternary).a.zzt(request, new androidx.appcompat.app.x_2(this, 26));
    }

    public AdStatsReporter(zzfdn zzfdn, zzcvp zzcvp, Executor executor) {
        this.primary = zzfdn;
        this.secondary = zzcvp;
        this.tertiary = executor;
    }

    public AdStatsReporter(zztb source, Object id, boolean unused) {
        // The boolean is ignored. This behaves exactly like the two-argument media constructor.
        this(source, id);
    }

    @Override
    public final void zza(String message) {
        // Converts the message into a Status through j_2.K and reports it to the tertiary object's
        // zzh.
        Status status = com.facebook.appevents.j_2.K(message);
        ((zzaae) this.tertiary).zzh(status);
    }

    /**
     * The last two arguments are stored crosswise: e2_2Value goes to quaternary and d3_2Value to
     * tertiary.
     */
    public AdStatsReporter(zzsk zzsk, g3_2 authApi, e2_2 e2_2Value, d3_2 d3_2Value) {
        this.primary = zzsk;
        this.secondary = authApi;
        this.quaternary = e2_2Value;
        this.tertiary = d3_2Value;
    }

    /**
     * The comparable goes to primary and the first argument to quaternary, unlike the plain
     * four-object constructor.
     */
    public AdStatsReporter(Object obj, Comparable comparable, Object obj2, Object obj3) {
        this.quaternary = obj;
        this.primary = comparable;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    public AdStatsReporter(Object obj, Object obj2, Object obj3, Object obj4) {
        // Stores the four arguments in slot order.
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    public AdStatsReporter(zzalb zzalb, BlockingQueue blockingQueue, zzalg zzalg) {
        // The map is keyed by cache key, and its values are the lists of requests waiting on that
        // key.
        this.primary = new HashMap();
        this.quaternary = zzalg;
        this.secondary = zzalb;
        this.tertiary = blockingQueue;
    }

    public AdStatsReporter(int kind) {
        // Kind 6 sets up the same two SparseArrays as the ad-stats role but with no callbacks.
        // Kind 7 sets an empty list and an empty string. Kind 17 leaves every slot null. Any other
        // kind gets three pools of 256 and an array of 32 variables.
        switch (kind) {
            case 6:
                this.secondary = new SparseArray();
                this.tertiary = new SparseArray();
                return;
            case 7:
                this.primary = null;
                this.secondary = new ArrayList();
                this.tertiary = null;
                this.quaternary = "";
                return;
            case 17:
                return;
            default:
                this.primary = new ObjectPool(256, 0);
                this.secondary = new ObjectPool(256, 0);
                this.tertiary = new ObjectPool(256, 0);
                this.quaternary = new SolverVariable[32];
                return;
        }
    }

    public AdStatsReporter(Context context, TaskExecutor verifier) {
        // Only the application context is passed on, so this long-lived singleton does not keep a
        // shorter-lived context such as an activity.
        Context applicationContext = context.getApplicationContext();
        primary = new PrimaryTracker(applicationContext, verifier);
        secondary = new SecondaryTracker(applicationContext, verifier);
        tertiary = new TertiaryTracker(applicationContext, verifier);
        quaternary = new QuaternaryTracker(applicationContext, verifier);
    }

    public AdStatsReporter(Context context, ActionMode.Callback wrapped) {
        // Action-mode role. Mode wrappers go in a list searched by identity, and menu wrappers go
        // in a map keyed by support menu.
        this.secondary = context;
        this.primary = wrapped;
        this.tertiary = new ArrayList<>();
        this.quaternary = new SimpleMap();
    }
}
