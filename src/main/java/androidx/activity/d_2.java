/*
 * Runs one of many small, unrelated jobs: the constructor pairs a target object with an integer
 * task type, and run() switches on that type, casts the target to the class that branch expects
 * and does its work. The branches cover view and lifecycle upkeep, a change-log check for a Room
 * invalidation tracker, handing a background worker to a delegate once its constraints hold,
 * listener notification, image delivery, crash-report upload over HTTP, a local proxy server with
 * a self-ping, and progress timers. Both fields are final, and the auto-scroll and progress-timer
 * branches pass this same instance back to be run again.
 */
package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.y0_2;
import androidx.appcompat.app.z0;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.r_2;

import com.androidnetworking.widget.ANImageView;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.e2_2;
import com.appodeal.ads.utils.l0_2;
import com.explorestack.iab.mraid.MraidView;
import com.facebook.login.v_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;

import n3.q_2;

import org.json.JSONArray;
import org.json.JSONObject;

import q0.h1_2;
import q0.p0_2;
import q0.y1_2;

import va.b1_2;

import w2.u_2;
import w2.w_2;
import w2.x_2;

import w5.l_2;

public final class d_2 implements Runnable {
    /**
     * Chooses the switch branch in run(); values without a case, including negatives, fall to the
     * default branch.
     */
    public final int taskType;
    /**
     * Cast by each branch to the type that branch needs, so a target of the wrong class fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;

    public d_2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Holds the read lock from d.h for the whole check, reads the invalidated table ids inside a
     * transaction, and only after unlocking walks the observer map i when at least one id came
     * back.
     */
    private void checkInvalidations() {
        Lock closeLock = ((u1.n_2) target).d.h.readLock();
        closeLock.lock();
        Set invalidatedTableIds = null;
        try {
            u1.n_2 tracker = (u1.n_2) target;
            // Skips unless a() is true, flag e flips from true to false, and d.i() is false; the
            // compare-and-set means only one run consumes a pending request until e is set to true
            // again.
            if (!tracker.a() || !tracker.e.compareAndSet(true, false) || tracker.d.i()) {
                return;
            }
            z1.a_2 writableDb = tracker.d.c.e0();
            // Brackets the log query between I(), D() once the read succeeds, and L() in the
            // finally block, so L() runs even when the query throws.
            writableDb.I();
            try {
                invalidatedTableIds = getInvalidatedTableIds();
                writableDb.D();
            } finally {
                writableDb.L();
            }
        } catch (IllegalStateException | SQLiteException exception) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
        } finally {
            closeLock.unlock();
            ((u1.n_2) target).getClass();
        }
        // A null or empty result means nothing changed, so no observer is looked at.
        if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
            synchronized (((u1.n_2) target).i) {
                l.e_2 iterator = (l.e_2) ((u1.n_2) target).i.iterator();
                if (iterator.hasNext()) {
                    ((u1.m_2) ((Map.Entry) iterator.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Collects column 0 of every change-log row flagged invalidated = 1 into a set, so repeated
     * ids collapse to one; the cursor is closed in finally even if reading fails, and g.B() is
     * called only when some id was found.
     */
    public final HashSet getInvalidatedTableIds() {
        HashSet tableIds = new HashSet<>();
        Cursor cursor = ((u1.n_2) this.target).d.l(new android.support.v4.media.j_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!tableIds.isEmpty()) {
            ((u1.n_2) this.target).g.B();
        }
        return tableIds;
    }

    /**
     * Delivers a stored task result: returns at once when no result d is stored, passes a non-null
     * value to x_2.a, and otherwise sends the stored error to each failure listener.
     */
    private void notifyFailure() {
        if (((x_2) target).d == null) {
            return;
        }
        w_2 result = ((x_2) target).d;
        Object value = result.a;
        if (value != null) {
            x_2.a((x_2) this.target, value);
            return;
        }
        x_2 lottieTask = (x_2) this.target;
        Throwable error = result.b;
        synchronized (lottieTask) {
            // Copies the listener list while holding the task's lock and loops over that copy.
            ArrayList listeners = new ArrayList<>(lottieTask.b);
            if (listeners.isEmpty()) {
                // With no failure listener the error is only logged.
                i3.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                return;
            }
            for (u_2 listener : (ArrayList<u_2>) listeners) {
                listener.onResult(error);
            }
        }
    }

    /**
     * Reads the delegate class name from the input data, creates that worker, checks the
     * constraints of this worker's own spec, and then either starts the delegate or settles the
     * future f early.
     */
    private void runDelegatedWorker() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        Object argument = constraintTrackingWorker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String className;
        // A missing or non-String value becomes null, which TextUtils.isEmpty treats as empty.
        if (argument instanceof String) {
            className = (String) argument;
        } else {
            className = null;
        }
        if (TextUtils.isEmpty(className)) {
            r_2.c().b(ConstraintTrackingWorker.h, "No worker to delegate to.");
            constraintTrackingWorker.f.h(new androidx.work.n_2());
            return;
        }
        // The delegate is built by the worker factory from the class name and the worker's
        // parameters c; a null result takes the same n_2 path as a missing name.
        constraintTrackingWorker.g = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.c);
        if (constraintTrackingWorker.g == null) {
            r_2.c().a(ConstraintTrackingWorker.h, "No worker to delegate to.");
            constraintTrackingWorker.f.h(new androidx.work.n_2());
            return;
        }
        // Looks up this worker's spec by its id string; without one, f is settled with n_2.
        q2.k_2 workSpec = i2.k_2.H(constraintTrackingWorker.getApplicationContext()).v.t().i(constraintTrackingWorker.getId().toString());
        if (workSpec == null) {
            constraintTrackingWorker.f.h(new androidx.work.n_2());
            return;
        }
        // The tracker is given only this one spec, so a(id) reports whether this worker's own
        // constraints are met; if not, f gets o_2, the outcome logged as a retry request.
        m2.c_2 constraintsTracker = new m2.c_2(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
        constraintsTracker.c(Collections.singletonList(workSpec));
        if (!constraintsTracker.a(constraintTrackingWorker.getId().toString())) {
            r_2.c().a(ConstraintTrackingWorker.h, String.format("Constraints not met for delegate %s. Requesting retry.", className));
            constraintTrackingWorker.f.h(new androidx.work.o_2());
            return;
        }
        r_2.c().a(ConstraintTrackingWorker.h, String.format("Constraints met for delegate %s", className));
        try {
            ca.a_2 startWorkFuture = constraintTrackingWorker.g.startWork();
            // The delegate's future gets a listener that runs on the background executor and
            // receives both this worker and that future.
            startWorkFuture.addListener(new android.support.v4.media.g_2(10, constraintTrackingWorker, startWorkFuture), constraintTrackingWorker.getBackgroundExecutor());
        } catch (Throwable error) {
            r_2.c().a(ConstraintTrackingWorker.h, String.format("Delegated worker %s threw exception in startWork.", className), error);
            // If startWork throws, flag e, read under lock d, chooses o_2 (retry) when set and n_2
            // otherwise.
            synchronized (constraintTrackingWorker.d) {
                if (constraintTrackingWorker.e) {
                    r_2.c().a(ConstraintTrackingWorker.h, "Constraints were unmet, Retrying.");
                    constraintTrackingWorker.f.h(new androidx.work.o_2());
                } else {
                    constraintTrackingWorker.f.h(new androidx.work.n_2());
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                try {
                    // Only an IllegalStateException whose message is exactly the state-saved text
                    // is swallowed; any other message is rethrown.
                    ComponentActivity.access$001((ComponentActivity) this.target);
                } catch (IllegalStateException exception) {
                    if (!TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw exception;
                    }
                }
                return;
            case 1: {
                z0 actionBar = (z0) this.target;
                Window.Callback callback = actionBar.b;
                // Rebuilds the action bar's panel menu through the window callback; when the menu
                // is a p_2, x() is called before the rebuild and w() in finally, so the pair stays
                // balanced even if a callback throws.
                Menu menu = actionBar.w();
                androidx.appcompat.view.menu.p_2 menuBuilder;
                if (menu instanceof androidx.appcompat.view.menu.p_2) {
                    menuBuilder = (androidx.appcompat.view.menu.p_2) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.x();
                }
                try {
                    menu.clear();
                    // If creating or preparing the panel returns false, the menu is cleared again
                    // so no partly built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.w();
                    }
                }
            }
            case 2: {
                g.h_2 drawable = (g.h_2) this.target;
                // Calls a(true) on the drawable, then invalidateSelf() so it is redrawn.
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            case 3:
                ((MotionLayout) this.target).L.a();
                return;
            case 4: {
                u0.g_2 helper = (u0.g_2) this.target;
                // Auto-scroll step: runs only while q is set; on the first step after o is set,
                // the scroller's start time, last time f and value h are reset to now, and its end
                // time g is set to -1.
                if (helper.q) {
                    if (helper.o) {
                        helper.o = false;
                        u0.a_2 startScroller = helper.c;
                        startScroller.getClass();
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        startScroller.e = now;
                        startScroller.g = -1L;
                        startScroller.f = now;
                        startScroller.h = 0.5f;
                    }
                    u0.a_2 scroller = helper.c;
                    // The scroll counts as finished only when an end time g has been set (g > 0)
                    // and more than i milliseconds have passed since it.
                    boolean finished = scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i;
                    if (!finished && helper.f()) {
                        // The first scrolling step sends one cancel event (action 3) to the view,
                        // and clearing p stops it from being sent again.
                        if (helper.p) {
                            helper.p = false;
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                            helper.e.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is the time of the previous step; it is zero only if the scroller was
                        // never started, so no delta could be computed.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.f;
                        scroller.f = currentAnimationTimeMillis;
                        // The curve 4v(1 - v) peaks at v = 0.5; for example v = 0.5, 16 ms since
                        // the last step and d = 2 give (int)(16 * 1.0 * 2) = 32, passed to
                        // u0.h_2.b with s.
                        u0.h_2.b(helper.s, (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d));
                        View view = helper.e;
                        WeakHashMap weakHashMap = h1_2.a;
                        // Hands this same runnable back through p0_2.m with the view so the next
                        // step runs; when the scroll is finished or f() is false, q is cleared
                        // instead and the chain stops.
                        p0_2.m(view, this);
                    } else {
                        helper.q = false;
                    }
                }
                return;
            }
            case 5:
                ((x0.e_2) this.target).p(0);
                return;
            case 6: {
                d1.e_2 dragCallback = (d1.e_2) this.target;
                int edgeSize = dragCallback.l.o;
                boolean leftEdge = dragCallback.k == 3;
                DrawerLayout drawerLayout = dragCallback.n;
                View drawerView;
                int targetLeft;
                // Peek target for the drawer: a left drawer 300 px wide with edge size 20 gets
                // left = -300 + 20 = -280; a right drawer in a 1080 px layout gets 1080 - 20 =
                // 1060.
                if (leftEdge) {
                    drawerView = drawerLayout.d(3);
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Moves the drawer only if it is still outside the peek position and g(drawerView)
                // returns 0; l.s slides it there and c is set in its layout params.
                if (drawerView != null && (leftEdge && drawerView.getLeft() < targetLeft || !leftEdge && drawerView.getLeft() > targetLeft)
                        && drawerLayout.g(drawerView) == 0) {
                    d1.d_2 layoutParams = (d1.d_2) drawerView.getLayoutParams();
                    dragCallback.l.s(drawerView, targetLeft, drawerView.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // Gravity 3 and 5 are left and right, so the drawer on the opposite side is
                    // passed to b().
                    int otherGravity = dragCallback.k != 3 ? 3 : 5;
                    DrawerLayout currentLayout = dragCallback.n;
                    View otherDrawer = currentLayout.d(otherGravity);
                    if (otherDrawer != null) {
                        currentLayout.b(otherDrawer);
                    }
                    // The cancel event goes to every child at most once per layout, because t is
                    // set to true afterwards.
                    if (!drawerLayout.t) {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.t = true;
                    }
                }
                return;
            }
            case 7: {
                y_2 liveData = (y_2) this.target;
                Object pendingValue;
                // Takes the pending value and writes y_2.k_3 into the slot while holding lock a,
                // then delivers the value through i() after releasing it.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = y_2.k_3;
                }
                liveData.i(pendingValue);
                return;
            }
            case 8: {
                f0_2 lifecycleOwner = (f0_2) this.target;
                // With counter d at zero, e is set and ON_PAUSE is sent; ON_STOP follows only when
                // counter c is also zero and e is set, and then f is set.
                if (lifecycleOwner.d == 0) {
                    lifecycleOwner.e = true;
                    lifecycleOwner.h.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (lifecycleOwner.c == 0 && lifecycleOwner.e) {
                    lifecycleOwner.h.e(androidx.lifecycle.m_2.ON_STOP);
                    lifecycleOwner.f = true;
                }
                return;
            }
            case 9:
                checkInvalidations();
                return;
            // Scroll state 0 is set before populate() runs.
            case 10:
                ((ViewPager) this.target).setScrollState(0);
                ((ViewPager) this.target).populate();
                return;
            case 11:
                runDelegatedWorker();
                return;
            case 12:
                notifyFailure();
                return;
            case 13: {
                n3.p_2 connectionTask = (n3.p_2) this.target;
                // Resets a to 0 and g to null, sends the value built by v_2.c0(24, 6, q_2.m) to
                // f.D, then calls a().
                connectionTask.e.a = 0;
                connectionTask.e.g = null;
                connectionTask.e.f.D(v_2.c0(24, 6, q_2.m));
                connectionTask.a();
                return;
            }
            case 14: {
                v3.c_2 imageLoader = (v3.c_2) this.target;
                // Settles every pending request: containers with no b are skipped, a request whose
                // c is null copies b into each container and calls c(container, false), and
                // otherwise the image view's resource e is shown if it is non-zero.
                for (v3.a_2 request : (Collection<v3.a_2>) imageLoader.c.values()) {
                    for (v3.b_2 container : (LinkedList<v3.b_2>) request.d) {
                        y0_2 imageContainer = container.b;
                        if (imageContainer == null) {
                            continue;
                        }
                        if (request.c == null) {
                            container.a = request.b;
                            imageContainer.c(container, false);
                            continue;
                        }
                        ANImageView imageView = (ANImageView) imageContainer.e;
                        int errorImage = imageView.e;
                        if (errorImage != 0) {
                            imageView.setImageResource(errorImage);
                        }
                    }
                }
                // The map is emptied and e set to null only after every request has been handled.
                imageLoader.c.clear();
                imageLoader.e = null;
                return;
            }
            case 15: {
                com.appodeal.ads.services.crash_hunter.internal.a_2 crashHunter = (com.appodeal.ads.services.crash_hunter.internal.a_2) this.target;
                // Starts the counter h again from zero in a new AtomicLong and clears flag i.
                crashHunter.h = new AtomicLong(0L);
                crashHunter.i.set(false);
                return;
            }
            case 16: {
                android.support.v4.media.j_2 reportStorage = (android.support.v4.media.j_2) this.target;
                ArrayList reports;
                JSONArray jsonArray;
                try {
                    // Reads the stored reports as JSON objects; any parse or read error is passed
                    // to v_2.D and nothing is sent.
                    reports = reportStorage.n(false);
                    jsonArray = new JSONArray();
                    for (String report : (ArrayList<String>) reports) {
                        jsonArray.put(new JSONObject(report));
                    }
                } catch (Throwable error) {
                    v_2.D(error);
                    return;
                }
                HttpURLConnection connection = null;
                try {
                    // POSTs all reports as one UTF-8 JSON array, with 10-second connect and read
                    // timeouts, to an endpoint whose path ends with the library version.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://mds-api.appodeal.com/v2/crash/android/" + Appodeal.getVersion()).openConnection());
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                    dataOutputStream.write(jsonArray.toString().getBytes(Charset.forName("UTF-8")));
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    int responseCode = connection.getResponseCode();
                    v_2.C("ExceptionTask", "finished", "responseCode: " + responseCode);
                    // A 200 reply passes the sent list to w(), and a 503 reply passes its
                    // Retry-After header to z(); other codes only get logged.
                    if (responseCode != 200) {
                        if (responseCode == 503) {
                            reportStorage.z(connection.getHeaderField("Retry-After"));
                        }
                    } else {
                        reportStorage.w(reports);
                    }
                } catch (Throwable error) {
                    // A send error is passed to v_2.D, after which the connection is closed below
                    // if it was opened; if that report itself throws, the connection is closed
                    // here instead and the error reported.
                    try {
                        v_2.D(error);
                    } catch (Throwable reportError) {
                        if (connection != null) {
                            try {
                                connection.getInputStream().close();
                                connection.disconnect();
                            } catch (Throwable closeError) {
                                v_2.D(closeError);
                                return;
                            }
                        }
                        v_2.D(reportError);
                        return;
                    }
                    if (connection == null) {
                        return;
                    }
                }
                // Reached after success or a handled error; closing the input stream and
                // disconnecting may throw, which is passed to v_2.D.
                try {
                    connection.getInputStream().close();
                    connection.disconnect();
                } catch (Throwable closeError) {
                    v_2.D(closeError);
                }
                return;
            }
            case 17:
                com.appodeal.ads.utils.r_2.c((com.appodeal.ads.utils.r_2) this.target);
                return;
            case 18: {
                y1_2 bitmapTask = (y1_2) this.target;
                // The view is held through a WeakReference, so it can be gone by now; the bitmap
                // is set only when both view and bitmap exist, and otherwise an assets error is
                // logged.
                ImageView imageView = (ImageView) ((WeakReference) bitmapTask.f).get();
                if (imageView != null) {
                    Bitmap bitmap = (Bitmap) bitmapTask.h;
                    if (bitmap != null) {
                        ((xb.e_2) bitmapTask.g).getClass();
                        imageView.setImageBitmap(bitmap);
                        return;
                    }
                }
                ((xb.e_2) bitmapTask.g).getClass();
                com.appodeal.ads.utils.Log.log("Native", "Assets Error", "Target ImageView or Bitmap is invalid");
                return;
            }
            case 19:
                ((l0_2) ((ae.g_2) this.target).d).onHandled();
                return;
            case 20: {
                com.bumptech.glide.o_2 requestManager = (com.bumptech.glide.o_2) this.target;
                requestManager.e.m(requestManager);
                return;
            }
            case 21: {
                d4.c_2 queueWorker = (d4.c_2) this.target;
                queueWorker.getClass();
                // Takes items from d and passes each to b() with no exit condition; an interrupt
                // only restores the thread's interrupt flag and the loop goes on.
                while (true) {
                    try {
                        queueWorker.b((d4.b_2) queueWorker.d.remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 22:
                ((z4.a_2) this.target).getClass();
                return;
            case 23:
                // Wraps this task in a5.a_2 and passes it to e_2.a.
                com.bytedance.sdk.component.f.e_2.a(new a5.a_2(this));
                return;
            case 24: {
                z4.k_2 proxyServer = (z4.k_2) this.target;
                try {
                    proxyServer.getClass();
                    // Port 0 lets the system pick a free port, with a backlog of 50; if the socket
                    // cannot be created, c() is called and the branch ends.
                    InetAddress byName = InetAddress.getByName(z4.k_2.d());
                    proxyServer.a = new ServerSocket(0, 50, byName);
                } catch (IOException exception) {
                    if (z4.j_2.a) {
                        Log.e("ProxyServer", "create ServerSocket error!  " + Log.getStackTraceString(exception));
                    }
                    Log.getStackTraceString(exception);
                    proxyServer.c();
                    return;
                }
                proxyServer.b = proxyServer.a.getLocalPort();
                // getLocalPort returns -1 for a socket that is not bound, which is treated like a
                // failed start.
                if (proxyServer.b == -1) {
                    proxyServer.c();
                    return;
                }
                proxyServer.getClass();
                // Sets the process-wide default ProxySelector to a z4.r_2 built from this host and
                // port.
                ProxySelector.setDefault(new z4.r_2(z4.k_2.d(), proxyServer.b));
                proxyServer.getClass();
                String host = z4.k_2.d();
                int port = proxyServer.b;
                // The ping callable is queued on the executor before accept() is called, so the
                // server's first accepted connection is expected to be that ping.
                w2.e_2 pingCallable = new w2.e_2(port, 1, host);
                FutureTask pingTask = new com.bytedance.sdk.component.f.f_2<>(pingCallable, 5, 1);
                com.bytedance.sdk.component.f.e_2.a().submit(pingTask);
                // Answer the self-test ping sent to the freshly opened server socket
                Socket socket = null;
                try {
                    socket = proxyServer.a.accept();
                    // A 2-second read timeout keeps a silent client from blocking the ping reply;
                    // the socket is passed to e5.a_2.j in finally either way.
                    socket.setSoTimeout(2000);
                    if ("Ping".equals(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine())) {
                        OutputStream outputStream = socket.getOutputStream();
                        outputStream.write("OK\n".getBytes(e5.a_2.b));
                        outputStream.flush();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                    Log.getStackTraceString(exception);
                } finally {
                    e5.a_2.j(socket);
                }
                b1_2.f("ProxyServer", "answerPing: ");
                boolean pingSucceeded;
                try {
                    // The ping task's Boolean result decides whether the server runs; false, an
                    // exception or an interrupted wait call c() and skip the loop.
                    if ((Boolean) pingTask.get()) {
                        b1_2.f("ProxyServer", "pingTest: ");
                        if (z4.j_2.a) {
                            b1_2.f("ProxyServer", "Ping OK!");
                        }
                        pingSucceeded = true;
                    } else {
                        Log.e("ProxyServer", "Ping error");
                        proxyServer.c();
                        pingSucceeded = false;
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                    Log.getStackTraceString(error);
                    proxyServer.c();
                    pingSucceeded = false;
                }
                if (pingSucceeded) {
                    b1_2.g("ProxyServer", "run:  state = ", proxyServer.c);
                    // Only a change of state c from 0 to 1 starts the accept loop, and the loop
                    // runs while c stays 1.
                    if (proxyServer.c.compareAndSet(0, 1)) {
                        b1_2.g("ProxyServer", "run:  state = ", proxyServer.c);
                        if (z4.j_2.a) {
                            b1_2.f("ProxyServer", "proxy server start!");
                        }
                        int acceptFailures = 0;
                        try {
                            while (proxyServer.c.get() == 1) {
                                Socket client;
                                try {
                                    client = proxyServer.a.accept();
                                } catch (IOException exception) {
                                    exception.printStackTrace();
                                    Log.getStackTraceString(exception);
                                    // Accept failures are counted over the whole loop and never
                                    // reset, so the fourth failure ends it, after which c() is
                                    // called.
                                    if (++acceptFailures > 3) {
                                        break;
                                    }
                                    continue;
                                }
                                proxyServer.getClass();
                                // Each accepted client is passed to e5.a_2.j, the same helper used
                                // on the ping socket.
                                e5.a_2.j(client);
                            }
                        } catch (Throwable error) {
                            Log.e("ProxyServer", "proxy server crashed!  " + Log.getStackTraceString(error));
                        }
                        if (z4.j_2.a) {
                            b1_2.f("ProxyServer", "proxy server closed!");
                        }
                        proxyServer.c();
                    }
                }
                return;
            }
            case 25: {
                String url = (String) this.target;
                HttpURLConnection connection = null;
                try {
                    ya.c_2.a(String.format(Locale.ENGLISH, "Connection to URL: %s", url));
                    URL requestUrl = new URL(url);
                    // setFollowRedirects is static, so it changes redirect handling for every
                    // HttpURLConnection in the process, not only this one.
                    HttpURLConnection.setFollowRedirects(true);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Connection", "close");
                    connection.setRequestMethod("GET");
                    // Sends a GET with a 5-second connect timeout and "Connection: close", and
                    // only logs the response code.
                    ya.c_2.a(String.format(Locale.ENGLISH, "Response code: %d, for URL: %s", Integer.valueOf(connection.getResponseCode()), url));
                } catch (Exception exception) {
                    String message = String.format(Locale.ENGLISH, "%s: %s: %s", url, exception.getMessage(), exception.toString());
                    // Failures are written to the log only when e2_2.c accepts the error level for
                    // this message.
                    if (e2_2.c(w5.e_2.error, message)) {
                        Log.e("CommonLog", "[Utils] " + message);
                    }
                } finally {
                    // The connection is disconnected whenever it was opened, and errors from
                    // disconnect are ignored.
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return;
            }
            case 26: {
                l_2 fadeController = (l_2) this.target;
                // d is cleared every time, but the 400 ms fade to alpha 0 runs only when both b
                // and c are non-null.
                fadeController.d = false;
                View overlayRoot = fadeController.b;
                if (overlayRoot != null && fadeController.c != null) {
                    overlayRoot.animate().alpha(0.0f).setDuration(400L).setListener(fadeController.f).withLayer();
                }
                return;
            }
            case 27: {
                w5.n_2 progressTimer = (w5.n_2) this.target;
                long elapsed = progressTimer.f;
                if (progressTimer.a.isShown()) {
                    // Advances elapsed time by 16 ms only while the view is shown, capped at
                    // duration e: with e = 5000 and f = 4990 the new value is min(5000, 5006) =
                    // 5000.
                    elapsed = Math.min(progressTimer.e, elapsed + 16L);
                    progressTimer.f = elapsed;
                    long duration = progressTimer.e;
                    ag.a_2 progressListener = progressTimer.b;
                    progressListener.getClass();
                    // Whole seconds come from integer division, so 4990 ms counts as 4 s; the
                    // percentage uses float math, e.g. 2500 of 5000 gives 50.0.
                    int durationSeconds = (int) (duration / 1000L);
                    int elapsedSeconds = (int) (elapsed / 1000L);
                    ((MraidView) progressListener.d).Q.i((elapsed * 100.0f) / duration, elapsedSeconds, durationSeconds);
                }
                // When elapsed reaches the duration, b.c() is called; otherwise this same runnable
                // is posted again on the view after 16 ms.
                if (elapsed >= progressTimer.e) {
                    progressTimer.b.c();
                } else {
                    progressTimer.a.postDelayed(this, 16L);
                }
                return;
            }
            case 28: {
                w5.o_2 closeTimer = (w5.o_2) this.target;
                int ignored = w5.o_2.m;
                // Calls b() first, then clears k.
                closeTimer.b();
                closeTimer.k = false;
                return;
            }
            default: {
                // Passes the holder's field f to a().
                y5.l_2 stateHolder = (y5.l_2) this.target;
                stateHolder.a(stateHolder.f);
                return;
            }
        }
    }
}
