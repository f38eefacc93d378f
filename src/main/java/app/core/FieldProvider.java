/*
 * Hands out one field of a shared ServiceHolder each time get() is called: kind 0 gives config,
 * and any other kind, not only 1, gives cacheStore. Each value passes through l0_2.n before it is
 * returned, and nothing is cached here.
 */
package app.core;

import com.facebook.internal.l0_2;

import component.ComponentRef;

import config.AppConfig;

import inject.ValueProvider;

public final class FieldProvider implements ValueProvider {

    // Selects which field of the holder get() returns.
    public final int kind;

    public final ServiceHolder holder;

    public FieldProvider(ServiceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                AppConfig config = this.holder.config;
                l0_2.n(config);
                return config;
            default:
                ComponentRef cacheStore = this.holder.cacheStore;
                l0_2.n(cacheStore);
                return cacheStore;
        }
    }
}
