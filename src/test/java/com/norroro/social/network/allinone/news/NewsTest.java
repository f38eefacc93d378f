package com.norroro.social.network.allinone.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Feeds.storeHeadlines;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.show;
import static testsupport.Screens.text;

/**
 * News tab, see-all news and the article web view, on headlines the test stores as the splash's
 * fetch does (app storage, news-headlines.json).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newsTabShowsStoredHeadlinesAndATapOpensTheArticle() {
        storeHeadlines(3);
        NewsFragment news = show(new NewsFragment());
        RecyclerView list = news.getNewsHeadlines();
        layOut(list);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("Headline 1", text(card, R.id.tvArticleName));
        assertEquals("Source 1", text(card, R.id.tvSourceName));
        assertEquals("1 week ago", text(card, R.id.tvPublishDate));
        assertNotNull(((ImageView) card.findViewById(R.id.ivArticleImage)).getDrawable());

        card.performClick();
        Intent started = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(NewsWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news-feed.example/article-1", started.getStringExtra("url"));
        assertEquals("TRUE", started.getStringExtra("isBannerAdEnabled"));
    }

    @Test
    public void seeAllListsEveryStoredHeadlineAndATapOpensIt() {
        storeHeadlines(12);
        AllNewsActivity activity = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvNews);
        layOut(list);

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
