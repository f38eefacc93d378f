/*
 * Shows a YouTube player screen with a list of videos parsed from yvideos-mpopular.json through
 * AssetUtils and Gson. The activity observes two shared observables: a SignalObservable
 * notification loads the list, and an IntegerObservable value of 1 sets up banner and native ads.
 * Both registrations are made in onCreate and removed in onDestroy. `setupAds` wraps whatever
 * `videoAdapter` holds when it runs, so the list should be loaded before the ads signal arrives.
 */
package com.norroro.social.network.allinone.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;
import com.norroro.social.network.allinone.adapters.YVideoAdapter;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.YVideosAPIResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.events.IntegerObservable;
import app.events.SignalObservable;
import files.AssetUtils;
import player.PlayerReadyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class YoutubePlayerActivity extends AppCompatActivity implements Observer {

    @BindView(R.id.yPlayer)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.rvVideos)
    RecyclerView mRVVideos;

    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Taken from the "yid" extra, or empty when the extra is absent.
     */
    public String videoId;
    public YVideoAdapter videoAdapter;
    public YoutubePlayerActivity activity;

    /**
     * Handed to YVideoAdapter as the player that list clicks act on.
     */
    public YouTubePlayer videoClickListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        activity = this;
        ButterKnife.bind(this);
        // Registered as a lifecycle observer so the player view follows the activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);

        if (getIntent().hasExtra("yid")) {
            videoId = getIntent().getExtras().getString("yid");
        } else {
            videoId = "";
        }

        // Creates the shared SignalObservable on first use so `addObserver` has a target.
        if (SignalObservable.instance == null) {
            SignalObservable.instance = new SignalObservable();
        }
        SignalObservable.instance.addObserver(this);

        IntegerObservable.getInstance().addObserver(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRVVideos.setLayoutManager(linearLayoutManager);
        mRVVideos.hasFixedSize();
        mRVVideos.setItemViewCacheSize(25);
        mRVVideos.setNestedScrollingEnabled(false);
        mRVVideos.setDrawingCacheEnabled(true);
        mRVVideos.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // The list stays hidden until `loadVideos` finds data.
        mRVVideos.setVisibility(View.GONE);

        // Registers the listener directly on the underlying player
        this.youTubePlayerView.addYouTubePlayerListener(new PlayerReadyListener(this, 2));
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the shared observables from calling back into a destroyed activity.
        IntegerObservable.getInstance().deleteObserver(this);
        if (SignalObservable.instance != null) {
            SignalObservable.instance.deleteObserver(this);
        }
    }

    /**
     * Any exception while reading or parsing the stored video list is swallowed and leaves response
     * null. A null response or a null videos list leaves the adapter unset and the list hidden.
     */
    public final void loadVideos(YouTubePlayer clickListener) {

        YVideosAPIResponse response = null;

        try {
            String jsonFileString = AssetUtils.readFile(Lite.appContext, "yvideos-mpopular.json");
            Gson gson = new Gson();
            response = gson.fromJson(jsonFileString, YVideosAPIResponse.class);
        } catch (Exception e) {

        }

        List dataArrayList = null;
        if (response != null && response.getVideosList() != null)
            dataArrayList = response.getVideosList();

        List vIdArrayList = dataArrayList;

        if (vIdArrayList != null) {
            // The adapter gets its own copy of the parsed list.
            ArrayList models = new ArrayList<>(vIdArrayList);
            videoAdapter = new YVideoAdapter(models, activity, clickListener);
            mRVVideos.setVisibility(View.VISIBLE);
            mRVVideos.setAdapter(videoAdapter);
        }

    }

    public final void setupAds() {
        Boolean purchased = Lite.isPurchased();
        if (!purchased) {
            AdConfig adConfig = Lite.getAdConfig();
            if (adConfig != null) {
                if (adConfig.isBannerYoutubePlayer()) {
                    // The banner is loaded into the adView container only when the ad config
                    // enables it for this screen.
                    Lite.loadBannerAd(YoutubePlayerActivity.this, getString(R.string.mo_pub_banner_youtube_player), adView);
                }
                if (adConfig.isNativeYoutubePlayer()) {
                    // Replaces the plain adapter with AdInsertAdapter wrapping `videoAdapter` as
                    // it is now; if the list isn't loaded yet, the wrapped adapter is null.
                    AdInsertAdapter mRecyclerAdapter = new AdInsertAdapter(videoAdapter, 0);
                    mRVVideos.setAdapter(mRecyclerAdapter);
                }
            }
        }
    }

    @Override
    public final void update(Observable o, Object integer) {
        // Any SignalObservable notification reloads the list. For IntegerObservable the payload
        // must be an Integer, and only 1 triggers ads.
        if (o instanceof SignalObservable) {
            loadVideos(videoClickListener);
        } else if (o instanceof IntegerObservable) {
            if (((Integer) integer).intValue() == 1) {
                setupAds();
            }
        }
    }
}
