/*
 * Defers an onInflate call on the helper's field a with the activity, the attributes bundle and
 * the saved state, reporting stage 0, the earliest of these actions.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class InflateAction implements LifecycleAction {
    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle attributes;
    public final Bundle savedInstanceState;

    /**
     * The third argument is stored as attributes and the fourth as savedInstanceState, so callers
     * must pass them in onInflate's order.
     */
    public InflateAction(DeferredLifecycleHelper helper, Activity activity, Bundle savedInstanceState, Bundle savedInstanceState1) {
        this.helper = helper;
        this.activity = activity;
        this.attributes = savedInstanceState;
        this.savedInstanceState = savedInstanceState1;
    }

    @Override
    public final int getStage() {
        return 0;
    }

    @Override
    public final void run() {
        helper.a.onInflate(this.activity, this.attributes, this.savedInstanceState);
    }
}
