/*
 * Bundles many unrelated jobs in one Runnable, chosen by type in run. Each job reads two slots,
 * target and payload, whose classes depend on the type, so callers must pair them correctly or a
 * cast fails with ClassCastException. Types 0 to 2 deliver CompletionDispatcher callbacks. The
 * other types cover token refresh, auth listener fan-out, web socket frames, player events, stream
 * and subscription steps, and queue draining. Only the final branch replaces payload, which lets
 * it walk a queue of tasks.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.PermissionRequest;

import androidx.appcompat.app.t0_2;
import androidx.emoji2.text.t_2;

import ads.AdPresenter;

import authlisteners.ListenerRegistration;

import authstate.AuthStateEvent;

import callbacks.TaskCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.j4_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import config.RegionConfig;

import connection.WebSocketConnection;

import coroutinecontext.DefaultContext;

import coroutines.ExceptionHandling;
import coroutines.QueuedTask;
import coroutines.TaskQueue;

import events.Event;
import events.EventRaiser;

import firebase.AppInstances;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import limited.LimitedRunner;

import listeners.UpdateListener;

import logging.Logger;

import messages.Message;

import notifier.ListenerNotifier;

import org.json.JSONObject;

import player.PlaybackQuality;
import player.PlaybackRate;
import player.PlayerBridge;
import player.PlayerError;
import player.PlayerState;

import playerlisteners.PlayerListener;

import results.ResultCallback;

import scheduled.ScheduledTask;

import scheduling.DelayedRunner;

import security.TokenState;

import streams.QueuedSignal;
import streams.ScheduledObserver;
import streams.SerializedEmitter;
import streams.SubscribeOnObserver;
import streams.SubscribeOnSource;

import subscriptions.Subscription;
import subscriptions.SubscriptionSet;

import tokens.TokenRefresher;

import util.Casts;

import websocket.WebSocketException;

public final class TaskRunnable implements Runnable {

    /**
     * Any value outside 0 to 25 falls into the default queue-draining branch.
     */
    public final int type;

    public final Object target;

    /**
     * Not final because the default branch stores each next task here before running it.
     */
    public Object payload;

    /**
     * Type 1: rechecks the listener under the dispatcher lock and passes task.c() to onFailure
     * while still holding that lock.
     */
    private final void notifyFailure() {
        synchronized (((CompletionDispatcher) target).lock) {
            FailureListener listener = (FailureListener) ((CompletionDispatcher) target).listener;
            if (listener != null) {
                listener.onFailure(((t_2) this.payload).c());
            }
        }
    }

    /**
     * Type 2 counterpart: passes task.d() to onSuccess under the same lock.
     */
    private final void notifySuccess() {
        synchronized (((CompletionDispatcher) target).lock) {
            SuccessListener listener = (SuccessListener) ((CompletionDispatcher) target).listener;
            if (listener != null) {
                listener.onSuccess(((t_2) this.payload).d());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The listener is called with the lock held, so a listener that blocks also blocks
                // every other reader of this lock.
                synchronized (((CompletionDispatcher) target).lock) {
                    CompletionListener listener = (CompletionListener) ((CompletionDispatcher) target).listener;
                    if (listener != null) {
                        listener.onComplete((t_2) this.payload);
                    }
                    return;
                }
            case 1:
                notifyFailure();
                return;
            case 2:
                notifySuccess();
                return;
            case 3:
                {
                    // When built by the last constructor, payload is the app name and has already
                    // been checked as non-empty.
                    FirebaseAuth instance = FirebaseAuth.getInstance(AppInstances.getByName((String) this.payload));
                    // The refresh starts only when field f of the auth instance is set; otherwise
                    // the branch does nothing.
                    if (instance.f != null) {
                        Task task = instance.a(true);
                        TokenRefresher.LOGGER.v("Token refreshing started");
                        // Only failures get a callback here; a successful refresh adds no listener
                        // in this branch.
                        task.addOnFailureListener(new TaskCallback(this, 26));
                    }
                    return;
                }
            case 4:
                {
                    // Each registration gets its own notification posted to its own executor, so
                    // listeners may run in parallel and after this method returns.
                    for (ListenerRegistration registration : (CopyOnWriteArrayList<ListenerRegistration>) ((FirebaseAuth) this.payload).c) {
                        AuthStateEvent event = (AuthStateEvent) target;
                        t0_2 notification = new t0_2(17, registration.listener, event);
                        registration.executor.execute(notification);
                    }
                    Iterator iterator = ((FirebaseAuth) this.payload).b.iterator();
                    if (iterator.hasNext()) {
                        Casts.check(iterator.next());
                        throw null;
                    }
                    return;
                }
            case 5:
                ListenerNotifier.notifyListener((ListenerNotifier) target, (UpdateListener) this.payload);
                return;
            case 6:
                {
                    WebSocketConnection socket = (WebSocketConnection) ((j4_2) target).e;
                    String message = (String) this.payload;
                    // Messages for a closed socket are dropped; any other message first resets the
                    // keep-alive timer.
                    if (!socket.closed) {
                        socket.resetKeepAlive();
                        // While a frame buffer exists, the message is treated as the next frame.
                        if (socket.frameBuffer != null) {
                            socket.appendFrame(message);
                        } else {
                            String remainder = null;
                            // A short numeric message announces how many frames follow.
                            parse: {
                                // Examples: "3" calls handleFrameCount(3) and appends nothing. "0"
                                // or "-2" parse but call nothing. "hello", or any text longer than
                                // six characters, calls handleFrameCount(1) and then appends the
                                // text as that single frame.
                                if (message.length() <= 6) {
                                    try {
                                        int frameCount = Integer.parseInt(message);
                                        if (frameCount > 0) {
                                            socket.handleFrameCount(frameCount);
                                        }
                                        break parse;
                                    } catch (NumberFormatException e) {
                                    }
                                }
                                socket.handleFrameCount(1);
                                remainder = message;
                            }
                            if (remainder != null) {
                                socket.appendFrame(remainder);
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    Throwable cause = ((WebSocketException) this.payload).getCause();
                    Object owner = target;
                    // An EOF cause is logged without the exception and any other cause logs the
                    // exception itself; both paths then close the connection.
                    if (cause != null && ((WebSocketException) this.payload).getCause() instanceof EOFException) {
                        ((WebSocketConnection) ((j4_2) owner).e).logger.debug("WebSocket reached EOF.", null);
                    } else {
                        ((WebSocketConnection) ((j4_2) owner).e).logger.debug("WebSocket error.", (WebSocketException) this.payload);
                    }
                    WebSocketConnection.handleClosed((WebSocketConnection) ((j4_2) owner).e);
                    return;
                }
            case 8:
                ((DelayedRunner) target).pending = null;
                ((Runnable) this.payload).run();
                return;
            case 9:
                // Events fire in list order on this thread, and an exception from one stops the
                // rest.
                for (Event event : (ArrayList<Event>) this.payload) {
                    EventRaiser raiser = (EventRaiser) target;
                    if (((Logger) raiser.logger).isDebugEnabled()) {
                        ((Logger) raiser.logger).debug("Raising " + event.toString(), null);
                    }
                    event.fire();
                }
                return;
            case 10:
                {
                    PermissionRequest request = (PermissionRequest) this.payload;
                    // Grants every resource the request asks for, with no filtering.
                    request.grant(request.getResources());
                    return;
                }
            case 11:
                {
                    Object context = target;
                    String time = String.valueOf(System.currentTimeMillis());
                    // Regions 2 and 3 each pick a fixed host; any other region gives an empty
                    // host, leaving only the path.
                    int region = RegionConfig.region;
                    String host = region != 2 ? region != 3 ? "" : "https://sdfp-va.byteoversea.com"
                            : "https://sdfp-sg.byteoversea.com";
                    try {
                        String url = host.concat("/v1/getInfoPgl");
                        // Timing is captured only when flag a is set; otherwise start and end stay
                        // 0 and nothing is logged.
                        long start = com.pgl.sys.ces.b_2.a().a ? Calendar.getInstance().getTimeInMillis() : 0L;
                        byte[] data = (byte[]) com.pgl.sys.ces.a_2.meta(301, (Context) context, null);
                        long end = com.pgl.sys.ces.b_2.a().a ? Calendar.getInstance().getTimeInMillis() : 0L;
                        if (com.pgl.sys.ces.b_2.a().a) {
                            Log.d("CZL_Efficient", "[Efficient] selas : " + (end - start));
                        }
                        // Missing or empty data throws, and the catch below turns that into status
                        // 500.
                        if (data == null || data.length <= 0) {
                            throw new NullPointerException("NullPointerException");
                        }
                        String requestUrl = url + "?os=android&app_key=" + TokenState.appKey + "&did=" + com.pgl.sys.ces.b_2.c()
                                + "&version=1.0.5&version_code=5&time=" + time;
                        int code = 504;
                        int attempt = 0;
                        // Up to three attempts, waiting a little longer after each failure.
                        while (attempt < 3) {
                            String response = com.bumptech.glide.e_2.d(requestUrl, data);
                            JSONObject object = new JSONObject(response);
                            code = object.getInt("code");
                            // Any code other than 200 or 202 counts as a failed attempt. The wait
                            // is 3 s after the first, 6 s after the second and 9 s after the
                            // third; the loop then ends and keeps the last code.
                            if (code != 200 && code != 202) {
                                attempt++;
                                long delay = attempt * 3 * 1000;
                                try {
                                    Thread.sleep(delay);
                                    // An interrupted sleep is ignored, and the next attempt still
                                    // runs.
                                    continue;
                                } catch (Throwable e) {
                                    continue;
                                }
                            }
                            if (code == 200) {
                                TokenState.tokenId = object.getString("token_id");
                            }
                            // A 202 also hands the new token id back through a second meta call.
                            if (code == 202) {
                                String tokenId = TokenState.tokenId = object.getString("token_id");
                                com.pgl.sys.ces.a_2.meta(302, (Context) context, tokenId);
                            }
                            break;
                        }
                        TokenState.statusCode = code;
                    } catch (Throwable e) {
                        TokenState.statusCode = 500;
                    } finally {
                        // Runs on success and on failure, so the report call is made whatever the
                        // outcome.
                        com.pgl.sys.ces.b_2.a().reportNow("SS-" + TokenState.statusCode);
                    }
                    // Here payload is the callback and target is the context; a null callback
                    // skips delivery.
                    ResultCallback callback = (ResultCallback) this.payload;
                    if (callback != null) {
                        callback.onResult(TokenState.result());
                    }
                    return;
                }
            case 12:
                // Types 12 to 16 share one shape: payload is the bridge, target is the event
                // value, and every listener receives that value together with the player instance.
                for (PlayerListener listener : (Collection<PlayerListener>) ((PlayerBridge) this.payload).player.getListeners()) {
                    listener.onStateChange(((PlayerBridge) this.payload).player.getInstance(), (PlayerState) target);
                }
                return;
            case 13:
                for (PlayerListener listener : (Collection<PlayerListener>) ((PlayerBridge) this.payload).player.getListeners()) {
                    listener.onError(((PlayerBridge) this.payload).player.getInstance(), (PlayerError) target);
                }
                return;
            case 14:
                for (PlayerListener listener : (Collection<PlayerListener>) ((PlayerBridge) this.payload).player.getListeners()) {
                    listener.onPlaybackQualityChange(((PlayerBridge) this.payload).player.getInstance(), (PlaybackQuality) target);
                }
                return;
            case 15:
                for (PlayerListener listener : (Collection<PlayerListener>) ((PlayerBridge) this.payload).player.getListeners()) {
                    listener.onPlaybackRateChange(((PlayerBridge) this.payload).player.getInstance(), (PlaybackRate) target);
                }
                return;
            case 16:
                for (PlayerListener listener : (Collection<PlayerListener>) ((PlayerBridge) this.payload).player.getListeners()) {
                    listener.onVideoId(((PlayerBridge) this.payload).player.getInstance(), (String) target);
                }
                return;
            case 17:
                {
                    PermissionRequest request = (PermissionRequest) this.payload;
                    request.grant(request.getResources());
                    return;
                }
            case 18:
                ((AdPresenter) ((com.unity3d.scar.adapter.common.g_2) target).c).show((Activity) this.payload);
                return;
            case 19:
                {
                    Object observer = target;
                    // The worker is disposed in finally, so it is released even if onError throws.
                    try {
                        ((ScheduledObserver) observer).downstream.onError((Throwable) this.payload);
                    } finally {
                        ((ScheduledObserver) observer).worker.dispose();
                    }
                    return;
                }
            case 20:
                ((ScheduledObserver) target).downstream.onNext(this.payload);
                return;
            case 21:
                ((SubscribeOnSource) target).source.subscribe((SubscribeOnObserver) this.payload);
                return;
            case 22:
                {
                    SerializedEmitter emitter = (SerializedEmitter) target;
                    Message message = (Message) this.payload;
                    // The message is always queued, but only the caller that wins enterDrain runs
                    // drainLoop; other callers leave it to the drain already running.
                    QueuedSignal signal = new QueuedSignal(message, false);
                    emitter.queue.offer(signal);
                    if (emitter.enterDrain()) {
                        emitter.drainLoop();
                    }
                    return;
                }
            case 23:
                ((Subscription) this.payload).cancelled = true;
                ((SubscriptionSet) target).subscriptions.remove((Subscription) this.payload);
                return;
            case 24:
                ((TaskQueue) target).enqueue((QueuedTask) this.payload);
                return;
            case 25:
                ((TaskQueue) this.payload).enqueueScheduled((ScheduledTask) target);
                return;
            default:
                {
                    // Runs queued tasks in a row, handing back to the dispatcher after 16 when it wants that.
                    int count = 0;
                    LimitedRunner runner;
                    // Trace: run payload, then fetch the next task, returning as soon as the queue
                    // is empty. count reaches 16 after the sixteenth task. From then on, each pass
                    // continues only while isDispatchNeeded is false; otherwise the branch
                    // re-dispatches this same runnable so other work can run.
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable e) {
                            // A throwing task is reported to the default context, and the loop
                            // goes on to the next one.
                            ExceptionHandling.handle(DefaultContext.INSTANCE, e);
                        }
                        runner = (LimitedRunner) target;
                        AtomicIntegerFieldUpdater running = LimitedRunner.RUNNING;
                        Runnable next = runner.nextTask();
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                    } while (++count < 16 || !runner.dispatcher.isDispatchNeeded());
                    runner.dispatcher.dispatch(runner, this);
                    return;
                }
        }
    }

    /**
     * Takes type first, then target, then payload; the next constructor takes payload first and
     * type last, so mixing them up swaps the two slots.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Fixes type 3; checkNotEmpty rejects a null or empty app name before anything is posted.
     */
    public TaskRunnable(TokenRefresher refresher, String appName) {
        this.type = 3;
        this.target = refresher;
        this.payload = Preconditions.checkNotEmpty(appName);
    }
}
