package com.norroro.social.network.allinone.calls;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.ClearAppService;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.OldConnectingActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ZegoVideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.valueAt;

/**
 * ConnectingActivity: two users pairing through the connection table, the one-minute wait for
 * nobody, and leaving before a match.
 */
@RunWith(RobolectricTestRunner.class)
public class StrangerMatchingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static ActivityController<ConnectingActivity> search(Application app, String userId, String actionType) {
        ActivityController<ConnectingActivity> controller = Robolectric.buildActivity(ConnectingActivity.class,
                new Intent(app, ConnectingActivity.class).putExtra("id", userId).putExtra("user_id", userId)
                        .putExtra("action_type", actionType).putExtra("main_image_url", "")
                        .putExtra("profile", "").putExtra("source", "home")).setup();
        idle();
        return controller;
    }

    @Test
    public void twoUsersPairAndBothOpenTheVideoCall() {
        PrefsHelper.putString(app, "user_name", "Alice");
        ConnectingActivity alice = search(app, "userA", "video").get();
        Map<?, ?> waiting = (Map<?, ?>) valueAt("connections/userA");
        assertEquals(0L, waiting.get("status"));
        assertEquals("userA", waiting.get("createdBy"));
        assertEquals("userA", waiting.get("callid"));
        assertEquals("userA", waiting.get("incomingCallId"));
        assertEquals("userA", waiting.get("userId"));
        assertEquals("Alice", ((Map<?, ?>) waiting.get("userA")).get("name"));
        assertEquals("userA", Lite.countryCode);
        assertFalse(alice.isFinishing());

        PrefsHelper.putString(app, "user_name", "Bob");
        ConnectingActivity bob = search(app, "userB", "video").get();
        Map<?, ?> joined = (Map<?, ?>) valueAt("connections/userA");
        assertEquals(1L, joined.get("status"));
        assertEquals("userB", joined.get("incomingCallId"));
        assertEquals("Bob", ((Map<?, ?>) joined.get("userB")).get("name"));

        // Robolectric hands started activities back latest first.
        Intent alicesCall = shadowOf(alice).getNextStartedActivity();
        Intent bobsCall = shadowOf(bob).getNextStartedActivity();
        assertEquals(ZegoVideoCallActivity.class.getName(), bobsCall.getComponent().getClassName());
        assertEquals("userA", bobsCall.getStringExtra("friend_id"));
        assertEquals("userA", bobsCall.getStringExtra("createdBy"));
        assertEquals("userA", bobsCall.getStringExtra("room_id"));
        assertEquals("userB", bobsCall.getStringExtra("my_id"));
        assertTrue(bob.isFinishing());

        assertEquals(ZegoVideoCallActivity.class.getName(), alicesCall.getComponent().getClassName());
        assertEquals("userB", alicesCall.getStringExtra("friend_id"));
        assertEquals("userA", alicesCall.getStringExtra("createdBy"));
        assertEquals("userA", alicesCall.getStringExtra("room_id"));
        assertEquals("home", alicesCall.getStringExtra("source"));
        assertEquals("4", alicesCall.getStringExtra("criteria"));
        assertTrue(alice.isFinishing());
    }

    @Test
    public void afterAMinuteWithNobodyItOffersRetryOrLeave() {
        ConnectingActivity alice = search(app, "userA", "chat").get();
        assertEquals(0L, ((Map<?, ?>) valueAt("chat_connections/userA")).get("status"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog nobody = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry, no one is available right now.", shadowOf(nobody).getMessage().toString());

        nobody.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(nobody.isShowing());
        assertFalse(alice.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != nobody && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(alice.isFinishing());
    }

    @Test
    public void leavingBeforeAMatchRemovesTheWaitingEntry() {
        ActivityController<ConnectingActivity> controller = search(app, "userA", "video");
        assertEquals(0L, ((Map<?, ?>) valueAt("connections/userA")).get("status"));
        controller.get().findViewById(R.id.close_btn).performClick();
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Stop Finding?", shadowOf(stop).getMessage().toString());
        stop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertNull(valueAt("connections/userA"));
    }

    @Test
    public void swipingTheAppAwayWhileWaitingRemovesTheEntry() {
        search(app, "userA", "video");
        assertEquals(0L, ((Map<?, ?>) valueAt("connections/userA")).get("status"));
        ClearAppService service = Robolectric.setupService(ClearAppService.class);
        service.onTaskRemoved(new Intent());
        assertNull(valueAt("connections/userA"));
    }

    @Test
    public void theOlderSearchScreenOpensAndAsksBeforeStopping() {
        OldConnectingActivity old = Robolectric.buildActivity(OldConnectingActivity.class,
                new Intent(app, OldConnectingActivity.class).putExtra("user_id", "userA").putExtra("action_type", "video"))
                .setup().get();
        assertEquals("userA", Lite.countryCode);
        old.onBackPressed();
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        stop.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(old.isFinishing());
        old.findViewById(R.id.close_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(old.isFinishing());
    }
}
