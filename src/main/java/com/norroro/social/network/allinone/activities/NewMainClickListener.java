package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.facebook.login.v_2;
import com.norroro.social.network.allinone.Lite;
import com.dornerel.mapobed.PrivateActivity;

import java.util.Calendar;
import java.util.Date;

import prefs.PrefsHelper;

public final class NewMainClickListener implements View.OnClickListener{

    public final int kind;
    public final NewMainActivity activity;

    public NewMainClickListener(NewMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        switch (kind){
            case 0: {
                int rejectionCount;
                int rejectCount;
                int hours;
                String key = "reject_count";
                try {
                    int value = PrefsHelper.getInt(activity, key);
                    int count = value + 1;
                    PrefsHelper.putInt(activity, count, key);

                    rejectionCount = PrefsHelper.getInt(activity, "notification_rejection_count");

                    rejectCount = PrefsHelper.getInt(activity, key);

                    hours = PrefsHelper.getInt(activity, "connection_rejection_show_again");
                } catch (Exception od) {
                    PrefsHelper.putInt(activity, 1, key);
                    Lite.openSettings();
                    Lite.logEvent(activity, "friend_notif_manage");
                    activity.stranger_call_layout_notification.setVisibility(View.GONE);
                    return;
                }
                // Every rejectionCount-th rejection hides the notification for the configured hours.
                try {
                    int reminder = rejectCount % rejectionCount;
                    if (reminder == 0) {
                        Calendar calendar = Calendar.getInstance();
                        Date date = new Date();
                        calendar.setTime(date);
                        calendar.add(Calendar.HOUR_OF_DAY, hours);
                        long millis = calendar.getTimeInMillis();
                        String s = "" + millis;
                        PrefsHelper.putString(activity, "notification_show_again_date", s);
                    }
                } catch (Exception ignored) {
                }
                Lite.openSettings();
                Lite.logEvent(activity, "friend_notif_manage");
                activity.stranger_call_layout_notification.setVisibility(View.GONE);
                break;
            }
            case 1: {
                v_2.L(activity, "eventType", "OnClick", "PrivateBrowserClicked");
                NewMainActivity parent = activity;
                Intent intent = new Intent(NewMainActivity.instance, PrivateActivity.class);
                boolean isPremium = Lite.isPurchased();
                intent.putExtra("isPremium", isPremium);
                parent.startActivity(intent);
                break;
            }
            case 2: {
                activity.drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            default: {
                NewMainActivity.startConnect();
                String key = "reject_count";
                PrefsHelper.putInt(activity, 0, key);
                NewMainActivity parent = activity;
                Lite.logEvent(parent, "friend_notif_acc");
            }
        }
    }
}
