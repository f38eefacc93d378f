/*
 * Reads headlines from the bundled news-headlines.json asset with Gson and shows them in a
 * vertical list through NewsAdapter. onViewCreated binds the views, registers with VoidObservable
 * and IntegerObservable, hides the list and loads once. Later VoidObservable notifications load
 * again while the activity field is set, and onDestroy clears that field and unregisters. A read
 * or parse failure, or a response with no articles, leaves the list as it was. Unpurchased users
 * with native news ads enabled get the adapter wrapped in AdInsertAdapter.
 */
package com.norroro.social.network.allinone.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;
import com.norroro.social.network.allinone.adapters.NewsAdapter;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;

import files.AssetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.events.IntegerObservable;
import app.events.VoidObservable;

import prefs.PrefsHelper;

/**
 * Shows the stored headlines and reloads them when VoidObservable notifies.
 */
public class NewsFragment extends Fragment implements Observer {
    public NewsAdapter newsAdapter;
    @BindView(R.id.rvNews)
    RecyclerView mRVNewsHeadlines;
    public FragmentActivity activity;

    public NewsFragment() {
        new ArrayList<>();
    }

    /**
     * Returns the bound list view, which stays null until onViewCreated has run ButterKnife.bind.
     */
    public final RecyclerView getNewsHeadlines() {
        return mRVNewsHeadlines;
    }

    public final void loadHeadlines() {
        NewsTopHeadlinesApiResponse topHeadlinesApiResponse = null;
        List allNews = null;
        // Any exception from reading or parsing is dropped, so topHeadlinesApiResponse stays null
        // and nothing below changes the list.
        try {
            String headlinesMediaStack = AssetUtils.readFile(Lite.appContext, "news-headlines.json");
            topHeadlinesApiResponse = new Gson().fromJson(headlinesMediaStack, NewsTopHeadlinesApiResponse.class);
        } catch (Exception e) {
        }

        if (topHeadlinesApiResponse != null) {
            if (topHeadlinesApiResponse.getArticles() != null) {
                allNews = topHeadlinesApiResponse.getArticles();
            }
        }
        if (allNews != null) {
            // Copies the articles so the adapter owns a list separate from the parsed response.
            ArrayList newsArticles = new ArrayList<>(allNews);
            newsAdapter = new NewsAdapter(activity, newsArticles);
            // Each reload builds a new adapter that replaces the one shown before.
            mRVNewsHeadlines.setAdapter(newsAdapter);
            mRVNewsHeadlines.setVisibility(View.VISIBLE);

            if (!PrefsHelper.getBoolean(activity, "isPurchased", false)) {
                AdConfig adConfig = Lite.getAdConfig();
                if (adConfig != null) {
                    if (adConfig.isNativeNewsFragment()) {
                        // Wraps the new adapter with position argument 0. The field newsAdapter
                        // still holds the unwrapped one.
                        AdInsertAdapter adAdapter = new AdInsertAdapter(newsAdapter, 0);
                        mRVNewsHeadlines.setAdapter(adAdapter);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public final void onDestroy() {
        // Clearing activity makes any late update call return early.
        activity = null;
        // Both observables are shared instances, so the fragment must leave them or they keep
        // calling update on it after it is destroyed.
        VoidObservable.getInstance().deleteObserver(this);
        IntegerObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, view);
        VoidObservable.getInstance().addObserver(this);
        // This fragment also registers with IntegerObservable, but update only reacts to
        // VoidObservable.
        IntegerObservable.getInstance().addObserver(this);

        LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRVNewsHeadlines.setLayoutManager(llm);
        // The list starts hidden, and loadHeadlines shows it only when articles were parsed.
        mRVNewsHeadlines.setVisibility(View.GONE);
        loadHeadlines();
    }

    @Override
    public final void update(Observable o, Object arg) {
        // Ignores notifications after onDestroy, or before onViewCreated has set activity.
        if (activity != null) {
            if (o instanceof VoidObservable) {
                loadHeadlines();
            }
        }
    }
}
