/*
 * Runs a one-to-one text chat with a matched stranger, backed by one Firebase Realtime Database
 * room node keyed by the createdBy extra. onCreate reads the match details from the intent, writes
 * this user's name and typing flag into the room, then attaches listeners for the friend's details
 * and the chat history. The same databaseReference field is shared by every read, write and
 * listener. Leaving happens through the exit dialog, the find-next dialog, or the room losing a
 * child. Each path stops the timer and calls checkadShow, which may show an interstitial before
 * finishing or moving on to ConnectingActivity.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.ClearAppService;
import com.norroro.social.network.allinone.strangerscalling.MessageAdapter;
import com.norroro.social.network.allinone.strangerscalling.model.ConnectedUser;
import com.norroro.social.network.allinone.strangerscalling.model.MessageModel;

import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every exit path sets is_closed to true, so the room-removal listener reacts at most once.
 * is_find_next decides where the activity goes after the optional interstitial.
 */
public class ChatActivity extends AppCompatActivity {
    Chronometer timer;
    TextView connected_text, friend_name;
    ImageView next_btn,close_btn;
    EditText messageEditText;
    ImageView sendButton;
    RecyclerView messageRecyclerView;
    NestedScrollView scrolviewnested;
    DatabaseReference databaseReference;
    /**
     * Holds the intent's duration extra, passed through unchanged to the analytics event.
     */
    String duration_for_connecting = "";
    boolean is_find_next = false;
    boolean isPremiumMember = false;
    List<MessageModel> messageList   =   new ArrayList<>();
    String friend_nameStr ="Stranger";

    String source ="",criteria ="";
    String my_uid ="",username = "", friend_id = "",friendsUsername = "",createdBy ="";
    /**
     * Minimum number of chat seconds before the interstitial may be shown. A value of 0 also means
     * no ad is loaded at all.
     */
    int ad_freq = 0;
    boolean pageExit = false;
    String android_id = "";
    boolean isRunning = false;
    /**
     * Guards onResume so the room child listener is attached only once, even though onResume runs
     * on every return to the activity.
     */
    boolean is_firebase_exits = false;
    MaxInterstitialAd inter_terstitialAd;
    TextView typing_status_TV;
    boolean is_closed = false;
    /**
     * Kept as fields so that clearrefernces can detach exactly the listeners that were attached.
     */
    ValueEventListener detailsListener, messagesListener;
    ChildEventListener roomChildListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Views must be bound before anything below touches timer, messageEditText or sendButton.
        initview();
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Intent intent = new Intent(ChatActivity.this, ClearAppService.class);
        startService(intent);
        isPremiumMember =   PrefsHelper.getBoolean(ChatActivity.this, "isPurchased", false);

        ad_freq =   PrefsHelper.getInt(ChatActivity.this, "call_end_ad_frequency");


        // The ad is loaded only when a frequency is configured. With 0 or a missing value,
        // inter_terstitialAd stays null and checkadShow navigates without an ad.
        if (ad_freq >0) {
            loadCallinterstitialAd();
        }

        // Extras are read in order, and my_id comes before friend_id because setUserinuserDB
        // builds its path from my_uid. Any exception here, including one from the analytics call,
        // skips the remaining extras and leaves their empty-string defaults.
        try {
            if(getIntent().hasExtra("source")){
                source = getIntent().getStringExtra("source");
            }
            if(getIntent().hasExtra("my_id")){
                my_uid   =   getIntent().getStringExtra("my_id");
            }

            if(getIntent().hasExtra("username")){
                username   =   getIntent().getStringExtra("username");
            }


            if(getIntent().hasExtra("friend_id")){
                friend_id   =   getIntent().getStringExtra("friend_id");

                setUserinuserDB(friend_id);


            }

            if(getIntent().hasExtra("duration")){
                duration_for_connecting  =   getIntent().getStringExtra("duration");

            }

            /*for fetch name incoming chat*/
            if(getIntent().hasExtra("incoming")){
                friendsUsername   =   getIntent().getStringExtra("incoming");

            }

            if(getIntent().hasExtra("createdBy")){
                createdBy   =   getIntent().getStringExtra("createdBy");
            }

            if(getIntent().hasExtra("criteria")){
                criteria  =   getIntent().getStringExtra("criteria");
            }

            Lite.logEventWithParams(ChatActivity.this, "duration", "criteria", "source",duration_for_connecting ,  ""+criteria,  source, "friend_chat_found");
        }catch (Exception e){}
        // Assigns the room key to the shared Lite.countryCode field as it stands.
        Lite.countryCode = createdBy;


        // The room node is connection_chat_table_name/createdBy. Its children typing_status/{uid},
        // username/{uid}, chat_history and status are all shared between the two participants.
        try {
            databaseReference   =   FirebaseDatabase.getInstance().getReference().child( getString(R.string.connection_chat_table_name)).child(createdBy);
            /*set typing status to zero*/
            databaseReference.child("typing_status").child(my_uid).setValue(0);
            /*set my name*/
            databaseReference.child("username").child(my_uid).setValue(PrefsHelper.getString(ChatActivity.this,"user_name","Stranger"));
            getOtherDetails();
            getMessages();
            // Starts the chronometer that checkadShow later reads. Its base is never set here, so
            // it counts from when the view was created.
            countDown();
        }catch (Exception e){}

        /*text changed listner*/
        messageEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                // count is the number of characters just inserted. Any deletion reports 0, which
                // is why the send button and typing flag follow the text left in the field instead.
                if (s.length() > 0) {
                    // The send button is shown only while the field holds text, which stops an
                    // empty message from being pushed.
                    sendButton.setVisibility(View.VISIBLE);
                    try {

                        databaseReference.child("typing_status").child(my_uid).setValue(1);
                    }catch (Exception e){}

                } else {
                    sendButton.setVisibility(View.GONE);
                    try {

                        databaseReference.child("typing_status").child(my_uid).setValue(0);
                    }catch (Exception e){}
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Placeholder text until getOtherDetails receives the friend's name from the room.
        connected_text.setText("You're now connected with stranger");

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to find new friend ?");
                // The positive button is handled by ActivityDialogClickListener with this activity
                // and code 0. The negative button uses DialogClickListener with the same code.
                builder.setPositiveButton("Yes", new ActivityDialogClickListener(ChatActivity.this, 0));
                builder.setNegativeButton("No ", new DialogClickListener(0));
                try {
                    builder.show();
                } catch (Exception e) {

                }
            }
        });


        // Each tap pushes a new chat_history child under a generated key. The getMessages listener
        // then redraws the list on both devices.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageText_4_sending = messageEditText.getText().toString();
                MessageModel messageModel = new MessageModel();
                messageModel.setMessage(messageText_4_sending);
                messageModel.setMessanger_name(my_uid);

                try {

                    databaseReference.child("chat_history").push().setValue(messageModel);
                }catch (Exception e){}
                // Clearing the field triggers onTextChanged with length 0, which hides the send
                // button and resets this user's typing flag to 0.
                messageEditText.setText("");
            }
        });


        final View rootView = getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Detects the soft keyboard by comparing the window height with the
                        // visible frame. For example, with a 2000 px root and a visible frame from
                        // 0 to 1200, the difference is 800, which is above 100, so the chat
                        // scrolls to the bottom.
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = rootView.getRootView().getHeight();
                        int heightDifference = screenHeight - (r.bottom - r.top);

                        if (heightDifference > 100) { // means the keyboard is definitely visible
                            scrollrecyclerview();
                        }
                    }
                });

    }


    /**
     * Detaches the three room listeners so that no callbacks reach the activity after onDestroy.
     * Messages are detached from the chat_history child because that is where messagesListener was
     * attached.
     */
    private void clearrefernces(){
        try {
            if(databaseReference!=null){
                if(detailsListener!=null){
                    databaseReference.removeEventListener(detailsListener);
                }
                if(messagesListener!=null){
                    databaseReference.child("chat_history").removeEventListener(messagesListener);
                }
                if(roomChildListener!=null){
                    databaseReference.removeEventListener(roomChildListener);
                }
            }
        }catch (Exception e){}

    }



    private void countDown() {

        isRunning = true;

        timer.start();


    }


    /**
     * The close button routes through onBackPressed, so both ways out share the same confirmation
     * dialog.
     */
    private void initview(){
        typing_status_TV    =   findViewById(R.id.typing_status_TV);
        scrolviewnested = findViewById(R.id.scrolviewnested);
        timer = findViewById(R.id.timer);
        connected_text = findViewById(R.id.connected_text);
        friend_name = findViewById(R.id.friend_name);
        next_btn = findViewById(R.id.next_btn);
        close_btn=findViewById(R.id.close_btn);
        messageEditText = findViewById(R.id.messageEditText);
        sendButton = findViewById(R.id.sendButton);
        messageRecyclerView = findViewById(R.id.messageRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false);
        messageRecyclerView.setLayoutManager(linearLayoutManager);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ChatActivity.this);
        builder1.setCancelable(false);
        builder1.setMessage("Are you sure you want to Exit?");
        // Code 3 is passed to both listeners for the exit dialog, and code 0 for the find-next
        // dialog.
        builder1.setPositiveButton("Yes", new ActivityDialogClickListener(this, 3));
        builder1.setNegativeButton("No ", new DialogClickListener(3));


        try {
            builder1.show();
        } catch (Exception e) {

        }
    }

    /**
     * Logs the message count and rounded timer text, marks the chat closed, then hands off to
     * checkadShow. is_find_next is false here, so the result is a plain finish, with or without an
     * ad.
     */
    private void exitChat(DialogInterface dialog, int which) {
        try {
            Lite.logEventWithParams(ChatActivity.this, "chat_count",   "source", "duration",""+messageList.size(), source, Lite.roundTime(timer.getText().toString()), "friend_chat_end");

        }catch (Exception e){}
        is_find_next    =   false;
        isRunning = false;
        is_closed   =   true;
        timer.stop();
        dialog.cancel();
        checkadShow();

    }

    /**
     * Static entry points take the activity explicitly, so a dialog listener can reach the private
     * exit and find-next steps.
     */
    public static void confirmFindNew(ChatActivity activity, DialogInterface dialog, int which) {
        dialog.cancel();
        activity.findNewFrriend();

    }

    public static void confirmExit(ChatActivity activity, DialogInterface dialog, int which) {
        activity.exitChat(dialog, which);
    }

    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }



    /**
     * Posting defers the scroll until after the pending layout pass, so fullScroll sees the newly
     * added message rows.
     */
    private void scrollrecyclerview() {

        scrolviewnested.post(new Runnable() {
            @Override
            public void run() {
                scrolviewnested.fullScroll(View.FOCUS_DOWN);
                messageEditText.requestFocus();
            }
        });

    }

    /**
     * Records the friend under profiles/{my_uid}/connectedUser/{friend_id}, with the current epoch
     * millis as a string. A repeat match with the same friend overwrites the earlier entry.
     */
    private void  setUserinuserDB(String friend_id){
        try {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("profiles")
                    .child(my_uid).child("connectedUser").child(friend_id);
            ConnectedUser connectedUser = new ConnectedUser(friend_id,""+System.currentTimeMillis());
            try {
                databaseReference.setValue(connectedUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });

            }catch (Exception e){
                Log.d("errortocreateuerfrnd",""+e.getMessage());
            }
        }catch (Exception e){}

    }

    /**
     * Premium members never get an ad object, so checkadShow falls through to direct navigation
     * for them.
     */
    private void loadCallinterstitialAd(){
        if(!isPremiumMember){
            inter_terstitialAd = new MaxInterstitialAd(getString(R.string.applovin_video_found_interstitialAd), ChatActivity.this);
            inter_terstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                // Navigation waits until the ad is dismissed. The branch mirrors checkadShow: move
                // on to a new connection when is_find_next is set, otherwise just finish.
                @Override
                public void onAdHidden(MaxAd ad) {

                    if(is_find_next){
                        Intent intent =     new Intent(ChatActivity.this, ConnectingActivity.class);
                        // Both id and user_id carry the device ANDROID_ID, and source move_next
                        // tells ConnectingActivity that the search started from a finished chat.
                        intent.putExtra("id", android_id);
                        intent.putExtra("profile", "");
                        intent.putExtra("action_type", "chat");
                        intent.putExtra("source","move_next");
                        intent.putExtra("user_id",android_id);
                        startActivity(intent);
                        finish();
                    }  else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            inter_terstitialAd.loadAd();
        }
    }


    /**
     * Same shutdown as exitChat, but it sets is_find_next to true so checkadShow (or the ad's
     * onAdHidden) opens ConnectingActivity instead of only finishing.
     */
    final void findNewFrriend(){
        is_closed   =   true;
        isRunning = false;
        timer.stop();

        try {
            Lite.logEventWithParams(ChatActivity.this, "chat_count",   "source", "duration",""+messageList.size(), source, Lite.roundTime(timer.getText().toString()), "friend_chat_end");

        }catch (Exception e){}
        is_find_next    =   true;
        checkadShow();
    }



    /**
     * Elapsed chat time is derived from the chronometer base. For example, 45300 ms gives 45 s, so
     * with ad_freq 30 an already-loaded ad is shown and navigation waits for onAdHidden. With
     * ad_freq 60, or when the ad is not ready, the activity navigates immediately.
     */
    private void checkadShow(){
        long timdiff1  = SystemClock.elapsedRealtime() - timer.getBase();
        int diffval1  = (int) Math.abs(timdiff1/1000);
        if(diffval1>=ad_freq){
            if (inter_terstitialAd != null && inter_terstitialAd.isReady()) {
                inter_terstitialAd.showAd();
            }  else {
                if(is_find_next){
                    Intent intent =     new Intent(ChatActivity.this, ConnectingActivity.class);
                    intent.putExtra("id", android_id);
                    intent.putExtra("profile", "");
                    intent.putExtra("action_type", "chat");
                    intent.putExtra("source","move_next");
                    intent.putExtra("user_id",android_id);
                    startActivity(intent);
                    finish();
                }  else {
                    finish();
                }
            }
        }else {
            if(is_find_next){
                Intent intent =     new Intent(ChatActivity.this, ConnectingActivity.class);
                intent.putExtra("id", android_id);
                intent.putExtra("profile", "");
                intent.putExtra("action_type", "chat");
                intent.putExtra("source","move_next");
                intent.putExtra("user_id",android_id);
                startActivity(intent);
                finish();
            }  else {
                finish();
            }
        }

    }


    /**
     * Recreates the room reference only if onCreate's assignment did not happen, using the same
     * path.
     */
    private void getOtherDetails(){
        if(databaseReference==null){
            databaseReference = FirebaseDatabase.getInstance().getReference().child( getString(R.string.connection_chat_table_name)).child(createdBy);

        }
        try {
            // Fires on any change anywhere in the room, including every new chat message. The
            // whole room snapshot is read again to refresh the friend's typing state and name.
            databaseReference.addValueEventListener(detailsListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if(snapshot!=null){
                        try {
                            friend_nameStr  = snapshot.child("username").child(friend_id).getValue(String.class);
                            // Compares the friend's typing_status entry with 1, the value this
                            // activity's own TextWatcher writes while text is present. If this
                            // lookup or the name lookup throws, the catch below skips the rest of
                            // the update.
                            if(snapshot.child("typing_status").child(friend_id).getValue(Integer.class)==1){
                                typing_status_TV.setText("Typing...");
                            }else {
                                typing_status_TV.setText("Online");
                            }
                            if(!friend_nameStr.isEmpty()){
                                if(friend_nameStr!=null){
                                    friend_name.setText(friend_nameStr);
                                }else {
                                    friend_name.setText("Stranger");
                                }

                            }else {
                                friend_name.setText("Stranger");
                            }
                            // Uses the raw room value, so this line can differ from the name
                            // label's Stranger fallback.
                            connected_text.setText("You're now connected with "+friend_nameStr);
                        }catch (Exception e){
                        }
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.d("ContentValues", "Failed to read value.", error.toException());
                }
            });
        }catch (Exception e){}

    }



    /**
     * Rebuilds the whole list from chat_history on every change, not just the new child. A fresh
     * adapter is created each time with the friend name known at that moment.
     */
    private void getMessages(){
        try {
            databaseReference.child("chat_history").addValueEventListener(messagesListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    messageList.clear();
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        MessageModel message_data = ds.getValue(MessageModel.class);
                        messageList.add(message_data);
                    }

                    // The adapter receives my_uid, which matches the messanger_name written by the
                    // send button, alongside the friend's name.
                    MessageAdapter messageAdapter = new MessageAdapter(messageList,my_uid, friend_nameStr);

                    messageRecyclerView.setAdapter(messageAdapter);

                    messageAdapter.notifyDataSetChanged();
                    scrollrecyclerview();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.d("ContentValues", "Failed to read value.", error.toException());
                }
            });
        }catch (Exception e){}

    }


    /**
     * Deletes the entire room, but only when its status child reads 1. A room that is already gone
     * fails exists(), and a missing status throws inside the try, so nothing is deleted in either
     * case.
     */
    private  void removeMetting(){
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    if (snapshot.exists()) {
                        int status = snapshot.child("status").getValue(Integer.class);
                        if(status==1){
                            databaseReference.setValue(null);
                        }

                    }

                }catch (Exception e){

                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        pageExit    =   true;

        try {
            // The room is read once and possibly deleted before the listeners are detached. That
            // deletion is what the other participant's onChildRemoved observes.
            removeMetting();
        }catch (Exception e){}
        clearrefernces();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!is_firebase_exits) {
                is_firebase_exits = true;
                // Watches the room's direct children. Deleting the room removes each child, and
                // one removal is enough to end this chat.
                databaseReference.addChildEventListener(roomChildListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        // is_closed ensures that only the first removal, and none after this
                        // user's own exit, triggers the leave flow.
                        if(!is_closed){
                            is_closed   =   true;
                            isRunning = false;
                            timer.stop();

                            try {
                                Lite.logEventWithParams(ChatActivity.this, "chat_count",   "source", "duration",""+messageList.size(), source, Lite.roundTime(timer.getText().toString()), "friend_chat_end");

                            }catch (Exception e){}
                            Toast.makeText(ChatActivity.this,"User has left",Toast.LENGTH_SHORT).show();
                            // When the partner leaves, the user is sent on to find a new match
                            // rather than back out, subject to the same ad check.
                            is_find_next    =   true;
                            checkadShow();
                        }

                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

            }
        }catch (Exception e) {}
    }

}
