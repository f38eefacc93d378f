/*
 * Forwards a view click, with the dialog and the view, to one of three static CallInvitationDialog
 * handlers, chosen by a selector fixed at construction.
 */
package com.cyvalin.uikit.prebuilt.call.invite.internal;

import android.view.View;

public final class CallInvitationDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final CallInvitationDialog dialog;

    public CallInvitationDialogClickListener(CallInvitationDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks the primary handler and 1 the secondary; any other value, such as 2 or -1, goes
        // to the other handler.
        switch (selector) {
            case 0:
                CallInvitationDialog.onPrimaryViewClicked(dialog, view);
                return;
            case 1:
                CallInvitationDialog.onSecondaryViewClicked(dialog, view);
                return;
            default:
                CallInvitationDialog.onOtherViewClicked(dialog, view);
                return;
        }
    }
}
