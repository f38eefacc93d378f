/*
 * Turns ValueHolder callbacks into MraidView lifecycle steps, with mode choosing between two
 * behaviours for the same view. In mode 0, setUrl finishes setting up the WebViewController in
 * view.l: it pushes content, params, dimensions and placement type, moves the view from LOADING to
 * DEFAULT and fires the ready event. In mode 0, setAutoPlay(true) and setMuted also act on that
 * controller. In any other mode the callbacks act on the controller in view.m, either posting a
 * ViewStateTask with mode 2 or calling l(...), and only when m is non-null.
 */
package app.mraid;

import app.holder.ValueHolder;

import com.explorestack.iab.mraid.MraidView;

public final class MraidPageListener extends ValueHolder {

    public final int mode;
    public final MraidView view;

    public MraidPageListener(MraidView view, int mode) {
        super(view);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void setUrl(String url) {
        MraidView view = this.view;
        switch (mode) {
            case 0:
                // Only acts while the view is still LOADING, so a repeated page-finished callback
                // after the move to DEFAULT does nothing.
                if (view.k == ViewState.LOADING) {
                    WebViewController controller = view.l;
                    controller.setContent(view.s);
                    controller.setParams(view.T);
                    controller.setDimensions(controller.adView.f);
                    controller.setPlacementType(view.A);
                    view.o(controller.adView);
                    view.setViewState(ViewState.DEFAULT);
                    if (!view.I) {
                        view.I = true;
                        controller.injectScript("mraid.fireReadyEvent();");
                    }
                    view.setLoadingVisible(false);
                    if (view.m()) {
                        view.setCloseStyle(view.M);
                        view.setCountDownStyle(view.N);
                        view.l(controller);
                    }
                    if (view.x != null) {
                        view.x.onAdViewReady(controller.adView);
                    }
                    // The load callback goes out only when E is set and D is not, and never for
                    // the blank data URL, so finishing an empty document does not count as a
                    // loaded ad.
                    if (view.w != null && view.E && !view.D && !url.equals("data:text/html,<html></html>")) {
                        view.w.onLoaded(view);
                    }
                }
                return;
            default:
                if (view.m != null) {
                    // Mode 2 of ViewStateTask pushes content, params, dimensions, state and
                    // placement type into view.m and injects the ready event; the task is handed
                    // to view.k(...).
                    view.k(new ViewStateTask(view, 2));
                }
                return;
        }
    }

    @Override
    public void setAutoPlay(boolean b) {
        switch (mode) {
            case 0:
                if (b) {
                    MraidView view = this.view;
                    if (!view.I) {
                        view.I = true;
                        view.l.injectScript("mraid.fireReadyEvent();");
                    }
                    // Flag J keeps onShown to at most one call even if autoplay is reported true
                    // repeatedly; J is set even when no listener is attached.
                    if (!view.J) {
                        view.J = true;
                        if (view.w != null) {
                            view.w.onShown(view);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setMuted(boolean b) {
        MraidView view = this.view;
        switch (mode) {
            case 0:
                // When F is set, mode 0 ignores the call entirely; otherwise a true argument
                // latches L to true, and nothing here clears it, before l(...) runs on view.l.
                if (!view.F) {
                    if (b && !view.L) {
                        view.L = true;
                    }
                    view.l(view.l);
                }
                return;
            default: {
                WebViewController controller = view.m;
                if (controller != null) {
                    view.l(controller);
                }
                return;
            }
        }
    }
}
