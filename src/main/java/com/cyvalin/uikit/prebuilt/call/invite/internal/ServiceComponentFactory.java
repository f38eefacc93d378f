/*
 * One class serves as both a user mapper and a dependency-container instance factory, and the
 * constructor's selector picks the branch inside whichever interface method is called. The same
 * selector means different things in each method: 0 maps through CallWaitingFragment in apply but
 * yields the AbtRegistrar product in create. Most create branches hand the container to a
 * registrar's static factory, while others return shared executors or build a library version
 * list.
 */
package com.cyvalin.uikit.prebuilt.call.invite.internal;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.cyvalin.uikit.prebuilt.call.invite.widget.ZegoSendCallInvitationButton;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;

import components.InstanceFactory;
import components.LazyValue;

import executors.ExecutorSingleton;

import injection.DependencyContainer;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import mapping.Mapper;

import app.libs.LibraryVersionList;
import app.libs.TypedDelegate;
import versions.VersionEntry;

public final class ServiceComponentFactory implements Mapper, InstanceFactory {
    public final int selector;

    public ServiceComponentFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0:
                // The cast throws ClassCastException if obj is not a ZegoUIKitUser; every selector
                // other than 0 uses the invitation button's mapper.
                return CallWaitingFragment.mapUser((ZegoUIKitUser) obj);
            default:
                return ZegoSendCallInvitationButton.mapUser((ZegoUIKitUser) obj);
        }
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (selector) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                // Cases 1 to 3 read three distinct static values from ExecutorsRegistrar through
                // get() and cast each one to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                {
                    LazyValue lazy = ExecutorsRegistrar.a;
                    return ExecutorSingleton.INSTANCE;
                }
            case 5:
                return DatabaseRegistrar.a(container);
            case 6:
                return TransportRegistrar.a(container);
            case 7:
                return FirebaseInstallationsRegistrar.a(container);
            case 8:
                return FirebaseMessagingRegistrar.a(container);
            case 9:
                return FirebasePerfRegistrar.a(container);
            case 10:
                {
                    // Collects every VersionEntry registered in the container and passes the set
                    // to the version list below.
                    Set set = container.getAll(VersionEntry.class);
                    // Shared delegate, created lazily with double-checked locking.
                    TypedDelegate delegate = TypedDelegate.instance;
                    if (delegate == null) {
                        synchronized (TypedDelegate.class) {
                            // Read again under the lock, because another thread may have created
                            // the delegate between the first check and taking the lock; without
                            // this second read two delegates could exist.
                            delegate = TypedDelegate.instance;
                            if (delegate == null) {
                                delegate = new TypedDelegate(0);
                                TypedDelegate.instance = delegate;
                            }
                        }
                    }
                    return new LibraryVersionList(set, delegate);
                }
            default:
                // Selector 11 and any value outside 0 to 10, negatives included, end here.
                return FirebaseSessionsRegistrar.a(container);
        }
    }
}
