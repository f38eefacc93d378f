package com.norroro.social.network.allinone.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.YoutubePlayerActivity;
import com.norroro.social.network.allinone.fragments.NewsFragment;
import com.norroro.social.network.allinone.fragments.VideosFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.events.SignalObservable;
import app.events.VoidObservable;
import files.AssetUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Videos tab (paged 10 at a time), the refresh on the splash's signals and the player screen, on
 * a video list the test stores as the splash's fetch does (app storage, yvideos-mpopular.json).
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void storeVideos(int count) {
        StringBuilder videos = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            if (i > 1) videos.append(',');
            videos.append("{\"id\":\"vid").append(i).append("\",\"snippet\":{\"title\":\"Video ").append(i)
                    .append("\",\"channelTitle\":\"Channel ").append(i).append("\",\"publishedAt\":\"")
                    .append(NewsTest.isoDaysAgo(10)).append("\",\"thumbnails\":{}},\"statistics\":{\"viewCount\":\"")
                    .append(1500 * i).append("\"}}");
        }
        AssetUtils.writeFile(context, "{\"videosList\":[" + videos + "]}", "yvideos-mpopular.json");
    }

    private VideosFragment showVideosTab(AppCompatActivity host) {
        VideosFragment fragment = new VideosFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** Scrolls to the last row, as a user reaching the end does, and waits out the 1 s page load. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout(list);
    }

    @Test
    public void videosTabShowsTenAtATimeAndLoadsTheNextTenAtTheEnd() {
        storeVideos(25);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showVideosTab(host).getVideosRecyclerView();
        layout(list);

        // 10 videos and the progress row.
        assertEquals(11, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("Video 1", ((TextView) card.findViewById(R.id.tvArticleName)).getText().toString());
        assertEquals("Channel 1", ((TextView) card.findViewById(R.id.tvSourceName)).getText().toString());
        assertEquals("1K views", ((TextView) card.findViewById(R.id.tvViews)).getText().toString());
        assertEquals("1 week ago", ((TextView) card.findViewById(R.id.tvPublishDate)).getText().toString());

        scrollToEnd(list);
        assertEquals(21, list.getAdapter().getItemCount());

        // The third page holds the last 5 and ends the list: no progress row, no further page.
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapOnAVideoOpensThePlayerWithItsId() {
        storeVideos(3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showVideosTab(host).getVideosRecyclerView();
        layout(list);
        // A single page: no progress row.
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(2).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid3", started.getStringExtra("yid"));
    }

    @Test
    public void openListsRefreshWhenTheSplashPublishesItsFetches() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment news = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        RecyclerView videos = showVideosTab(host).getVideosRecyclerView();
        assertEquals(0, videos.getAdapter().getItemCount());
        assertEquals(View.GONE, news.getNewsHeadlines().getVisibility());

        storeVideos(12);
        AssetUtils.writeFile(context, "{\"totalResults\":1,\"articles\":[{\"source\":{\"name\":\"Daily\"},"
                + "\"title\":\"Fresh headline\",\"url\":\"https://news-feed.example/fresh\"}]}", "news-headlines.json");
        SignalObservable.instance.publish();
        VoidObservable.getInstance().publish();

        assertEquals(11, videos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, news.getNewsHeadlines().getVisibility());
        assertEquals(1, news.getNewsHeadlines().getAdapter().getItemCount());
    }

    @Test
    public void thePlayerPlaysTheGivenVideoAndATapOnARelatedVideoPlaysThatOne() throws Exception {
        storeVideos(4);
        Intent intent = new Intent(context, YoutubePlayerActivity.class).putExtra("yid", "vid2");
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        // The player view initialises on the connectivity broadcast, which Android keeps (sticky)
        // and hands to a receiver as it registers.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView player = findWebView(activity.findViewById(R.id.yPlayer));
        assertNotNull(player);

        // No network here: the player page's script is not run, so the test gives the two calls
        // it would make to the view's bridge once the IFrame API and the player are ready.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('vid2'"));
        RecyclerView related = activity.findViewById(R.id.rvVideos);
        layout(related);
        assertEquals(View.VISIBLE, related.getVisibility());
        assertEquals(4, related.getAdapter().getItemCount());

        related.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('vid4'"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
