package com.norroro.social.network.allinone.strangerscalling.activites;

import android.content.DialogInterface;

/**
 * Dispatches dialog clicks to an activity-bound handler chosen by index.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    /**
     * Must be the type the index expects; a mismatch fails with ClassCastException at click time.
     */
    public final Object target;

    public ActivityDialogClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 to 3 pick fixed handlers. Any other value, such as the 5 used by
        // ZegoVideoCallActivity, goes to that activity's exit handler.
        switch (index) {
            case 0:
                ChatActivity.confirmFindNew((ChatActivity) target, dialog, which);
                break;
            case 1:
                ConnectingActivity.stopSearchAndFinish((ConnectingActivity) target, dialog, which);
                break;
            case 2:
                OldConnectingActivity.stopSearchFromDialog((OldConnectingActivity) target, dialog, which);
                break;
            case 3:
                ChatActivity.confirmExit((ChatActivity) target, dialog, which);
                break;
            default:
                ZegoVideoCallActivity.confirmExitForActivity((ZegoVideoCallActivity) target, dialog, which);
                break;
        }
    }
}
