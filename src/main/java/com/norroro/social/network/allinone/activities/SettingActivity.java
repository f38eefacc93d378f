/*
 * Lets the user pick a notification frequency from a spinner with five fixed choices. The spinner
 * opens at the index stored in shared preferences, and any later selection is passed to
 * NotifFreqSelectListener. Opening this screen also cancels the app's notification with id 244.
 */
package com.norroro.social.network.allinone.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import java.util.ArrayList;
import java.util.List;

import app.handlers.NotifFreqSelectListener;

public class SettingActivity extends AppCompatActivity {

    public Spinner notificationSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        notificationSpinner = findViewById(R.id.notification_spinner);
        // List order defines the stored index: 0 Always, 1 Once a day, 2 Twice a day, 3 Thrice a
        // day, 4 Never.
        List<String> list = new ArrayList<String>();
        list.add("Always");
        list.add("Once a day");
        list.add("Twice a day");
        list.add("Thrice a day");
        list.add("Never");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, list);
        notificationSpinner.setAdapter(adapter);
        // The listener is attached before setSelection, so the restored selection is set on a
        // spinner that already has its handler.
        notificationSpinner.setOnItemSelectedListener(new NotifFreqSelectListener(this));
        SharedPreferences sharedPreferences = getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE);
        int selection = 2;//2 means twice a day
        try {
            // getInt throws ClassCastException if notify_setting was stored with another type; the
            // catch keeps the default 2, which is "Twice a day".
            selection = sharedPreferences.getInt("notify_setting", 2);
        } catch (Exception ignored) {
        }
        notificationSpinner.setSelection(selection);

        AlertDialog dialog1 = Lite.dialog;
        try {
            // Cancelling is wrapped in a try, so a missing notification service does not stop the
            // screen from opening.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(244);
        } catch (Exception ignored) {

        }
        Lite.isPurchased();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
