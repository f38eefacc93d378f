/*
 * Runnable posted against an MraidView, whose mode selects the work. Mode 0 steps back one level:
 * from RESIZED or EXPANDED it returns to DEFAULT, and otherwise, when m() is true, it moves to
 * HIDDEN and reports onClose. Mode 1 calls k(null) on the view. Any other mode replays content,
 * params, dimensions, state and placement type into the WebViewController in m and fires the ready
 * event.
 */
package app.mraid;

import android.app.Activity;

import com.explorestack.iab.mraid.MraidView;

public final class ViewStateTask implements Runnable {
    public final MraidView view;
    public final int mode;
    public ViewStateTask(MraidView view, int mode) {
        this.mode = mode;
        this.view = view;

    }


    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MraidView mraidView = view;
                ViewState state = mraidView.k;
                if (state == ViewState.RESIZED) {
                    MraidView.h(mraidView.n);
                    mraidView.n = null;
                    // The adView of controller l is re-added to this view before the state
                    // switches back to DEFAULT.
                    mraidView.addView(mraidView.l.adView);
                    mraidView.setViewState(ViewState.DEFAULT);
                } else if (state == ViewState.EXPANDED) {
                    MraidView.h(mraidView.o);
                    mraidView.o = null;
                    Activity activity = mraidView.v();
                    if (activity != null) {
                        Integer num = mraidView.S;
                        // The orientation saved in S is applied once and then cleared, so a later
                        // close does not apply it again.
                        if (num != null) {
                            activity.setRequestedOrientation(num.intValue());
                            mraidView.S = null;
                        }
                    }
                    WebViewController controller = mraidView.m;
                    // A controller held in m is released and dropped; only when m is null is the
                    // adView of controller l re-added.
                    if (controller != null) {
                        controller.release();
                        mraidView.m = null;
                    } else {
                        mraidView.addView(mraidView.l.adView);
                    }
                    mraidView.setViewState(ViewState.DEFAULT);
                } else if (mraidView.m()) {
                    mraidView.setViewState(ViewState.HIDDEN);
                    if (mraidView.w != null) {
                        mraidView.w.onClose(mraidView);
                    }
                }
                break;
            }
            case 1: {
                MraidView mraidView = view;
                mraidView.k(null);
                break;
            }
            default: {
                MraidView mraidView = view;
                // Requires m to be non-null; MraidPageListener posts this mode only after checking
                // that.
                mraidView.m.setContent(mraidView.s);
                mraidView.m.setParams(mraidView.T);
                mraidView.m.setDimensions(mraidView.m.adView.f);
                mraidView.m.setState(mraidView.k);
                mraidView.m.setPlacementType(mraidView.A);
                mraidView.m.injectScript("mraid.fireReadyEvent();");
                break;
            }
        }
    }
}
