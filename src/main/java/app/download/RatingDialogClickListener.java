/*
 * Click handler whose action index picks the analytics event to log before it dismisses the shared
 * Lite.dialog. Any index outside 0-4 instead dismisses GoogleLoginHelper.loginBottomSheet and logs
 * nothing.
 */
package app.download;

import android.view.View;

import com.norroro.social.network.allinone.Lite;

import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

public final class RatingDialogClickListener implements View.OnClickListener {
  /** Selects which button this listener handles: 0-4 log an event and close the dialog. */
  public final int action;

  public RatingDialogClickListener(int action) {
    this.action = action;
  }

  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        Lite.logClickEvent("AP_CLICK");
        Lite.dialog.dismiss();
        break;
      case 1:
        // Stores false under "last_positive_section_clicked" before logging; this is the only
        // action that writes preferences.
        PrefsHelper.putBoolean(
            Lite.appContext,
            "last_positive_section_clicked",
            false);
        Lite.logClickEvent("RP_AskLater1");
        Lite.dialog.dismiss();
        break;
      case 2:
        Lite.logClickEvent("RP_AskLater2");
        Lite.dialog.dismiss();
        break;
      case 3:
        Lite.logClickEvent("RP_AskLater3");
        Lite.dialog.dismiss();
        break;
      case 4:
        Lite.logClickEvent("RP_Close");
        Lite.dialog.dismiss();
        break;
      default:
          GoogleLoginHelper.loginBottomSheet.dismiss();
        break;
    }
  }
}
