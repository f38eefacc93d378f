/*
 * Wraps one payload object and an int kind tag in a single final class that implements many
 * unrelated callback, loader and factory interfaces, and each method casts the payload to the one
 * type it needs. Only the methods that match the payload built for a given kind can run without a
 * ClassCastException. Constructors either take a ready payload or build one from the kind: a
 * main-looper handler, a deque, a set, shared preferences, a random-access file, a frozen map
 * copy, an emoji helper or a gesture detector. Most methods forward events: menu events go to a
 * panel array, ad events to an MREC callback, HTTP responses into a cached video file, and token
 * responses to an auth callback. toString, zzb and zza(String) branch on kind explicitly.
 */
package app.libs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Window;

import androidx.appcompat.app.l0_2;
import androidx.appcompat.app.m0_2;
import androidx.appcompat.view.menu.c0_2;
import androidx.appcompat.view.menu.p_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.z_2;

import animation.AnimatableSource;

import app.lifecycle.LifecycleAction;

import authflow.TokenRequest;

import callbacks.ListenerAction;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.manager.t_2;
import com.bytedance.sdk.component.b.b.aa_2;
import com.bytedance.sdk.component.b.b.ab_2;
import com.bytedance.sdk.component.b.b.f_2;
import com.facebook.internal.w0_2;
import com.facebook.login.y_2;
import com.facebook.share.model.SharePhoto;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.firebase_auth_api.b4_2;
import com.google.android.gms.internal.firebase_auth_api.c4_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzab;
import com.google.android.gms.internal.firebase_auth_api.zzabl;
import com.google.android.gms.internal.firebase_auth_api.zzacn;
import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.internal.firebase_auth_api.zzm;
import com.google.android.gms.internal.firebase_auth_api.zzvc;
import com.google.android.gms.internal.firebase_auth_api.zzvk;
import com.google.android.gms.internal.firebase_auth_api.zzyh;
import com.google.firebase.auth.PhoneAuthCredential;

import compat.PackageHelper;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import fonts.FontEntry;
import fonts.FontQuery;

import fragments.FragmentWrapper;
import fragments.PooledItem;

import frames.KeyframeEntry;

import handlers.AsyncHandlers;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.utils.BMError;
import io.bidmachine.w1_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import keyframes.InterpolatedKeyframeAnimation;
import keyframes.KeyframeAnimation;
import keyframes.StaticKeyframeAnimation;

import loaders.ByteConverter;
import loaders.DataLoader;
import loaders.LoaderFactory;
import loaders.PromoAppsHolder;
import loaders.ResourceDataLoader;

import pool.BufferPool;

import share.PrefsHelper;

import storage.StorageException;

import threads.MainThread;

import typeface.StyleReader;

import util.SdkUtils;

import verification.CredentialListener;

import videocache.VideoCacheTask;

/**
 * Multi-purpose delegate; which of the implemented callbacks is meaningful depends on {@code kind}.
 */
public final class TypedDelegate
        implements
        c0_2,
        StyleReader,
        AnimatableSource,
        BannerListener,
        ByteConverter,
        LoaderFactory,
        DataEncoder,
        g_2,
        m_2,
        f_2,
        y_2,
        w0_2,
        ListenerAction,
        OnDelegateCreatedListener,
        com.google.android.gms.internal.firebase_auth_api.g_2,
        c4_2,
        zzabl,
        com.google.android.gms.internal.firebase_auth_api.a_2 {
    /**
     * Volatile, so a reference written by one thread is seen by reads on any other thread without
     * extra locking.
     */
    public static volatile TypedDelegate cachedInstance;
    /**
     * Selects how payload is read; the values handled explicitly are 4, 5, 7, 11, 12, 17, 19, 20,
     * 26 and 27.
     */
    public final int   kind;
    /**
     * Set exactly once in each constructor; its runtime type depends on kind and is never checked
     * before a cast.
     */
    public final Object payload;

    /**
     * Stores the pair as given, with no check that the payload suits the kind.
     */
    public TypedDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * ByteBuffer matches what c() returns and what convert(byte[]) produces.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * The payload must be a UUID; it is passed with the photo to PrefsHelper.createAttachment.
     */
    @Override
    public final Object apply(Object photo) {
        return PrefsHelper.createAttachment((UUID) this.payload, (SharePhoto) photo);
    }

    /**
     * Finds the panel in delegate.N whose h is the closing menu, or its root for a submenu. For a
     * submenu, q(panel.a, panel, rootMenu) runs and then s(panel, true) closes it outright; a
     * top-level close passes allMenusAreClosing through. If N is null or no panel matches, nothing
     * happens.
     */
    @Override
    public final void onCloseMenu(p_2 menu, boolean allMenusAreClosing) {
        p_2 rootMenu = menu.k();
        boolean isSubMenu = rootMenu != menu;
        m0_2 delegate = (m0_2) this.payload;
        if (isSubMenu) {
            // From here on the search matches against the root menu, because a submenu is looked
            // up through its root.
            menu = rootMenu;
        }
        l0_2[] panels = delegate.N;
        // A null panel array counts as zero panels, so the loop is skipped.
        int count = panels != null ? panels.length : 0;
        l0_2 panel = null;
        for (int i = 0; i < count; i++) {
            l0_2 candidate = panels[i];
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, rootMenu);
                delegate.s(panel, true);
            } else {
                delegate.s(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Stores the new delegate in helper.a before running the queued actions, so the helper already
     * holds it while each action's zab runs in queue order.
     */
    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.payload;
        deferredLifecycleHelper.a = lifecycleDelegate;
        for (LifecycleAction action : (LinkedList<LifecycleAction>) deferredLifecycleHelper.c) {
            LifecycleDelegate current = deferredLifecycleHelper.a;
            action.zab();
        }
        // Clearing after the loop runs each queued action once; removing items while iterating the
        // LinkedList would throw ConcurrentModificationException.
        deferredLifecycleHelper.c.clear();
        deferredLifecycleHelper.b = null;
    }

    /**
     * Acts only on a root menu, when delegate.H is set, B() gives a callback and S is false; it
     * always returns true.
     */
    @Override
    public final boolean onOpenSubMenu(p_2 menu) {
        if (menu == menu.k()) {
            m0_2 delegate = (m0_2) this.payload;
            if (delegate.H) {
                Window.Callback callback = delegate.B();
                if (callback != null && !delegate.S) {
                    callback.onMenuOpened(108, menu);
                }
            }
        }
        return true;
    }

    /**
     * The ad argument is ignored; the click is forwarded to the MREC callback in the payload.
     */
    @Override
    public final void onAdClicked(w1_2 ad) {
        ((UnifiedMrecCallback) this.payload).onAdClicked();
    }

    @Override
    public final void onAdExpired(w1_2 ad) {
        ((UnifiedMrecCallback) this.payload).onAdExpired();
    }

    @Override
    public final void onAdImpression(w1_2 ad) {
    }

    /**
     * b_2.c receives the callback and error before the failure is reported with the value b_2.b
     * derives from the error.
     */
    @Override
    public final void onAdLoadFailed(w1_2 ad, BMError error) {
        UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) this.payload;
        com.appodeal.ads.adapters.appodeal.b_2.c(unifiedMrecCallback, error);
        unifiedMrecCallback.onAdLoadFailed(com.appodeal.ads.adapters.appodeal.b_2.b(error));
    }

    /**
     * Reports the auction result info before onAdLoaded, so listeners get the info ahead of the
     * loaded view.
     */
    @Override
    public final void onAdLoaded(w1_2 ad) {
        BannerView bannerView = (BannerView) ad;
        UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) this.payload;
        unifiedMrecCallback.onAdInfoRequested(com.appodeal.ads.adapters.appodeal.b_2.a(bannerView.getAuctionResult()));
        unifiedMrecCallback.onAdLoaded(bannerView);
    }

    @Override
    public final void onAdShown(w1_2 ad) {
    }

    @Override
    public final void b() {
    }

    /**
     * Rewinds to position 0 so every call hands out the same buffer object ready to read from its
     * start.
     */
    @Override
    public final Object c() {
        ByteBuffer buffer = (ByteBuffer) this.payload;
        // Cast keeps the call on Buffer.position(int), available on all runtimes
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Ignores the payload and reads the flag from the given FontEntry.
     */
    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * Only the first entry decides the type; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public final KeyframeAnimation createAnimation() {
        List list = (List) this.payload;
        if (((KeyframeEntry) list.get(0)).isStatic()) {
            return new StaticKeyframeAnimation(1, list);
        }
        return new InterpolatedKeyframeAnimation(list);
    }

    /**
     * Passes the credential stored as payload to the listener.
     */
    @Override
    public final void invoke(CredentialListener listener) {
        listener.onCredential((PhoneAuthCredential) this.payload);
    }

    @Override
    public final Activity h() {
        return ((FragmentWrapper) this.payload).getActivity();
    }

    /**
     * ByteBuffer.wrap shares the array, so later changes to bytes show in the buffer.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Copies the whole input stream into the file through a pooled buffer and returns true only if
     * every write and the close succeed. An IOException is logged at debug level (3) and yields
     * false. The input stream is left open for the caller.
     */
    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool bufferPool = (BufferPool) this.payload;
        // Borrows a 65536-byte array from the pool; it goes back to the pool in finally even when
        // the copy fails.
        byte[] buffer = (byte[]) bufferPool.get(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; shorter reads just write fewer bytes.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the output if it was opened, which covers the exception path; errors at this
            // point are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.put(buffer);
        }
        return success;
    }

    /**
     * Combines the Resources payload with a Uri-to-AssetFileDescriptor loader built by the given
     * factory.
     */
    @Override
    public final DataLoader build(PromoAppsHolder factory) {
        return new ResourceDataLoader((Resources) this.payload, factory.build(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Builds b4_2 from the splitter, the sequence and the payload's zza result for that same
     * sequence.
     */
    @Override
    public final b4_2 l(zzab splitter, CharSequence sequence) {
        return new b4_2(splitter, sequence, ((zzm) this.payload).zza(sequence));
    }

    /**
     * Like isItalic, this reads only the given FontEntry.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    /**
     * Returns the payload list itself, so changes made by the caller affect this delegate.
     */
    @Override
    public final List getKeyframes() {
        return (List) this.payload;
    }

    /**
     * True only for exactly one static entry; for an empty list, size() == 1 fails first, so
     * get(0) is never reached.
     */
    @Override
    public final boolean isStatic() {
        List list = (List) this.payload;
        return list.size() == 1 && ((KeyframeEntry) list.get(0)).isStatic();
    }

    /**
     * Forces the file's data to the device with sync before closing it; any failure is swallowed,
     * and a null payload is skipped.
     */
    public final void syncAndClose() {
        RandomAccessFile file = (RandomAccessFile) this.payload;
        Handler handler = MainThread.handler;
        if (file != null) {
            try {
                file.getFD().sync();
                file.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Collects the signing certificates of the provider's package as byte arrays and returns a
     * query for "emojicompat-emoji-font". The certificates go in as one list inside a
     * single-element list. A missing package throws NameNotFoundException.
     */
    public final FontQuery buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws android.content.pm.PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        ArrayList arrayList = new ArrayList<>();
        for (Signature signature : ((PackageHelper) this.payload).getSignatures(packageManager, packageName)) {
            arrayList.add(signature.toByteArray());
        }
        return new FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
    }

    /**
     * The lock only covers creating the view; the view is live, so later changes show through it
     * and iterating it is not guarded.
     */
    public final Set getItems() {
        synchronized ((Set) this.payload) {
            return Collections.unmodifiableSet((Set) this.payload);
        }
    }

    /**
     * Takes a pooled item under the queue's lock, or creates a new one when the pool is empty.
     */
    public final PooledItem obtain() {
        PooledItem item;
        synchronized ((Queue) this.payload) {
            item = (PooledItem) ((Queue) this.payload).poll();
        }
        return item == null ? new PooledItem() : item;
    }

    /**
     * Uses the support fragment if present; otherwise platformFragment must be set, or the cast
     * and call fail.
     */
    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        FragmentWrapper wrapper = (FragmentWrapper) this.payload;
        Fragment supportFragment = (Fragment) wrapper.supportFragment;
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            ((android.app.Fragment) wrapper.platformFragment).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Caps the pool at 10 items: with 10 already queued, the returned item is dropped and left for
     * garbage collection.
     */
    public final void recycle(PooledItem item) {
        synchronized ((Queue) this.payload) {
            if (((Queue) this.payload).size() < 10) {
                ((Queue) this.payload).offer(item);
            }
        }
    }

    /**
     * Only kind 17 adds the payload, under the label fragment.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 17:
                return super.toString() + "{fragment=" + ((t_2) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Sends the stored request over the binder, passes the response to zzl.d, then returns its
     * events; a RemoteException propagates.
     */
    @Override
    public final Object zza(IBinder binder) throws RemoteException {
        AccountChangeEventsResponse response = zze.zzb(binder).zzh((AccountChangeEventsRequest) this.payload);
        com.google.android.gms.auth.zzl.d(response);
        return response.getEvents();
    }

    /**
     * For kind 27 the result is a zzade handed straight to the payload's zzp. Otherwise the result
     * is a zzacn: a zzade is built from its zzc and zzb values, an expiry from zzadg.zza(zzb())
     * and the type "Bearer". The token, this delegate, the verifier and FALSE then go to zzyh.c
     * with the request's callback.
     */
    @Override
    public final void zzb(Object result) {
        switch (this.kind) {
            case 27: {
                zzade token = (zzade) result;
                ((zzaae) this.payload).zzp(token);
                return;
            }
            default: {
                zzacn response = (zzacn) result;
                long expiresIn = zzadg.zza(response.zzb());
                zzade token = new zzade(response.zzc(), response.zzb(), Long.valueOf(expiresIn), "Bearer");
                TokenRequest request = (TokenRequest) this.payload;
                zzyh verifier = (zzyh) request.verifier;
                Boolean forceRefresh = Boolean.FALSE;
                zzyh.c((zzaae) request.callback, this, token, verifier, forceRefresh, null);
                return;
            }
        }
    }

    /**
     * Fixes kind at 26 for a zzvk payload, which zza_3 uses.
     */
    public TypedDelegate(zzvk zzvk2) {
        this.kind = 26;
        this.payload = zzvk2;
    }

    /**
     * On call failure, marks the task failed by clearing responseOk and setting totalLength to -1.
     */
    @Override
    public final void a(com.bytedance.sdk.component.b.b.e_2 call, IOException e) {
        ((VideoCacheTask) this.payload).responseOk = false;
        ((VideoCacheTask) this.payload).totalLength = -1L;
    }

    /**
     * Same as the (int, Object) constructor, with the arguments swapped.
     */
    public TypedDelegate(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 19 opens the file at construction; FileNotFoundException is rethrown wrapped in
     * StorageException.
     */
    public TypedDelegate(File file, String mode) throws StorageException {
        this.kind = 19;
        try {
            this.payload = new RandomAccessFile(file, mode);
        } catch (FileNotFoundException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Tries each provider returned for the three names in order, and returns the first that
     * succeeds. The first failure is kept as the cause; if no provider is returned, the exception
     * has a null cause.
     */
    @Override
    public final Object zza_3(String algorithm) throws GeneralSecurityException {
        Exception firstFailure = null;
        for (Provider provider : (List<Provider>) zzvc.zzb("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
            try {
                return ((zzvk) this.payload).zza(algorithm, provider);
            } catch (Exception e) {
                if (firstFailure == null) {
                    firstFailure = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", firstFailure);
    }

    /**
     * Streams the response body into task.accessFile, starting at byte startSaved, and sets
     * totalLength to the content length plus startSaved. A null response marks the task failed
     * without reaching the finally block; other early returns still pass through finally.
     */
    @Override
    public final void a(com.bytedance.sdk.component.b.b.e_2 call, aa_2 response) {
        VideoCacheTask task = (VideoCacheTask) this.payload;
        if (response == null) {
            task.responseOk = false;
            task.totalLength = -1L;
            return;
        }
        InputStream stream = null;
        ab_2 body = null;
        try {
            task.responseOk = response.d();
            if (!task.responseOk) {
                task.responseOk = false;
                task.totalLength = -1L;
                return;
            }
            body = response.h();
            if (task.responseOk && body != null) {
                // Example: startSaved 1000 and a body of 20000 bytes give totalLength 21000.
                task.totalLength = body.b() + task.startSaved;
                stream = body.c();
            }
            // With no body there is nothing to copy; finally still closes the response.
            if (stream == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            long writePosition = task.startSaved;
            int offset = 0;
            long saveSize = 0L;
            while (true) {
                // Reads fill the rest of the 8192-byte buffer, so offset never goes past 8192
                // before a flush.
                int read = stream.read(buffer, offset, 8192 - offset);
                if (read == -1) {
                    SdkUtils.log("VideoCacheImpl", "Write segment,Write over, startIndex =",
                            task.startSaved, " totalLength = ", task.totalLength,
                            " saveSize = ", saveSize, " writeEndSegment =",
                            saveSize == task.totalLength - task.startSaved, " url=",
                            task.source.getUrl());
                    return;
                }
                offset += read;
                saveSize += (long) read;
                // Flush once a full segment is buffered or the last byte has arrived
                boolean execAppend = saveSize % 8192L == 0L || saveSize == task.totalLength - task.startSaved;
                Object[] logArgs = new Object[14];
                logArgs[0] = "Write segment,execAppend =";
                logArgs[1] = execAppend;
                logArgs[2] = " offset=";
                logArgs[3] = offset;
                logArgs[4] = " totalLength = ";
                logArgs[5] = task.totalLength;
                logArgs[6] = " saveSize =";
                logArgs[7] = saveSize;
                logArgs[8] = " startSaved=";
                logArgs[9] = task.startSaved;
                logArgs[10] = " fileHash=";
                logArgs[11] = task.source.getFileHash();
                logArgs[12] = " url=";
                logArgs[13] = task.source.getUrl();
                SdkUtils.log("VideoCacheImpl", logArgs);
                if (execAppend) {
                    // Seek and write happen together under writeLock, so other holders of that
                    // lock cannot move the file pointer in between.
                    synchronized (task.writeLock) {
                        RandomAccessFile accessFile = task.accessFile;
                        int position = Long.valueOf(writePosition).intValue();
                        task.source.getFileHash();
                        try {
                            accessFile.seek((long) position);
                            accessFile.write(buffer, 0, offset);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        writePosition += (long) offset;
                        offset = 0;
                    }
                }
            }
        } catch (Throwable e) {
            // Any error while streaming marks the task failed, so the completion check in finally
            // is skipped.
            task.responseOk = false;
            task.totalLength = -1L;
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (body != null) {
                    body.close();
                }
                response.close();
                // Completes the task only if it is still ok and the file length equals
                // totalLength, i.e. the resumed part plus all new bytes.
                if (task.responseOk && task.dataFile.length() == task.totalLength) {
                    VideoCacheTask.complete(task);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public TypedDelegate(z_2 source) {
        this.kind = 11;
        // Copies source.a into a new map and wraps it, so later changes to source.a are not seen.
        this.payload = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    /**
     * Turns the message into a Status through j_2.K. It is reported to the payload callback for
     * kind 27, or otherwise to the TokenRequest's callback.
     */
    @Override
    public final void zza(String message) {
        switch (this.kind) {
            case 27: {
                Status status = com.facebook.appevents.j_2.K(message);
                ((zzaae) this.payload).zzh(status);
                return;
            }
            default: {
                Status status = com.facebook.appevents.j_2.K(message);
                ((zzaae) ((TokenRequest) this.payload).callback).zzh(status);
                return;
            }
        }
    }

    /**
     * Kind 7 gives an asynchronous main-looper Handler, 12 an ArrayDeque for obtain/recycle, and
     * 20 shared preferences. Any other kind gets a HashSet for getItems.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        if (kind == 7) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            // From API 28 a helper creates the async handler; below that, the three-argument
            // constructor is called by reflection with async set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = AsyncHandlers.create(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If that constructor cannot be reached, this falls back to an ordinary
                    // synchronous main-looper handler.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // Errors thrown by the constructor itself are rethrown unchanged when
                    // unchecked, and checked causes are wrapped.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.payload = handler;
        } else if (kind == 12) {
            this.payload = new ArrayDeque<>();
        } else if (kind == 20) {
            HashSet loggingBehaviors = com.facebook.n_2.a;
            // SDK initialisation comes first so the context used next is set; mode 0 is private.
            SdkUtils.ensureInitialized();
            this.payload = com.facebook.n_2.i.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        } else {
            this.payload = new HashSet<>();
        }
    }

    public TypedDelegate() {
        this.kind = 5;
        // Picks the d_2 variant from API 28 and c_2 below it.
        this.payload = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    public TypedDelegate(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.kind = 4;
        // A null handler makes the detector use the calling thread's looper, so this must run on a
        // thread that has one.
        this.payload = new GestureDetector(context, listener, null);
    }
}
