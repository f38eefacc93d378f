package com.norroro.social.network.allinone.calls;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.cyvalin.uikit.prebuilt.call.ZegoUIKitPrebuiltCallFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ZegoVideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;

/**
 * The video call screen: the call kit's fragment with the stored keys, hang-up through its
 * confirmation, next, the other user leaving, and the end-of-call ad.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aCallInTheTable() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        Map<String, Object> call = new HashMap<>();
        call.put("status", 1);
        call.put("createdBy", "userA");
        call.put("incomingCallId", "userB");
        FirebaseDatabase.getInstance().getReference("connections").child("userA").setValue(call);
    }

    @After
    public void noAds() {
        MobileAds.fillForTesting(false);
    }

    private ZegoVideoCallActivity call() {
        ZegoVideoCallActivity call = Robolectric.buildActivity(ZegoVideoCallActivity.class,
                new Intent(app, ZegoVideoCallActivity.class).putExtra("createdBy", "userA")
                        .putExtra("friend_id", "userB").putExtra("username", "Alice").putExtra("room_id", "userA"))
                .setup().get();
        idle();
        return call;
    }

    private static ZegoUIKitPrebuiltCallFragment fragment(ZegoVideoCallActivity call) {
        return (ZegoUIKitPrebuiltCallFragment) call.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void assertBackToTheSearch(ZegoVideoCallActivity call) {
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("video", next.getStringExtra("action_type"));
        assertEquals("move_next", next.getStringExtra("source"));
        assertEquals("device1", next.getStringExtra("user_id"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void theCallRunsWithTheStoredKeysAndHangingUpConfirmsAndLeaves() {
        PrefsHelper.putString(app, "zego_appId", "12345");
        PrefsHelper.putString(app, "zego_secret_key", "stored-sign");
        ZegoVideoCallActivity call = call();
        ZegoUIKitPrebuiltCallFragment fragment = fragment(call);
        assertEquals(12345L, fragment.requireArguments().getLong("appID"));
        assertEquals("stored-sign", fragment.requireArguments().getString("appSign"));
        assertEquals("userB", fragment.requireArguments().getString("userID"));
        assertEquals("userA", fragment.requireArguments().getString("callID"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.timer).getVisibility());

        fragment.hangUpButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to hangup?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    @Test
    public void withoutStoredKeysTheBundledSignIsUsedAndNextNeedsASecondTap() {
        ZegoVideoCallActivity call = call();
        assertEquals(0L, fragment(call).requireArguments().getLong("appID"));
        assertEquals(app.getString(R.string.zego_appSign), fragment(call).requireArguments().getString("appSign"));

        call.findViewById(R.id.next_btn).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.next_sure_button).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, call.findViewById(R.id.next_sure_button).getVisibility());
        call.findViewById(R.id.next_btn).performClick();
        call.findViewById(R.id.next_sure_button).performClick();
        assertBackToTheSearch(call);
    }

    @Test
    public void whenTheOtherUserLeavesItSaysSoAndSearchesAgain() {
        ZegoVideoCallActivity call = call();
        FirebaseDatabase.getInstance().getReference("connections").child("userA").setValue(null);
        idle();
        assertEquals("User has left", ShadowToast.getTextOfLatestToast());
        assertBackToTheSearch(call);
    }

    /** A call of 31 s, with the end-of-call ad due after 30 s and filling, hung up by back. */
    private ZegoVideoCallActivity hangUpALongCall() {
        PrefsHelper.putInt(app, 30, "call_end_ad_frequency");
        PrefsHelper.putBoolean(app, "admob_enable", true);
        MobileAds.fillForTesting(true);
        ZegoVideoCallActivity call = call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        call.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return call;
    }

    @Test
    public void aLongEnoughCallEndsWithTheAdAndLeavesWhenItCloses() {
        ZegoVideoCallActivity call = hangUpALongCall();
        assertTrue(!call.isFinishing());
        assertTrue(MobileAds.dismissForTesting());
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    @Test
    public void aPayingUserGetsNoAdAfterTheCall() {
        PrefsHelper.putBoolean(app, "isPurchased", true);
        assertTrue(hangUpALongCall().isFinishing());
    }
}
