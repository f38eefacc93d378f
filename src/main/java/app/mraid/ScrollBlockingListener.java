/*
 * Gesture listener that overrides only onScroll; all other gestures keep the default results of
 * SimpleOnGestureListener.
 */
package app.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollBlockingListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Reports every scroll as handled
        return true;
    }
}
