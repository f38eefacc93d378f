/*
 * Makes a ViewPager page vertically by rewriting touch coordinates so the horizontal paging logic
 * reads vertical drags as horizontal ones. A page transformer is installed in the constructor, and
 * overscroll effects are turned off.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.handlers.CallbackAdapter;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new CallbackAdapter(this));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // Swaps X and Y so the horizontal paging logic handles vertical swipes.
    public final void swapEventCoordinates(MotionEvent ev) {
        float ww = getWidth();
        float wh = getHeight();
        ev.setLocation((ev.getY() / wh) * ww, (ev.getX() / ww) * wh);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        swapEventCoordinates(ev);
        boolean intercepted = super.onInterceptTouchEvent(ev);
        // Swapping back restores the original coordinates, because the same event object is later
        // dispatched to child views.
        swapEventCoordinates(ev);

        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        swapEventCoordinates(ev);
        return super.onTouchEvent(ev);
    }
}
