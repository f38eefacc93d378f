package com.norroro.social.network.allinone.calls;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LocalServer;

import static com.norroro.social.network.allinone.calls.StrangerMatchingTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The topic push a user waiting in ConnectingActivity sends ("somebody is calling", "somebody is
 * available for chat") through the push service's send endpoint, and what becomes of its reply.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<ShadowLog.LogItem> logged(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void waitingForACallPushesTheCallTopicWithTheKeyAndLogsTheReply() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("fcm.googleapis.com", "/fcm/send", new MockResponse().setBody("{\"message_id\":42}"));
            search(app, "userA", "video");
            LocalServer.await(() -> !logged("vcall_notification").isEmpty(), 20_000);

            RecordedRequest request = server.requestsTo("/fcm/send").get(0);
            assertEquals("POST", request.getMethod());
            assertEquals("key=push-server-key", request.getHeader("Authorization"));
            JSONObject payload = new JSONObject(request.getBody().readUtf8());
            assertEquals("/topics/vcall", payload.getString("to"));
            assertEquals("connect", payload.getJSONObject("data").getString("url"));
            ShadowLog.LogItem reply = logged("vcall_notification").get(0);
            assertEquals(Log.DEBUG, reply.type);
            assertTrue(reply.msg.contains("\"message_id\":42"));
        }
    }

    @Test
    public void aRefusedChatPushReachesTheErrorListener() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("fcm.googleapis.com", "/fcm/send", new MockResponse().setResponseCode(401));
            search(app, "userA", "chat");
            LocalServer.await(() -> !logged("chat_notification").isEmpty(), 20_000);

            JSONObject payload = new JSONObject(server.requestsTo("/fcm/send").get(0).getBody().readUtf8());
            assertEquals("/topics/chat", payload.getString("to"));
            assertEquals("connectchat", payload.getJSONObject("data").getString("url"));
            assertEquals(Log.ERROR, logged("chat_notification").get(0).type);
        }
    }
}
