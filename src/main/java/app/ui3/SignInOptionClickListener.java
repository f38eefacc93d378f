/*
 * Click handler that logs in with the provider chosen by its index, then dismisses the sheet.
 */
package app.ui3;

import android.view.View;

import com.dornerel.mapobed.NormalActivity;

public final class SignInOptionClickListener implements View.OnClickListener {

    public final int index;
    public final SignInBottomSheet sheet;

    public SignInOptionClickListener(SignInBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            // The listener is cast to NormalActivity, so a host that implements SignInHost but is
            // another class throws ClassCastException on click.
            case 0: {
                ((NormalActivity) sheet.listener).loginWith("Guest");
                sheet.dismiss();
            }
            break;
            case 1: {
                ((NormalActivity) sheet.listener).loginWith("Google");
                sheet.dismiss();
            }
            break;
            case 2: {
                ((NormalActivity) sheet.listener).loginWith("Facebook");
                sheet.dismiss();
            }
            break;
            // Index 3 and any other unmatched value select Twitter.
            default: {
                ((NormalActivity) sheet.listener).loginWith("Twitter");
                sheet.dismiss();
            }
        }
    }
}
