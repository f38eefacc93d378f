package com.norroro.social.network.allinone.strangerscalling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

/**
 * Started (with no extras) by the friend-finder screens. When the user swipes the app away, it
 * removes the connection this device is in from both connection tables, so nobody is left waiting
 * for or talking to a closed app. The key is the one the screens keep in Lite.countryCode: the
 * waiting entry of ConnectingActivity, or the room of ChatActivity.
 */
public class ClearAppService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        String key = Lite.countryCode;
        if (key != null && !key.isEmpty()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            database.getReference().child(getString(R.string.connection_table_name)).child(key).setValue(null);
            database.getReference().child(getString(R.string.connection_chat_table_name)).child(key).setValue(null);
        }
        stopSelf();
    }
}
