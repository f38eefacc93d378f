/*
 * Passes every touch to the c field of the j_2 instance, then requests focus on ACTION_DOWN (0) or
 * ACTION_UP (1) if the view lacks it; returning false leaves the event unconsumed.
 */
package app.mraid;

import android.view.MotionEvent;
import android.view.View;

import com.explorestack.iab.mraid.j_2;

public final class TouchFocusListener implements View.OnTouchListener {

    public final j_2 mraidView;

    public TouchFocusListener(j_2 mraidView2) {
        this.mraidView = mraidView2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.mraidView.c.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        if ((action == 0 || action == 1) && !view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
