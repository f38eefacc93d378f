/*
 * One class serves two deferred calls: phase 0 runs onStart on the helper's field a and reports
 * stage 4, while any other phase runs onResume at stage 5.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class StartResumeAction implements LifecycleAction {
    public final int phase;
    public final DeferredLifecycleHelper helper;

    public StartResumeAction(DeferredLifecycleHelper helper, int phase) {
        this.phase = phase;
        this.helper = helper;
    }

    @Override
    public final int getStage() {
        // Example: phase 1 and phase -1 both map to stage 5, matching the default branch in run.
        switch(phase) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                helper.a.onStart();
                break;
            default:
                helper.a.onResume();
        }
    }
}
