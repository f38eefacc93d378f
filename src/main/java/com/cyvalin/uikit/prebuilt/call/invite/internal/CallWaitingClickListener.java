/*
 * Forwards a view click, with the fragment and the view, to a static CallWaitingFragment handler
 * chosen by a selector fixed at construction.
 */
package com.cyvalin.uikit.prebuilt.call.invite.internal;

import android.view.View;

public final class CallWaitingClickListener implements View.OnClickListener {
    public final int selector;
    public final CallWaitingFragment fragment;

    public CallWaitingClickListener(CallWaitingFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the primary handler; every other value, 1 included, goes to the other
        // handler.
        switch (selector) {
            case 0:
                CallWaitingFragment.onPrimaryViewClicked(fragment, view);
                return;
            default:
                CallWaitingFragment.onOtherViewClicked(fragment, view);
                return;
        }
    }
}
