/*
 * Hosts a one-on-one video call inside an embedded call fragment and times it with a chronometer.
 * Four paths end the call: the back-press confirmation, the two-tap next button, the fragment's
 * leave callback, and the removal of a child under this call's database node while the call is
 * still open. Each of them stops the timer, sets is_find_next and calls checkadShow. That method
 * either shows a preloaded interstitial, whose dismissal callback then navigates, or navigates at
 * once: it opens ConnectingActivity when is_find_next is true and otherwise only finishes. On
 * destroy the call node is deleted if its status is 1, and the child listener is detached.
 */
package com.norroro.social.network.allinone.strangerscalling.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.ClearAppService;
import com.cyvalin.uikit.prebuilt.call.ZegoUIKitPrebuiltCallConfig;
import com.cyvalin.uikit.prebuilt.call.ZegoUIKitPrebuiltCallFragment;
import com.cyvalin.uikit.prebuilt.call.config.ZegoHangUpConfirmDialogInfo;

import prefs.PrefsHelper;

public class ZegoVideoCallActivity extends AppCompatActivity {
    /**
     * Read by checkadShow and by both ad dismissal callbacks. True opens ConnectingActivity and
     * false only finishes, so each ending path must set it before calling checkadShow.
     */
    boolean is_find_next = false;
    boolean isPremiumMember = false;
    boolean isRunning = false;
    boolean pageExit = false;
    /**
     * Minimum call length in seconds before an interstitial may be shown at call end. Ads are
     * preloaded only when this is above zero.
     */
    int ad_freq = 0;
    /**
     * Set by every ending path. The child-removal listener checks it, so a removal that arrives
     * after the call has already ended does not navigate a second time.
     */
    boolean is_closed = false;
    DatabaseReference firebaseRef;
    Chronometer timer;
    String source = "";
    String criteria = "";
    String duration_for_connecting = "";
    ImageView nextBtn;
    Button nextSureButton;
    /**
     * Makes onResume register the child listener only once, even though onResume runs on every
     * return to the foreground.
     */
    boolean is_firebase_exits = false;
    ChildEventListener childListener;
    String friendsUsername = "";
    String my_uid = "";
    String android_id = "";
    /**
     * Key of this call's node under the connection table, read from the intent. The listener
     * attach, the status read, the delete and the detach all go through this one key.
     */
    String createdBy;
    private String userID;
    private String userName;
    private String roomID;
    /**
     * AppLovin interstitial, created only when AdMob is disabled and the user is not premium. It
     * stays null otherwise, and checkadShow treats that as no ad.
     */
    MaxInterstitialAd inter_terstitialAd;
    /**
     * AdMob interstitial, stored only after a successful load and cleared once shown. While it is
     * null, checkadShow navigates directly.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd inter_terstitialAdMob;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zego_video_call);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        firebaseRef = FirebaseDatabase.getInstance().getReference().child(getString(R.string.connection_table_name));
        timer = findViewById(R.id.timer);
        nextBtn = findViewById(R.id.next_btn);
        nextSureButton = findViewById(R.id.next_sure_button);

        // Intent values must be read before addCallFragment, which passes userID, userName and
        // roomID to the call fragment.
        getIntentValue();

        startService(new Intent(this, ClearAppService.class));
        isPremiumMember = PrefsHelper.getBoolean(ZegoVideoCallActivity.this, "isPurchased", false);
        ad_freq = PrefsHelper.getInt(ZegoVideoCallActivity.this, "call_end_ad_frequency");

        // Ads are preloaded only for a positive frequency, so that one can be ready when the call
        // ends. Each loader also skips premium members, and the admob_enable preference picks
        // which network is used.
        if (ad_freq > 0) {
            androidx.appcompat.app.AlertDialog dialog = Lite.dialog;
            if (PrefsHelper.isEnabled(ZegoVideoCallActivity.this, "admob_enable")) {
                loadAdMobCallinterstitialAd();
            } else {
                loadCallinterstitialAd();
            }
        }
        // The next button works in two taps. The first tap swaps in nextSureButton for 5000 ms and
        // then swaps back; only a tap on nextSureButton within that window moves on to a new
        // match.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextBtn.setVisibility(View.GONE);
                nextSureButton.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextBtn.setVisibility(View.VISIBLE);
                        nextSureButton.setVisibility(View.GONE);
                    }
                }, 5000);
            }
        });

        nextSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findNewFrriend();
            }
        });

        // Added last, after the listeners and ads are set up. It also makes the next button and
        // timer visible and starts the timer.
        addCallFragment();
    }

    private void buttonsVisible() {
        nextBtn.setVisibility(View.VISIBLE);
        timer.setVisibility(View.VISIBLE);
        countDown();
    }

    /**
     * Each field is set only when its extra is present, so an absent extra leaves createdBy,
     * userID, userName or roomID null.
     */
    private void getIntentValue() {
        if (getIntent().hasExtra("createdBy")) {
            createdBy = getIntent().getStringExtra("createdBy");
        }
        if (getIntent().hasExtra("friend_id")) {
            userID = getIntent().getStringExtra("friend_id");
        }
        if (getIntent().hasExtra("username")) {
            userName = getIntent().getStringExtra("username");
        }
        if (getIntent().hasExtra("room_id")) {
            roomID = getIntent().getStringExtra("room_id");
        }
    }

    /**
     * The chronometer is started without setting a base, so checkadShow measures elapsed time from
     * whatever base it already holds.
     */
    private void countDown() {
        isRunning = true;
        timer.start();
    }

    @Override
    public void onBackPressed() {
        // The Yes button uses index 5, which falls to the default branch of
        // ActivityDialogClickListener and reaches confirmExitForActivity. The No button uses index
        // 7, which falls to DialogClickListener's default and reaches cancelExitDialog. Because
        // the dialog is not cancelable, only these two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(ZegoVideoCallActivity.this);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to Exit?");
        builder.setPositiveButton("Yes", new ActivityDialogClickListener(this, 5));
        builder.setNegativeButton("No ", new DialogClickListener(7));
        // Any exception from showing the dialog is discarded, and the call keeps running.
        try {
            builder.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Static entry for the No button through DialogClickListener; it only cancels the dialog.
     */
    public static void cancelExitDialog(DialogInterface dialogInterface, int i) {
        cancelDialog(dialogInterface, i);
    }

    /**
     * Static bridge that lets ActivityDialogClickListener reach the private confirmExit on the
     * given activity.
     */
    public static void confirmExitForActivity(ZegoVideoCallActivity activity, DialogInterface dialogInterface, int i) {
        activity.confirmExit(dialogInterface, i);
    }

    /**
     * Logs the duration from the chronometer's displayed text, then marks the call closed without
     * moving to a new match. It cancels the dialog before handing off to checkadShow, which may
     * finish the activity.
     */
    private void confirmExit(DialogInterface dialogInterface, int i) {

        try {
            Lite.logFirebaseEvent(ZegoVideoCallActivity.this,
                    "source", "duration",
                    source, Lite.roundTime(timer.getText().toString()),
                    "friend_call_end");
        } catch (Exception ignored) {
        }
        is_find_next = false;
        isRunning = false;
        is_closed = true;
        timer.stop();
        dialogInterface.cancel();
        checkadShow();
    }

    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }


    /**
     * Ends the call for the next-match flow. Setting is_find_next to true before checkadShow makes
     * every later branch, including the ad dismissal callbacks, open ConnectingActivity rather
     * than only finishing.
     */
    private void findNewFrriend() {

        is_closed = true;
        isRunning = false;
        timer.stop();
        try {
            Lite.logFirebaseEvent(ZegoVideoCallActivity.this,
                    "source", "duration",
                    source, Lite.roundTime(timer.getText().toString()),
                    "friend_call_end");
        } catch (Exception ignored) {
        }
        is_find_next = true;
        checkadShow();
    }

    private void checkadShow() {

        // Integer division truncates toward zero before abs is applied. Example: base 10000 ms and
        // now 75500 ms give (10000 - 75500) / 1000 = -65, so 65 seconds; with ad_freq 60 the ad
        // branch is taken. With ad_freq 0 that branch is always taken, but no ad was loaded, so it
        // falls through to direct navigation.
        int call_duration = (int) Math.abs((timer.getBase() - SystemClock.elapsedRealtime()) / 1000);


        if (call_duration >= ad_freq) {
            androidx.appcompat.app.AlertDialog dialog = Lite.dialog;
            if (PrefsHelper.isEnabled(ZegoVideoCallActivity.this, "admob_enable")) {
                // A loaded AdMob ad is shown, and navigation waits for its dismissal callback.
                // Null means the ad was never loaded or has already been shown.
                if (inter_terstitialAdMob != null) {
                    inter_terstitialAdMob.show(ZegoVideoCallActivity.this);
                } else {
                    if (is_find_next) {
                        // Restarts matching as a video request tagged move_next, passing the
                        // device ID as both id and user_id, and finishes this activity so it is
                        // not left on the back stack.
                        Intent intent = new Intent(ZegoVideoCallActivity.this, ConnectingActivity.class);
                        intent.putExtra("id", android_id);
                        intent.putExtra("profile", "");
                        intent.putExtra("action_type", "video");
                        intent.putExtra("source", "move_next");
                        intent.putExtra("user_id", android_id);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            } else {
                // The AppLovin ad must both exist and report ready; an ad still loading counts as
                // no ad, and the code navigates immediately.
                if (inter_terstitialAd != null && inter_terstitialAd.isReady()) {
                    inter_terstitialAd.showAd();
                } else {
                    if (is_find_next) {
                        Intent intent = new Intent(ZegoVideoCallActivity.this, ConnectingActivity.class);
                        intent.putExtra("id", android_id);
                        intent.putExtra("profile", "");
                        intent.putExtra("action_type", "video");
                        intent.putExtra("source", "move_next");
                        intent.putExtra("user_id", android_id);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        } else {
            // Calls shorter than ad_freq never show an ad and navigate straight away.
            if (is_find_next) {
                Intent intent = new Intent(ZegoVideoCallActivity.this, ConnectingActivity.class);
                intent.putExtra("id", android_id);
                intent.putExtra("profile", "");
                intent.putExtra("action_type", "video");
                intent.putExtra("source", "move_next");
                intent.putExtra("user_id", android_id);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * The result arrives asynchronously, so an end of call before onAdLoaded sees a null ad and
     * skips it.
     */
    private void loadAdMobCallinterstitialAd() {

        if (!isPremiumMember) {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(ZegoVideoCallActivity.this, getResources().getString(R.string.Interstitial_call_end), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            inter_terstitialAdMob = interstitialAd;

                            // The callback is attached at load time, so whichever ending path
                            // later shows the ad gets the navigation performed on dismissal.
                            inter_terstitialAdMob.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            Log.d("TAG", "The ad was shown.");
                                            // Cleared as soon as the ad is shown, so checkadShow
                                            // cannot show the same ad again.
                                            inter_terstitialAdMob = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when ad fails to show.
                                            Log.d("TAG", "The ad failed to show.");

                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when ad is dismissed.
                                            if (is_find_next) {
                                                Intent intent = new Intent(ZegoVideoCallActivity.this, ConnectingActivity.class);
                                                intent.putExtra("id", android_id);
                                                intent.putExtra("profile", "");
                                                intent.putExtra("action_type", "video");
                                                intent.putExtra("source", "move_next");
                                                intent.putExtra("user_id", android_id);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                finish();
                                            }
                                        }
                                    });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            inter_terstitialAdMob = null;


                        }
                    });
        }
    }

    private void loadCallinterstitialAd() {

        if (!isPremiumMember) {
            // The ad is created and its load started in the same call. checkadShow later checks
            // isReady, so it does not depend on onAdLoaded.
            inter_terstitialAd = new MaxInterstitialAd(getString(R.string.applovin_video_found_interstitialAd), ZegoVideoCallActivity.this);
            inter_terstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // When the ad closes, this takes the same navigation that checkadShow would
                    // have taken directly.
                    if (is_find_next) {
                        Intent intent = new Intent(ZegoVideoCallActivity.this, ConnectingActivity.class);
                        intent.putExtra("id", android_id);
                        intent.putExtra("profile", "");
                        intent.putExtra("action_type", "video");
                        intent.putExtra("source", "move_next");
                        intent.putExtra("user_id", android_id);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }
            });
            inter_terstitialAd.loadAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call node is cleaned up before the listener is detached. An exception from either
        // step is ignored, so destruction always completes.
        pageExit = true;
        try {
            removeMetting();
        } catch (Exception ignored) {
        }
        clearrefernces();
    }

    /**
     * Reads the node once and deletes it only when its status is 1. Any other status, a missing
     * node, or an exception while reading the status leaves the node untouched.
     */
    private void removeMetting() {
        firebaseRef.child(createdBy).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    if (snapshot.exists()) {
                        int status = (Integer) snapshot.child("status").getValue(Integer.class);
                        if (status == 1) {
                            firebaseRef.child(createdBy).setValue(null);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is set before registration, so a later onResume adds no second listener.
            // Any exception, for example from a null createdBy key, is swallowed and leaves the
            // call without the listener.
            if (!is_firebase_exits) {
                is_firebase_exits = true;
                DatabaseReference callRef = firebaseRef.child(createdBy);
                childListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    }

                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                        // Once another path has ended the call, removals under the node are
                        // ignored, so navigation is not triggered twice.
                        if (!is_closed) {
                            is_closed = true;
                            isRunning = false;
                            timer.stop();
                            try {
                                Lite.logFirebaseEvent(ZegoVideoCallActivity.this,
                                        "source", "duration",
                                        source, Lite.roundTime(timer.getText().toString()),
                                        "friend_call_end");
                            } catch (Exception ignored) {
                            }
                            // A partner leaving sends this user on to find a new match. The toast
                            // is shown after navigation has already started.
                            is_find_next = true;
                            checkadShow();
                            Toast.makeText(ZegoVideoCallActivity.this, "User has left", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                };
                // Registers the child listener on this call's node
                callRef.addChildEventListener(childListener);
            }
        } catch (Exception ignored) {
        }
    }

    private void clearrefernces() {
        try {
            if (firebaseRef != null) {
                // Removes the same listener object from the same createdBy node it was added to;
                // errors are ignored.
                firebaseRef.child(createdBy).removeEventListener(childListener);
            }
        } catch (Exception ignored) {
        }
    }

    public void addCallFragment() {
        // The app ID and sign come from preferences, falling back to "0" and a string resource. A
        // non-numeric stored ID makes parseLong throw.
        long appID = Long.parseLong(PrefsHelper.getString(this, "zego_appId", "0"));
        String appSign = PrefsHelper.getString(this, "zego_secret_key", getString(R.string.zego_appSign));
        ZegoUIKitPrebuiltCallConfig config = ZegoUIKitPrebuiltCallConfig.oneOnOneVideoCall();
        ZegoHangUpConfirmDialogInfo info = new ZegoHangUpConfirmDialogInfo();
        info.title = "Hangup confirm";
        info.message = "Do you want to hangup?";
        info.cancelButtonName = "Cancel";
        info.confirmButtonName = "Confirm";
        config.hangUpConfirmDialogInfo = info;
        // Leaving through the fragment's own hang-up ends the call without moving to a new match.
        // Unlike the other ending paths, this one does not log the call duration.
        config.leaveCallListener = new ZegoUIKitPrebuiltCallFragment.LeaveCallListener() {
            @Override
            public void onLeaveCall() {
                is_find_next = false;
                isRunning = false;
                is_closed = true;
                timer.stop();
                checkadShow();
            }
        };
        ZegoUIKitPrebuiltCallFragment callFragment = ZegoUIKitPrebuiltCallFragment.newInstance(
                appID,
                appSign,
                userID,
                userName,
                roomID,
                config
        );

        // commitNow attaches the fragment synchronously, so it is in place before the buttons
        // appear and the timer starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, callFragment).commitNow();
        buttonsVisible();
    }
}
