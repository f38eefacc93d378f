/*
 * A single Runnable that carries one of four unrelated jobs, picked by the int c set at
 * construction, with the fields f, e and d read differently by each job. Kind 0 forwards an m_2 to
 * a u_2 target once. Kind 1 either posts "sessions" through q4_2 when the device has a network
 * connection or hands a value to z0.c. Kind 2 opens an image stream, preferring a URI reached
 * through cached redirects, decodes it and reports the Bitmap through f0_2. Any other kind polls a
 * SwipeDismissBehavior and re-posts itself on the view until it stops settling. Kind 1 and the
 * default job are reached only through the four-argument constructor.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.appodeal.ads.i2_2;
import com.appodeal.ads.k4_2;
import com.appodeal.ads.n4_2;
import com.appodeal.ads.q4_2;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.z0;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.WeakHashMap;

import q0.h1_2;

public final class o0_2 implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0, 1 and 2 falls to the swipe-dismiss
     * branch.
     */
    public final int c;
    public final Object f;
    public final Object e;
    /**
     * In kind 0 this flag records that the event was already delivered; in the other kinds it is
     * an input that forces sending, enables disk loading, or allows the listener call.
     */
    public boolean d;

    public o0_2(u_2 target, m_2 event) {
        this.c = 0;
        this.d = false;
        this.e = target;
        this.f = event;
    }

    public o0_2(Context ctx, com.facebook.internal.e0_2 request, boolean fromDisk) {
        this.c = 2;
        this.e = ctx;
        this.f = request;
        this.d = fromDisk;
    }

    /**
     * Unlike the other constructors, the first argument goes to f and the second to e, so callers
     * pass the primary object (z0 or SwipeDismissBehavior) first and the Context or View second.
     */
    public o0_2(Object first, Object second, boolean flag, int kind) {
        this.c = kind;
        this.f = first;
        this.e = second;
        this.d = flag;
    }

    @Override
    public final void run() {
        switch (c) {

            case 0: {
                // the event is dispatched only once
                if (!d) {
                    ((u_2) e).e((m_2) f);
                    // Set only after the call returns, so if e throws the flag stays false and a
                    // later run tries delivery again.
                    d = true;
                }
                break;
            }

            case 1: {
                z0 m = (z0) f;
                HashMap map = z0.k;
                long sent = m.e();
                // Sending is attempted when d forces it or when m.e() returned 0; with d false and
                // m.e() returning 5000, the code goes straight to m.c with 5000.
                if (d || 0 == sent) {
                    if (i2_2.b(((Context) e).getApplicationContext())) {
                        Log.log("SessionManager", "sendSessions", "start");
                        q4_2 post = new q4_2((Context) e, "sessions");
                        post.f = new n4_2((Context) e, 2);
                        post.h(new k4_2(6));
                        post.c.setEmptyResponseAllowed(true);
                        // Returning here means m.c is not called on this path.
                        post.l();
                        return;
                    }
                    Log.log("SessionManager", "sendSessions", "skip: no network connection");
                    // Without a network connection the value falls back to m.b before it is passed
                    // to m.c.
                    sent = m.b;
                }
                m.c((Context) e, sent);
                break;
            }

            case 2: {
                com.facebook.internal.e0_2 request = (com.facebook.internal.e0_2) f;
                boolean fromDisk = d;
                Handler handler = com.facebook.internal.f0_2.a;
                BufferedInputStream stream;
                boolean isCachedAndNotStale = false;

                Uri imageUri = null;
                // The redirect cache is consulted only when loading from disk; otherwise the
                // request URI is opened directly below.
                if (fromDisk) {
                    String cacheTag = com.facebook.internal.u0_2.a;
                    if (request.a != null) {
                        // follow the cached redirects of the request URI
                        String key = request.a.toString();
                        InputStreamReader reader = null;
                        boolean isRedirect = false;
                        try {
                            com.facebook.internal.c0_2 cache;
                            // The shared cache is created lazily under the class lock so
                            // concurrent runs end up using one instance.
                            synchronized (com.facebook.internal.u0_2.class) {
                                if (com.facebook.internal.u0_2.b == null) {
                                    com.facebook.internal.u0_2.b = new com.facebook.internal.c0_2("u0",
                                            new com.facebook.l_2());
                                }
                                cache = com.facebook.internal.u0_2.b;
                            }
                            // Each cache entry holds the next key as text, so a chain A to B to C
                            // ends with key C; the loop stops at the first key with no entry.
                            while (true) {
                                BufferedInputStream raw = cache.a(key, cacheTag);
                                if (raw == null) {
                                    break;
                                }
                                reader = new InputStreamReader(raw);
                                char[] buf = new char[128];
                                StringBuilder sb = new StringBuilder();
                                while (true) {
                                    int n = reader.read(buf, 0, 128);
                                    if (n <= 0) break;
                                    sb.append(buf, 0, n);
                                }
                                // Each reader is closed before the next lookup so a long chain
                                // leaves no streams open; the finally covers the reader left
                                // behind by an exception.
                                ta.h_2.g(reader);
                                key = sb.toString();
                                isRedirect = true;
                            }
                            // If even the first lookup found nothing there is no cached URI, and
                            // the request URI is opened below.
                            if (!isRedirect) {
                                imageUri = null;
                            } else {
                                imageUri = Uri.parse(key);
                            }
                        } catch (IOException ignored) {
                            imageUri = null;
                        } finally {
                            ta.h_2.g(reader);
                        }
                    }
                    stream = null;
                    if (imageUri != null) {
                        stream = com.facebook.internal.i0_2.g(imageUri);
                        // The flag is set only when the resolved URI actually opened, so a
                        // redirect target that yields no stream falls back to request.a.
                        isCachedAndNotStale = stream != null;
                    }
                } else {
                    stream = null;
                }

                // Runs both when disk loading was off and when the redirected URI gave no stream.
                if (!isCachedAndNotStale) {
                    stream = com.facebook.internal.i0_2.g(request.a);
                }

                if (stream != null) {
                    Bitmap op = null;
                    // decodeStream returns null for data it cannot decode, and that null is passed
                    // to f0_2.d unchanged.
                    op = BitmapFactory.decodeStream(stream);
                    ta.h_2.g(stream);
                    com.facebook.internal.f0_2.d(request, null, op, isCachedAndNotStale);
                } else {
                    // With no stream at all, a record is fetched for the request and, unless its c
                    // flag is set, handed to f0_2.c together with f0_2.b and a new callback built
                    // from the record's key.
                    com.facebook.internal.d0_2 op = com.facebook.internal.f0_2.e(request);
                    if (op != null && !op.c) {
                        com.facebook.internal.g0_2 requestKey = op.b;
                        com.facebook.a_2 callback = new com.facebook.a_2(requestKey.a, request, 14);
                        com.facebook.internal.f0_2.c(requestKey, request, com.facebook.internal.f0_2.b, callback);
                    }
                }
                break;
            }

            default: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) f;
                // The listener is called only once behavior.a is absent or its g() reports false,
                // and only when d allows it.
                if (behavior.a == null || !behavior.a.g()) {
                    if (d) {
                        f3.c_2 listener = behavior.b;
                        if (listener != null) {
                            listener.z((View) e);
                        }
                    }
                } else {
                    // still settling: run again on the next animation frame
                    View view = (View) e;
                    WeakHashMap map = h1_2.a;
                    // Posting this same object keeps e, f and d, so the later run repeats the same
                    // check.
                    q0.p0_2.m(view, this);
                }
                break;
            }
        }
    }
}
