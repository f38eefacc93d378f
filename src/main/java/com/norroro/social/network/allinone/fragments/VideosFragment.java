/*
 * Reads the bundled yvideos-mpopular.json asset with Gson and sets up its paging. onCreateView
 * binds the views and registers with SignalObservable, creating that shared instance first if it
 * is absent, and with IntegerObservable. It then sets a vertical layout manager and loads.
 * onViewCreated shows page 0; when more pages remain it appends a placeholder row and adds
 * PaginationScrollListener. A SignalObservable notification resets paging and reloads, an
 * IntegerObservable value of 1 applies the ad wrapper, and onDestroyView unregisters and resets
 * the page state.
 */
package com.norroro.social.network.allinone.fragments;

import android.os.Bundle;
import android.util.Log;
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
import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.YVideosAPIResponse;
import com.norroro.social.network.allinone.models.yvideos.YVideos;

import files.AssetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.events.IntegerObservable;
import app.events.SignalObservable;
import app.handlers.PaginationScrollListener;

import prefs.PrefsHelper;

/**
 * Pages the stored video list 10 at a time through MixedFeedAdapter, optionally wrapped with native
 * ads.
 */
public class VideosFragment extends Fragment implements Observer {

    public MixedFeedAdapter videosAdapter;
    /**
     * The full parsed video list. It stays null until loadVideos succeeds.
     */
    public ArrayList allVideos;
    /**
     * The slice shown in the adapter, and the same list object the adapter holds, so addItem
     * appends into it.
     */
    public ArrayList currentPageVideos = new ArrayList<>();
    public boolean isLoading = false;
    /**
     * Set when page 0 is the only page, and cleared on a reset or when the view is destroyed.
     */
    public boolean isLastPage = false;
    /**
     * Stays 5 until loadVideos replaces it with ceil(size / 10).
     */
    public int pageCount = 5;
    public int currentPage = 0;
    /**
     * After loading this holds the total video count and serves as the upper end of each slice.
     * The number of videos per page is the literal 10.
     */
    public int pageSize = 10;
    @BindView(R.id.rvVideos)
    RecyclerView mRVVideos;
    public FragmentActivity activity;

    /**
     * Shared with PaginationScrollListener, which needs the same manager the list uses.
     */
    public LinearLayoutManager linearLayoutManager;

    public VideosFragment() {
    }

    public final RecyclerView getVideosRecyclerView() {
        return mRVVideos;
    }

    /**
     * With 23 videos, 23 / 10.0 = 2.3, so pageCount becomes 3 and pageSize 23. An empty list gives
     * pageCount 0. A read or parse failure is dropped and leaves the earlier values unchanged.
     */
    public final void loadVideos() {
        YVideosAPIResponse yVideosAPIResponse = null;
        List<YVideos> yVideos = null;
        try {
            String videoResponse = AssetUtils.readFile(Lite.appContext, "yvideos-mpopular.json");
            yVideosAPIResponse = new Gson().fromJson(videoResponse, YVideosAPIResponse.class);
        } catch (Exception e) {
        }

        if (yVideosAPIResponse != null) {
            if (yVideosAPIResponse.getVideosList() != null) {
                yVideos = yVideosAPIResponse.getVideosList();
            }
        }
        if (yVideos != null) {
            allVideos = new ArrayList<>(yVideos);
            double dividedList = allVideos.size() / 10.0;

            pageCount = (int) Math.ceil(dividedList);
            pageSize = allVideos.size();
        }
    }

    /**
     * Wraps whatever videosAdapter currently holds, with position argument 0. Each call sets a new
     * wrapper, and unpurchased users get it only when native video ads are enabled.
     */
    public final void showVideoAds() {
        if (!PrefsHelper.getBoolean(activity, "isPurchased", false)) {
            AdConfig adConfig = Lite.getAdConfig();
            if (adConfig != null) {
                if (adConfig.isNativeVideoFragment()) {
                    AdInsertAdapter adAdapter = new AdInsertAdapter(videosAdapter, 0);
                    mRVVideos.setAdapter(adAdapter);
                }
            }
        }
    }

    public final void displayPage() {
        if(allVideos!=null) {
            // Slices ten videos, cut short at pageSize. With 23 videos, page 1 gives subList(10,
            // 20) and page 2 gives subList(20, 23). currentPage * 10 must not pass pageSize, or
            // subList throws.
            currentPageVideos = new ArrayList<>(allVideos.subList((currentPage * 10), (((currentPage + 1) * 10) > pageSize) ? pageSize : ((currentPage + 1) * 10)));
        } else {
            currentPageVideos = new ArrayList();
        }
        if(allVideos!=null) {
            Log.d("grk", currentPage + " Loaded");
            // Only page 0 builds an adapter here. For later pages this method only recomputes
            // currentPageVideos.
            if (currentPage == 0) {
                videosAdapter = new MixedFeedAdapter(currentPageVideos, activity);
                mRVVideos.setAdapter(videosAdapter);
                // With 23 videos pageCount is 3, so 1 < 3 and a placeholder is appended. With 7
                // videos pageCount is 1, so the first page is also the last.
                if (currentPage + 1 < pageCount) {
                    // For a full first page the placeholder lands at position 10.
                    videosAdapter.addItem(new Object());
                    mRVVideos.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager));
                } else {
                    isLastPage = true;
                }
            }
        }else{
            // Without data the list still gets an adapter over an empty slice.
            videosAdapter = new MixedFeedAdapter(currentPageVideos, activity);
            mRVVideos.setAdapter(videosAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_videos, container, false);
        // activity is captured before binding because setUserVisibleHint and showVideoAds depend
        // on it.
        activity = getActivity();
        ButterKnife.bind(this, root);
        // Creates the shared signal instance on first use, so registering below always has a
        // target.
        if (SignalObservable.instance == null) {
            SignalObservable.instance = new SignalObservable();
        }
        SignalObservable.instance.addObserver(this);
        IntegerObservable.getInstance().addObserver(this);
        // The same manager is passed to PaginationScrollListener in displayPage.
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRVVideos.setLayoutManager(linearLayoutManager);
        mRVVideos.setVisibility(View.VISIBLE);
        loadVideos();

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after loadVideos has finished in onCreateView, so the first page is built from data
        // that is already parsed.
        displayPage();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (SignalObservable.instance != null) {
            SignalObservable.instance.deleteObserver(this);
        }
        IntegerObservable.getInstance().deleteObserver(this);
        // Resets paging so a recreated view starts again at page 0. allVideos is kept and reloaded
        // in onCreateView.
        currentPage = 0;
        isLastPage = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so both activity and the bound list are
        // checked first.
        if (isVisibleToUser && activity != null) {
            if (mRVVideos != null) {
                showVideoAds();
            }
        }
    }

    @Override
    public final void update(Observable o, Object arg) {

        // All exceptions are dropped, including the unboxing failure when arg is null and the cast
        // failure when arg is not an Integer.
        try {
            if (o instanceof SignalObservable) {
                // A signal restarts paging from scratch and reloads the stored list.
                currentPage = 0;
                isLastPage = false;
                loadVideos();
                displayPage();
            } else if (o instanceof IntegerObservable) {
                // Only the value 1 triggers the ad wrapper; other values are ignored.
                int value = (Integer) arg;
                if (value == 1) {
                    showVideoAds();
                }
            }
        } catch (Exception e) {

        }
    }
}
