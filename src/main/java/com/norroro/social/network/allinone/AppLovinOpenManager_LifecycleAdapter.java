/*
 * Routes lifecycle events to AppLovinOpenManager through the androidx lifecycle adapter interface,
 * and forwards only ON_START, to its onStart method.
 */
package com.norroro.social.network.allinone;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLovinOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppLovinOpenManager mReceiver;

    public AppLovinOpenManager_LifecycleAdapter(AppLovinOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so the ON_ANY pass does nothing.
        if (onAnyCalled) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall decides whether onStart may run for this event, which
            // stops a second call for the same event; without one, the call always goes through.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
                return;
            }
        }
    }
}
