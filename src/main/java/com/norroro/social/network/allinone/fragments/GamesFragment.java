/*
 * Shows active game entries from the bundled data in a three-column grid, ordered by how they were
 * used. onViewCreated keeps the items that are active and typed GAME. For each one it copies the
 * last-used time and usage count from the database record with the same id, then sorts, caches the
 * list under ItemType.GAME and binds it through AppListAdapter3. Unpurchased users with native ads
 * enabled for games get that adapter wrapped in AdInsertAdapter. With no matching games, no
 * adapter is set and the section's visibility is not changed.
 */
package com.norroro.social.network.allinone.fragments;

import app.ui.ItemListCache;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.AppListAdapter3;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsHelper;

public class GamesFragment extends Fragment {
    /**
     * Usage count meaning the entry was never used; such entries sort after used ones.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * ButterKnife binds this to the same rvGames view that recyclerView looks up below, so an
     * adapter set through either field replaces the other's.
     */
    @BindView(R.id.rvGames)
    RecyclerView mRvGames;
    public AppListAdapter3 gamesAdapter;
    public List<ModelApp> apps;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    @BindView(R.id.llGames)
    View gamesView;

    public GamesFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_games, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        ButterKnife.bind(this, view);

        recyclerView = view.findViewById(R.id.rvGames);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.hasFixedSize();
        // Keeps up to 25 off-screen rows built instead of rebinding them.
        recyclerView.setItemViewCacheSize(25);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        apps = Lite.loadLiteData().getItems();

        ArrayList<ModelApp> games = new ArrayList<>();
        if (apps != null && apps.size() > 0) {
            for (ModelApp app : apps) {
                // Entries with a null item type are skipped instead of failing in equals.
                if (app.isActive() && app.getItemType() != null && app.getItemType().equals(ItemType.GAME)) {
                    // Without a matching database record the entry keeps the counts it was loaded
                    // with.
                    Item item = Lite.database.itemDao().findById(app.getId());
                    if (item != null) {
                        app.setLastUsedTimeStamp(item.getLastUsedTimeStamp());
                        app.setUsageCount(item.getUsageCount());
                    }
                    games.add(app);
                }
            }
        }

        if (games.size() > 0) {
            // Used entries come first. Among used entries the newer timestamp wins, and unused
            // entries compare as equal. For example, A (count 3, time 200), B (count 1, time 500)
            // and C (count 0) sort as B, A, C. Collections.sort is stable, so unused entries keep
            // their loaded order.
            Collections.sort(games, (o1, o2) -> {
                if (o1.getUsageCount() == DEFAULT_VALUE && o2.getUsageCount() > DEFAULT_VALUE) {
                    return 1;
                } else if (o1.getUsageCount() > DEFAULT_VALUE && o2.getUsageCount() == DEFAULT_VALUE) {
                    return -1;
                } else {
                    if (o1.getUsageCount() == DEFAULT_VALUE && o2.getUsageCount() == DEFAULT_VALUE) {
                        return 0;
                    } else {
                        if (o1.getLastUsedTimeStamp() < o2.getLastUsedTimeStamp()) {
                            return 1;
                        } else if (o1.getLastUsedTimeStamp() > o2.getLastUsedTimeStamp()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
            // Caches the sorted list under ItemType.GAME, so the cache holds the same order shown
            // here.
            ItemListCache.putItems(ItemType.GAME, games);
            gamesAdapter = new AppListAdapter3(activity, games);
            recyclerView.setAdapter(gamesAdapter);
            // The section is made visible only on this path, which needs at least one game.
            gamesView.setVisibility(View.VISIBLE);

            // A missing isPurchased preference counts as not purchased.
            if (!PrefsHelper.getBoolean(activity, "isPurchased", false)) {
                AdConfig adConfig = Lite.getAdConfig();
                if (adConfig != null) {
                    if (adConfig.isNativeGamesFragment()) {
                        AdInsertAdapter adAdapter = new AdInsertAdapter(gamesAdapter, 1);
                        // Replaces the plain adapter with the ad wrapper. The plain adapter is
                        // still kept in gamesAdapter.
                        mRvGames.setAdapter(adAdapter);
                    }
                }
            }
        }
    }
}
