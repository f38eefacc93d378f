package app.ui2;

import app.ui.ResultBuilder;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.i_2;
import com.facebook.login.x_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzbd;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zzau;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.dornerel.mapobed.NormalActivity;

import app.events.EventTarget;
import app.sinks.ResultSink;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import app.io.IoListener;

import app.barcode.BarcodeEncoder;

import app.storage.FileCleaner;

import app.util.Defaults;

import app.barcode.BarcodeFormat;
import app.barcode.matrix.BitMatrix;
import app.barcode.writer.EanWriter;

import app.compat.ChangeListener;
import app.compat.InsetsCompat;
import app.compat.InsetsImpl;
import app.compat.LayoutDirection;
import app.compat.ViewHelper;
import app.compat.ViewPoster;

import app.graphics.InsetsTypes;

import app.accessibility.ViewCommand;

import app.events.data.EventPayload;

import app.dispatch.EventDispatcher;

import app.json.JsonStreamWriter;
import app.json.WriterOptions;

import app.session.SessionListener;

import app.callbacks.ResultListener;

import app.connection.ConnectionListener;

import app.tasks.CompletionTask;

import app.functions.Action;
import app.functions.Consumer;

import app.ads.AdLoadListener;
import app.ads.AdUnit;
import app.ads.banner.BannerAdData;
import app.ads.nativead.NativeAdData;
import app.ads.request.AdRequest;
import app.ads.store.AdRegistry;

import app.analytics.AnalyticsBridge;
import app.analytics.AnalyticsLogger;
import app.analytics.events.AnalyticsEventReceiver;

import app.delegate.DelegateHost;

/**
 * One class serves many callback interfaces. Each method casts target to the type it needs, so a
 * call on an instance built for another purpose throws ClassCastException. kind selects the branch
 * in onAdLoaded and onSuccess.
 */
public final class TaggedCallback implements ViewCommand, ChangeListener, SessionListener, Continuation, AnalyticsEventReceiver, IoListener, OnSuccessListener, OnFailureListener, OnCanceledListener, BarcodeEncoder, ResultListener, PermissionRequestErrorListener, ConnectionListener, AdLoadListener, Action, Consumer {
    public int kind;
    public Object target;

    public TaggedCallback() {
        this(12);
    }

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 12 gets a latch with count 1, kind 13 an EanWriter, and every other kind
     * Defaults.DEFAULT.
     */
    public TaggedCallback(int i) {
        this.kind = i;
        if (i != 12) {
            if (i != 13) {
                this.target = Defaults.DEFAULT;
                return;
            } else {
                this.target = new EanWriter(0);
                return;
            }
        }
        this.target = new CountDownLatch(1);
    }

    public TaggedCallback(Object obj) {
        this.kind = 4;
    }

    public TaggedCallback(NewMainActivity newMainActivity) {
        this.kind = 3;
        this.target = newMainActivity;
    }

    public TaggedCallback(SideSheetBehavior sideSheetBehavior) {
        this.kind = 2;
        this.target = sideSheetBehavior;
    }

    public TaggedCallback(zzx zzxVar) {
        this.kind = 6;
        // A null zzx is rejected here at construction rather than on later use.
        Preconditions.checkNotNull(zzxVar);
        this.target = zzxVar;
    }

    public final void writeValue(Writer writer, Object obj) throws IOException {
        // Options are read from target on every call. The writer is flushed after finishDocument
        // but not closed, so the caller keeps ownership of it.
        JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(writer, ((WriterOptions) this.target).indent, ((WriterOptions) this.target).newline, ((WriterOptions) this.target).separator, ((WriterOptions) this.target).serializeNulls);
        jsonStreamWriter.writeObject(obj);
        jsonStreamWriter.finishDocument();
        jsonStreamWriter.out.flush();
    }

    @Override
    public final void accept(Object obj) {
        EventPayload eventPayload = (EventPayload) obj;
        EventTarget eventTarget = (EventTarget) this.target;
        EventDispatcher.dispatch(eventTarget, eventPayload);
    }

    @Override
    public final void forwardEvent(ResultBuilder resultBuilder) {
        ((ResultSink) this.target).submit(resultBuilder);
    }

    /**
     * Phone entries come first, then zzau entries. The result is a new list on each call and is
     * empty when n is null.
     */
    public final ArrayList getMultiFactorInfos() {
        ArrayList arrayList = new ArrayList();
        zzbd zzbdVar = ((zzx) this.target).n;
        if (zzbdVar != null) {
            Iterator it = ((List) zzbdVar.c).iterator();
            while (it.hasNext()) {
                arrayList.add((PhoneMultiFactorInfo) it.next());
            }
            Iterator it2 = ((List) zzbdVar.d).iterator();
            while (it2.hasNext()) {
                arrayList.add((zzau) it2.next());
            }
        }
        return arrayList;
    }

    public final int computeSlideRange() {
        // Clamped so it is never negative. Example: m 300, l 40 and n 20 give 240; l + n above m
        // gives 0.
        return Math.max(0, getSheetWidth() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The Rect is created once and reused on later inset passes.
        if (scrimInsetsFrameLayout.d == null) {
            scrimInsetsFrameLayout.d = new Rect();
        }
        ((ScrimInsetsFrameLayout) this.target).d.set(insetsCompat.getLeft(), insetsCompat.getTop(), insetsCompat.getRight(), insetsCompat.getBottom());
        ((ScrimInsetsFrameLayout) this.target).a(insetsCompat);
        Object obj = this.target;
        InsetsImpl insetsImpl = insetsCompat.impl;
        boolean willNotDraw;
        // Drawing is skipped when the insets type is SOLID or c is null.
        if (insetsImpl.getType().equals(InsetsTypes.SOLID) || ((ScrimInsetsFrameLayout) this.target).c == null) {
            willNotDraw = true;
        } else {
            willNotDraw = false;
        }
        ((ScrimInsetsFrameLayout) obj).setWillNotDraw(willNotDraw);
        ScrimInsetsFrameLayout scrimInsetsFrameLayout2 = (ScrimInsetsFrameLayout) this.target;
        WeakHashMap weakHashMap = ViewHelper.tagMap;
        ViewPoster.requestApplyInsets(scrimInsetsFrameLayout2);
        // Returns the consumed insets rather than the incoming ones.
        return insetsImpl.consumeSystemWindowInsets();
    }

    @Override
    public final void logAnalyticsEvent(Bundle bundle, String str) {
        AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.target;
        ((AnalyticsLogger) analyticsBridge).logEvent("clx", "_ae", bundle);
    }

    public final void showErrorToast(i_2 error) {
        // String concatenation turns a null error into "null". Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText((NormalActivity) this.target, "" + error, 0);
        makeText.show();
        NormalActivity.showErrorSheet((NormalActivity) this.target);
    }

    @Override
    public final boolean dismissView(View view) {
        boolean z;
        // Returns false without moving the view when s rejects it.
        if (((SwipeDismissBehavior) this.target).s(view)) {
            WeakHashMap weakHashMap = ViewHelper.tagMap;
            z = false;
            if (LayoutDirection.getLayoutDirection(view) == 1) {
                z = true;
            }
            SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
            int i = swipeDismissBehavior.e;
            boolean z2 = false;
            // Moves left when e is 0 in right-to-left or 1 in left-to-right, and right otherwise,
            // matching the direction b permits.
            if ((i == 0 && z) || (i == 1 && !z)) {
                z2 = true;
            }
            int width = view.getWidth();
            if (z2) {
                width = -width;
            }
            // Jumps a full width at once with alpha 0, with no animation.
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            DelegateHost delegateHost = ((SwipeDismissBehavior) this.target).b;
            if (delegateHost != null) {
                delegateHost.hideView(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            // Kind 18 stores native ad data; every other kind stores banner data, both keyed by
            // the unit id.
            case 18:
                AdRequest adRequest = (AdRequest) this.target;
                ((AdRegistry) adRequest.registry).ads.put(((AdUnit) adRequest.unit).id, (NativeAdData) adRequest.data);
                return;
            default:
                AdRequest adRequest2 = (AdRequest) this.target;
                ((AdRegistry) adRequest2.registry).ads.put(((AdUnit) adRequest2.unit).id, (BannerAdData) adRequest2.data);
                return;
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(((AllDownloader) this.target).getApplicationContext(), "Error occurred!" + dexterError.toString(), 0).show();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 5:
                FileCleaner fileCleaner = (FileCleaner) this.target;
                List list = (List) obj;
                int currentVersion = fileCleaner.versions.currentVersion();
                Iterator it = ((ArrayList) fileCleaner.listFiles()).iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    // A file is kept if its name is listed or its signature matches the current
                    // version. Only files failing both tests are deleted.
                    if (!list.contains(file.getName()) && FileCleaner.signatureOf(file, true) != currentVersion) {
                        FileCleaner.delete(file);
                    }
                }
                return;
            case 12:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                x_2 loginResult = (x_2) obj;
                ((NormalActivity) this.target).logEvent("login_success", "onClick");
                Toast.makeText((NormalActivity) this.target, "Login Successful", 0).show();
                throw null;
        }
    }

    @Override
    public final void run() {
        ((CompletionTask) this.target).onComplete();
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map map) {
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            // UPC-A is encoded as EAN-13 with a leading zero
            return ((EanWriter) this.target).encode("0".concat(String.valueOf(str)), BarcodeFormat.EAN_13, i, i2, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }

    @Override
    public final Object then(Task task) {
        String fetchToken;
        Task fetchToken2;
        com.bumptech.glide.e_2 recaptchaClient = (com.bumptech.glide.e_2) this.target;
        // A failed task does not fail this continuation; D receives the fixed token instead.
        if (!task.isSuccessful()) {
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.getException()).getMessage() + "\n\n Failing open with a fake token.");
            fetchToken = "NO_RECAPTCHA";
        } else {
            fetchToken = (String) task.getResult();
        }
        fetchToken2 = recaptchaClient.D(fetchToken);
        return fetchToken2;
    }
}
