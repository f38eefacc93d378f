/*
 * Image button that switches between two image resources on confirmed single taps. Every touch
 * goes to a gesture detector wrapper, and its listener returns true from onDown so the gesture
 * sequence continues. A confirmed tap runs beforeClick, then performClick, then afterClick, which
 * flips the open state and swaps the image. Subclasses can override beforeClick to veto the flip
 * or afterClick to change what follows a click.
 */
package com.cyvalin.uikit.components.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import gesture.GestureDetectorWrapper;

public class ZEGOImageButton extends ImageFilterView {

    private boolean opened = false;

    private int openImageResId;
    private int closedImageResId;
    protected GestureDetectorWrapper gestureDetectorCompat;
    /**
     * Time of the last handled tap in epoch milliseconds; starting at 0 lets the first tap pass
     * the 200 ms check.
     */
    private long lastClickTime = 0;

    public ZEGOImageButton(Context context) {
        super(context);
        initView();
    }

    public ZEGOImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ZEGOImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        gestureDetectorCompat = new GestureDetectorWrapper(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Ignore taps that follow the previous click within 200 ms
                if (System.currentTimeMillis() - lastClickTime < 200) {
                    // A tap 150 ms after the last handled one is consumed here with no click and
                    // no state change; lastClickTime is left as is, so the window counts from the
                    // last handled tap.
                    return true;
                }
                // A false result still lets performClick run but skips the toggle.
                boolean toggle = beforeClick();
                performClick();
                if (toggle) {
                    afterClick();
                }
                lastClickTime = System.currentTimeMillis();
                return true;
            }
        });
    }

    public boolean beforeClick() {
        return true;
    }

    public void afterClick() {
        toggle();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handler is not called, so clicks are dispatched only through performClick
        // in the tap callback.
        return gestureDetectorCompat.onTouchEvent(event);
    }


    public boolean isOpen() {
        return opened;
    }

    public void updateState(boolean isOpen) {
        this.opened = isOpen;
        setImageResource(isOpen ? openImageResId : closedImageResId);
    }

    public void open() {
        this.opened = true;
        updateState(true);
    }

    public void close() {
        this.opened = false;
        updateState(false);
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }
    }

    public void setImageResource(int openResId, int closeResId){
        this.openImageResId = openResId;
        this.closedImageResId = closeResId;
        // Reapplies the current state so the new image pair shows at once.
        updateState(this.opened);
    }
}
