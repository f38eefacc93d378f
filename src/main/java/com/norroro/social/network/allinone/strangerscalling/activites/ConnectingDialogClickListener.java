/*
 * Routes a dialog button click to one of three static ConnectingActivity handlers, chosen by the
 * index fixed at construction, and passes along the bound activity, the dialog and the pressed
 * button. Index 0 reaches stopSearchAndFinish, 1 reaches finishOnCancel, and any other value
 * reaches restartTimerOnCancel.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.content.DialogInterface;

/**
 * Dispatches dialog clicks to a {@link ConnectingActivity} handler chosen by index.
 */
public final class ConnectingDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final ConnectingActivity activity;

    public ConnectingDialogClickListener(ConnectingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                ConnectingActivity.stopSearchAndFinish(activity, dialog, which);
                break;
            case 1:
                ConnectingActivity.finishOnCancel(activity, dialog, which);
                break;
            default:
                ConnectingActivity.restartTimerOnCancel(activity, dialog, which);
                break;
        }
    }
}
