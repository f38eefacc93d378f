/*
 * Adapts CallWaitingFragment to two callback interfaces, so one object can be registered for both
 * indexed-function and indexed-removal events. Each callback is passed on, with the same
 * arguments, to a static handler on the fragment held since construction.
 */
package com.cyvalin.uikit.prebuilt.call.invite.internal;

import actions.IndexedFunction;
import actions.IndexedRemoval;

import callbacks.IndexedFunctionCallback;
import callbacks.IndexedRemovalCallback;

import java.util.ArrayList;
import java.util.List;

public final class CallWaitingListener implements IndexedFunctionCallback, IndexedRemovalCallback {
    /**
     * Receives every forwarded callback; it is set once and never replaced.
     */
    public final CallWaitingFragment fragment;

    public CallWaitingListener(CallWaitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIndexedFunction(IndexedFunction indexedFunction, ArrayList arrayList) {
        CallWaitingFragment.onIndexedFunction(this.fragment, indexedFunction, arrayList);
    }

    @Override
    public final void onIndexedRemoval(IndexedRemoval indexedRemoval, List list) {
        CallWaitingFragment.onIndexedRemoval(this.fragment, indexedRemoval, list);
    }
}
