/*
 * Runs one of many unrelated deferred jobs, chosen by the kind number, wherever it is posted or
 * run; the three object slots carry that job's arguments and each case casts them to its own
 * types. Most cases finish in one pass. Kind 13 can repost itself after one second, kind 25 hands
 * itself back to p0_2.m while a scroll is still moving, kind 3 posts a kind-2 runnable, and kind
 * 21 posts a kind-20 runnable. The constructors store arguments in different orders, so the
 * matching constructor decides which slot each value lands in.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;

import androidx.appcompat.app.y_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.h2_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.q_2;
import androidx.work.r_2;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.a2_2;
import com.appodeal.ads.c1_2;
import com.appodeal.ads.c3_2;
import com.appodeal.ads.d2;
import com.appodeal.ads.l1_2;
import com.appodeal.ads.m5_2;
import com.appodeal.ads.o1_2;
import com.appodeal.ads.q2_2;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.a0_2;
import com.appodeal.ads.utils.b0_2;
import com.appodeal.ads.utils.c0_2;
import com.appodeal.ads.utils.o_2;
import com.appodeal.ads.v1_2;
import com.appodeal.ads.w1_2;
import com.appodeal.ads.w_2;
import com.appodeal.ads.x1_2;
import com.appodeal.ads.x3_2;
import com.appodeal.ads.y1_2;
import com.appodeal.ads.z1_2;
import com.explorestack.iab.mraid.MraidView;
import com.facebook.internal.x_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.assetpacks.zzbn;

import hb.j0_2;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import p3.n_2;
import p3.p_2;

import p9.k0_2;
import p9.r0_2;
import p9.s1_2;

import pb.t_2;

import q0.p0_2;

import va.b1_2;

/**
 * Runnable whose work is selected by {@link #kind}; the three object slots hold that work's arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * First argument slot; its type depends on kind, and a wrong type only fails with
     * ClassCastException when run reaches the cast.
     */
    public final Object first;
    /**
     * Picks the branch in run. Values 0 to 28 have their own case and any other value falls to the
     * default write branch; it is not final, so it can be changed before the runnable runs.
     */
    public int kind;
    public final Object second;
    public final Object third;

    /**
     * Used by kind 17, with the Context in the first slot, the b0_2 record in the second and a
     * String array for m5_2.r in the third. g is set only when m5_2.r accepts the array; otherwise
     * a message is logged. A FileNotFoundException is also reported through m5_2.D. Whatever
     * happens, f is set and the listeners in a are told the final g value.
     */
    private void checkIntegration() {
        try {
            c0_2.b((Context) this.first, (b0_2) this.second);
            if (m5_2.r((String[]) this.third)) {
                ((b0_2) this.second).g = true;
            } else {
                // The name in the message is the part of c before its first dot, passed through
                // m5_2.i; for example, c = "foo.bar" gives "foo".
                Log.log("SDK", "Integration", String.format("failed to load classes for DX: %s", new Object[]{m5_2.i(((b0_2) this.second).c.split("\\.")[0])}));
            }
        } catch (FileNotFoundException e) {
            Context context = (Context) this.first;
            String format = String.format("ERROR: %s not found", new Object[]{m5_2.i(((b0_2) this.second).c.split("\\.")[0])});
            Log.log("SDK", "Integration", format);
            m5_2.D(context, format);
            Log.log(e);
        } catch (Throwable th) {
            Log.log(th);
        }
        b0_2 integration = (b0_2) this.second;
        // f is set on success and on failure, so it marks the check as finished rather than as
        // passed.
        integration.f = true;
        // The listener list is read and cleared under the c0_2 class lock, so code holding the
        // same lock sees either the full list or null.
        synchronized (c0_2.class) {
            ArrayList listeners = integration.a;
            if (listeners != null) {
                for (a0_2 listener : (ArrayList<a0_2>) listeners) {
                    boolean loaded = integration.g;
                    ((c1_2) listener).a(loaded);
                }
                // Nulling the list means each registered listener is called once; when a is
                // already null, no listener is called.
                integration.a = null;
            }
        }
    }

    /**
     * Used by kind 10: the first slot is the request, the second holds the response, and the third
     * is an optional runnable run last. When g is null, the value e goes to b. Otherwise the error
     * goes to the listener h, which is read under lock g; if h is null at that moment, the error
     * is not delivered.
     */
    private void deliverResponse() {
        ((p3.l_2) this.first).i();
        if (((u1.l_2) this.second).g == null) {
            ((p3.l_2) this.first).b(((u1.l_2) this.second).e);
        } else {
            p3.l_2 request = (p3.l_2) this.first;
            p_2 error = (p_2) ((u1.l_2) this.second).g;
            n_2 listener = null;
            synchronized (request.g) {
                listener = request.h;
            }
            if (listener != null) {
                listener.f(error);
            }
        }
        // When d is true, the response is intermediate: the request gets a marker through a and is
        // not finished. Otherwise it is finished through d with the tag "done".
        if (((u1.l_2) this.second).d) {
            ((p3.l_2) this.first).a("intermediate-response");
        } else {
            ((p3.l_2) this.first).d("done");
        }
        // The third slot runs only after delivery and the finish step; null is allowed.
        Runnable runnable = (Runnable) this.third;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Used by kind 12. Every listener in the first-slot list gets the same outcome: finished when
     * c of the third-slot object is true, otherwise failed with the second-slot LoadingError.
     * Afterwards, those same listeners are removed from that object's list a under its class lock.
     */
    private void notifyListeners() {
        for (com.appodeal.ads.adapters.bidmachine.c_2 listener : (List<com.appodeal.ads.adapters.bidmachine.c_2>) this.first) {
            if (((com.appodeal.ads.adapters.bidmachine.d_2) this.third).c) {
                listener.onInitializationFinished();
            } else {
                listener.onInitializationFailed((LoadingError) this.second);
            }
        }
        synchronized (com.appodeal.ads.adapters.bidmachine.d_2.class) {
            ((com.appodeal.ads.adapters.bidmachine.d_2) this.third).a.removeAll((List) this.first);
        }
    }

    /**
     * Used by kind 16. Helpers are cached per key string in the shared map c, and a missing one is
     * created under the class lock, so each key gets one helper instance. The file name replaces
     * each run of characters outside letters, digits and underscore with a single dash; for
     * example, key "my app.v2" becomes "my-app-v2" between the fixed prefix and ".sqlite".
     */
    private void openDatabase() {
        Context context = (Context) this.first;
        String str = (String) this.second;
        com.appodeal.ads.services.event_service.internal.n_2 store = (com.appodeal.ads.services.event_service.internal.n_2) this.third;
        HashMap hashMap = com.appodeal.ads.services.event_service.internal.b_2.c;
        com.appodeal.ads.services.event_service.internal.b_2 helper;
        synchronized (com.appodeal.ads.services.event_service.internal.b_2.class) {
            HashMap hashMap2 = com.appodeal.ads.services.event_service.internal.b_2.c;
            helper = (com.appodeal.ads.services.event_service.internal.b_2) hashMap2.get(str);
            if (helper == null) {
                // The helper keeps the application context, not the passed one, so a cached helper
                // holds no Activity context.
                helper = new com.appodeal.ads.services.event_service.internal.b_2(context.getApplicationContext(), "appodealStack-" + str.replaceAll("[^a-zA-Z0-9_]+", "-") + ".sqlite");
                hashMap2.put(str, helper);
            }
        }
        store.c = helper;
        // A writable database is opened with write-ahead logging only when store.c() returns
        // false; otherwise the existing b is kept.
        if (!store.c()) {
            store.b = store.c.getWritableDatabase();
            store.b.enableWriteAheadLogging();
        }
        // This log reads b after the branch, so b must already be set by now, either just above or
        // earlier.
        da.b_2.j("SQLiteEventStore", "create", "database: " + ((com.appodeal.ads.services.event_service.internal.n_2) this.third).b.getPath());
    }

    /**
     * Drops the manager's pending refresh reference B only while it still points at this runnable,
     * so a different runnable stored in B is left in place.
     */
    public final void clearRequest() {
        if (this == ((o1_2) this.third).B) {
            ((o1_2) this.third).B = null;
        }
    }

    @Override
    public final void run() {
        // Every case ends in return or throw, so there is no fall-through between kinds.
        switch (this.kind) {
            case 0:
                ComponentName componentName = (ComponentName) this.first;
                Object binder = this.second;
                Object connection = this.third;
                if (k_2.b) {
                    android.util.Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + componentName + " binder=" + (IBinder) binder);
                }
                a1.j_2.t(connection);
                throw null;
            // Kind 1 hands the typeface to the callback in the request's d field; nothing happens
            // if d is null.
            case 1:
                y_2 fontRequest = (y_2) this.first;
                Typeface typeface = (Typeface) this.second;
                h0.m_2 fontCallback = (h0.m_2) fontRequest.d;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            // Kind 2 passes the second slot to the consumer in the first slot; kind 3 uses this to
            // deliver its result.
            case 2:
                ((p0.a_2) this.first).accept(this.second);
                return;
            // Kind 3 runs the Callable on the current thread, then posts a kind-2 runnable to the
            // Handler in the third slot, so the consumer in the second slot receives the result on
            // that handler's thread. If call throws an Exception, the consumer receives null. The
            // four-argument constructor puts the consumer in the first slot and the result in the
            // second, which is what kind 2 reads.
            case 3:
                Object callResult = null;
                try {
                    callResult = ((Callable) this.first).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.third).post(new TaskRunnable(this, (p0.a_2) this.second, callResult, 2));
                return;
            // Kind 4 acts only while the operation is still in the list; because it is removed
            // first, a second run for the same operation does nothing.
            case 4:
                List list = (List) this.first;
                h2_2 pendingOperation = (h2_2) this.second;
                if (list.contains(pendingOperation)) {
                    list.remove(pendingOperation);
                    ((androidx.fragment.app.l_2) this.third).getClass();
                    androidx.fragment.app.l_2.j(pendingOperation);
                    return;
                }
                return;
            // Kind 5 waits on the future in the third slot and reports its Boolean under the name
            // in the second slot. The default is true, so an interrupted or failed get still
            // reports true.
            case 5:
                boolean succeeded = true;
                try {
                    succeeded = (Boolean) ((ca.a_2) this.third).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((i2.a_2) this.first).e((String) this.second, succeeded);
                return;
            // Kind 6 blocks until the first-slot future is done, then starts the work and hands
            // the future returned by startWork to the settable future in the second slot through
            // j. Any throwable, including one from the wait, goes to that settable future through
            // i instead.
            case 6:
                Object settableFuture = this.second;
                Object wrapper = this.third;
                try {
                    ((ca.a_2) this.first).get();
                    r_2.c().a(i2.m_2.v, String.format("Starting work for %s", new Object[]{((i2.m_2) wrapper).g.c}));
                    ((i2.m_2) wrapper).t = ((i2.m_2) wrapper).h.startWork();
                    ((s2.j_2) settableFuture).j(((i2.m_2) wrapper).t);
                    return;
                } catch (Throwable th) {
                    ((s2.j_2) settableFuture).i(th);
                    return;
                }
            // Kind 7 reads the finished result. A non-null result is stored in j, while null,
            // cancellation or failure leave j unchanged and only log. The finally block calls c on
            // the wrapper in every outcome.
            case 7:
                Object workName = this.second;
                Object workerWrapper = this.third;
                try {
                    q_2 workResult = (q_2) ((s2.j_2) this.first).get();
                    if (workResult != null) {
                        r_2.c().a(i2.m_2.v, String.format("%s returned a %s result.", new Object[]{((i2.m_2) workerWrapper).g.c, workResult}));
                        ((i2.m_2) workerWrapper).j = workResult;
                    } else {
                        r_2.c().b(i2.m_2.v, String.format("%s returned a null result. Treating it as a failure.", new Object[]{((i2.m_2) workerWrapper).g.c}));
                    }
                } catch (CancellationException e) {
                    r_2.c().d(i2.m_2.v, String.format("%s was cancelled", new Object[]{(String) workName}), e);
                } catch (InterruptedException | ExecutionException e2) {
                    r_2.c().b(i2.m_2.v, String.format("%s failed because it threw an exception/error", new Object[]{(String) workName}), e2);
                } finally {
                    ((i2.m_2) workerWrapper).c();
                }
                return;
            case 8:
                // Kind 8 looks up the spec by id through the database and tracks it only if it is
                // found and b() is true.
                q2.k_2 workSpec = ((WorkDatabase) this.first).t().i((String) this.second);
                if (workSpec == null || !workSpec.b()) {
                    return;
                }
                // Adding to the map i and the list j, and passing the whole list to k, all happen
                // as one step under lock f.
                synchronized (((p2.c_2) this.third).f) {
                    ((p2.c_2) this.third).i.put((String) this.second, workSpec);
                    ((p2.c_2) this.third).j.add(workSpec);
                    ((p2.c_2) this.third).k.c(((p2.c_2) this.third).j);
                }
                return;
            case 9:
                ((i2.k_2) this.first).y.h((String) this.second, (ae.g_2) this.third);
                return;
            case 10:
                deliverResponse();
                return;
            // Kind 11 gives the event to the dispatcher through a and calls b only after that.
            case 11:
                s3.d_2 dispatcher = (s3.d_2) this.first;
                dispatcher.a((u3.a_2) this.second);
                dispatcher.b();
                return;
            case 12:
                notifyListeners();
                return;
            // Kind 13 is built by the three-argument constructor, which wraps the activity in an
            // aa.b_2 holder. When w_2.l is set and m5_2.a() is non-null, that activity is used;
            // otherwise the held activity c is used.
            case 13:
                aa.b_2 holder = (aa.b_2) this.first;
                holder.getClass();
                Activity targetActivity;
                if (!w_2.l || (targetActivity = m5_2.a()) == null) {
                    targetActivity = (Activity) holder.c;
                }
                o1_2 adManager = (o1_2) this.third;
                // Without an activity there is nothing to render on, so the pending reference is
                // cleared and the refresh ends.
                if (targetActivity == null) {
                    Log.debug(adManager.t, "Refresh", "skip: no running activities fund");
                    clearRequest();
                    return;
                }
                l1_2 visibility = adManager.S(targetActivity);
                c3_2 adState = (c3_2) this.second;
                q2_2 request = (d2) adState.G();
                // A refresh needs all of these: a request from G, a non-null view v, v shown, and
                // S reporting VISIBLE. If any one is missing, the refresh ends and all three
                // values are logged.
                if (request == null || adManager.v == null || !adManager.v.isShown() || visibility.b != x3_2.VISIBLE) {
                    Log.debug(adManager.t, "Refresh", String.format("skip: %s / %s / %s", new Object[]{visibility.b, request, adManager.v}));
                    clearRequest();
                    return;
                } else if (o_2.c(m5_2.a())) {
                    Log.debug(adManager.t, "Refresh", "postponed: ads activity is visible");
                    o1_2.F.postDelayed(this, 1000);
                    return;
                } else if (!request.k(adState.F().b)) {
                    Log.debug(adManager.t, "Refresh", "skip: current ad request hasn't any loaded ad");
                    clearRequest();
                    return;
                } else {
                    // The pending reference is dropped before Q is asked to render with a new v1_2
                    // built from the state and T's result.
                    Log.debug(adManager.t, "Refresh", "requesting render");
                    clearRequest();
                    adManager.Q(targetActivity, new v1_2(adState.F(), adManager.T(targetActivity), false, request.h), adState);
                    return;
                }
            // Kind 14 builds a full-screen search panel over the activity. It has a text field
            // whose changes go to the adapter through y1_2, and a list below it that shows the
            // adapter's items and handles taps and long presses.
            case 14:
                Activity activity = (Activity) this.first;
                q2_2 adRequest = (q2_2) this.second;
                aa.b_2 selectionHolder = new aa.b_2(this);
                x1_2 itemSource = new x1_2(adRequest);
                com.appodeal.ads.utils.y_2 adapter = new com.appodeal.ads.utils.y_2(activity, itemSource);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundColor(Color.parseColor("#404040"));
                linearLayout.setTag("appodeal");
                // A clickable panel consumes touches, so taps on empty areas do not reach the
                // views underneath.
                linearLayout.setClickable(true);
                EditText editText = new EditText(activity);
                // The height is 56 density-independent pixels converted to pixels; for example, at
                // density 2.0 that is 112 px.
                editText.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 56.0f, activity.getResources().getDisplayMetrics())));
                editText.setTextSize(20.0f);
                editText.setTextColor(-1);
                editText.setHint("What adunit you search for?");
                editText.setHintTextColor(Color.parseColor("#80ffffff"));
                editText.addTextChangedListener(new y1_2(adapter));
                ListView listView = new ListView(activity);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new z1_2(linearLayout, selectionHolder));
                listView.setOnItemLongClickListener(new a2_2());
                // Height -1 (match parent) with weight 1 gives the list all the height left after
                // the text field.
                listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
                listView.setCacheColorHint(Color.parseColor("#404040"));
                listView.setDivider(new ColorDrawable(Color.parseColor("#b3b3b3")));
                listView.setDividerHeight(1);
                linearLayout.addView(editText);
                linearLayout.addView(listView);
                // The panel is laid over the activity's existing content at match-parent size, not
                // in place of it.
                activity.addContentView(linearLayout, new ViewGroup.LayoutParams(-1, -1));
                return;
            // Kind 15 reports a TimeoutError for the first-slot request and second-slot object
            // through b.r of the third slot.
            case 15:
                ((c3_2) this.third).b.r((q2_2) this.first, (w1_2) this.second, LoadingError.TimeoutError);
                return;
            case 16:
                openDatabase();
                return;
            case 17:
                checkIntegration();
                return;
            // Kind 18 passes the view to o of the MraidView, then runs the optional runnable in
            // the second slot.
            case 18:
                MraidView mraidView = (MraidView) this.third;
                View view = (View) this.first;
                int mraidFlag = MraidView.U;
                mraidView.o(view);
                Runnable runnable = (Runnable) this.second;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Kind 19 calls b1_2.v() first, then passes the first-slot name and the second-slot
            // Bundle to c of a new k_2 built on the shared application context.
            case 19:
                HashSet hashSet = com.facebook.n_2.a;
                b1_2.v();
                Context appContext = com.facebook.n_2.i;
                new com.facebook.appevents.k_2(appContext, null).c((String) this.first, null, (Bundle) this.second, false, g6.b_2.a());
                return;
            // Kind 20 calls the first-slot callback with the second-slot controller. When kind 21
            // posts it, the third slot is null.
            case 20:
                ((p6.k_2) this.first).a((p6.r_2) this.second, (com.facebook.i_2) this.third);
                return;
            // Kind 21 resolves a controller by id: first the memory map m, then a stored copy,
            // then a new one saved through h. A memory hit notifies n with a false flag and goes
            // straight to i with the config and callback.
            case 21:
                String controllerId = (String) this.first;
                r6.c_2 config = (r6.c_2) this.second;
                p6.k_2 callback = (p6.k_2) this.third;
                String key = p6.r_2.e(controllerId);
                p6.r_2 cached = (p6.r_2) p6.r_2.m.get(key);
                if (cached != null) {
                    p6.r_2.n.a(new p6.q_2(key, false));
                }
                if (cached != null) {
                    p6.r_2.i(cached, config, callback);
                    return;
                }
                // Not in memory: try the copy stored on disk, otherwise build a new one
                BufferedInputStream stream = null;
                p6.r_2 controller = null;
                try {
                    stream = p6.r_2.l.a(p6.r_2.e(controllerId), null);
                    if (stream != null) {
                        String json = ta.h_2.O(stream);
                        // Text for which ta.h_2.B is true is not parsed, so controller stays null
                        // and a new one is built below.
                        if (!ta.h_2.B(json)) {
                            controller = (p6.r_2) p6.r_2.d(json);
                        }
                    }
                } catch (IOException e5) {
                    // A read error is only logged; controller stays null and a new one is built
                    // below.
                    android.util.Log.e("r", "Unable to deserialize controller from disk", e5);
                } finally {
                    // The stream is closed whether parsing worked or failed.
                    if (stream != null) {
                        ta.h_2.g(stream);
                    }
                }
                if (controller == null) {
                    controller = new p6.r_2(controllerId, config);
                    p6.r_2.h(controller);
                }
                String storedKey = p6.r_2.e(controllerId);
                // On this path, n is notified with a true flag and the controller is cached under
                // the same key. Both jobs go to handler p, so the callback runs after the c_2 job
                // and on p's thread.
                p6.r_2.n.a(new p6.q_2(storedKey, true));
                p6.r_2.m.put(storedKey, controller);
                p6.r_2.p.post(new com.facebook.ads.c_2(controller, 8));
                if (callback != null) {
                    p6.r_2.p.post(new TaskRunnable(callback, controller, null, 20, 0));
                }
                return;
            // Kinds 22 and 23 replay the lifecycle steps the callback missed, based on the host's
            // stage d. Above 0 it calls onCreate with the Bundle saved under the second-slot key,
            // or null. Then 2 or more adds onStart, 3 adds onResume, 4 adds onStop and 5 adds
            // onDestroy. For example, d = 3 gives onCreate, onStart and onResume in that order.
            case 22:
                zzb lifecycleFragment = (zzb) this.third;
                if (lifecycleFragment.d > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                    Bundle bundle = lifecycleFragment.e;
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.second) : null);
                }
                if (lifecycleFragment.d >= 2) {
                    ((LifecycleCallback) this.first).onStart();
                }
                if (lifecycleFragment.d >= 3) {
                    ((LifecycleCallback) this.first).onResume();
                }
                if (lifecycleFragment.d >= 4) {
                    ((LifecycleCallback) this.first).onStop();
                }
                if (lifecycleFragment.d >= 5) {
                    ((LifecycleCallback) this.first).onDestroy();
                    return;
                }
                return;
            // Same replay as kind 22, for the zzd host type.
            case 23:
                zzd supportLifecycleFragment = (zzd) this.third;
                if (supportLifecycleFragment.d > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.first;
                    Bundle bundle2 = supportLifecycleFragment.e;
                    lifecycleCallback2.onCreate(bundle2 != null ? bundle2.getBundle((String) this.second) : null);
                }
                if (supportLifecycleFragment.d >= 2) {
                    ((LifecycleCallback) this.first).onStart();
                }
                if (supportLifecycleFragment.d >= 3) {
                    ((LifecycleCallback) this.first).onResume();
                }
                if (supportLifecycleFragment.d >= 4) {
                    ((LifecycleCallback) this.first).onStop();
                }
                if (supportLifecycleFragment.d >= 5) {
                    ((LifecycleCallback) this.first).onDestroy();
                    return;
                }
                return;
            // Kind 24 must run off the main thread because it decodes a file and then blocks on a
            // latch. A null descriptor gives a null bitmap, and an OutOfMemoryError is logged and
            // also leaves it null. A non-null descriptor is closed after decoding either way.
            case 24:
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                Object source = this.second;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                Object uriObject = this.first;
                Bitmap bitmap = null;
                if (parcelFileDescriptor != null) {
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptor) source).getFileDescriptor());
                    } catch (OutOfMemoryError e3) {
                        android.util.Log.e("ImageManager", "OOM while loading bitmap for uri: ".concat(String.valueOf((Uri) uriObject)), e3);
                    }
                    try {
                        ((ParcelFileDescriptor) source).close();
                    } catch (IOException e4) {
                        android.util.Log.e("ImageManager", "closed failed", e4);
                    }
                }
                // The bitmap, which may be null, is posted to the manager's handler b along with
                // the latch, and this thread waits on that latch; an interrupt ends the wait early
                // with a warning.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) this.third;
                imageManager.b.post(new com.google.android.gms.common.images.b_2(imageManager, (Uri) uriObject, bitmap, countDownLatch));
                try {
                    countDownLatch.await();
                    return;
                } catch (InterruptedException interrupted) {
                    android.util.Log.w("ImageManager", "Latch interrupted while posting ".concat(String.valueOf((Uri) uriObject)));
                    return;
                }
            // Kind 25 steps a scroll. It does nothing if the child or the scroller d is null.
            // While computeScrollOffset reports movement, w applies the current Y to the child and
            // this runnable is passed to p0_2.m for another step. When the movement ends, C is
            // called instead, followed by e when n is set.
            case 25:
                Object child = this.second;
                if (child != null) {
                    j8.i_2 scrollBehavior = (j8.i_2) this.third;
                    OverScroller overScroller = scrollBehavior.d;
                    if (overScroller != null) {
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        Object parent = this.first;
                        if (computeScrollOffset) {
                            scrollBehavior.w((CoordinatorLayout) parent, (View) child, scrollBehavior.d.getCurrY());
                            p0_2.m((View) child, this);
                            return;
                        }
                        ((AppBarLayout.BaseBehavior) scrollBehavior).C((CoordinatorLayout) parent, (AppBarLayout) child);
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        if (appBarLayout.n) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.z((CoordinatorLayout) parent)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kind 26 passes the view and frame to h of the third-slot object.
            case 26:
                ((k8.a_2) this.third).h((View) this.first, (FrameLayout) this.second);
                return;
            // Kind 27 asks the state holder through c, using a k0_2 built from the Bundle. Only
            // when that returns true does it post an a_2 job for the pack to handler o and then
            // call zzf.
            case 27:
                p9.n_2 packManager = (p9.n_2) this.first;
                Bundle bundle3 = (Bundle) this.second;
                zzbn pack = (zzbn) this.third;
                r0_2 stateHolder = packManager.g;
                stateHolder.getClass();
                if (((Boolean) stateHolder.c(new k0_2(stateHolder, bundle3, 0))).booleanValue()) {
                    packManager.o.post(new com.facebook.a_2(packManager, pack, 26));
                    ((s1_2) ((u9.n_2) packManager.i).zza_3()).zzf();
                    return;
                }
                return;
            // Kind 28 queues the report through b, resets the counter to 0, then sleeps for a
            // delay of 60000 / a ms times b raised to the value of a(), capped at 3600000 ms. For
            // example, a = 1, b = 2 and a() = 3 give 60000 × 8 = 480000 ms, logged as "480.00 s".
            case 28:
                ya.d_2 reportQueue = (ya.d_2) this.third;
                ta.a_2 report = (ta.a_2) this.first;
                reportQueue.b(report, (TaskCompletionSource) this.second);
                ((AtomicInteger) reportQueue.i.e).set(0);
                double baseDelay = 60000.0d / reportQueue.a;
                double exponent = reportQueue.a();
                double min = Math.min(3600000.0d, Math.pow(reportQueue.b, exponent) * baseDelay);
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                Locale locale = Locale.US;
                sb.append(String.format(locale, "%.2f", new Object[]{Double.valueOf(min / 1000.0d)}));
                sb.append(" s for report: ");
                sb.append(report.b);
                String message = sb.toString();
                // The message is always built, but it is only written when the tag allows DEBUG
                // level (3).
                if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
                    android.util.Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The sleep blocks this thread for the whole delay; an interrupt ends it early
                    // with no further action.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            // Any other kind writes the first-slot value at the path. It logs the write, resolves
            // the value against existing data and the map from bb.d_2.h, records it locally with a
            // new write id, sends it through c.e, then processes the tree at the path and the
            // affected path.
            default:
                cb.l_2 operation = (cb.e_2) this.third;
                hb.o_2 repo = operation.a;
                hb.h_2 path = operation.b;
                t_2 value = (t_2) this.first;
                kb.l_2 completion = (kb.l_2) ((kb.f_2) this.second).b;
                ob.a_2 logger = repo.i;
                if (logger.c()) {
                    logger.a("set: " + path, (Throwable) null, new Object[0]);
                }
                ob.a_2 dataLogger = repo.k;
                if (dataLogger.c()) {
                    dataLogger.a("set: " + path + " " + value, (Throwable) null, new Object[0]);
                }
                HashMap valueMap = bb.d_2.h(repo.b);
                t_2 existing = repo.n.h(path, new ArrayList());
                t_2 resolved = bb.d_2.r(value, new j0_2(existing), valueMap);
                // Write ids come from counter l, which is read and then incremented, so each write
                // gets its own id; for example, l = 7 gives id 7 and leaves l at 8.
                long writeId = repo.l;
                repo.l = 1L + writeId;
                repo.g(repo.n.g(path, value, resolved, writeId, true));
                // The x_2 handler receives the repo, the path and the same write id, which ties
                // the reply from c.e to this write.
                repo.c.e("p", path.d(), value.P(true), null, new x_2(repo, path, writeId, completion));
                hb.h_2 affected = repo.f(path).z();
                if (repo.j.c()) {
                    String abortMessage = "Aborting transactions for path: " + path + ". Affected: " + affected;
                    Object[] objArr = new Object[0];
                    repo.i.a(abortMessage, (Throwable) null, objArr);
                }
                ae.g_2 tree = repo.f.I(path);
                hb.k_2 visitor = new hb.k_2(repo);
                // Follows the e links from the tree node and calls the visitor on each node before
                // a and w are applied to the tree itself.
                for (ae.g_2 node = (ae.g_2) tree.e; node != null; node = (ae.g_2) node.e) {
                    visitor.d.a(node, visitor.c);
                }
                repo.a(tree, -9);
                tree.w(new hb.k_2(repo), false, false);
                repo.i(affected);
                return;
        }
    }

    /**
     * Constructor for kind 13: the activity is wrapped in an aa.b_2 holder, and case 13 reads it
     * back from c.
     */
    public TaskRunnable(o1_2 adManager, Activity activity, c3_2 adState) {
        this.kind = 13;
        this.third = adManager;
        this.first = new aa.b_2(activity);
        this.second = adState;
    }

    /**
     * The third slot is taken first here, then first and second; case 3 and the report constructor
     * depend on this order.
     */
    public TaskRunnable(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public TaskRunnable(ya.d_2 reportQueue, ta.a_2 report, TaskCompletionSource taskCompletionSource) {
        // Puts the report queue in the third slot, the report in the first and the completion
        // source in the second, matching what kind 28 reads.
        this(reportQueue, report, taskCompletionSource, 28);
    }

    /**
     * Stores the arguments in their slot order; the last parameter is not used.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind, int variant) {
        // Kind 21 uses this form to post kind 20, with the callback first and the controller
        // second.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaskRunnable(Activity activity, q2_2 adRequest, c3_2 adState) {
        // Constructor for kind 14: the activity and request go in the first two slots, where case
        // 14 reads them.
        this.kind = 14;
        this.first = activity;
        this.second = adRequest;
        this.third = adState;
    }
}
