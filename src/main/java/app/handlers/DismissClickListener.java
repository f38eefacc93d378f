/*
 * Closes the given bottom sheet dialog on click. Every kind, the default included, runs the same
 * dismiss, so the kind value changes nothing.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final int kind;

    public DismissClickListener(BottomSheetDialog bottomSheetDialog, int i) {

        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        AppCompatDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
