package com.norroro.social.network.allinone.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Feeds.storeHeadlines;
import static testsupport.Feeds.storeVideos;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.show;
import static testsupport.Screens.text;

/**
 * Videos tab (paged 10 at a time), the refresh on the splash's signals and the player screen, on
 * a video list the test stores as the splash's fetch does (app storage, yvideos-mpopular.json).
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Scrolls to the last row, as a user reaching the end does, and waits out the 1 s page load. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layOut(list);
    }

    @Test
    public void videosTabShowsTenAtATimeAndLoadsTheNextTenAtTheEnd() {
        storeVideos(25);
        RecyclerView list = show(new VideosFragment()).getVideosRecyclerView();
        layOut(list);

        // 10 videos and the progress row.
        assertEquals(11, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("Video 1", text(card, R.id.tvArticleName));
        assertEquals("Channel 1", text(card, R.id.tvSourceName));
        assertEquals("1K views", text(card, R.id.tvViews));
        assertEquals("1 week ago", text(card, R.id.tvPublishDate));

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
        VideosFragment videos = show(new VideosFragment());
        RecyclerView list = videos.getVideosRecyclerView();
        layOut(list);
        // A single page: no progress row.
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(2).performClick();
        Intent started = shadowOf(videos.requireActivity()).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid3", started.getStringExtra("yid"));
    }

    @Test
    public void openListsRefreshWhenTheSplashPublishesItsFetches() {
        NewsFragment news = show(new NewsFragment());
        RecyclerView videos = show(new VideosFragment()).getVideosRecyclerView();
        assertEquals(0, videos.getAdapter().getItemCount());
        assertEquals(View.GONE, news.getNewsHeadlines().getVisibility());

        storeVideos(12);
        storeHeadlines(1);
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
        idle();
        WebView player = find(activity.findViewById(R.id.yPlayer), WebView.class);
        assertNotNull(player);

        // No network here: the player page's script is not run, so the test gives the two calls
        // it would make to the view's bridge once the IFrame API and the player are ready.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        idle();
        bridge.sendReady();
        idle();

        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('vid2'"));
        RecyclerView related = activity.findViewById(R.id.rvVideos);
        layOut(related);
        assertEquals(View.VISIBLE, related.getVisibility());
        assertEquals(4, related.getAdapter().getItemCount());

        related.getChildAt(3).performClick();
        idle();
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('vid4'"));
    }
}
