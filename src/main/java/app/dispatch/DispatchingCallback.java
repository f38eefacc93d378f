/*
 * A multi-purpose callback object that holds an int `kind` plus two untyped values, `target` and
 * `argument`, and implements many unrelated callback interfaces. Each interface method casts
 * `target` and `argument` to the types it needs and forwards to them. `apply`, `execute`,
 * `invoke(Object)` and `then` also switch on `kind` to pick one of several behaviours. The `Task`
 * continuation path is the most involved: depending on `kind`, it re-dispatches an intent, clears
 * a pending request, records a config fetch outcome, chains a fetch, or manages a realtime
 * connection and its retry policy.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import androidx.emoji2.text.t_2;

import auth.TokenForwarder;
import auth.TokenSource;

import authapi.AuthProvider;

import callbacks.TokenCallback;

import com.applovin.exoplayer2.a.s_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.cyvalin.uikit.components.audiovideo.ZegoBaseAudioVideoForegroundView;
import com.cyvalin.uikit.components.audiovideo.ZegoForegroundViewProvider;
import com.cyvalin.uikit.plugin.common.PluginCallbackListener;
import com.cyvalin.uikit.prebuilt.call.ZegoUIKitPrebuiltCallConfig;
import com.cyvalin.uikit.prebuilt.call.ZegoUIKitPrebuiltCallFragment;
import com.cyvalin.uikit.prebuilt.call.invite.widget.ZegoSendCallInvitationButton;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;

import configerrors.ServerException;
import configerrors.ThrottledException;

import configsync.FetchHandler;
import configsync.FetchMetadata;
import configsync.RealtimeClient;

import database.DatabaseCallback;

import db.DeferredProvider;
import db.TokenResultListener;

import eventbus.Event;
import eventbus.EventListener;

import eventstore.EventStore;
import eventstore.IndexedCallback;

import executors.IndexedExecutor;

import functions.Mapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.CompletionListener;

import messaging.IntentDispatcher;
import messaging.PendingRequests;

import metrics.DropReason;

import sqlite.Database;

import support.ObjectChecks;

import sync.CriticalWork;

import tokens.TokenFetcher;

import uploader.Uploader;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour a callback method runs.
 */
public final class DispatchingCallback
        implements
        Mapper,
        p_2.a_2,
        p_2.b_2,
        CriticalWork,
        EventListener,
        Continuation,
        TokenFetcher,
        CompletionListener,
        ZegoForegroundViewProvider,
        PluginCallbackListener
{
    /**
     * Branch selector for the switching methods; the values matched are 1, 3, 5 to 9, 11 and 15 to
     * 18, and any other value falls into the default branch of whichever switch runs. Methods
     * without a switch ignore it.
     */
    public final int kind;

    /**
     * Receiver of the forwarded call; each method casts it to its own expected type, so a `kind`
     * paired with the wrong target fails with `ClassCastException` when the callback fires.
     */
    public final Object target;

    /**
     * Second value each method needs (a date, a task, a map, an activity and so on), cast the same
     * way as `target`.
     */
    public final Object argument;


    /**
     * Stores the three values as given, with no checks; mismatches surface only when a callback
     * method later casts them.
     */
    public DispatchingCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    /**
     * Records a fetch outcome in the handler's metadata. Success stores status -1 and the time
     * taken from `argument`, so a `Date` of 1000 ms writes `last_fetch_time_in_millis` = 1000. A
     * throttling failure and any other failure are recorded through different methods. A failed
     * task with a null exception changes nothing.
     */
    private final void onFetchResult(Task task) {
        FetchHandler fetcher = (FetchHandler) target;
        Date date = (Date) argument;
        int[] table = FetchHandler.TABLE;
        fetcher.getClass();
        if (task.isSuccessful()) {
            FetchMetadata metadata = fetcher.metadata;
            // The status and time are edited together while holding the metadata's lock; `apply()`
            // then writes the preferences asynchronously.
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            return;
        }
        if (exception instanceof ThrottledException) {
            fetcher.metadata.recordThrottled();
            return;
        }
        fetcher.metadata.recordFailure();
    }

    /**
     * Opens the realtime stream from the `HttpURLConnection` produced by `fetchTask`. On a 200
     * response it resets the retry count and backoff, then hands the connection to a listener.
     * Whichever way it ends, it closes the connection, clears the connecting flag and schedules
     * either an immediate retry or a backoff retry. The resulting task is a null result rather
     * than a failure.
     */
    private final Task connectRealtime() throws Exception {
        IOException e;
        RealtimeClient client = (RealtimeClient) target;
        Task fetchTask = (Task) argument;
        int[] table = RealtimeClient.TABLE;
        client.getClass();
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed fetch is rethrown as `IOException` so it takes the same close-and-retry
            // handling as a network error.
            if (!fetchTask.isSuccessful()) {
                throw new IOException(fetchTask.getException());
            }
            client.setConnecting(true);
            connection = (HttpURLConnection) fetchTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                // The retry counter is reset under the client's monitor, so it is written under
                // the same lock other synchronized client code uses.
                synchronized (client) {
                    client.retries = 8;
                }
                client.backoffMetadata.setBackoff(0, FetchMetadata.RESET_TIME);
                client.openListener(connection).listen();
            }
        } catch (IOException caught) {
            e = caught;
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            RealtimeClient.closeConnection(connection);
            client.setConnecting(false);
            // A null code means no HTTP response was read, for example because the fetch task
            // failed; that case counts as retryable.
            boolean retryable = responseCode != null ? RealtimeClient.isRetryable(responseCode) : true;
            if (retryable) {
                client.markRetryTime(new Date(client.clock.currentTimeMillis()));
            }
            // A 200 whose listener later threw `IOException` still retries at once instead of
            // backing off.
            if (retryable || responseCode == 200) {
                client.retryNow();
                return Tasks.forResult(null);
            }
            String format2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{ responseCode });
            // For a 403, the generic status message is replaced with text read from the
            // connection's error stream.
            if (responseCode == 403) {
                format2 = RealtimeClient.readErrorMessage(connection.getErrorStream());
            }
            new ServerException(responseCode, format2, 0);
            client.retryWithBackoff();
            return Tasks.forResult(null);
        } catch (Throwable failure) {
            // any other failure gets the same cleanup before it propagates
            RealtimeClient.closeConnection(connection);
            client.setConnecting(false);
            // Same decision as the `IOException` path, but after scheduling the retry the original
            // throwable still propagates to the task.
            boolean retryable = responseCode != null ? RealtimeClient.isRetryable(responseCode) : true;
            if (retryable) {
                client.markRetryTime(new Date(client.clock.currentTimeMillis()));
            }
            if (retryable || responseCode == 200) {
                client.retryNow();
            } else {
                String format3 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{ responseCode });
                if (responseCode == 403) {
                    format3 = RealtimeClient.readErrorMessage(connection.getErrorStream());
                }
                new ServerException(responseCode, format3, 0);
                client.retryWithBackoff();
            }
            throw failure;
        }
        // Reached when the listener returns normally or the response was not 200. Example: for a
        // 403 that `isRetryable` rejects, the error-stream message is read and `retryWithBackoff`
        // runs; for a 200 the client retries at once.
        RealtimeClient.closeConnection(connection);
        client.setConnecting(false);
        boolean retryable = RealtimeClient.isRetryable(responseCode);
        if (retryable) {
            client.markRetryTime(new Date(client.clock.currentTimeMillis()));
        }
        if (!retryable && responseCode != 200) {
            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{ responseCode });
            if (responseCode == 403) {
                format = RealtimeClient.readErrorMessage(connection.getErrorStream());
            }
            new ServerException(responseCode, format, 0);
            client.retryWithBackoff();
            return Tasks.forResult(null);
        }
        client.retryNow();
        return Tasks.forResult(null);
    }

    /**
     * Resolves an auth token for `callback`, delivering through a `TokenForwarder` that wraps the
     * executor from `argument`. Provider kind 0 checks the held reference and delivers null. Any
     * other kind asks the held `AuthProvider` for a token, passing `refresh`, or delivers null
     * when no provider is set.
     */
    public final void fetchAuthToken(boolean refresh, TokenCallback callback) {
        TokenSource source = (TokenSource) target;
        ScheduledExecutorService executor = (ScheduledExecutorService) argument;
        TokenForwarder forwarder = new TokenForwarder(executor, callback, 2);
        DeferredProvider provider = (DeferredProvider) source;
        int providerKind = provider.kind;
        AtomicReference reference = provider.reference;
        switch (providerKind) {
            case 0:
                ObjectChecks.check(reference.get());
                forwarder.deliver(null);
                break;
            default:
                AuthProvider authProvider = (AuthProvider) reference.get();
                if (authProvider != null) {
                    ((FirebaseAuth) authProvider).a(refresh).addOnSuccessListener(new TokenResultListener(forwarder, 2)).addOnFailureListener(new TokenResultListener(forwarder, 3));
                } else {
                    forwarder.deliver(null);
                }
                break;
        }
    }

    /**
     * For `kind` 1, runs `target` as SQL with `argument` as its bind array on the supplied
     * `Database` and returns null. Other kinds detach the database's listener.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 1:
                ((Database) obj).execSql(((String) target), (Object[]) argument);
                break;
            default:
                DatabaseCallback databaseCallback = (DatabaseCallback) target;
                Database database = (Database) obj;
                databaseCallback.getClass();
                database.setListener(null);
                databaseCallback.getClass();
                throw null;
        }
        return null;
    }

    /**
     * When the result's `h()` check passes, its `d()` value is cast to `ReviewInfo` and passed,
     * with the activity from `argument`, to the manager's `a` call. A completion callback of
     * variant 24 is attached to that call.
     */
    @Override
    public final void onComplete(t_2 result) {
        com.google.android.play.core.review.b_2 reviewManager = (com.google.android.play.core.review.b_2) target;
        Activity activity = (Activity)argument;

        try {
            if (result.h()){
                reviewManager.a(activity, (ReviewInfo) result.d()).a(new IndexedCallback(24));
            }
        }catch (Exception ex){
            // a failing review flow is ignored
        }
    }

    /**
     * Forwards the map to the button's static `d`, with the button from `target` and the string
     * from `argument`.
     */
    @Override
    public final void callback(Map map) {
        ZegoSendCallInvitationButton.d((ZegoSendCallInvitationButton) target, (String) argument, map);
    }

    /**
     * Fans one event out to two listeners in order; if the first throws, the second never receives
     * the event.
     */
    @Override
    public final void onEventCallback(Event event) {
        EventListener first = (EventListener) target;
        EventListener second = (EventListener) argument;
        first.onEventCallback(event);
        second.onEventCallback(event);
    }

    /**
     * For `kind` 11, deletes the given event ids in one statement. Otherwise, for each map entry
     * it records the entry's count against its key in the metrics store, with drop reason
     * `INVALID_PAYLOD`.
     */
    @Override
    public final Object execute() {
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 11:
                Uploader uploader = (Uploader) target;
                Iterable iterable = (Iterable) argument;
                ((EventStore) uploader.eventStore).getClass();
                // An empty id list skips the statement entirely, so no `DELETE` runs with an empty
                // `IN` clause.
                if (iterable.iterator().hasNext()) {
                    ((EventStore) uploader.eventStore).getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable)).execute();
                    return null;
                }
                return null;
            default:
                Uploader metricsUploader = (Uploader) target;
                // Each entry gets its own transaction. Map values must be `Integer`; they are
                // widened to `long`, so a value of 3 records a count of 3L.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) argument).entrySet()) {
                    long count = (long) ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventStore) metricsUploader.metricsStore).getClass();
                    ((EventStore) metricsUploader.metricsStore).runInTransaction(new s_2(key, count, reason));
                }
                return null;
        }
    }

    /**
     * Delegates view creation to the fragment's static `d`, with the fragment from `target` and
     * the call config from `argument`.
     */
    @Override
    public final ZegoBaseAudioVideoForegroundView getForegroundView(ViewGroup viewGroup, ZegoUIKitUser zegoUIKitUser) {
        return ZegoUIKitPrebuiltCallFragment.d((ZegoUIKitPrebuiltCallFragment) target, (ZegoUIKitPrebuiltCallConfig) argument, viewGroup, zegoUIKitUser);
    }

    /**
     * Routes an event to one static handler on `a_2`, chosen by `kind`; `obj` is the listener and
     * `argument` the payload. Kind 4 and any other unmatched value go to `h0`.
     */
    @Override
    public final void invoke(Object obj) {
        int i = kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (i) {
            case 3:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) target, (ak) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) target, (ac_2) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 6:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 7:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) target, (am) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 8:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) target, (o_2) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 9:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.h.m_2) argument, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    /**
     * Forwards the result flag and both lists to the fragment's static `e`, together with the
     * string held in `argument`.
     */
    @Override
    public final void onResult(boolean z, List list, List list2) {
        ZegoUIKitPrebuiltCallFragment.e((ZegoUIKitPrebuiltCallFragment) this.target, (String) this.argument, z, list, list2);
    }

    /**
     * Continuation whose behaviour is chosen by `kind`; kinds 15 to 18 are handled inline and any
     * other kind runs `connectRealtime`.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 15:
                Context context = (Context) target;
                android.content.Intent intent = (android.content.Intent) argument;
                Object lock = IntentDispatcher.lock;
                // Below Android O the result is never read and the original task passes through
                // unchanged.
                if (PlatformVersion.isAtLeastO()) {
                    // `getResult` throws if the task failed, and the result must be an `Integer`.
                    // Example: a result of 402 on Android O or later dispatches the intent again
                    // and returns that new continued task.
                    int intValue = ((Integer) task.getResult()).intValue();
                    if (intValue == 402) {
                        return IntentDispatcher.dispatch(context, intent).continueWith(new IndexedExecutor(9), new IndexedCallback(20));
                    }
                }
                return task;

            case 16:
                PendingRequests store = (PendingRequests)target;
                String key = (String)argument;
                // Removes the key under the store's lock, then returns the same task so later
                // continuations still see its original result.
                synchronized (store) {
                    store.pending.remove(key);
                    return task;
                }

            case 17:
                // The fetch outcome is recorded as a side effect, and the task itself is returned
                // so the chain keeps its result.
                onFetchResult(task);
                return task;

            case 18:
                FetchHandler fetchHandler = (FetchHandler)target;
                Map map = (Map)argument;
                int[] table = FetchHandler.TABLE;
                // Chains a new fetch with 0L as its first argument, the completed task and the map
                // from `argument`.
                return fetchHandler.fetch(0L, task, map);

        }

        return connectRealtime();

    }

    /**
     * Two-argument variant that ignores `kind` and always forwards to `a_2.M`, with the `an` value
     * from `argument` and the given flags.
     */
    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) target, (an) argument, (com.applovin.exoplayer2.a.b_2) obj, flags);
    }

}
