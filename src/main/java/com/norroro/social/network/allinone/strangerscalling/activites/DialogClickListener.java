package com.norroro.social.network.allinone.strangerscalling.activites;

import android.content.DialogInterface;

/**
 * Dispatches dialog clicks to a static handler chosen by index.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int index;

    public DialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 to 5 pick fixed cancel or dismiss handlers. Any other value, such as the 7
        // used by ZegoVideoCallActivity, reaches its cancelExitDialog.
        switch (index) {
            case 0:
                ChatActivity.cancelDialog(dialog, which);
                break;
            case 1:
                ConnectingActivity.dismissDialog(dialog, which);
                break;
            case 2:
                OldConnectingActivity.dismissDialog(dialog, which);
                break;
            case 3:
                ChatActivity.cancelDialog(dialog, which);
                break;
            case 4:
                ConnectingActivity.dismissDialog(dialog, which);
                break;
            case 5:
                OldConnectingActivity.dismissDialog(dialog, which);
                break;
            default:
                ZegoVideoCallActivity.cancelExitDialog(dialog, which);
                break;
        }
    }
}
