/*
 * Shows a four-column grid of items and a banner ad above it. The items are taken from
 * ItemListCache under the type named in the intent's "type" extra, and the toolbar title comes
 * from its "category" extra. The activity observes IntegerObservable from onCreate to onDestroy,
 * and a notification of 1 runs loadBannerAd again. loadBannerAd loads a banner into adView only
 * when the stored purchase flag is unset and the ad config enables the banner for this screen.
 */
package com.norroro.social.network.allinone.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.utils.ItemType;
import app.feed.AppListAdapter;
import app.events.IntegerObservable;
import app.ui.ItemListCache;
import prefs.PrefsHelper;

import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class AllAppsActivity extends AppCompatActivity implements Observer {

    /**
     * Set to this in onCreate and used as the context for the layout manager, the adapter and the
     * preferences lookup.
     */
    public AllAppsActivity activity;

    @BindView(R.id.rvApps)
    RecyclerView mRVApps;

    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Stays null when the intent has no "type" extra, and is then handed to the adapter as null.
     */
    public List apps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps);
        activity = this;
        // Must run before mRVApps or adView is used, because it fills those fields through
        // AllAppsActivity_ViewBinding.
        ButterKnife.bind(this);
        // Removed again in onDestroy, so the observable does not keep notifying a destroyed
        // activity.
        IntegerObservable.getInstance().addObserver(this);

        // Setup the Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Without a "category" extra the action bar keeps its default title.
        if (getIntent().hasExtra("category")) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("category"));
        }
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        mRVApps.setLayoutManager(manager);
        mRVApps.setItemViewCacheSize(25);
        mRVApps.setDrawingCacheEnabled(true);
        mRVApps.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        if (getIntent().hasExtra("type")) {
            // ItemType.valueOf throws IllegalArgumentException if the extra names no constant, and
            // the cast expects the cached value to be a List.
            apps = (List) ItemListCache.cache.get(ItemType.valueOf(getIntent().getStringExtra("type")));
        }
        AppListAdapter appListAdapter = new AppListAdapter(activity, apps);
        mRVApps.setAdapter(appListAdapter);

        loadBannerAd();
    }

    @Override
    public final void onDestroy() {
        IntegerObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The Up button acts exactly like Back.
        onBackPressed();
        return true;
    }

    public final void loadBannerAd() {
        // A missing preference counts as not purchased, so a banner is loaded.
        boolean purchased = PrefsHelper.getBoolean(activity, "isPurchased", false);
        if (!purchased) {
            AdConfig adConfig = Lite.getAdConfig();
            // With no ad config available, no banner is loaded.
            if (adConfig != null) {
                if (adConfig.isBannerAllAppsActivity()) {
                    // Load a banner ad
                    Lite.loadBannerAd(this, getString(R.string.mo_pub_banner_all_apps_top), adView);
                }

            }
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        if (observable instanceof IntegerObservable) {
            // Only the value 1 reloads the banner; null data would fail the Integer unboxing with
            // a NullPointerException.
            if ((Integer)data == 1) {
                // Re-check the purchase state and reload the banner
                loadBannerAd();
            }
        }
    }
}
