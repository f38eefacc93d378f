/*
 * Runs the "finding a stranger" waiting screen, with a running chronometer and a profile image
 * that changes every two seconds, and hands a matched pair to ZegoVideoCallActivity or
 * ChatActivity through Firebase Realtime Database. onCreate reads the launch extras, schedules a
 * 60-second "no one available" dialog, starts ClearAppService and branches on action_type.
 * checkUserPrviousHistory and its chat twin read the matched user's connectedUser record. If that
 * record is recent, they post this user's own entry with Status 100 and wait for Status 200;
 * otherwise they join the other entry directly through connectUser or connectUserChat. isOkay,
 * is_connected, queryRef and queryListener are shared by these callbacks, and onDestroy reads them
 * to detach the listener and to decide whether to delete this user's entries.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.ClearAppService;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import prefs.PrefsHelper;

public class OldConnectingActivity extends AppCompatActivity {

    /**
     * Set once a match is being launched; the Status listeners return early when it is already
     * true, so repeated Status 200 events start only one call or chat screen.
     */
    boolean isOkay=false;
    String user_id="";
    String main_image_url="";
    String source="";
    /**
     * True after a call or chat screen is started; onDestroy deletes this user's connection
     * entries only while it is false.
     */
    boolean is_connected=false;
    /**
     * Any value other than "video", including an absent-but-overwritten null-safe string, takes
     * the chat branch in onCreate, stopSearchFromDialog and notfoundDailog.
     */
    String action_type="video";

    ImageView close_btn;

    Chronometer timer;
    CircularImageView circularImageView;

    FirebaseDatabase database;

    /**
     * Kept as fields together with queryRef so onDestroy can remove the Status listener; both stay
     * null until a wait entry has been written successfully.
     */
    private ValueEventListener queryListener;

    private DatabaseReference queryRef;

    /**
     * Built in onCreate, posted from onResume, and re-posts itself every 2000 ms until onDestroy
     * removes it from handler.
     */
    private Runnable runnable;

    private Handler handler = new Handler();

    /**
     * Sent to the next screen as the string "4" in the "criteria" extra; the int passed to
     * connectToUSer and connectToUSerChat shadows it and does not change it.
     */
    int criteria = 4;



    /**
     * Decides how to pair with the video entry in childSnap. It reads
     * profiles/<username>/connectedUser/<childSnap key>. If no record exists, or the read is
     * cancelled, it joins at once through connectUser. If the record exists but is recent, it
     * sends a notification and waits under its own username instead.
     */
    private void checkUserPrviousHistory(DataSnapshot childSnap, String username) {




        DatabaseReference tryOnCall = database.getReference()
                .child("profiles")
                .child(username)
                .child("connectedUser")
                .child("" + childSnap.getKey());


        tryOnCall.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // A missing record means the two users have no earlier connection, so the else
                // branch joins without a time check.
                if (snapshot.exists()) {
                    boolean isavailable = true;

                    // If "c" is missing or not numeric, Long.parseLong throws and the catch
                    // retries with the older "date" child. A failure there is not caught here.
                    try {
                        isavailable = checkuserAvailablity((String) snapshot.child("c").getValue(String.class));
                    } catch (Exception e) {
                        isavailable = checkuserAvailablity((String) snapshot.child("date").getValue(String.class));
                    }
                    // True means the earlier connection is at least connection_repeat_duration
                    // days old, so joining is allowed; isOkay is set first so the Status listener
                    // can never launch a second screen.
                    if (isavailable) {
                        isOkay = true;
                        try {
                            connectUser(childSnap, username);
                        } catch (Exception e) {

                        }
                    } else {
                        try {
                            Lite.sendVcallNotification();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Status 100 marks the entry as waiting; a peer that joins it writes its
                        // name to "incoming" and sets Status to 200, as connectUser does for the
                        // other side.
                        Map conn = new HashMap();
                        conn.put("incoming", username);
                        conn.put("createdBy", username);
                        conn.put("isAvailable", true);
                        conn.put("Status", 100);

                        // The listener is attached only after setValue succeeds. If the write
                        // fails, nothing listens and only the 60-second not-found dialog ends the
                        // wait.
                        database.getReference()
                                .child(getString(R.string.connection_table_name))
                                .child(username)
                                .setValue(conn)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        queryRef = database.getReference()
                                                .child(getString(R.string.connection_table_name))
                                                .child(username);
                                        // A persistent listener, so it fires on every change to
                                        // the entry; only a Status of exactly 200 leads anywhere,
                                        // and any other value is ignored.
                                        queryListener = queryRef.addValueEventListener(new ValueEventListener() {

                                                            @Override
                                                            public void onCancelled(@NotNull DatabaseError error) {

                                                            }

                                                            @Override
                                                            public void onDataChange(@NotNull DataSnapshot snapshot) {
                                                                if (snapshot.child("Status").exists()) {
                                                                    int Status = snapshot.child("Status").getValue(Integer.class);
                                                                    if (Status == 200) {

                                                                        // Status can be reported as 200 more than once, for
                                                                        // example when other children change afterwards, so
                                                                        // this guard keeps startActivity to a single call.
                                                                        if (isOkay) {
                                                                            return;
                                                                        }
                                                                        isOkay = true;

                                                                        is_connected = true;
                                                                        Intent intent = new Intent(OldConnectingActivity.this, ZegoVideoCallActivity.class);

                                                                        String inMy = (String) snapshot.child("incoming").getValue(String.class);
                                                                        String createBy = (String) snapshot.child("createdBy").getValue(String.class);

                                                                        intent.putExtra("username", username);
                                                                        intent.putExtra("incoming", inMy);
                                                                        intent.putExtra("source", source);
                                                                        intent.putExtra("criteria", "" + criteria);
                                                                        // On the waiting side the peer is whoever wrote
                                                                        // "incoming". connectUser instead uses "createdBy",
                                                                        // because there the peer is the entry's creator.
                                                                        intent.putExtra("friend_id", inMy);
                                                                        intent.putExtra("my_id", user_id);
                                                                        // The chronometer text, such as "00:42", is passed
                                                                        // through Lite.roundTime to give the search time to
                                                                        // the call screen.
                                                                        intent.putExtra("duration", Lite.roundTime(timer.getText().toString()));
                                                                        intent.putExtra("createdBy", createBy);
                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    }
                                                                }


                                                            }
                                                        }


                                                );
                                    }
                                });
                    }
                } else {
                    // No earlier connection is recorded, so the entry is joined immediately.
                    try {
                        connectUser(childSnap, username);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // If the history read is cancelled, the code still joins rather than leaving the
                // search stuck.
                try {
                    connectUser(childSnap, username);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Chat counterpart of checkUserPrviousHistory, with the same history check and fallback order.
     * It uses connection_chat_table_name, sendChatNotification, connectUserChat and ChatActivity
     * in place of the video ones.
     */
    private void checkUserPrviousHistoryChat(DataSnapshot childSnap, String username) {
        DatabaseReference tryOnCall = database.getReference()
                .child("profiles")
                .child(username)
                .child("connectedUser")
                .child("" + childSnap.getKey());


        tryOnCall.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.exists()) {
                    boolean isavailable = true;

                    try {
                        isavailable = checkuserAvailablity((String) snapshot.child("c").getValue(String.class));
                    } catch (Exception e) {
                        isavailable = checkuserAvailablity((String) snapshot.child("date").getValue(String.class));
                    }
                    if (isavailable) {
                        isOkay = true;
                        try {
                            connectUserChat(childSnap, username);
                        } catch (Exception e) {

                        }
                    } else {
                        try {
                            Lite.sendChatNotification();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Map conn = new HashMap();
                        conn.put("incoming", username);
                        conn.put("createdBy", username);
                        conn.put("isAvailable", true);
                        conn.put("Status", 100);

                        // Writes to the chat table, so video and chat waits under the same
                        // username are separate entries.
                        database.getReference()
                                .child(getString(R.string.connection_chat_table_name))
                                .child(username)
                                .setValue(conn)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        queryRef = database.getReference()
                                                .child(getString(R.string.connection_chat_table_name))
                                                .child(username);
                                        queryListener = queryRef.addValueEventListener(new ValueEventListener() {
                                                            @Override
                                                            public void onCancelled(@NotNull DatabaseError error) {

                                                            }

                                                            @Override
                                                            public void onDataChange(@NotNull DataSnapshot snapshot) {

                                                                if (snapshot.child("Status").exists()) {
                                                                    int Status = snapshot.child("Status").getValue(Integer.class);

                                                                    if (Status == 200) {
                                                                        // Same one-launch guard as in the video listener. It
                                                                        // shares the same isOkay field, so only one screen
                                                                        // can be started per activity instance.
                                                                        if (isOkay) {
                                                                            return;
                                                                        }
                                                                        isOkay = true;
                                                                        is_connected = true;

                                                                        String inMy = (String) snapshot.child("incoming").getValue(String.class);
                                                                        String createBy = (String) snapshot.child("createdBy").getValue(String.class);

                                                                        // The waiting side passes no "user_name" extra,
                                                                        // unlike connectUserChat, which reads the peer's
                                                                        // name from the joined entry.
                                                                        Intent intent1 = new Intent(OldConnectingActivity.this, ChatActivity.class);
                                                                        intent1.putExtra("username", username);
                                                                        intent1.putExtra("incoming", inMy);
                                                                        intent1.putExtra("duration", Lite.roundTime(timer.getText().toString()));
                                                                        intent1.putExtra("createdBy", createBy);
                                                                        intent1.putExtra("criteria", ("" + criteria));
                                                                        intent1.putExtra("source", source);
                                                                        intent1.putExtra("friend_id", inMy);
                                                                        intent1.putExtra("my_id", user_id);
                                                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                                        startActivity(intent1);
                                                                        finish();


                                                                    }
                                                                }
                                                            }
                                                        }
                                                );

                                    }
                                });
                    }
                } else {
                    try {
                        connectUserChat(childSnap, username);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                try {
                    connectUserChat(childSnap, username);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Returns whether at least connection_repeat_duration whole days have passed since
     * createdTime, an epoch-millisecond string. For example, created 259,200,000 ms ago gives 3
     * days; with a stored duration of 2 that is 3 >= 2, so the result is true.
     */
    private boolean checkuserAvailablity(String createdTime) {
        Timestamp ts = new Timestamp(Long.parseLong(createdTime));
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        long time = now.getTimeInMillis();
        Timestamp timestamp = new Timestamp(time);
        long diff = timestamp.getTime() - ts.getTime();
        // toDays truncates, so 1.9 days counts as 1. A time slightly in the future gives a small
        // negative difference that truncates to 0.
        long code = TimeUnit.MILLISECONDS.toDays(diff);
        SharedPreferences preferences = getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE);


        // Stays 0 when the key is absent or stored as a non-long type. With 0, any past timestamp
        // passes, so a repeat connection is never blocked.
        long connection_repeat_duration = 0;
        try {
            connection_repeat_duration = preferences.getLong("connection_repeat_duration", 0);
        }catch (ClassCastException castException){

        }
        if (code >= connection_repeat_duration) return true;
        else return false;
    }



    /**
     * Only writes a debug log entry; onCreate calls it for video searches, and the criteria
     * argument is not read.
     */
    private void connectToUSer(int criteria) {
        Log.d("part1", "connectionstart");
    }

    /**
     * Only writes a debug log entry for chat searches; the criteria argument is not read.
     */
    private void connectToUSerChat(int criteria) {
        Log.d("part1", "chat_connectionstart");
    }

    /**
     * Joins an existing video request. It writes this username as "incoming", then sets Status to
     * 200 on the entry named by snap.getKey(). The "incoming" and "createdBy" values put in the intent
     * come from snap, as read before these writes.
     */
    private void connectUser(DataSnapshot snap, String username) {
        Log.d("step0", "true");
        // The two writes are separate setValue calls that are not awaited, so the call screen
        // starts before either is confirmed. The waiting peer's listener reacts to the Status
        // write.
        database.getReference().child(getString(R.string.connection_table_name)).child(snap.getKey())
                .child("incoming").setValue(username);
        database.getReference().child(getString(R.string.connection_table_name)).child(snap.getKey())
                .child("Status").setValue(200);

        // Set before launching so onDestroy, which runs after finish, keeps this user's entries.
        is_connected = true;

        Intent intent = new Intent(OldConnectingActivity.this, ZegoVideoCallActivity.class);

        String inMy = (String) snap.child("incoming").getValue(String.class);
        String createBy = (String) snap.child("createdBy").getValue(String.class);

        intent.putExtra("username", username);
        intent.putExtra("incoming", inMy);
        intent.putExtra("createdBy", createBy);
        intent.putExtra("source", source);
        intent.putExtra("criteria", ("" + criteria));
        // The joining side's peer is the creator of the entry it joined.
        intent.putExtra("friend_id", createBy);
        intent.putExtra("my_id", user_id);
        intent.putExtra("duration", Lite.roundTime(timer.getText().toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Chat version of connectUser. Beyond "incoming" and Status 200, it also stores this user's
     * display name from prefs, defaulting to "Stranger", as "connected_username" on the joined
     * entry. It forwards the creator's userInfo/name to ChatActivity as "user_name".
     */
    private void connectUserChat(DataSnapshot snap, String username) {
        Log.d("step0", "true");
        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snap.getKey())
                .child("incoming").setValue(username);
        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snap.getKey())
                .child("Status").setValue(200);

        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snap.getKey())
                .child("connected_username").setValue(PrefsHelper.getPref(OldConnectingActivity.this, "user_name", "Stranger"));

        is_connected = true;

        // Starts as "Stranger" and is replaced only if the userInfo/name read succeeds.
        final String[] my_frnd_name = {"Stranger"};

        String inMy = (String) snap.child("incoming").getValue(String.class);
        String createBy = (String) snap.child("createdBy").getValue(String.class);

        // The assignment happens before the log call, so a value read from userInfo/name is kept
        // even if logging it throws.
        try {
            my_frnd_name[0] = (String) snap.child("userInfo").child("name").getValue(String.class);
            Log.d("my_frnd_name", my_frnd_name[0]);
        } catch (Exception e) {

        }

        Intent intent1 = new Intent(OldConnectingActivity.this, ChatActivity.class);
        intent1.putExtra("user_name", my_frnd_name[0]);
        intent1.putExtra("username", username);
        intent1.putExtra("incoming", inMy);
        intent1.putExtra("duration", Lite.roundTime(timer.getText().toString()));
        intent1.putExtra("createdBy", createBy);
        intent1.putExtra("criteria", ("" + criteria));
        intent1.putExtra("source", source);
        intent1.putExtra("friend_id", createBy);
        intent1.putExtra("my_id", user_id);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent1);
        finish();
    }

    private void removeSearching() {
    }

    /**
     * Starts the on-screen chronometer; its text is later read as the search duration.
     */
    private void countDown() {
        timer.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);




        close_btn = findViewById(R.id.close_btn);
        timer = findViewById(R.id.timer);
        circularImageView = findViewById(R.id.profile);
        is_connected=false;

        database = FirebaseDatabase.getInstance();


        // Each extra replaces its default only when present; missing extras leave user_id and
        // source empty and action_type as "video".
        try{
            if (getIntent().hasExtra("main_image_url")){

                main_image_url = getIntent().getStringExtra("main_image_url");

            }
            if (getIntent().hasExtra("action_type")){

                action_type = getIntent().getStringExtra("action_type");

            }

            if (getIntent().hasExtra("user_id")){

                user_id = getIntent().getStringExtra("user_id");

            }
            if (getIntent().hasExtra("source")){

                source = getIntent().getStringExtra("source");

            }
        }catch (Exception e){

        }
        try{

            // Shows the caller-supplied image first; the rotating runnable replaces it once
            // onResume posts the runnable.
            Picasso.get().load(main_image_url).into( circularImageView);


        }catch (Exception e){

        }
         // Each run picks an index through Lite.randomIndex into Lite.itemList and loads that URL.
         // Any failure, such as an empty list, is swallowed so the rotation keeps going.
         runnable = new Runnable() {
            @Override
            public void run() {

              try{

               ArrayList<String> arrayList = Lite.itemList;
               int index = Lite.randomIndex(arrayList);
               Picasso.get().load(arrayList.get(index)).into( circularImageView);


              }catch (Exception e){

              }
               // Re-posting from inside run keeps the rotation going until onDestroy removes the
               // callback.
               handler.postDelayed(runnable, 2000);

            }
        };

        Lite.countryCode = user_id;

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OldConnectingActivity.this);

                //Setting message manually and performing action on button click

                builder.setCancelable(false)

                        .setMessage("Are you sure you want to Stop Finding?")

                        .setPositiveButton("Yes", new ActivityDialogClickListener(OldConnectingActivity.this, 2));

                builder.setNegativeButton("No ", new DialogClickListener(2));
                builder.show();

            }
        });
        
        // Schedules the 60-second not-found dialog before the search branch starts.
        startTimer();
        startService(new Intent(OldConnectingActivity.this, ClearAppService.class));


        // Logs a search-start event with the launch source and runs the matching start method;
        // exceptions from either method are ignored.
        if(action_type.equals("video")){

            Lite.logAppSourceEvent(OldConnectingActivity.this,source,"friend_search_start");
            try{
                connectToUSer(3);
            }
            catch (Exception e){
               ;
            }
           }
        else{

            Lite.logAppSourceEvent(OldConnectingActivity.this,source,"friend_chat_search_start");
            try{
                    connectToUSerChat(3);
            }
            catch (Exception e){
               ;
            }
        }
    }

    /**
     * Logs the stop event for the current mode, then finishes the activity; finishing triggers
     * onDestroy's cleanup of unmatched entries.
     */
    private void stopSearchFromDialog(DialogInterface dialog, int id) {
        if(action_type.equals("video")){

            Lite.logEvent(OldConnectingActivity.this, "friend_search_stop");

        }
        else{

            Lite.logEvent(OldConnectingActivity.this, "friend_chat_search_stop");

        }
        finish();
        dialog.cancel();
    }

    /**
     * Shown by startTimer after 60 seconds. It logs a not-found event for the mode and offers Ok
     * or Retry, both handled by OldConnectingDialogClickListener with codes 0 and 1.
     */
    private void notfoundDailog() {
        if(action_type.equals("video")){

            Lite.logAppSourceEvent(OldConnectingActivity.this,source, "friend_not_found");

        }
        else{
            Lite.logAppSourceEvent(OldConnectingActivity.this,source, "friend_chat_not_found");

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(OldConnectingActivity.this);

        //Setting message manually and performing action on button click

        builder.setCancelable(false)

                .setMessage("Sorry, no one is available right now.")

                .setPositiveButton("Ok", new OldConnectingDialogClickListener(this, 0));

        builder.setNegativeButton("Retry ", new OldConnectingDialogClickListener(this, 1));
        builder.show();
    }

    /**
     * Public static wrappers that forward to this activity's private handlers.
     * stopSearchFromDialog and stopSearchAndFinish both end in the same private
     * stopSearchFromDialog.
     */
    public static void stopSearchFromDialog(OldConnectingActivity activity, DialogInterface dialog, int id) {
        activity.stopSearchFromDialog(dialog, id);
    }

    public static void finishActivityFromDialog(OldConnectingActivity activity, DialogInterface dialog, int id) {
        activity.finish();
        dialog.cancel();
    }

    public static void retrySearchFromDialog(OldConnectingActivity activity, DialogInterface dialog, int id) {
        activity.retryFriendSerch(dialog, id);
    }

    public static void stopSearchAndFinish(OldConnectingActivity activity, DialogInterface dialog, int id) {
        activity.stopSearchFromDialog(dialog, id);
    }

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Retry only schedules another 60-second not-found dialog and closes this one. The chronometer
     * and image rotation keep running from before.
     */
    private void retryFriendSerch(DialogInterface dialog, int id) {

        startTimer();
        dialog.cancel();

    }
    
    /**
     * Uses a fresh Handler on each call, so every call, including each retry, adds its own
     * independent 60-second callback. The field handler's removeCallbacks in onDestroy does not
     * cancel them.
     */
    private void startTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //Do something after 60 seconds
                try{
                    notfoundDailog();
                }catch (Exception e){

                }

            }
        }, 60000);
    }


    /**
     * Replaces the default back action with the same stop confirmation as close_btn. The activity
     * finishes only through the dialog's positive button.
     */
    @Override
    public void onBackPressed() {
        try{



            AlertDialog.Builder builder = new AlertDialog.Builder(OldConnectingActivity.this);

            //Setting message manually and performing action on button click

            builder.setCancelable(false)

                    .setMessage("Are you sure you want to Stop Finding?")

                    .setPositiveButton("Yes", new OldConnectingDialogClickListener(OldConnectingActivity.this, 2));

            builder.setNegativeButton("No ", new DialogClickListener(5));
            builder.show();




        }catch (Exception e){

        }

    }

    /**
     * Stops the chronometer, detaches the Status listener and the image rotation, and, when no
     * match was launched, deletes this user's entries keyed by user_id in both the video and chat
     * tables.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        timer.stop();
        removeSearching();
        // Both fields are null when no wait entry was written, so the check avoids removing from a
        // null reference.
        if (queryRef != null && queryListener != null) {
            queryRef.removeEventListener(queryListener);
        }
        try{

            handler.removeCallbacks(runnable);

        }
        catch (Exception e){

        }
        try{

            // A launched match keeps its entries, since the call or chat screen was started with
            // them.
            if(!is_connected){

                FirebaseDatabase.getInstance().getReference().child(getString(R.string.connection_table_name))
                        .child(user_id).setValue(null);

            }

        }catch (Exception e){

        }
        try{

            if(!is_connected){

                FirebaseDatabase.getInstance().getReference().child(getString(R.string.connection_chat_table_name))
                        .child(user_id).setValue(null);

            }

        }catch (Exception e){

        }
    }

    /**
     * Starts the chronometer and posts the image rotation on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();


        countDown();
        handler.post(runnable);
    }
}
