/*
 * Routes a dialog button click to one of three static OldConnectingActivity handlers, chosen by
 * the index fixed at construction, and passes along the bound activity, the dialog and the pressed
 * button. Index 0 reaches finishActivityFromDialog, 1 reaches retrySearchFromDialog, and any other
 * value reaches stopSearchAndFinish.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.content.DialogInterface;

/**
 * Dispatches dialog clicks to an {@link OldConnectingActivity} handler chosen by index.
 */
public final class OldConnectingDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final OldConnectingActivity activity;

    public OldConnectingDialogClickListener(OldConnectingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                OldConnectingActivity.finishActivityFromDialog(activity, dialog, which);
                break;
            case 1:
                OldConnectingActivity.retrySearchFromDialog(activity, dialog, which);
                break;
            default:
                OldConnectingActivity.stopSearchAndFinish(activity, dialog, which);
                break;
        }
    }
}
