/*
 * Runnable whose mode picks one of three jobs for the holder object. Mode 0 unwraps two nested g_2
 * objects to reach an MraidView and calls j(z) when K is false and z is non-empty. Mode 1, which
 * the single-argument constructor selects, is a 50 ms countdown tick that reposts itself on the
 * a_2 holder until elapsed time reaches the duration in its CountdownState. Any other mode walks a
 * PendingViews set, registering a PreDrawListener for views without size and running onReady once
 * the pending count reaches zero.
 */
package app.mraid;

import android.text.TextUtils;
import android.view.View;

import common.ProgressListener;
import view.PendingViews;

import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.a_2;

public final class MraidTimerTask implements Runnable {
    public MraidTimerTask(a_2 closeableView) {
        this(closeableView, 1);
    }

    public final Object holder;
    public int mode;

    public MraidTimerTask(Object holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MraidView mraidView = (MraidView) ((android.support.v4.media.g_2) ((android.support.v4.media.g_2) holder).e).e;
                if (!mraidView.K && !TextUtils.isEmpty(mraidView.z)) {
                    mraidView.j(mraidView.z);
                }
                break;
            }
            case 1: {
                a_2 closeableView = (a_2) holder;
                // With no listener in e the tick stops: nothing is updated and the task is not
                // reposted.
                if (closeableView.e != null) {
                    CountdownState state = closeableView.c;
                    long elapsed = state.elapsedMs;
                    if (closeableView.isShown()) {
                        // Time advances only while the view is shown, so hidden periods pause the
                        // countdown while ticks keep being posted. Example: durationMs 5000,
                        // elapsed 2450 becomes 2500, reporting 50 percent and ceil(2500 / 1000.0)
                        // = 3 seconds left.
                        elapsed += 50;
                        state.elapsedMs = elapsed;
                        ProgressListener progressListener = closeableView.e;
                        long duration = state.durationMs;
                        progressListener.onProgress((int) (100L * elapsed / duration),
                                (int) Math.ceil((duration - elapsed) / 1000.0));
                    }
                    if (elapsed >= state.durationMs) {
                        closeableView.d();
                        // Reaching the duration calls d() on the holder, and u() on the listener
                        // only when rewardThreshold is positive; no repost follows, so the
                        // countdown ends here.
                        if (state.rewardThreshold > 0) {
                            CloseableViewListener listener = closeableView.g;
                            if (listener != null) {
                                ((MraidView) listener).u();
                            }
                        }
                    } else {
                        closeableView.postDelayed(this, 50L);
                    }
                }

                break;
            }
            default: {
                PendingViews pendingViews = (PendingViews) holder;
                for (View view : (View[]) pendingViews.views) {
                    // A view counts as sized when either dimension is positive.
                    if (view.getHeight() <= 0 && view.getWidth() <= 0) { // Not laid out yet: wait for the pre-draw pass
                        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, view));
                    } else if (--pendingViews.pending == 0) {
                        Runnable onReady = (Runnable) pendingViews.onReady;
                        if (onReady != null) {
                            onReady.run();
                            pendingViews.onReady = null;
                        }
                    }
                }
                break;
            }
        }
    }


}
