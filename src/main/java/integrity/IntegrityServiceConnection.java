/*
 * Holds the state of one binding to a remote service: the context and intent used to bind, the
 * bound binder and its connection, and the task sources still waiting for results. Pending tasks
 * are guarded by lock. failPendingTasks completes every one of them with a RemoteException and
 * empties the set, and unbinding calls it. Work is posted on a Handler taken from a process-wide
 * map keyed by service name.
 */
package integrity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.RemoteException;

import binding.ServiceBinding;
import callbacks.BinderDeathHandler;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityServiceConnection {

    /**
     * Read and filled in getHandler while holding the map's own monitor.
     */
    public static final HashMap HANDLERS = new HashMap();

    public final Context context;

    public final ServiceLogger logger;

    public final String serviceName;

    public final ArrayList pendingRequests = new ArrayList();

    public final HashSet pendingTasks = new HashSet();

    public final Object lock = new Object();

    public final BinderDeathHandler deathRecipient = new BinderDeathHandler(this, 1);

    public final AtomicInteger requestCount = new AtomicInteger(0);

    public final Intent intent;
    public boolean bound;

    public final WeakReference reference;
    public ServiceBinding serviceConnection;
    public IInterface service;

    public IntegrityServiceConnection(Context context, ServiceLogger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        // The name is fixed, so all instances resolve to the same handler thread.
        this.serviceName = "IntegrityService";
        this.intent = intent;
        this.reference = new WeakReference(null);
    }

    // One handler thread per service name, shared across instances.
    public final Handler getHandler() {
        HashMap handlers = HANDLERS;
        synchronized (handlers) {
            if (!handlers.containsKey(this.serviceName)) {
                HandlerThread handlerThread = new HandlerThread(this.serviceName, 10);
                handlerThread.start();
                handlers.put(this.serviceName, new Handler(handlerThread.getLooper()));
            }
            return (Handler) handlers.get(this.serviceName);
        }
    }

    public final void failPendingTasks() {
        synchronized (this.lock) {
            Iterator it = this.pendingTasks.iterator();
            // trySetException leaves tasks that have already completed unchanged, so a task that
            // finished before the binder died keeps its result.
            while (it.hasNext()) {
                ((TaskCompletionSource) it.next()).trySetException(new RemoteException(String.valueOf(this.serviceName).concat(" : Binder has died.")));
            }
            this.pendingTasks.clear();
        }
    }
}
