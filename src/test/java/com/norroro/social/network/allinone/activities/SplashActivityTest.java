package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import files.AssetUtils;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fetchesHeadlinesAndVideosAtMostOncePerTwentyMinutes() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("/news-top-headlines-ww.json",
                    "{\"status\":\"ok\",\"totalResults\":1,\"articles\":[{\"source\":{\"name\":\"Daily\"},"
                            + "\"title\":\"Headline one\",\"url\":\"https://news.example/1\",\"publishedAt\":\"2026-12-01T10:00:00Z\"}]}");
            server.serve("/yvideos-most-popular-ww.json",
                    "[{\"id\":\"abc123\",\"snippet\":{\"title\":\"Video one\",\"channelTitle\":\"Channel\"},"
                            + "\"statistics\":{\"viewCount\":\"1500\"}}]");

            Robolectric.buildActivity(SplashActivity.class).setup();
            File files = context.getFilesDir();
            LocalServer.await(() -> new File(files, "news-headlines.json").exists()
                    && new File(files, "yvideos-mpopular.json").exists(), 20_000);

            assertTrue(AssetUtils.readFile(context, "news-headlines.json").contains("Headline one"));
            assertTrue(AssetUtils.readFile(context, "yvideos-mpopular.json").contains("abc123"));
            SharedPreferences prefs = context.getSharedPreferences("lite-shared-pref", Context.MODE_PRIVATE);
            assertTrue(prefs.getLong("last_news_fetch_date", 0) > 0);
            assertTrue(prefs.getLong("last_videos_fetch_date", 0) > 0);
            assertEquals(1, server.requestsTo("/news-top-headlines-ww.json").size());
            assertEquals(1, server.requestsTo("/yvideos-most-popular-ww.json").size());

            Robolectric.buildActivity(SplashActivity.class).setup();
            Thread.sleep(500);
            assertEquals(2, server.requests.size());
        }
    }
}
