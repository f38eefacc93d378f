/*
 * Whenever the settings spinner's choice changes, passes the selected item's text with "freq" and
 * "Notif_settings_change" to v_2.L, then saves the chosen position under notify_setting.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.norroro.social.network.allinone.activities.SettingActivity;

import prefs.PrefsHelper;

public final class NotifFreqSelectListener implements AdapterView.OnItemSelectedListener {
   public final SettingActivity activity;

   public NotifFreqSelectListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      SettingActivity activity = this.activity;
      com.facebook.login.v_2.L(activity, "freq", activity.notificationSpinner.getSelectedItem().toString(), "Notif_settings_change");
      // The position index, not the label, is saved, so the stored value depends on the spinner's
      // item order.
      PrefsHelper.putInt(activity, position, "notify_setting");
   }

   /**
    * Clearing the selection leaves the stored setting unchanged.
    */
   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
