/*
 * Matches the current user with another waiting user through a Firebase Realtime Database table,
 * then opens a video call or a chat screen for the pair. onCreate reads the intent extras, arms a
 * one-minute "no one available" dialog, and picks the video or chat table from action_type. The
 * search reads at most one entry whose status is 0. If one exists, this user joins it by writing
 * incomingCallId, status 1 and userB, then opens the call at once; otherwise it writes its own
 * entry keyed by user_id with status 0 and waits for someone to set that status to 1. The fields
 * isOkay, is_connected, query and queryListener are shared by the search callbacks and by
 * onDestroy, which deletes this user's waiting entry unless a match happened.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class ConnectingActivity extends AppCompatActivity {

    ImageView close_btn;
    Chronometer timer;
    /**
     * Set the first time the waiting entry's listener acts on status 1, so later change events on
     * the same entry don't start the call screen a second time.
     */
    boolean isOkay = false;
    String user_id = "";
    CircularImageView circularImageView;
    String main_image_url = "";
    String source = "";
    /**
     * True once a match is made, whether this user joined or was joined; onDestroy then keeps the
     * database entry instead of deleting it.
     */
    boolean is_connected;
    /**
     * Listener on this user's own waiting entry, kept so removeSearching can detach it; it is only
     * set on the waiting path, after the entry is written.
     */
    private ValueEventListener queryListener;

    FirebaseDatabase database;

    /**
     * "video" selects the call table and ZegoVideoCallActivity; any other value selects the chat
     * table and ChatActivity.
     */
    String action_type = "video";
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Passed to the call and chat screens as the text "4".
     */
    int criteria = 4;
    /**
     * The latest search query, kept for removeSearching.
     */
    Query query;

    /**
     * Returns true when at least connection_repeat_duration whole days have passed since date, a
     * millisecond timestamp held as text. TimeUnit truncates the difference to whole days, so the
     * comparison is in days despite the variable name: a timestamp 50 hours old gives 2, which
     * passes a stored value of 2 but not 3. With no stored value the limit is 0, so any past time
     * passes. Non-numeric text makes Long.parseLong throw NumberFormatException to the caller.
     */
    private boolean checkuserAvailablity(String date) {
        boolean result = false;
        Timestamp oldTime = new Timestamp(Long.parseLong(date));
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long currenttime = cal.getTimeInMillis();
        Timestamp newTime = new Timestamp(currenttime);
        long duration = newTime.getTime() - oldTime.getTime();
        long differenceInMinutes = TimeUnit.MILLISECONDS.toDays(duration);
        SharedPreferences mPrefs = getSharedPreferences("lite-shared-pref", MODE_PRIVATE);
        long repeat_duration = 0;
        try {
            // A value stored under this key with another type throws ClassCastException; it is
            // caught and the limit stays 0.
            repeat_duration = mPrefs.getLong("connection_repeat_duration", 0);
        } catch (ClassCastException ex) {
        }
        if (differenceInMinutes >= repeat_duration) {

            result = true;
        }
        return result;
    }

    // Joins waiting users if any, otherwise registers this user as waiting and listens for a match
    private void connectToUSer(int attemptCount) {

        final String username = user_id;
        // Filters on status equal to 0, the value every waiting entry is written with, and takes
        // only the first match, so one search joins at most one waiting user.
        query = database.getReference().child(getString(R.string.connection_table_name)).orderByChild("status").equalTo(0.0)
                .limitToFirst(1);
        // A single read, not a watch: an entry created after this read is never seen by this
        // search.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NotNull DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    if (snapshot.getChildrenCount() > 0) {
                        Log.d("child_found", "running");
                        // With limitToFirst(1) this loop runs at most once; an exception from
                        // connectUser is swallowed and the screen keeps waiting.
                        for (DataSnapshot child : snapshot.getChildren()) {
                            try {
                                Log.d("child_found", "found");
                                connectUser(child, username);

                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        Log.d("part3", "user not found");

                        try {
                            // A JSON failure in the notification is only printed; the waiting
                            // entry is still written below.
                            Lite.sendVcallNotification();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // callid, createdBy, incomingCallId and userId all hold this user's id, so
                        // the room id both sides later use is the creator's id; status 0 is what
                        // makes the entry visible to other users' searches.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("callid", username);
                        map.put("createdBy", username);
                        map.put("incomingCallId", username);
                        map.put("userA", Lite.getUserInfo(ConnectingActivity.this));
                        map.put("userId", username);
                        map.put("status", 0);
                        // The listener is attached only after the write succeeds; if the write
                        // fails, nothing listens and only the one-minute dialog ends the wait.
                        database.getReference().child(getString(R.string.connection_table_name)).child(username).setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.d("part3", "create connection");

                                // Stays attached for every later change to this entry, not just
                                // the first, which is why isOkay guards the navigation below.
                                queryListener = database.getReference().child(getString(R.string.connection_table_name)).child(username).addValueEventListener(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(@NotNull DatabaseError error) {
                                        Toast.makeText(ConnectingActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onDataChange(@NotNull DataSnapshot snapshot) {
                                        // A value listener first fires with the entry as just
                                        // written, status 0, so only a later change to 1 by a
                                        // joining user opens the call.
                                        if (snapshot.child("status").exists()) {
                                            Log.d("part3", "status exits");
                                            // The exists check above keeps this unboxing from
                                            // meeting a missing value.
                                            int status = snapshot.child("status").getValue(Integer.class);
                                            if (status == 1) {
                                                if (isOkay)
                                                    return;

                                                isOkay = true;
                                                is_connected = true;

                                                Intent videoIntent = new Intent(ConnectingActivity.this, ZegoVideoCallActivity.class);
                                                // After a match, incomingCallId holds the joining
                                                // user's id, which connectUser writes before it sets
                                                // status to 1.
                                                String friendId = snapshot.child("incomingCallId").getValue(String.class);
                                                String createdBy = snapshot.child("createdBy").getValue(String.class);
                                                // callid is this user's own id, the same value the
                                                // joining side reads, so both screens open the same
                                                // room.
                                                String roomId = snapshot.child("callid").getValue(String.class);

                                                videoIntent.putExtra("username", Lite.getUserInfo(ConnectingActivity.this).getName());
                                                videoIntent.putExtra("incoming", friendId);
                                                videoIntent.putExtra("source", source);
                                                videoIntent.putExtra("room_id", roomId);
                                                videoIntent.putExtra("criteria", criteria + "");
                                                videoIntent.putExtra("friend_id", friendId);
                                                videoIntent.putExtra("my_id", user_id);
                                                // The chronometer's elapsed text is passed through
                                                // Lite.roundTime as the search duration.
                                                videoIntent.putExtra("duration", Lite.roundTime(timer.getText().toString()));
                                                videoIntent.putExtra("createdBy", createdBy);
                                                videoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(videoIntent);
                                                // finish leads to onDestroy; is_connected is already
                                                // true there, so the matched entry is kept.
                                                finish();

                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Does what connectToUSer does against the chat table and ends in ChatActivity. Here an
     * exception from connectUserChat or Lite.sendChatNotification is not caught on its own but
     * falls to the outer catch, which logs it.
     */
    private void connectToUSerChat(int attemptCount) {
        Log.d("part1", "chat_connectionstart");
        final String username = user_id;
        query = database.getReference().child(getString(R.string.connection_chat_table_name))
                .orderByChild("status")
                .equalTo(0.0)
                .limitToFirst(1);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NotNull DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Log.d("part2", "chat_ondatachnage");
                try {
                    if (snapshot.getChildrenCount() > 0) {
                        // limitToFirst(1) again bounds this loop to one waiting entry.
                        for (DataSnapshot child : snapshot.getChildren()) {

                            connectUserChat(child, username);

                        }
                    } else {
                        Log.d("chat_part3", "user not found");
                        Lite.sendChatNotification();

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("callid", username);
                        map.put("createdBy", username);
                        map.put("incomingCallId", username);
                        map.put("userA", Lite.getUserInfo(ConnectingActivity.this));
                        map.put("userId", username);
                        map.put("status", 0);
                        database.getReference().child(getString(R.string.connection_chat_table_name))
                                .child(username)
                                .setValue(map)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        Log.d("part3", "create connection");

                                        // Stored in the same queryListener field as the video
                                        // path, since one activity runs only one kind of search.
                                        queryListener = database.getReference().child(getString(R.string.connection_chat_table_name))
                                                .child(username)
                                                .addValueEventListener(new ValueEventListener() {
                                                    @Override
                                                    public void onCancelled(@NotNull DatabaseError error) {
                                                        Toast.makeText(ConnectingActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onDataChange(@NotNull DataSnapshot snapshot) {
                                                        if (snapshot.child("status").exists()) {
                                                            Log.d("chat_part3", "status exits");
                                                            int status = snapshot.child("status").getValue(Integer.class);
                                                            if (status == 1) {
                                                                if (isOkay)
                                                                    return;

                                                                isOkay = true;
                                                                is_connected = true;

                                                                Intent chatIntent = new Intent(ConnectingActivity.this, ChatActivity.class);
                                                                String friendId = snapshot.child("incomingCallId").getValue(String.class);

                                                                // This local shadows the enclosing final username,
                                                                // so the extra below carries the partner's name from
                                                                // userB, not this user's id; "Stranger" is kept only
                                                                // if the read throws.
                                                                String username = "Stranger";
                                                                try {
                                                                    username = snapshot.child("userB").child("name").getValue(String.class);
                                                                } catch (Exception ex) {
                                                                }
                                                                String createdBy = snapshot.child("createdBy").getValue(String.class);
                                                                String roomId = snapshot.child("callid").getValue(String.class);
                                                                chatIntent.putExtra("username", username);
                                                                chatIntent.putExtra("incoming", friendId);
                                                                chatIntent.putExtra("source", source);
                                                                chatIntent.putExtra("room_id", roomId);
                                                                chatIntent.putExtra("criteria", criteria + "");
                                                                chatIntent.putExtra("friend_id", friendId);
                                                                chatIntent.putExtra("my_id", user_id);
                                                                chatIntent.putExtra("duration", Lite.roundTime(timer.getText().toString()));
                                                                chatIntent.putExtra("createdBy", createdBy);
                                                                startActivity(chatIntent);
                                                                finish();

                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                    }
                } catch (Exception e) {
                    Log.d("chat_final_stage_exception", "" + e.getMessage());
                }

            }
        });
    }

    /**
     * Joins an existing waiting entry as the second user and opens the video call at once, without
     * waiting for the writes to complete. The three writes are separate calls, not one update;
     * incomingCallId is issued before status because the creator's listener acts on status 1 and
     * then reads incomingCallId.
     */
    private void connectUser(DataSnapshot snapshot, String username) {
        database.getReference().child(getString(R.string.connection_table_name)).child(snapshot.getKey())
                .child("incomingCallId").setValue(username);
        database.getReference().child(getString(R.string.connection_table_name)).child(snapshot.getKey())
                .child("status").setValue(1);
        // Set before leaving so onDestroy doesn't delete this user's entries after the match.
        is_connected = true;
        database.getReference().child(getString(R.string.connection_table_name)).child(snapshot.getKey())
                .child("userB").setValue(Lite.getUserInfo(this));

        Intent videoIntent = new Intent(this, ZegoVideoCallActivity.class);
        // The snapshot was read before the writes above, so incomingCallId here still holds the
        // creator's id, the same as createdBy: joining an entry made by user "a" gives incoming
        // "a", friend_id "a" and room_id "a".
        String friendId = snapshot.child("incomingCallId").getValue(String.class);
        String createdBy = snapshot.child("createdBy").getValue(String.class);
        String roomId = snapshot.child("callid").getValue(String.class);
        // The username extra carries this user's own name here, while the chat paths send the
        // partner's name.
        videoIntent.putExtra("username", Lite.getUserInfo(ConnectingActivity.this).getName());
        videoIntent.putExtra("incoming", friendId);
        videoIntent.putExtra("createdBy", createdBy);
        videoIntent.putExtra("source", source);
        videoIntent.putExtra("room_id", roomId);
        videoIntent.putExtra("criteria", criteria + "");
        videoIntent.putExtra("friend_id", createdBy);
        videoIntent.putExtra("my_id", user_id);
        videoIntent.putExtra("duration", Lite.roundTime(timer.getText().toString()));
        startActivity(videoIntent);
        finish();
    }

    /**
     * Chat counterpart of connectUser: the same three writes against the chat table, then
     * ChatActivity opens with the creator's name from userA as the username extra.
     */
    private void connectUserChat(DataSnapshot snapshot, String username) {
        Log.d("step0", "true");
        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snapshot.getKey())
                .child("incomingCallId").setValue(username);
        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snapshot.getKey())
                .child("status").setValue(1);
        database.getReference().child(getString(R.string.connection_chat_table_name)).child(snapshot.getKey())
                .child("userB").setValue(Lite.getUserInfo(this));
        is_connected = true;
        Intent openChat = new Intent(this, ChatActivity.class);
        // As in connectUser, this pre-write snapshot still holds the creator's id here.
        String friendId = snapshot.child("incomingCallId").getValue(String.class);
        String createdBy = snapshot.child("createdBy").getValue(String.class);

        String username1 = "Stranger";
        try {
            // userA is the creator's info written with the waiting entry; "Stranger" is kept only
            // if this read throws.
            username1 = snapshot.child("userA").child("name").getValue(String.class);
        } catch (Exception ex) {
        }
        String roomId = snapshot.child("callid").getValue(String.class);

        openChat.putExtra("username", username1);
        openChat.putExtra("incoming", friendId);
        openChat.putExtra("source", source);
        openChat.putExtra("room_id", roomId);
        openChat.putExtra("criteria", criteria + "");
        openChat.putExtra("friend_id", createdBy);
        openChat.putExtra("my_id", user_id);
        openChat.putExtra("duration", Lite.roundTime(timer.getText().toString()));
        openChat.putExtra("createdBy", createdBy);
        startActivity(openChat);
        finish();
    }

    /**
     * Starts the chronometer without setting a base, so it counts from the base it already has;
     * onResume calls this each time the screen resumes.
     */
    private void countDown() {
        timer.start();

    }


    /**
     * Back does not call super, so it never leaves directly; the non-cancelable dialog makes the
     * user choose Yes or No.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder d = new AlertDialog.Builder(this);
            d.setCancelable(false);

            d.setMessage("Are you sure you want to Stop Finding?");
            d.setPositiveButton("Yes", new ActivityDialogClickListener(this, 1));
            d.setNegativeButton("No ", new DialogClickListener(1));

            d.show();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);

        close_btn = findViewById(R.id.close_btn);
        timer = findViewById(R.id.timer);
        circularImageView = findViewById(R.id.profile);
        // Reset so a fresh screen starts unmatched and onDestroy deletes its entry unless a match
        // follows.
        is_connected = false;
        database = FirebaseDatabase.getInstance();


        // Each extra replaces its field only when present; an exception partway leaves the
        // remaining fields at their defaults.
        try {
            if (getIntent().hasExtra("main_image_url"))
                main_image_url = getIntent().getStringExtra("main_image_url");

            if (getIntent().hasExtra("action_type"))
                action_type = getIntent().getStringExtra("action_type");

            if (getIntent().hasExtra("user_id"))
                user_id = getIntent().getStringExtra("user_id");

            if (getIntent().hasExtra("source"))
                source = getIntent().getStringExtra("source");

        } catch (Exception ex) {
        }


        // Any exception thrown by the load call is swallowed and the view keeps its layout image.
        try {
            Picasso.get()
                    .load(main_image_url)
                    .into(circularImageView);
        } catch (Exception ex) {

        }

        // Shows a random profile picture every two seconds while searching
        runnable = new Runnable() {
            // Picks a random entry of Lite.itemList and reschedules itself 2000 ms later whatever
            // happens; the try keeps a failed load from breaking the cycle, which runs until
            // onDestroy removes the callbacks.
            public void run() {
                try {

                    int count = Lite.randomIndex(Lite.itemList);
                    Picasso.get()
                            .load(Lite.itemList.get(count))
                            .into(circularImageView);
                } catch (Exception ex) {
                }
                handler.postDelayed(runnable, 2000);
            }
        };

        // Copies user_id into the static Lite.countryCode field.
        Lite.countryCode = user_id;

        // Close asks for confirmation in a dialog that tapping outside or back can't dismiss.
        close_btn.setOnClickListener(v -> {
            AlertDialog.Builder d = new AlertDialog.Builder(ConnectingActivity.this);
            d.setCancelable(false);

            d.setMessage("Are you sure you want to Stop Finding?");
            d.setPositiveButton("Yes", new ConnectingDialogClickListener(ConnectingActivity.this, 0));
            d.setNegativeButton("No ", new DialogClickListener(4));

            d.show();


        });


        // The one-minute dialog is armed before the search begins, so it fires even if the search
        // callbacks never return.
        startTimer();
        startService(new Intent(ConnectingActivity.this,
                ClearAppService.class));


        // Exceptions from starting either search are swallowed, leaving the screen waiting until
        // the one-minute dialog.
        if (action_type.equals("video")) {

            Lite.logAppSourceEvent(ConnectingActivity.this, source, "friend_search_start");
            try {
                connectToUSer(3);
            } catch (Exception ex) {
            }
        } else {

            Lite.logAppSourceEvent(ConnectingActivity.this, source, "friend_chat_search_start");
            try {
                connectToUSerChat(3);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Logs which kind of search was stopped, then finishes; finish leads to onDestroy, which
     * removes the waiting entry.
     */
    private void stopSearchAndFinish(DialogInterface dialog, int id) {
        if (action_type.equals("video")) {

            Lite.logEvent(ConnectingActivity.this, "friend_search_stop");
        } else {
            Lite.logEvent(ConnectingActivity.this, "friend_chat_search_stop");
        }
        finish();
        dialog.cancel();

    }
    /**
     * Shown by startTimer after 60 seconds; logs a not-found event for the current search kind and
     * offers Ok or Retry through ConnectingDialogClickListener with codes 1 and 2.
     */
    private void notfoundDailog() {

        if (action_type.equals("video")) {
            Lite.logAppSourceEvent(ConnectingActivity.this, source, "friend_not_found");
        } else {
            Lite.logAppSourceEvent(ConnectingActivity.this, source, "friend_chat_not_found");
        }
        AlertDialog.Builder d = new AlertDialog.Builder(ConnectingActivity.this);
        d.setCancelable(false);
        d.setMessage("Sorry, no one is available right now.");
        d.setPositiveButton("Ok", new ConnectingDialogClickListener(this, 1));
        d.setNegativeButton("Retry ", new ConnectingDialogClickListener(this, 2));
        d.show();
    }

    /**
     * These static helpers take the activity as a parameter, so the dialog listener classes can
     * reach its private behavior.
     */
    public static void stopSearchAndFinish(ConnectingActivity activity, DialogInterface dialog, int id) {
        activity.stopSearchAndFinish(dialog, id);
    }

    public static void finishOnCancel(ConnectingActivity activity, DialogInterface dialog, int id) {
        activity.finish();
        dialog.cancel();
    }

    /**
     * Only re-arms the one-minute dialog; it doesn't run the search query again, so an existing
     * waiting entry and its listener stay in place.
     */
    public static void restartTimerOnCancel(ConnectingActivity activity, DialogInterface dialog, int id) {
        activity.startTimer();
        dialog.cancel();
    }

    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Teardown order: stop the chronometer, detach search listeners, stop the image cycle, then
     * delete unmatched entries.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.stop();
        removeSearching();

        try {
            // removeCallbacks drops every pending post of this runnable, however many times
            // onResume posted it.
            handler.removeCallbacks(runnable);
        } catch (Exception ex) {
        }
        try {
            // Deletes this user's entry in both tables, whichever was used, but only when no match
            // happened; a matched entry stays with status 1, which the status-0 search never
            // returns.
            if (!is_connected) {
                FirebaseDatabase.getInstance().getReference().child(getString(R.string.connection_table_name))
                        .child(user_id).setValue(null);
            }
        } catch (Exception ex) {
        }

        try {
            if (!is_connected) {
                FirebaseDatabase.getInstance().getReference().child(getString(R.string.connection_chat_table_name))
                        .child(user_id).setValue(null);
            }
        } catch (Exception ex) {
        }
    }
    private void removeSearching() {
        if (this.query != null)
            this.query.removeEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {

                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {


                }
            });
        database.getReference().child(getString(R.string.connection_chat_table_name));
        // queryListener may have been added on either table, so removal is tried on this user's
        // entry in both.
        if (queryListener != null)
            database.getReference().child(getString(R.string.connection_chat_table_name)).child(user_id).removeEventListener(queryListener);
        database.getReference().child(getString(R.string.connection_table_name));
        if (queryListener != null)
            database.getReference().child(getString(R.string.connection_table_name)).child(user_id).removeEventListener(queryListener);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the chronometer and the image cycle each time the screen resumes.
        countDown();
        handler.post(runnable);
    }

    // Shows the "no one available" dialog after one minute
    private void startTimer() {
        // Each call arms its own 60000 ms delay on a new Handler; exceptions while showing the
        // dialog are swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    notfoundDailog();
                } catch (Exception ex) {
                }

            }
        }, 60000);

    }
}
