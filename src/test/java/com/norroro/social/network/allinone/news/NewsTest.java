package com.norroro.social.network.allinone.news;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.AllNewsActivity;
import com.norroro.social.network.allinone.activities.NewsWebview;
import com.norroro.social.network.allinone.fragments.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.events.VoidObservable;
import files.AssetUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News tab, see-all news and the article web view, on headlines the test stores as the splash's
 * fetch does (app storage, news-headlines.json).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    static String isoDaysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - days * DAY));
    }

    private void storeHeadlines(int count) {
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            if (i > 1) articles.append(',');
            articles.append("{\"source\":{\"name\":\"Source ").append(i).append("\"},\"title\":\"Headline ").append(i)
                    .append("\",\"url\":\"https://news-feed.example/article-").append(i)
                    .append("\",\"publishedAt\":\"").append(isoDaysAgo(10)).append("\"}");
        }
        AssetUtils.writeFile(context, "{\"status\":\"ok\",\"totalResults\":" + count + ",\"articles\":[" + articles + "]}",
                "news-headlines.json");
    }

    private NewsFragment showNewsTab(AppCompatActivity host) {
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    @Test
    public void newsTabShowsStoredHeadlinesAndATapOpensTheArticle() {
        storeHeadlines(3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showNewsTab(host).getNewsHeadlines();
        layout(list);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("Headline 1", ((TextView) card.findViewById(R.id.tvArticleName)).getText().toString());
        assertEquals("Source 1", ((TextView) card.findViewById(R.id.tvSourceName)).getText().toString());
        assertEquals("1 week ago", ((TextView) card.findViewById(R.id.tvPublishDate)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.ivArticleImage)).getDrawable());

        card.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news-feed.example/article-1", started.getStringExtra("url"));
        assertEquals("TRUE", started.getStringExtra("isBannerAdEnabled"));
    }

    @Test
    public void withoutStoredHeadlinesTheNewsListStaysHidden() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showNewsTab(host).getNewsHeadlines();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theNewsTabRefreshesWhenTheSplashPublishesNewHeadlines() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showNewsTab(host).getNewsHeadlines();
        assertEquals(View.GONE, list.getVisibility());

        storeHeadlines(2);
        VoidObservable.getInstance().publish();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void seeAllListsEveryStoredHeadlineAndATapOpensIt() {
        storeHeadlines(12);
        AllNewsActivity activity = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvNews);
        layout(list);

        assertEquals("Top News", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        // No ad fills here, so the list holds just the headlines.
        assertEquals(12, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news-feed.example/article-2", started.getStringExtra("url"));
    }

    @Test
    public void theArticleViewLoadsTheUrlAndOffersItsBanner() {
        Intent intent = new Intent(context, NewsWebview.class)
                .putExtra("url", "https://news-feed.example/article-1")
                .putExtra("isBannerAdEnabled", "TRUE");
        NewsWebview activity = Robolectric.buildActivity(NewsWebview.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.myWebView);

        assertEquals("https://news-feed.example/article-1", shadowOf(webView).getLastLoadedUrl());
        LinearLayout banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // The page client shows the spinner while the page loads and the page once it is done.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, activity.url, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, activity.url);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void withoutTheBannerFlagTheArticleViewShowsNoBanner() {
        Intent intent = new Intent(context, NewsWebview.class).putExtra("url", "https://news-feed.example/article-1");
        NewsWebview activity = Robolectric.buildActivity(NewsWebview.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(activity.findViewById(R.id.myWebView).getVisibility() != View.GONE);
    }
}
