/*
 * Reads news-headlines.json through AssetUtils, parses it with Gson and shows the articles in a
 * vertical list. loadNews runs in onCreate and in every onResume. The first successful load
 * requests five native ads once, and later loads call insertNativeAds to splice the ads already
 * held into the rebuilt list. Nothing in this file adds to nativeAds. The AdLoader's handlers
 * receive this activity, and the insertion step uses articles, adapter and nativeAds together.
 */
package com.norroro.social.network.allinone.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.NewsAdapter;
import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;
import files.AssetUtils;
import app.events.IntegerObservable;
import app.handlers.AdEventForwarder;
import app.handlers.NativeAdLoadedHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows the stored headlines, with native ads placed between them.
 */
public class AllNewsActivity extends AppCompatActivity implements Observer {

    /**
     * Set to this in onCreate and used as the adapter's context.
     */
    public AllNewsActivity activity;

    @BindView(R.id.rvNews)
    RecyclerView mRVNewsHeadlines;

    /**
     * Raw list that holds article objects and, after insertNativeAds, NativeAd items too; each
     * successful load replaces it.
     */
    public ArrayList articles;

    public NewsAdapter adapter;

    public AdLoader adLoader;

    /**
     * Makes the ad request happen at most once per activity instance; later loads reuse nativeAds
     * instead of requesting again.
     */
    public boolean adsRequested = false;

    /**
     * Never cleared here, so ads gathered once are inserted again after each reload.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public AllNewsActivity() {
        // An empty list means insertNativeAds before any load finds fewer than 3 entries and
        // changes nothing.
        articles = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_news);
        activity = this;
        ButterKnife.bind(this);
        IntegerObservable.getInstance().addObserver(this);

        // Setup the Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Top News");
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRVNewsHeadlines.setLayoutManager(manager);
        mRVNewsHeadlines.hasFixedSize();
        mRVNewsHeadlines.setItemViewCacheSize(25);
        mRVNewsHeadlines.setNestedScrollingEnabled(false);
        mRVNewsHeadlines.setDrawingCacheEnabled(true);
        mRVNewsHeadlines.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Hidden until headlines load. It stays hidden if the stored file cannot be read or parsed.
        mRVNewsHeadlines.setVisibility(View.GONE);

        loadNews();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreate and onResume both call loadNews, so the first launch reads the file twice.
        // Each resume rebuilds the list.
        loadNews();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Notifications from IntegerObservable are received but ignored.
     */
    @Override
    public final void update(Observable observable, Object data) {

    }

    @Override
    protected void onDestroy() {
        IntegerObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    public final void loadNews() {
        List newsList = null;
        NewsTopHeadlinesApiResponse response = null;
        try {
            // Any read or parse exception leaves response null, so the list and adapter already
            // shown stay unchanged.
            String json = AssetUtils.readFile(Lite.appContext, "news-headlines.json");
            Gson gson = new Gson();
            response = gson.fromJson(json, NewsTopHeadlinesApiResponse.class);
        } catch (Exception e) {
            // Nothing is shown when the headlines cannot be read
        }
        if (response != null) {
            newsList = response.getArticles();
        }

        // A response without articles is treated like a failed read.
        if (newsList != null) {
            // Copying means inserted ads never touch the parsed list, and each call starts from
            // plain articles, so ads from an earlier call are not duplicated.
            articles = new ArrayList(newsList);
            adapter = new NewsAdapter(activity, articles);
            mRVNewsHeadlines.setAdapter(adapter);
            mRVNewsHeadlines.setVisibility(View.VISIBLE);
            if (!adsRequested) {
                adsRequested = true;
                AdLoader.Builder builder = new AdLoader.Builder(this,
                        "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

                adLoader = builder.forNativeAd(new NativeAdLoadedHandler(this))
                        .withAdListener(new AdEventForwarder(this, 0))
                        .build();
                // One request for up to 5 native ads.
                adLoader.loadAds(new AdRequest.Builder().build(), 5);
            } else {
                // On later loads the ads already held go straight into the fresh list.
                insertNativeAds();
            }
        }
    }

    /**
     * Inserts ads to the content. Ads are placed after every 3 entries, once the list has at least 3 entries
     */
    public final void insertNativeAds() {
        int adDisplayFrequency = 3;
        if (nativeAds.size() <= 0) {
            return;
        }

        int listSize = articles.size();
        // Lists with fewer than 3 entries get no ads, and the adapter is left alone.
        if (listSize >= 3) {
            // With 7 articles, rounds is 7 / 3 = 2.
            int rounds = listSize / adDisplayFrequency;
            int attempts = 0;
            int slot = 1;
            while (attempts < rounds) {
                for (NativeAd ad : nativeAds) {
                    // The index works out to slot * 4 - 1, giving 3, 7, 11 and so on, so three
                    // content items come before each ad when the ads already inserted are counted.
                    int index = slot * adDisplayFrequency + slot - 1;
                    // Allows only index <= size, where add at size appends. With 7 articles and 2
                    // ads, the ads go to 3 (size becomes 8) and then 7 (size 9).
                    if ((index - articles.size()) < 1) {
                        articles.add(index, ad);
                        slot++;
                    }
                    // Every ad tried counts, even if it was skipped. The while test runs only
                    // after the whole ad list is done, so a long ad list can place more than
                    // rounds ads.
                    attempts++;
                }
            }
            // Set these ads to adapter
            adapter.items = articles;
            // Redraws the whole list, because ads were inserted at several positions.
            adapter.notifyDataSetChanged();
        }
    }


}
