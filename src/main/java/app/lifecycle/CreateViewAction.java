/*
 * Defers view creation: when run it builds a view through onCreateView on the helper's field a
 * with the stored inflater, container and state, and makes it the frame's only child. It reports
 * stage 2, after creation.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class CreateViewAction implements LifecycleAction {
    public final DeferredLifecycleHelper helper;
    public final FrameLayout layout;
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final Bundle savedInstanceState;

    public CreateViewAction(DeferredLifecycleHelper helper, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.helper = helper;
        this.layout = layout;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getStage() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first keeps a rerun from stacking a second view beside the old one.
        this.layout.removeAllViews();
        this.layout.addView(helper.a.onCreateView(this.inflater, this.container, this.savedInstanceState));
    }
}
