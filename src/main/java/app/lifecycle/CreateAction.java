/*
 * Defers an onCreate call with the saved state onto the helper's field a, reporting stage 1 so it
 * ranks after inflation and before view creation.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class CreateAction implements LifecycleAction {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedInstanceState;

    public CreateAction(DeferredLifecycleHelper helper, Bundle savedInstanceState) {
        this.helper = helper;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getStage() {
        return 1;
    }

    @Override
    public final void run() {
        helper.a.onCreate(this.savedInstanceState);
    }
}
