/*
 * Carries a fixed boolean that answers isEnabled, while the wrapped source becomes the inherited
 * value with kind 0. Every other abstract operation here throws AbstractMethodError, so these
 * instances work only through isEnabled and inherited methods that avoid those operations.
 */
package app.holder;

import android.os.Bundle;

import androidx.fragment.app.g1_2;

import pool.PooledKey;

public final class FlaggedHolder extends ValueHolder {
    public final boolean enabled;

    /**
     * Goes through the (Object, int) constructor, so value is the given source itself, which may
     * be null, rather than a freshly made container.
     */
    public FlaggedHolder(g1_2 source, boolean enabled) {
        super(source, 0);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    // The operations below have no implementation in this variant.

    @Override
    public void notifyFailure(com.facebook.internal.a_2 call, com.facebook.i_2 error) {
        throw new AbstractMethodError();
    }

    @Override
    public void onCompleted(com.facebook.internal.a_2 call, Bundle bundle) {
        throw new AbstractMethodError();
    }

    @Override
    public ValueHolder copy() {
        throw new AbstractMethodError();
    }

    @Override
    public void setUrl(String str) {
        throw new AbstractMethodError();
    }

    @Override
    public void setMuted(boolean z) {
        throw new AbstractMethodError();
    }

    @Override
    public void setAutoPlay(boolean z) {
        throw new AbstractMethodError();
    }

    @Override
    public PooledKey createToken() {
        throw new AbstractMethodError();
    }

    @Override
    public ValueHolder createInstance() {
        throw new AbstractMethodError();
    }

    @Override
    public void onAttached(com.facebook.internal.a_2 call) {
        throw new AbstractMethodError();
    }
}
