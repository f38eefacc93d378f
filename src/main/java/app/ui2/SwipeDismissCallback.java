/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior. Capture records the pointer and
 * the starting left edge, and the fade, release and clamp handlers all measure from that edge;
 * release clears the pointer so a new one can be captured. On release the child goes back to its
 * start or a full width away, chosen by velocity, distance, behavior.e and layout direction. Drag
 * states pause the current record's timed dismissal and resume it at rest.
 */
package app.ui2;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.o0_2;

import com.bumptech.glide.c_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.delegate.DelegateHost;

import app.timed.RecordHolder;
import app.timed.RecordToken;
import app.timed.TimedDismissManager;
import app.timed.TimedRecord;

import java.util.WeakHashMap;

import app.compat.LayoutDirection;
import app.compat.ViewHelper;
import app.compat.ViewPoster;

public final class SwipeDismissCallback extends c_2 {
    /**
     * -1 means no pointer is held; C sets it and F resets it to -1.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Child's left edge at capture; fade, dismiss distance, settle target and clamp bounds are
     * measured from it.
     */
    public int initialLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.activePointerId = -1;
        this.behavior = behavior;
    }

    /**
     * Capture needs either no held pointer or the same one, and the behavior's s must accept the
     * child.
     */
    @Override
    public final boolean M(int pointerId, View child) {
        int i = this.activePointerId;
        return (i == -1 || i == pointerId) && this.behavior.s(child);
    }

    @Override
    public final void C(int activePointerId, View capturedChild) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d is true only during the parent's request and is cleared right after it.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void D(int state) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        DelegateHost delegateHost2 = swipeDismissBehavior.b;
        if (delegateHost2 == null) {
            return;
        }
        Object target = delegateHost2.target;
        // States 1 and 2 pause the record's timer; any other nonzero state does nothing.
        if (state != 0) {
            if (state == 1 || state == 2) {
                TimedDismissManager.getInstance().pause(((RecordHolder) target).t);
            }
            return;
        }
        TimedDismissManager instance = TimedDismissManager.getInstance();
        RecordToken recordToken = ((RecordHolder) target).t;
        // At rest, under the manager's lock, the record resumes only if this token is still
        // current and was paused.
        synchronized (instance.lock) {
            if (instance.isCurrent(recordToken)) {
                TimedRecord timedRecord2 = instance.current;
                if (timedRecord2.paused) {
                    timedRecord2.paused = false;
                    instance.scheduleDismiss(timedRecord2);
                }
            }
        }
    }

    @Override
    public final void E(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float f = width * swipeDismissBehavior.g;
        float width2 = child.getWidth() * swipeDismissBehavior.h;
        // Alpha is 1 up to g of the width and 0 from h of the width, linear between; width 400, g
        // 0.1, h 0.6 gives 40 and 240, so a drag of 140 gives (140-40)/200 = 0.5.
        float abs = Math.abs(left - this.initialLeft);
        if (abs <= f) {
            child.setAlpha(1.0f);
        } else if (abs >= width2) {
            child.setAlpha(0.0f);
        } else {
            float f2 = (abs - f) / (width2 - f);
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - f2), 1.0f));
        }
    }

    @Override
    public final void F(View child, float xvel, float yvel) {
        int i;
        boolean z;
        DelegateHost delegateHost;
        this.activePointerId = -1;
        int width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // With velocity, e decides: 2 dismisses either way, 0 only a fling toward the end edge
        // (right in left-to-right), 1 only toward the start edge, other values never.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewHelper.tagMap;
            if (LayoutDirection.getLayoutDirection(child) != 1) {
                z = false;
            } else {
                z = true;
            }
            int i2 = swipeDismissBehavior.e;
            if (i2 != 2) {
                if (i2 != 0) {
                    if (i2 != 1) {
                        z = false;
                    } else if (z) {
                        if (xvel > 0.0f) {
                            z = true;
                        } else {
                            z = false;
                        }
                    } else {
                        if (xvel < 0.0f) {
                            z = true;
                        } else {
                            z = false;
                        }
                    }
                } else if (z) {
                    if (xvel < 0.0f) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    if (xvel > 0.0f) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
            } else {
                z = true;
            }
        } else {
            // Without velocity the child dismisses only if it moved at least f of its width,
            // rounded; e.g. width 400 and f 0.5 need 200 pixels either way.
            int left = child.getLeft();
            int i3 = this.initialLeft;
            int i4 = left - i3;
            int round = Math.round(child.getWidth() * swipeDismissBehavior.f);
            if (Math.abs(i4) < round) {
                z = false;
            } else {
                z = true;
            }
        }
        boolean z2 = true;
        // A dismiss goes a full width past the start: left on a leftward fling, otherwise toward
        // the side the child moved to, right if it has not moved.
        if (z) {
            if (xvel < 0.0f) {
                i = this.initialLeft - width;
            } else if (child.getLeft() >= this.initialLeft) {
                i = this.initialLeft + width;
            } else {
                i = this.initialLeft - width;
            }
        } else {
            i = this.initialLeft;
            z2 = false;
        }
        // When a.q returns true, a runnable carrying the dismiss flag is posted for the next
        // animation frame; otherwise a dismissing child is hidden at once by the delegate host.
        if (swipeDismissBehavior.a.q(i, child.getTop())) {
            o0_2 settleRunnable = new o0_2(swipeDismissBehavior, child, z2, 3);
            WeakHashMap weakHashMap2 = ViewHelper.tagMap;
            ViewPoster.postOnAnimation(child, settleRunnable);
        } else if (z2 && (delegateHost = swipeDismissBehavior.b) != null) {
            delegateHost.hideView(child);
        }
    }

    @Override
    public final int b(View child, int left) {
        boolean z;
        WeakHashMap weakHashMap = ViewHelper.tagMap;
        if (LayoutDirection.getLayoutDirection(child) == 1) {
            z = true;
        } else {
            z = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int i = swipeDismissBehavior.e;
        int i2 = 0;
        int i3 = 0;
        // Bounds follow e and layout direction: 0 allows only movement toward the end edge, 1 only
        // toward the start edge, any other value a full width either way.
        if (i != 0) {
            if (i != 1) {
                i2 = this.initialLeft - child.getWidth();
                i3 = child.getWidth() + this.initialLeft;
            } else if (z) {
                i2 = this.initialLeft;
                i3 = this.initialLeft + child.getWidth();
            } else {
                i2 = this.initialLeft - child.getWidth();
                i3 = this.initialLeft;
            }
        } else if (z) {
            i2 = this.initialLeft - child.getWidth();
            i3 = this.initialLeft;
        } else {
            i2 = this.initialLeft;
            i3 = this.initialLeft + child.getWidth();
        }
        return Math.min(Math.max(i2, left), i3);
    }

    /**
     * Vertical movement stays locked to the current top.
     */
    @Override
    public final int c(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int q(View child) {
        return child.getWidth();
    }
}
