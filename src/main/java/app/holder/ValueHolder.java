/*
 * Wraps one untyped value whose meaning depends on the method called: a map reached through a
 * lazily created nested holder, a bounded pool of PooledKey tokens, shimmer settings, an MraidView
 * receiving callbacks, a list of entries, or a TokenType. Subclasses supply creation and callbacks
 * through the abstract methods. readAttributes fills the shimmer settings that applyGradient then
 * turns into colors and stop positions. No method checks the type of value before casting, so a
 * value of another type fails at the cast.
 */
package app.holder;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.e2_2;
import com.explorestack.iab.mraid.MraidView;
import com.facebook.internal.l0_2;

import common.LogLevel;
import common.ViewHelper;
import entries.ValueEntry;
import helpers.Concat;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderSource;
import loader.PromoAppsHolder;
import loader.SourceLoader;
import orientation.OrientationProperties;
import parser.TokenType;
import pool.PooledKey;
import util.Util;
import values.ValueList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import app.mraid.MraidController;
import app.mraid.MraidPageListener;
import app.mraid.ViewState;
import app.mraid.ViewUtils;

public abstract class ValueHolder implements ValueList, LoaderFactory {
    public int kind;
    public Object value;

    /**
     * Kind 6 starts with a HashMap, 9 with shimmer settings, 12 with an AtomicInteger, and every
     * other kind, 0 and 2 included, with an ArrayDeque sized to the limit pushToken enforces.
     */
    public ValueHolder(int i) {
        this.kind = i;
        if (i == 6) {
            this.value = new HashMap<String, Object>();
        } else if (i == 9) {
            this.value = new com.facebook.shimmer.c_2();
        } else if (i != 12) {
            char[] chars = Util.CHARS;
            this.value = new ArrayDeque<PooledKey>(20);
        } else {
            this.value = new AtomicInteger();
        }
    }

    public abstract void notifyFailure(com.facebook.internal.a_2 call, com.facebook.i_2 error);
    public abstract void onCompleted(com.facebook.internal.a_2 call, Bundle bundle);
    public abstract ValueHolder copy();

    /**
     * Empties the builder in place so it can be reused with its existing capacity; a null builder
     * is ignored.
     */
    public static void clearBuilder(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * Here value is a nested ValueHolder made on first use by the subclass's createInstance;
     * putValue and detach both rely on this, and a non-null value of another type throws at the
     * cast.
     */
    public final void initIfNeeded() {
        if (((ValueHolder) this.value) == null) {
            this.value = createInstance();
        }
    }

    /**
     * Leaves value null for later lazy setup; the second argument is not stored.
     */
    public ValueHolder(int i, int i2) {
        this.kind = i;
    }

    /**
     * Arguments are value then key: putValue(5, "a") stores "a" -> 5 in the nested holder, whose
     * own value must be a Map, as kind 6 provides.
     */
    public final void putValue(Object obj, String str) {
        initIfNeeded();
        ((Map) ((ValueHolder) this.value).value).put(str, obj);
    }

    public abstract void setUrl(String str);
    public abstract void setMuted(boolean z);
    public abstract void setAutoPlay(boolean z);
    public abstract PooledKey createToken();

    public ValueHolder(Object obj) {
        this(13, 0);
    }

    public abstract ValueHolder createInstance();

    public abstract void onAttached(com.facebook.internal.a_2 call);

    @Override
    public String toString() {
        // Only kind 2 has a custom form: a list of a and b prints "values=[a, b]", and an empty
        // list prints an empty string; other kinds use Object.toString.
        switch (this.kind) {
            case 2: {
                StringBuilder sb = new StringBuilder();
                if (!((List) this.value).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) this.value).toArray()));
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores the view as value with kind 7; the MRAID callbacks below cast value back to
     * MraidView.
     */
    public ValueHolder(MraidView mraidView) {
        this(mraidView, 7);
    }

    /**
     * Logs the code, then forwards it to the view's listener w; without a listener only the log
     * line remains.
     */
    public final void notifyError(int i) {
        l0_2.t("MRAIDView", "Callback: onError (" + i + ")");
        MraidView mraidView = (MraidView) this.value;
        if (mraidView.w != null) {
            mraidView.w.onError(mraidView, i);
        }
    }

    public final void notifyOrientation(OrientationProperties properties) {
        l0_2.t("MRAIDView", "Callback: onOrientation " + properties);
        // The orientation is applied only when m() is true or the view is already expanded;
        // otherwise the call is only logged.
        if (((MraidView) this.value).m() || ((MraidView) this.value).k == ViewState.EXPANDED) {
            ((MraidView) this.value).i(properties);
        }
    }

    public ValueHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Fills the settings' four colors and four stop positions in place and returns the same
     * settings object.
     */
    public final com.facebook.shimmer.c_2 applyGradient() {
        Object obj = this.value;
        com.facebook.shimmer.c_2 shimmer = (com.facebook.shimmer.c_2) obj;
        int i = shimmer.f;
        int[] iArr = shimmer.b;
        // With f equal to 1 the colors run d, d, e, e; otherwise e, d, d, e, placing d in the
        // middle of a symmetric band.
        if (i != 1) {
            iArr[0] = shimmer.e;
            iArr[1] = shimmer.d;
            iArr[2] = shimmer.d;
            iArr[3] = shimmer.e;
        } else {
            iArr[0] = shimmer.d;
            iArr[1] = shimmer.d;
            iArr[2] = shimmer.e;
            iArr[3] = shimmer.e;
        }
        int i2 = ((com.facebook.shimmer.c_2) obj).f;
        float[] fArr = ((com.facebook.shimmer.c_2) obj).a;
        // For f other than 1 the stops sit symmetrically around 0.5: with k = 0 and l = 0.5 they
        // come out 0.25, 0.4995, 0.5005 and 0.75, each clamped to the range 0 to 1.
        if (i2 != 1) {
            com.facebook.shimmer.c_2 settings = (com.facebook.shimmer.c_2) obj;
            fArr[0] = Math.max((1.0f - settings.k - settings.l) / 2.0f, 0.0f);
            // The 0.001 offsets keep the two inner stops distinct when k is 0.
            fArr[1] = Math.max((1.0f - settings.k - 0.001f) / 2.0f, 0.0f);
            fArr[2] = Math.min((settings.k + 1.0f + 0.001f) / 2.0f, 1.0f);
            fArr[3] = Math.min((settings.k + 1.0f + settings.l) / 2.0f, 1.0f);
        } else {
            // For f equal to 1 the stops run from the start: with k = 0.2 and l = 0.5 they are 0,
            // 0.2, 0.7 and 1.
            com.facebook.shimmer.c_2 settings = (com.facebook.shimmer.c_2) obj;
            fArr[0] = 0.0f;
            fArr[1] = Math.min(settings.k, 1.0f);
            fArr[2] = Math.min(settings.k + settings.l, 1.0f);
            fArr[3] = 1.0f;
        }
        return (com.facebook.shimmer.c_2) this.value;
    }

    /**
     * Hands the nested holder to the caller and clears value in the finally block, so the next
     * access creates a fresh one; value ends null even if creation throws.
     */
    public final ValueHolder detach() {
        try {
            initIfNeeded();
            return (ValueHolder) this.value;
        } finally {
            this.value = null;
        }
    }

    /**
     * Expands with the current controller l when str is null, or with a new non-primary controller
     * m loading the decoded URL, then moves that controller's web view into container o. Only
     * DEFAULT or RESIZED may expand; a decoding failure or a root that is not a ViewGroup returns
     * before the view state changes.
     */
    public final void expand(String str) {
        l0_2.t("MRAIDView", "Callback: onExpand " + str);
        if (((MraidView) this.value).m()) {
            return;
        }
        MraidView mraidView2 = (MraidView) this.value;
        if (mraidView2.m()) {
            return;
        }
        ViewState viewState = mraidView2.k;
        if (viewState != ViewState.DEFAULT && viewState != ViewState.RESIZED) {
            return;
        }
        MraidController mraidController;
        if (str == null) {
            mraidController = mraidView2.l;
        } else {
            try {
                String decode = URLDecoder.decode(str, "UTF-8");
                // Relative paths are prefixed with the view's y field by plain concatenation;
                // absolute http and https URLs are used as decoded.
                if (!decode.startsWith("http://") && !decode.startsWith("https://")) {
                    decode = Concat.build(new StringBuilder(), mraidView2.y, decode);
                }
                MraidController mraidController2 = new MraidController(mraidView2.j, new MraidPageListener(mraidView2, 1));
                mraidView2.m = mraidController2;
                mraidController2.primary = false;
                mraidController2.webView.loadUrl(decode);
                mraidController = mraidController2;
            } catch (UnsupportedEncodingException unused) {
                return;
            }
        }
        View view = mraidView2.o;
        if (view == null || view.getParent() == null) {
            Context context = mraidView2.v();
            if (context == null) {
                context = mraidView2.getContext();
            }
            View root = ViewUtils.findRootView(context, mraidView2);
            if (!(root instanceof ViewGroup)) {
                if (e2_2.c(LogLevel.error, "Can't add resized view because can't find required parent")) {
                    Log.e("MraidLog", "[MRAIDView] Can't add resized view because can't find required parent");
                }
                return;
            }
            mraidView2.o = new com.explorestack.iab.mraid.a_2(mraidView2.getContext());
            mraidView2.o.setCloseClickListener(mraidView2);
            ((ViewGroup) root).addView(mraidView2.o);
        }
        com.explorestack.iab.mraid.j_2 webView = mraidController.webView;
        // A View can have only one parent, so the web view is detached first; addView would
        // otherwise throw IllegalStateException.
        ViewHelper.removeFromParent(webView);
        mraidView2.o.addView(webView);
        com.explorestack.iab.mraid.a_2 container = mraidView2.o;
        container.setCloseStyle(mraidView2.M);
        container.setCountDownStyle(mraidView2.N);
        mraidView2.l(mraidController);
        mraidView2.i(mraidController.orientationProperties);
        mraidView2.setViewState(ViewState.EXPANDED);
        if (mraidView2.w != null) {
            mraidView2.w.onExpand(mraidView2);
        }
    }

    /**
     * Copies each styled attribute that is present onto the shimmer settings, leaving absent ones
     * unchanged, and returns this. A rejected value throws IllegalArgumentException after earlier
     * attributes were applied, leaving the settings partly updated.
     */
    public ValueHolder readAttributes(TypedArray typedArray) {
        if (typedArray.hasValue(3)) {
            ((com.facebook.shimmer.c_2) this.value).n = typedArray.getBoolean(3, ((com.facebook.shimmer.c_2) this.value).n);
        }
        if (typedArray.hasValue(0)) {
            ((com.facebook.shimmer.c_2) this.value).o = typedArray.getBoolean(0, ((com.facebook.shimmer.c_2) this.value).o);
        }
        // The float is clamped to 0..1 and scaled by 255 into the top byte, keeping the existing
        // RGB bits masked by 0xFFFFFF; 0.5 becomes 127, or 0x7F, as alpha.
        if (typedArray.hasValue(1)) {
            ((com.facebook.shimmer.c_2) this.value).e = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(1, 0.3f))) * 255.0f)) << 24 | (((com.facebook.shimmer.c_2) this.value).e & 16777215);
        }
        if (typedArray.hasValue(11)) {
            ((com.facebook.shimmer.c_2) this.value).d = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(11, 1.0f))) * 255.0f)) << 24 | (((com.facebook.shimmer.c_2) this.value).d & 16777215);
        }
        if (typedArray.hasValue(7)) {
            // The current long is narrowed to int to serve as the default, and the result is
            // widened back to long before the sign check.
            long j = typedArray.getInt(7, (int) ((com.facebook.shimmer.c_2) this.value).s);
            if (j < 0) {
                throw new IllegalArgumentException(com.google.android.gms.measurement.internal.a_2.e("Given a negative duration: ", j));
            }
            ((com.facebook.shimmer.c_2) this.value).s = j;
        }
        if (typedArray.hasValue(14)) {
            ((com.facebook.shimmer.c_2) this.value).q = typedArray.getInt(14, ((com.facebook.shimmer.c_2) this.value).q);
        }
        if (typedArray.hasValue(15)) {
            long j2 = typedArray.getInt(15, (int) ((com.facebook.shimmer.c_2) this.value).t);
            if (j2 < 0) {
                throw new IllegalArgumentException(com.google.android.gms.measurement.internal.a_2.e("Given a negative repeat delay: ", j2));
            }
            ((com.facebook.shimmer.c_2) this.value).t = j2;
        }
        if (typedArray.hasValue(16)) {
            ((com.facebook.shimmer.c_2) this.value).r = typedArray.getInt(16, ((com.facebook.shimmer.c_2) this.value).r);
        }
        if (typedArray.hasValue(5)) {
            // Any value other than 1, 2 or 3 is stored as 0.
            int i = typedArray.getInt(5, ((com.facebook.shimmer.c_2) this.value).c);
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        ((com.facebook.shimmer.c_2) this.value).c = 0;
                    } else {
                        ((com.facebook.shimmer.c_2) this.value).c = 3;
                    }
                } else {
                    ((com.facebook.shimmer.c_2) this.value).c = 2;
                }
            } else {
                ((com.facebook.shimmer.c_2) this.value).c = 1;
            }
        }
        if (typedArray.hasValue(17)) {
            // Only 1 is kept; every other value becomes 0.
            if (typedArray.getInt(17, ((com.facebook.shimmer.c_2) this.value).f) != 1) {
                ((com.facebook.shimmer.c_2) this.value).f = 0;
            } else {
                ((com.facebook.shimmer.c_2) this.value).f = 1;
            }
        }
        if (typedArray.hasValue(6)) {
            float f = typedArray.getFloat(6, ((com.facebook.shimmer.c_2) this.value).l);
            if (f < 0.0f) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + f);
            }
            ((com.facebook.shimmer.c_2) this.value).l = f;
        }
        if (typedArray.hasValue(9)) {
            int dimensionPixelSize = typedArray.getDimensionPixelSize(9, ((com.facebook.shimmer.c_2) this.value).g);
            if (dimensionPixelSize < 0) {
                throw new IllegalArgumentException(Concat.withInt("Given invalid width: ", dimensionPixelSize));
            }
            ((com.facebook.shimmer.c_2) this.value).g = dimensionPixelSize;
        }
        if (typedArray.hasValue(8)) {
            int dimensionPixelSize2 = typedArray.getDimensionPixelSize(8, ((com.facebook.shimmer.c_2) this.value).h);
            if (dimensionPixelSize2 < 0) {
                throw new IllegalArgumentException(Concat.withInt("Given invalid height: ", dimensionPixelSize2));
            }
            ((com.facebook.shimmer.c_2) this.value).h = dimensionPixelSize2;
        }
        if (typedArray.hasValue(13)) {
            float f2 = typedArray.getFloat(13, ((com.facebook.shimmer.c_2) this.value).k);
            if (f2 < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + f2);
            }
            ((com.facebook.shimmer.c_2) this.value).k = f2;
        }
        if (typedArray.hasValue(19)) {
            float f3 = typedArray.getFloat(19, ((com.facebook.shimmer.c_2) this.value).i);
            if (f3 < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + f3);
            }
            ((com.facebook.shimmer.c_2) this.value).i = f3;
        }
        if (typedArray.hasValue(10)) {
            float f4 = typedArray.getFloat(10, ((com.facebook.shimmer.c_2) this.value).j);
            if (f4 < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + f4);
            }
            ((com.facebook.shimmer.c_2) this.value).j = f4;
        }
        if (typedArray.hasValue(18)) {
            ((com.facebook.shimmer.c_2) this.value).m = typedArray.getFloat(18, ((com.facebook.shimmer.c_2) this.value).m);
        }
        return this;
    }

    public abstract boolean isEnabled();

    /**
     * The index may equal the length but not exceed it. A null matcher and any result other than 0
     * or 1 defer to isEnabled; 0 answers true and 1 answers false.
     */
    public final boolean matchesAt(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        PatternMatcher matcher = (PatternMatcher) this.value;
        if (matcher == null) {
            return isEnabled();
        }
        int r = matcher.matchAt(charSequence, i);
        if (r == 0) {
            return true;
        }
        return r != 1 ? isEnabled() : false;
    }

    @Override
    public final Loader wrapSource(PromoAppsHolder promoAppsHolder) {
        return new SourceLoader((LoaderSource) this.value, 2);
    }

    @Override
    public final List getItems() {
        return (List) this.value;
    }

    @Override
    public final boolean hasNoPending() {
        // True for an empty list or a list of exactly one constant entry; a single non-constant
        // entry or two entries of any kind give false.
        return ((List) this.value).isEmpty() || (((List) this.value).size() == 1 && ((ValueEntry) ((List) this.value).get(0)).isConstant());
    }

    /**
     * A decoding failure prints the stack trace and skips the callback; with no listener only the
     * log line is written.
     */
    public final void notifyPlayVideo(String str) {
        l0_2.t("MRAIDView", "Callback: playVideo " + str);
        try {
            String decode = URLDecoder.decode(str, "UTF-8");
            if (((MraidView) this.value).w != null) {
                ((MraidView) this.value).w.onPlayVideo((MraidView) this.value, decode);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a queued token when there is one and asks the subclass for a new one when the pool is
     * empty.
     */
    public final PooledKey pollToken() {
        PooledKey key = (PooledKey) ((Queue) this.value).poll();
        return key == null ? createToken() : key;
    }

    /**
     * These checks compare value with one TokenType constant by identity, so a null value answers
     * false for each of them.
     */
    public final boolean isComment() {
        return ((TokenType) this.value) == TokenType.Comment;
    }

    public final boolean isDoctype() {
        return ((TokenType) this.value) == TokenType.Doctype;
    }

    public final boolean isEof() {
        return ((TokenType) this.value) == TokenType.EOF;
    }

    public final boolean isEndTag() {
        return ((TokenType) this.value) == TokenType.EndTag;
    }

    public final boolean isStartTag() {
        return ((TokenType) this.value) == TokenType.StartTag;
    }

    public final void pushToken(PooledKey key) {
        // Keys beyond 20 are dropped, bounding the pool: with 20 queued, the offered key is simply
        // not stored.
        if (((Queue) this.value).size() < 20) {
            ((Queue) this.value).offer(key);
        }
    }
}
