package com.norroro.social.network.allinone.calls;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.activites.ChatActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

import static com.norroro.social.network.allinone.calls.StrangerMatchingTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.row;
import static testsupport.Screens.text;
import static testsupport.Screens.valueAt;

/**
 * The text chat between two paired strangers: names, typing, messages on both sides, next, the
 * friend leaving, and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
    }

    private ActivityController<ChatActivity> chat(Intent intent, String myName) {
        PrefsHelper.putString(app, "user_name", myName);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The messages as the list shows them, "> " before the ones this side sent. */
    private static String messages(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.messageRecyclerView);
        layOut(list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            shown.append(row.findViewById(R.id.sender_name) == null ? "> " : "")
                    .append(text(row, R.id.message_text)).append('\n');
        }
        return shown.toString();
    }

    private static void send(ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.messageEditText)).setText(message);
        idle();
        chat.findViewById(R.id.sendButton).performClick();
        idle();
    }

    @Test
    public void twoStrangersChatTypeAndTheOtherSeesTheFirstLeave() {
        PrefsHelper.putString(app, "user_name", "Alice");
        ConnectingActivity alice = search(app, "userA", "chat").get();
        PrefsHelper.putString(app, "user_name", "Bob");
        ConnectingActivity bob = search(app, "userB", "chat").get();
        // Robolectric hands started activities back latest first.
        Intent alicesChat = shadowOf(alice).getNextStartedActivity();
        Intent bobsChat = shadowOf(bob).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), bobsChat.getComponent().getClassName());
        assertEquals("Alice", bobsChat.getStringExtra("username"));
        assertEquals("userA", bobsChat.getStringExtra("friend_id"));
        assertEquals("userB", bobsChat.getStringExtra("my_id"));
        assertEquals("userB", alicesChat.getStringExtra("friend_id"));
        assertEquals("userA", alicesChat.getStringExtra("createdBy"));

        ActivityController<ChatActivity> aliceController = chat(alicesChat, "Alice");
        ChatActivity aliceChat = aliceController.get();
        ChatActivity bobChat = chat(bobsChat, "Bob").get();
        assertEquals("Bob", text(aliceChat, R.id.friend_name));
        assertEquals("You're now connected with Bob", text(aliceChat, R.id.connected_text));
        assertEquals("Alice", text(bobChat, R.id.friend_name));
        assertEquals("userB", ((Map<?, ?>) valueAt("profiles/userA/connectedUser/userB")).get("id"));

        EditText box = aliceChat.findViewById(R.id.messageEditText);
        box.setText("Hii");
        idle();
        // Deleting a character leaves text to send.
        box.getText().delete(2, 3);
        idle();
        assertEquals(View.VISIBLE, aliceChat.findViewById(R.id.sendButton).getVisibility());
        assertEquals(1L, valueAt("chat_connections/userA/typing_status/userA"));
        assertEquals("Typing...", text(bobChat, R.id.typing_status_TV));
        aliceChat.findViewById(R.id.sendButton).performClick();
        idle();
        assertEquals("Online", text(bobChat, R.id.typing_status_TV));
        send(bobChat, "Hello Alice");
        assertEquals("> Hi\nHello Alice\n", messages(aliceChat));
        assertEquals("Hi\n> Hello Alice\n", messages(bobChat));

        // Alice moves on to the next stranger; her room goes, and Bob is told.
        aliceChat.findViewById(R.id.next_btn).performClick();
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to find new friend ?", shadowOf(next).getMessage().toString());
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent again = shadowOf(aliceChat).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("chat", again.getStringExtra("action_type"));
        assertEquals("move_next", again.getStringExtra("source"));
        assertEquals("device1", again.getStringExtra("user_id"));
        assertTrue(aliceChat.isFinishing());
        aliceController.pause().stop().destroy();
        idle();
        assertNull(valueAt("chat_connections/userA"));
        assertEquals("User has left", ShadowToast.getTextOfLatestToast());
        assertEquals("move_next", shadowOf(bobChat).getNextStartedActivity().getStringExtra("source"));
        assertTrue(bobChat.isFinishing());
    }

    @Test
    public void exitAsksFirstAndThenLeavesWithoutANewSearch() {
        Map<String, Object> room = new HashMap<>();
        room.put("status", 1);
        room.put("createdBy", "userA");
        FirebaseDatabase.getInstance().getReference("chat_connections").child("userA").setValue(room);
        ActivityController<ChatActivity> controller = chat(new Intent(app, ChatActivity.class)
                .putExtra("my_id", "userB").putExtra("friend_id", "userA").putExtra("createdBy", "userA")
                .putExtra("username", "Alice"), "Bob");
        ChatActivity bobChat = controller.get();

        bobChat.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(bobChat.isFinishing());

        bobChat.findViewById(R.id.close_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(bobChat.isFinishing());
        assertNull(shadowOf(bobChat).getNextStartedActivity());
        controller.pause().stop().destroy();
        idle();
        assertNull(valueAt("chat_connections/userA"));
    }
}
