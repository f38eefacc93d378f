package com.facebook.ads;

import app.ui.DatabaseSession;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.y_2;
import androidx.fragment.app.g1_2;

import app.pinned.handlers.ParseVideoTask;
import app.pinned.handlers.PinnedWebViewClient;

import com.appodeal.ads.b5_2;
import com.appodeal.ads.v_2;
import com.facebook.AccessToken;
import com.facebook.a0_2;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.appevents.h_2;
import com.facebook.appevents.l_2;
import com.facebook.internal.c0_2;
import com.facebook.internal.l0_2;
import com.facebook.internal.q0_2;
import com.facebook.internal.s_2;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.n_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;
import com.google.android.gms.internal.firebase_auth_api.j4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.fragments.VideosFragment;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.WebViewActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import db.ReportCallback;

import transport.Connector;
import transport.ExecutorHolder;
import transport.HandshakeTask;

import repo.CallbackAdapter;
import repo.ComponentRef;
import repo.ConfigData;
import repo.ConstantKeys;
import repo.Listener;
import repo.MergeResult;
import repo.Pair;
import repo.SessionConfig;
import repo.SessionHolder;
import repo.WriteDelegate;
import repo.WriteEntry;
import repo.WriteLocation;
import repo.WriteOperation;

import tracking.ViewLogger;
import tracking.ViewRef;
import tracking.ViewTraverser;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tooltip.ScrollPopup;

import auth.AuthCallback;
import auth.AuthRequestImpl;
import auth.LoginManager;
import auth.ProfileRequest;
import auth.TokenRequest;

import assetpacks.PackAssets;
import assetpacks.PackMapper;
import assetpacks.PackStore;
import assetpacks.PackTask;

import websocket.HandshakeException;
import websocket.SocketConnection;
import websocket.SocketWriter;

import checks.LogHelper;

import app.ui.ResultBuilder;

import app.ui2.TaggedCallback;
import app.dispatch.DispatchingCallback;
import app.download.DelayedPostRunnable;
import app.home.listeners.SearchTextWatcher;
import app.tasks.CompletionDispatcher;

import values.TypeUtil;

import common.MergeQuery;

import persistence.CacheLimit;
import persistence.CachingProcessor;
import persistence.WriteStore;

import tokens.TokenInfo;

import diagnostics.DebugLogger;

import animation.ProgressView;

import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;

/**
 * Runs one of many unrelated deferred tasks, chosen by the kind in c. Whatever is passed as d must
 * have the runtime type the matching case casts it to, or run() throws ClassCastException. Any
 * kind without its own case falls to the default, which treats d as a YouTubePlayerSeekBar.
 */
public final class c_2 implements Runnable {
    public final int c;
    public final Object d;

    public c_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    /**
     * A zzl target is always given kind 13, the case that checks its expiry.
     */
    public c_2(zzl target) {
        c = 13;
        d = target;
    }

    /**
     * The flag is checked and set while holding the class lock, so initializeOnce runs at most
     * once even if several threads race here. The flag is set before the call, so if
     * initializeOnce throws it is not retried.
     */
    private static void a() {
        AtomicBoolean initialized = tracking.Initializer.initialized;
        synchronized (tracking.Initializer.class) {
            AtomicBoolean flag = tracking.Initializer.initialized;
            if (!flag.get()) {
                flag.set(true);
                tracking.Initializer.initializeOnce();
            }
        }
    }

    /**
     * Opens the socket, sends the handshake, reads the response headers, then starts the writer
     * thread and the reader. Handshake failures go to handshake.i. If reporting the failure itself
     * throws, the connection is disconnected and that throwable is rethrown unchecked.
     */
    private void b() {
        try {
            SocketConnection connection = (SocketConnection) d;
            AtomicInteger counter = SocketConnection.counter;
            connection.getClass();
            done: {
                Throwable failure;
                try {
                    Socket socket = connection.openSocket();
                    // The socket is stored under the connection's lock so a concurrent state
                    // change sees it. If the state became 5 while the socket was opening, the
                    // socket is closed and cleared without sending the handshake.
                    synchronized (connection) {
                        connection.socket = socket;
                        if (connection.state == 5) {
                            try {
                                connection.socket.close();
                            } catch (IOException closeError) {
                                throw new RuntimeException(closeError);
                            }
                            connection.socket = null;
                            break done;
                        }
                    }
                    DataInputStream stream = new DataInputStream(socket.getInputStream());
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(connection.session.getHandshake());
                    // Reads the response header lines (CR LF terminated) until the empty line.
                    byte[] buffer = new byte[1000];
                    ArrayList lines = new ArrayList<>();
                    // Each header line must fit in the 1000-byte buffer including its CR LF;
                    // reaching 1000 bytes without a line end fails the handshake. A read of -1
                    // before the blank line also fails it.
                    int finished = 0;
                    int length = 0;
                    while (finished == 0) {
                        int read = stream.read();
                        if (read == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        }
                        buffer[length] = (byte) read;
                        length++;
                        if (buffer[length - 1] == 10 && buffer[length - 2] == 13) {
                            // The whole fixed-size buffer is decoded, not just the bytes read, and
                            // trim() removes the CR LF along with the zero-filled tail.
                            String line = new String(buffer, SocketConnection.charset);
                            // The first blank line ends the header block. Nothing after it is read
                            // here; the remaining bytes are left in the stream for the reader.
                            if (line.trim().equals("")) {
                                finished = 1;
                            } else {
                                lines.add(line.trim());
                            }
                            buffer = new byte[1000];
                            length = 0;
                            continue;
                        }
                        if (length == 1000) {
                            String line = new String(buffer, SocketConnection.charset);
                            throw new HandshakeException("Unexpected long line in handshake: " + line);
                        }
                    }
                    DatabaseSession session = connection.session;
                    // The first stored line is the status line. It is reported separately and then
                    // removed so that only "Name: value" lines remain. If the very first line is
                    // blank, the list is empty, get(0) throws, and the generic catch reports it as
                    // a connect error.
                    String status = (String) lines.get(0);
                    session.getClass();
                    DatabaseSession.recordHandshakeStatus(status);
                    lines.remove(0);
                    HashMap map = new HashMap<>();
                    for (String header : (ArrayList<String>) lines) {
                        // A limit of 2 keeps any further ": " inside the value. A line without ":
                        // " leaves no parts[1], and the resulting exception is reported as a
                        // connect error.
                        String[] parts = header.split(": ", 2);
                        String key = parts[0];
                        // Keys and values are lowercased with Locale.US, so the result does not
                        // depend on the device locale (for example, Turkish dotless i).
                        Locale locale = Locale.US;
                        map.put(key.toLowerCase(locale), parts[1].toLowerCase(locale));
                    }
                    connection.session.getClass();
                    DatabaseSession.storeHeaders(map);
                    SocketWriter writer = connection.writer;
                    writer.getClass();
                    // The writer's channel and the reader's input are assigned before the state
                    // becomes 3 and before either thread starts. Neither thread can run before its
                    // stream exists.
                    writer.channel = Channels.newChannel(outputStream);
                    connection.reader.input = stream;
                    connection.state = 3;
                    connection.writer.thread.start();
                    // The open callback runs on the handshake's executor, not on this connecting
                    // thread, and is queued before the reader starts.
                    j4_2 handshake = connection.handshake;
                    ((ExecutorHolder) handshake.e).executor.execute(new HandshakeTask(handshake, 0));
                    connection.reader.start();
                    break done;
                } catch (HandshakeException handshakeError) {
                    // A HandshakeException is reported as it is; any other throwable is wrapped
                    // with its message and cause.
                    try {
                        connection.handshake.i(handshakeError);
                        break done;
                    } catch (Throwable inner) {
                        failure = inner;
                    }
                } catch (Throwable connectError) {
                    try {
                        connection.handshake.i(new HandshakeException("error while connecting: " + connectError.getMessage(), connectError));
                        break done;
                    } catch (Throwable inner) {
                        failure = inner;
                    }
                }
                connection.disconnect();
                throw failure;
            }
            connection.disconnect();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Runs the deferred task selected by the kind given at construction.
    @Override
    public final void run() {
        // zero is also used as the drain counter in case 20 and as the int form of false in case
        // 25.
        int mode = c;
        int zero = 0;
        switch (mode) {
            case 0:
                {
                    // The old views and the old component reference are dropped before a new
                    // MediaView API is loaded. The new API is attached before it is initialized.
                    MediaView mediaView = (MediaView) d;
                    mediaView.removeAllViews();
                    mediaView.mAdComponentViewApi = null;
                    mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                            .createMediaViewApi();
                    mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                    mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                    return;
                }
            case 1:
                h_2.a((l_2) d);
                return;
            case 2:
                // The stored session and source-application keys are cleared only when no session
                // is still active. The pending task is cleared under the lock in every case.
                if (lifecycle.SessionState.activeCount.get() <= 0) {
                    l0_2.E((String) ((v_2) d).e, lifecycle.SessionState.sessionId, lifecycle.SessionState.sessionInfo);
                    HashSet registeredSet = n_2.a;
                    LogHelper.initialize();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(n_2.i).edit();
                    editor.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
                    editor.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
                    editor.remove("com.facebook.appevents.SessionInfo.interruptionCount");
                    editor.remove("com.facebook.appevents.SessionInfo.sessionId");
                    editor.apply();
                    LogHelper.initialize();
                    SharedPreferences.Editor sourceEditor = PreferenceManager.getDefaultSharedPreferences(n_2.i).edit();
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
                    sourceEditor.apply();
                    lifecycle.SessionState.sessionId = null;
                }
                synchronized (lifecycle.SessionState.lock) {
                    lifecycle.SessionState.pending = null;
                    return;
                }
            case 3:
                a();
                return;
            case 4:
                {
                    // The feature flag is set before the sample setting is read, so the sample
                    // flag is never read while the feature is still off.
                    detection.Feature.enabled = true;
                    HashSet registeredSet = n_2.a;
                    LogHelper.initialize();
                    detection.Feature.sampleEnabled = s_2.b("FBSDKFeatureAddressDetectionSample", n_2.c, false);
                    return;
                }
            case 5:
                {
                    Object holder = d;
                    try {
                        // Any exception while walking the views is swallowed, so one bad view does
                        // not escape run(). Both the view and the activity are held as references
                        // that may be empty; if either is gone, nothing is logged.
                        ViewRef viewRef = (ViewRef) holder;
                        HashMap cache = ViewRef.cache;
                        View view = viewRef.getView();
                        Activity activity = (Activity) ((ViewRef) holder).activityRef.get();
                        if (view != null && activity != null) {
                            for (View child : (ArrayList<View>) ViewTraverser.getChildViews(view)) {
                                if (com.bumptech.glide.d_2.D(child)) {
                                    continue;
                                }
                                String text = viewtext.TextExtractor.extractText(child);
                                // Only children with 1 to 300 characters of extracted text are
                                // logged; empty and longer texts are skipped.
                                if (!text.isEmpty() && text.length() <= 300) {
                                    ViewLogger.logView(child, view, activity.getLocalClassName());
                                }
                            }
                        }
                    } catch (Exception ignored) {}
                    return;
                }
            case 6:
                {
                    DeviceAuthDialog dialog = (DeviceAuthDialog) d;
                    int requestCode = DeviceAuthDialog.E;
                    dialog.g();
                    return;
                }
            case 7:
                {
                    ScrollPopup popup = (ScrollPopup) d;
                    Reference anchor = popup.anchor;
                    // The anchor is a Reference that may already be cleared. The scroll listener
                    // is removed only from a live anchor, while the popup is dismissed either way
                    // if it exists.
                    if (anchor.get() != null) {
                        ((View) anchor.get()).getViewTreeObserver().removeOnScrollChangedListener(popup.scrollListener);
                    }
                    PopupWindow window = popup.popup;
                    if (window != null) {
                        window.dismiss();
                    }
                    return;
                }
            case 8:
                {
                    LoginManager manager = (LoginManager) d;
                    c0_2 cache = LoginManager.cache;
                    manager.getClass();
                    // If AccessToken.e() is false, a single auth request is made. Otherwise, when
                    // the scopes are not valid the delayed step runs at once with no network call.
                    // When they are valid, the token and profile requests are sent as one batch.
                    if (!AccessToken.e()) {
                        HashSet registeredSet = n_2.a;
                        LogHelper.initialize();
                        Context context = n_2.i;
                        LogHelper.initialize();
                        String appId = n_2.c;
                        String token = manager.accountId;
                        q0_2 authRequest = new AuthRequestImpl(context, appId, token);
                        if (authRequest.c()) {
                            authRequest.e = new androidx.appcompat.app.x_2(manager, 19);
                        }
                    } else {
                        y_2 delayed = new y_2(manager, 17);
                        if (!common.Utils.isValid(manager.scopes)) {
                            delayed.w();
                        } else {
                            TokenInfo info = manager.tokenInfo;
                            String token = manager.accountId;
                            TokenRequest tokenRequest = new TokenRequest(token, info);
                            TokenInfo info2 = manager.tokenInfo;
                            ProfileRequest profileRequest = new ProfileRequest(manager, token, info2);
                            com.facebook.w_2 builder = new com.facebook.w_2();
                            builder.a(tokenRequest.request);
                            builder.a(profileRequest.request);
                            AuthCallback authCallback = new AuthCallback(manager, tokenRequest, profileRequest, delayed);
                            ArrayList callbacks = builder.e;
                            // The callback is added to the batch only once, so it does not fire
                            // twice for the same batch.
                            if (!callbacks.contains(authCallback)) {
                                callbacks.add(authCallback);
                            }
                            com.facebook.t_2.g(builder);
                        }
                    }
                    return;
                }
            case 9:
                {
                    zaaw api = (zaaw) d;
                    api.d.cancelAvailabilityErrorNotifications(api.c);
                    return;
                }
            case 10:
                ((zabq) d).f();
                return;
            case 11:
                ((zact) d).i.zae(new ConnectionResult(4));
                return;
            case 12:
                {
                    Object holder;
                    Object client = holder = d;
                    com.google.android.gms.common.api.internal.b_2 manager = (com.google.android.gms.common.api.internal.b_2) holder;
                    // The lock is released in finally, so an exception from d() does not leave it
                    // held.
                    manager.o.lock();
                    try {
                        com.google.android.gms.common.api.internal.b_2.d((com.google.android.gms.common.api.internal.b_2) client);
                    } finally {
                        manager.o.unlock();
                    }
                    return;
                }
            case 13:
                {
                    zzl api = (zzl) d;
                    long expiry = api.zza();
                    // An expiry of -1 means there is no expiry; any other value is cleared once
                    // the current time has passed it.
                    if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                        zzl.zze(api.a);
                    }
                    return;
                }
            case 14:
                {
                    PackStore store = (PackStore) d;
                    for (File file : (ArrayList<File>) store.getPackDirectories()) {
                        // listFiles() returns null for a path that is not a directory or cannot be
                        // read. Such entries are skipped entirely.
                        if (file.listFiles() != null) {
                            PackStore.cleanDirectory(file);
                            long size = PackStore.findLatestVersion(file, false);
                            // A stale.tmp marker is written in the newest version directory when
                            // it differs from the current version. Failure to write the marker is
                            // only logged, and cleanup goes on.
                            if (store.versionProvider.getVersion() != size) {
                                String name = String.valueOf(size);
                                File sizeDir = new File(file, name);
                                File marker = new File(sizeDir, "stale.tmp");
                                try {
                                    marker.createNewFile();
                                } catch (IOException writeError) {
                                    Object[] args = new Object[0];
                                    PackStore.logger.warn("Could not write staleness marker.", args);
                                }
                            }
                            File[] children = file.listFiles();
                            for (File child : children) {
                                PackStore.cleanDirectory(child);
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    PackTask packTask = (PackTask) d;
                    PackMapper mapper = (PackMapper) ((inject.LazyProvider) packTask.mapperProvider).get();
                    PackStore store = packTask.store;
                    store.getClass();
                    HashMap map = new HashMap<>();
                    logging.Logger logger = PackStore.logger;
                    HashMap assetMap = new HashMap<>();
                    // An IOException stops the scan but keeps the packs already found, so versions
                    // are still resolved for those.
                    try {
                        for (File file : (ArrayList<File>) store.getPackDirectories()) {
                            String path = store.getPackPath(file.getName());
                            PackAssets assets;
                            if (path != null) {
                                File assetDir = new File(path, "assets");
                                if (assetDir.isDirectory()) {
                                    String canonicalPath = assetDir.getCanonicalPath();
                                    assets = new PackAssets(path, canonicalPath);
                                } else {
                                    logger.warn("Failed to find assets directory: %s", assetDir);
                                    assets = null;
                                }
                            } else {
                                assets = null;
                            }
                            if (assets != null) {
                                assetMap.put(file.getName(), assets);
                            }
                        }
                    } catch (IOException scanError) {
                        logger.warn("Could not process directory while scanning installed packs: %s", scanError);
                    }
                    for (String key : (Set<String>) assetMap.keySet()) {
                        map.put(key, store.getPackVersion(key));
                    }
                    androidx.emoji2.text.t_2 result = mapper.resolve(map);
                    inject.LazyProvider executorProvider = (inject.LazyProvider) packTask.executorProvider;
                    Executor executor = (Executor) executorProvider.get();
                    // Two completion callbacks are attached, each on an executor from the
                    // provider. k() is called after each attach.
                    TaggedCallback tagged = new TaggedCallback(store, 5);
                    ((com.bumptech.glide.manager.s_2) result.c).k(new CompletionDispatcher(executor, tagged));
                    result.k();
                    Executor executor1 = (Executor) executorProvider.get();
                    g1_2 listeners = g1_2.u;
                    ((com.bumptech.glide.manager.s_2) result.c).k(new CompletionDispatcher(executor1, listeners));
                    result.k();
                    return;
                }
            case 16:
                {
                    Iterator iterator = ((FirebaseAuth) d).d.iterator();
                    if (iterator.hasNext()) {
                        guards.Checker.check(iterator.next());
                        throw null;
                    }
                    return;
                }
            case 17:
                ((ThreadLocal) ((DatabaseSession) d).threadFlag).set(Boolean.TRUE);
                return;
            case 18:
                {
                    SessionHolder holder = (SessionHolder) d;
                    ConfigData config = holder.config;
                    String name = config.name;
                    String tag = config.tag;
                    boolean enabled = config.enabled;
                    com.bumptech.glide.manager.s_2 tracker = new com.bumptech.glide.manager.s_2(name, tag, enabled, 6);
                    SessionConfig sessionConfig = holder.settings;
                    a0_2 registry = sessionConfig.getPlatform();
                    platform.Config settings = sessionConfig.config;
                    ComponentRef componentRef = sessionConfig.primaryRef;
                    time.Timestamp timestamp = sessionConfig.getTimestamp();
                    DispatchingCallback wrapper = new DispatchingCallback(14, componentRef, timestamp);
                    ComponentRef otherRef = sessionConfig.secondaryRef;
                    time.Timestamp timestamp1 = sessionConfig.getTimestamp();
                    DispatchingCallback wrapper1 = new DispatchingCallback(14, otherRef, timestamp1);
                    time.Timestamp timestamp3 = sessionConfig.getTimestamp();
                    boolean debug = sessionConfig.persistenceEnabled;
                    String group = sessionConfig.userAgent;
                    appinfo.AppInfo appInfo = sessionConfig.app;
                    appInfo.checkState();
                    String appName = appInfo.options.appName;
                    String cachePath = ((Context) sessionConfig.getPlatform().d).getApplicationContext().getDir("sslcache", 0)
                            .getAbsolutePath();
                    com.appodeal.ads.services.crash_hunter.internal.f_2 crashConfig = new com.appodeal.ads.services.crash_hunter.internal.f_2(settings,
                            wrapper, wrapper1, timestamp3, debug, group, appName, cachePath);
                    registry.getClass();
                    // The connector is created and stored before the two components register their
                    // listeners and before open().
                    Connector connector = new Connector(crashConfig, tracker, holder);
                    ((appinfo.AppInfo) registry.f).addListener(new ReportCallback(connector));
                    holder.connection = connector;
                    ComponentRef primary = sessionConfig.primaryRef;
                    time.Timestamp primaryStamp = sessionConfig.scheduler.timestamp;
                    Listener listener = new Listener(holder, 0);
                    ((db.Bridge) primary).register(primaryStamp, listener);
                    ComponentRef secondary = sessionConfig.secondaryRef;
                    time.Timestamp secondaryStamp = sessionConfig.scheduler.timestamp;
                    listeners.Callback callback = new listeners.Callback(holder, 0);
                    ((db.Bridge) secondary).register(secondaryStamp, callback);
                    // The connection is opened before stored writes are replayed, because every
                    // replayed write is sent through it.
                    holder.connection.open();
                    String sessionName = config.name;
                    WriteStore key;
                    // The joined "name_persistenceKey" value may be used only once per registry; a
                    // second session with the same pair throws ConfigException. Without
                    // persistence, a DeferredValue stands in for the cache-backed store.
                    if (sessionConfig.persistenceEnabled) {
                        a0_2 reg = sessionConfig.registry;
                        reg.getClass();
                        String group2 = sessionConfig.persistenceKey;
                        String joined = strings.Joiner.join(sessionName, "_", group2);
                        if (((Set) reg.e).contains(joined)) {
                            String message = com.google.android.gms.measurement.internal.a_2.f("SessionPersistenceKey '", group2,
                                    "' has already been used.");
                            throw new errors.ConfigException(message);
                        }
                        ((Set) reg.e).add(joined);
                        db.SessionHandle handle = new db.SessionHandle((Context) reg.d, sessionConfig, joined);
                        // 10485760 bytes is 10 MiB (10 × 1024 × 1024).
                        CacheLimit limit = new CacheLimit(10485760L);
                        key = new CachingProcessor(sessionConfig, handle, limit);
                    } else {
                        key = new defaults.DeferredValue();
                    }
                    holder.batch = new TaggedCallback(10);
                    holder.subscribers = new g1_2();
                    holder.results = new ResultBuilder(27);
                    defaults.DeferredValue deferred = new defaults.DeferredValue();
                    handlers.Wrapper wrapper2 = new handlers.Wrapper(holder, 6);
                    holder.infoTree = new WriteDelegate(sessionConfig, deferred, wrapper2);
                    CallbackAdapter adapter = new CallbackAdapter(holder);
                    holder.writeTree = new WriteDelegate(sessionConfig, key, adapter);
                    List list = key.loadUserWrites();
                    HashMap map = TypeUtil.buildValues(holder.clock);
                    // Starting below every possible id lets the first stored id pass the order
                    // check. Ids must then strictly increase; a repeat or a drop throws.
                    long previous = Long.MIN_VALUE;
                    // Replays the stored writes in id order.
                    for (WriteEntry entry : (List<WriteEntry>) list) {
                        WriteOperation operation = new WriteOperation(4, holder, entry);
                        long entryId = entry.id;
                        if (previous >= entryId) {
                            throw new IllegalStateException("Write ids were not in order.");
                        }
                        // nextWriteId ends one past the last restored id. For example, stored ids
                        // 3 and 7 leave it at 8, so new writes never reuse a stored id.
                        holder.nextWriteId = 1L + entryId;
                        boolean overwrite = entry.isOverwrite();
                        DebugLogger debug2 = holder.logger;
                        long entryId2 = entry.id;
                        WriteLocation location = entry.location;
                        if (overwrite) {
                            if (debug2.isEnabled()) {
                                debug2.log(com.google.android.gms.measurement.internal.a_2.e("Restoring overwrite with id ",
                                        entryId2), null);
                            }
                            // A restored overwrite is sent as "p" and then applied to the local
                            // write tree under the same id. Merges follow the same pattern as "m".
                            holder.connection.send("p", location.toSegments(), entry.getOverwrite().getValue(true), null, operation);
                            nodes.Snapshot snapshot = entry.getOverwrite();
                            WriteDelegate delegate = holder.writeTree;
                            nodes.Snapshot snapshot1 = TypeUtil.resolveNode(snapshot, new Pair(delegate, location), map);
                            holder.writeTree.applyOverwrite(entry.location, entry.getOverwrite(), snapshot1, entry.id, false);
                        } else {
                            if (debug2.isEnabled()) {
                                debug2.log(com.google.android.gms.measurement.internal.a_2.e("Restoring merge with id ", entryId2),
                                        null);
                            }
                            holder.connection.send("m", location.toSegments(), entry.getMerge().toValue(), null, operation);
                            MergeResult mergeResult = TypeUtil.resolveMerge(entry.getMerge(), holder.writeTree, location, map);
                            WriteDelegate delegate = holder.writeTree;
                            WriteLocation location2 = entry.location;
                            MergeResult mergeResult2 = entry.getMerge();
                            long id = entry.id;
                            delegate.getClass();
                            MergeQuery query = new MergeQuery(delegate, location2, mergeResult2, id, mergeResult);
                            List queryResult = (List) delegate.store.run(query);
                        }
                        previous = entryId;
                    }
                    nodes.Key firstKey = ConstantKeys.primaryKey;
                    Boolean falseValue = Boolean.FALSE;
                    // Both info keys are set to false only after the replay has finished.
                    holder.updateInfo(firstKey, falseValue);
                    holder.updateInfo(ConstantKeys.secondaryKey, falseValue);
                    return;
                }
            case 19:
                b();
                return;
            case 20:
                {
                    SocketWriter writer = (SocketWriter) d;
                    writer.getClass();
                    try {
                        // take() blocks until a buffer is queued. Thread.interrupted() clears the
                        // interrupt flag as it checks it. Once stopped, the loop writes further
                        // buffers still in the queue.
                        while (!writer.stopped && !Thread.interrupted()) {
                            ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                            writer.channel.write(buffer);
                        }
                        for (; zero < writer.queue.size(); zero++) {
                            ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                            writer.channel.write(buffer);
                        }
                    } catch (IOException ioError) {
                        HandshakeException handshakeError = new HandshakeException("IO Exception", ioError);
                        SocketConnection owner = writer.connection;
                        owner.handshake.i(handshakeError);
                        if (owner.state == 3) {
                            owner.disconnect();
                        }
                        owner.reset();
                    } catch (InterruptedException interrupted) {}
                    return;
                }
            case 21:
                {
                    AppStartTrace trace = (AppStartTrace) d;
                    // u is set only while l is still null.
                    if (trace.l == null) {
                        trace.u = true;
                    }
                    return;
                }
            case 22:
                {
                    config.FetchScheduler task = (config.FetchScheduler) d;
                    if (task.isEnabled()) {
                        config.BackoffState backoff = task.metadata.getBackoff();
                        long currentTimeMillis = task.clock.currentTimeMillis();
                        // While the backoff's retryAfter time has not passed, the fetch is only
                        // rescheduled.
                        if (new Date(currentTimeMillis).before(backoff.retryAfter)) {
                            task.scheduleRetry();
                        } else {
                            ids.InstallationIds installations = (ids.InstallationIds) task.installations;
                            Task task1 = installations.getIdTask();
                            Task task2 = installations.getTokenTask();
                            // whenAllComplete succeeds even if the id or token task fails, so the
                            // continuation always runs and sees both outcomes.
                            Task task3 = Tasks.whenAllComplete(task1, task2);
                            com.applovin.exoplayer2.a.r_2 retry = new com.applovin.exoplayer2.a.r_2(task, task1, task2, 9);
                            ScheduledExecutorService scheduler = task.executor;
                            Task task4 = task3.continueWithTask(scheduler, retry);
                            Tasks.whenAllComplete(task4).continueWith(scheduler, new DispatchingCallback(19, task, task4));
                        }
                    }
                    return;
                }
            case 23:
                {
                    Context context = ((DelayedPostRunnable) d).context;
                    // The dialog is shown only for an AppCompatActivity that is not finishing.
                    // Showing a dialog over a finishing activity throws. The null check is
                    // redundant with instanceof, so cases 23 and 24 behave the same.
                    if (context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                        Lite.dialog.show();
                    }
                    return;
                }
            case 24:
                {
                    Context context = ((DelayedPostRunnable) d).context;
                    if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                        Lite.dialog.show();
                    }
                    return;
                }
            case 25:
                {
                    VideosFragment fragment = (VideosFragment) d;
                    // Loading is marked done before the page check, so it is reset even when no
                    // page is added.
                    fragment.isLoading = false;
                    if (fragment.allVideos != null && !fragment.isLastPage) {
                        // Pages hold 10 items, and the end is clipped to pageSize. For example,
                        // page 2 with 25 items gives start 20 and end 25.
                        int page = fragment.currentPage;
                        int start = page * 10;
                        int end = (page + 1) * 10;
                        int size = fragment.pageSize;
                        if (end > size) {
                            end = size;
                        }
                        Log.d("grk", "From: " + start + " To: " + end);
                        List sublist = fragment.allVideos.subList(start, end);
                        fragment.currentPageVideos = new ArrayList<>(sublist);
                        MixedFeedAdapter adapter = fragment.videosAdapter;
                        List items = adapter.items;
                        int missing = items == null ? 1 : 0;
                        // Drops the trailing placeholder item before appending the next page.
                        if (((items.size() == 0 ? 1 : zero) | missing) == 0) {
                            int last = adapter.items.size() - 1;
                            if (adapter.items.get(last) != null) {
                                adapter.items.remove(last);
                                adapter.notifyItemRemoved(last);
                            }
                        }
                        MixedFeedAdapter adapter2 = fragment.videosAdapter;
                        ArrayList pageVideos = fragment.currentPageVideos;
                        adapter2.getClass();
                        if (pageVideos != null) {
                            for (Object item : pageVideos) {
                                adapter2.addItem(item);
                            }
                        }
                        // A blank placeholder is appended while more pages remain; otherwise the
                        // fragment is marked as on its last page.
                        if (fragment.currentPage < fragment.pageCount) {
                            fragment.videosAdapter.addItem(new Object());
                        } else {
                            fragment.isLastPage = true;
                        }
                    }
                    return;
                }
            case 26:
                {
                    AllDownloader downloader = (AllDownloader) ((SearchTextWatcher) ((b5_2) d).d).owner;
                    // The search text is stored in sourceUrl first. A text containing
                    // "facebook.com" anywhere is then checked again by the host of the parsed URL.
                    if ((downloader.sourceUrl = downloader.searchBox.getText().toString()).contains("facebook.com")) {
                        com.facebook.login.v_2.S(downloader);
                        String sourceUrl = downloader.sourceUrl;
                        try {
                            downloader.createDownloadFolder();
                            String host = new URL(sourceUrl).getHost();
                            Log.e("initViews: ", host);
                            if (host.contains("facebook.com")) {
                                com.facebook.login.v_2.S(downloader);
                                new ParseVideoTask(downloader).execute(new String[]{sourceUrl});
                            } else {
                                downloader.showDownloadSheet();
                            }
                        } catch (Exception parseError) {
                            parseError.printStackTrace();
                            downloader.showDownloadSheet();
                        }
                    } else if (downloader.sourceUrl.contains("instagram.com")) {
                        downloader.fetchInstagramInfo(downloader.sourceUrl);
                    } else {
                        downloader.showDownloadSheet();
                    }
                    return;
                }
            case 27:
                {
                    String[] urlArgs = new String[1];
                    PinnedWebViewClient client = (PinnedWebViewClient) d;
                    WebViewActivity activity = client.activity;
                    urlArgs[0] = activity.extraUrl = activity.webView.getUrl();
                    Boolean pinnedFlag = Boolean.FALSE;
                    String[] columns = {"Link"};
                    // sqlite_master is checked for the table first, so the link lookup never runs
                    // when the table is missing.
                    Cursor cursor = (activity.database = activity.openOrCreateDatabase("PinToList.db", 0, null))
                            .rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'MYPinnedDatabase'",
                            null);
                    int found;
                    lookup: {
                        if (cursor != null) {
                            int count;
                            // If getCount() throws, the cursor is still closed; a close failure is
                            // attached to the thrown error as suppressed.
                            try {
                                count = cursor.getCount();
                            } catch (Throwable countError) {
                                try {
                                    cursor.close();
                                } catch (Throwable closeError) {
                                    countError.addSuppressed(closeError);
                                }
                                throw countError;
                            }
                            if (count > 0) {
                                cursor.close();
                                found = 1;
                                break lookup;
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        found = 0;
                    }
                    if (found != 0) {
                        Cursor linkCursor = activity.database.query("PinToList.db", columns, "Link = ?", urlArgs, null, null, null);
                        if (linkCursor != null && linkCursor.moveToFirst()) {
                            pinnedFlag = Boolean.TRUE;
                        }
                    }
                    activity.pinned = pinnedFlag;
                    WebViewActivity activity2 = client.activity;
                    // loading follows pinned: true when the URL was found, false otherwise.
                    if (activity2.pinned) {
                        activity2.loading = true;
                    } else {
                        activity2.loading = false;
                    }
                    return;
                }
            case 28:
                ((ProgressView) d).setProgress(0.0F);
                return;
            default:
                ((YouTubePlayerSeekBar) d).getVideoDurationTextView().setText("");
                return;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
