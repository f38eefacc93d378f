package app.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;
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
      Bundle bundle = new Bundle();
      bundle.putString("freq", activity.frequencySpinner.getSelectedItem().toString());
      FirebaseAnalytics.getInstance(activity).logEvent("Notif_settings_change", bundle);
      PrefsHelper.putInt(activity, position, "notify_setting");
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
