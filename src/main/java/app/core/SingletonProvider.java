/*
 * Hands out one of two process-wide singletons through ValueProvider: kind 0 gives
 * SharedRegistry.getInstance(), and any other kind gives the Firebase Performance
 * SessionManager.getInstance(). Each call fetches the instance anew and passes it through l0_2.n
 * before returning it, so results follow whatever those getInstance methods return.
 */
package app.core;

import com.facebook.internal.l0_2;
import com.google.firebase.perf.session.SessionManager;

import inject.ValueProvider;

import registry.SharedRegistry;

public final class SingletonProvider implements ValueProvider {

    // Selects which singleton get() returns.
    public final int kind;

    public final ServiceHolder holder;

    public SingletonProvider(ServiceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                SharedRegistry registry = SharedRegistry.getInstance();
                l0_2.n(registry);
                return registry;
            default:
                SessionManager sessionManager = SessionManager.getInstance();
                l0_2.n(sessionManager);
                return sessionManager;
        }
    }
}
