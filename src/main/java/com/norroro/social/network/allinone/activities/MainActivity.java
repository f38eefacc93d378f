/*
 * Builds a home screen of app, news and video lists and refreshes them each time the activity
 * resumes. onCreate binds views, gives each RecyclerView its layout manager while it is hidden,
 * opens an http or https link passed in the launching intent, and asks the Firebase "items" node
 * once for data through MainMenuAndDataListener. onResume runs loadFrequentApps, loadApps,
 * loadNews and loadYVideos in that order, and each list stays GONE until its loader has something
 * to show. The activity observes the VoidObservable singleton from onCreate until onDestroy, and
 * update reloads news or videos depending on which observable fired.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;
import com.norroro.social.network.allinone.adapters.NewsAdapter;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.models.YVideosAPIResponse;
import com.norroro.social.network.allinone.utils.ItemType;

import app.events.SignalObservable;
import app.events.VoidObservable;
import app.feed.AppListAdapter;
import app.feed.AppListAdapter2;
import app.handlers.AdEventForwarder;
import app.handlers.NativeAdLoadedListener;
import app.handlers.ShareClickListener;
import app.ui.ItemListCache;
import sorting.AppComparator;

import files.AssetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends AppCompatActivity implements Observer {
    /**
     * Cleared on every onResume; nothing in this class sets it to true.
     */
    public boolean reloadPending = false;
    /**
     * Final list reused across reloads: loadFrequentApps clears and refills it rather than
     * replacing it.
     */
    public final ArrayList<Item> frequentApps = new ArrayList<>();
    /**
     * Holds headline objects from Lite.getNewsHeadlines and, after insertNativeAds, NativeAd
     * objects between them, hence the Object element type; loadNews replaces it with a fresh list
     * of headlines on each call.
     */
    public ArrayList<Object> newsItems = new ArrayList<>();
    /**
     * Set by the first BACK press; while it is true, the next press leaves the activity.
     */
    public boolean exitPending;
    @BindView(R.id.rvYVideos)
    RecyclerView mRvYVideos;
    public DrawerLayout drawerLayout;
    /**
     * Same object as this, assigned in onCreate; the loaders pass it to adapters and Lite helpers.
     */
    public MainActivity context;
    /** The connection-table queries (video, chat) the friend-finder banners listen to; set by HomeFragment. */
    public static Query sharedConfigA;
    public static Query sharedConfigB;
    public NewsAdapter newsAdapter;
    /**
     * Reference to the Firebase "items" node, read once in onCreate.
     */
    public DatabaseReference itemsQuery;
    /**
     * Horizontal list for the social (OTHERS) section, found by id in onCreate rather than bound
     * by ButterKnife.
     */
    public RecyclerView websiteList;
    @BindView(R.id.tvTitleGames)
    TextView mTVTitleGames;
    @BindView(R.id.rvGames)
    RecyclerView mRvGames;
    @BindView(R.id.rvLauncher)
    RecyclerView mRvLauncher;
    @BindView(R.id.rvNewsHeadlines)
    RecyclerView mRvNewsHeadLines;
    @BindView(R.id.tvTitleSocialApps)
    TextView mTvTitleSocialApps;
    @BindView(R.id.llSocialApps)
    View llSocialApps;
    @BindView(R.id.rvFrequentlyUsedApps)
    RecyclerView mRvFrequentlyUsedApps;
    @BindView(R.id.tvTitleFUAs)
    TextView mTvTitleFUAs;
    @BindView(R.id.tvTitleLauncherApps)
    TextView mTvTitleLauncherApps;
    @BindView(R.id.llLauncherApps)
    View launcherView;
    @BindView(R.id.llGames)

    View gamesView;
    /**
     * Native ads to splice into the headline list; insertNativeAds only reads it, and this class's
     * own methods never add to it.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Lets only the first loadNews call build the AdLoader and send the ad request; later calls
     * reuse whatever ads are already in nativeAds.
     */
    public boolean adsLoaded = false;
    public AdLoader adLoader;
    public WebView webView;
    public ImageView shareBannerView;
    public ProgressBar progressBar;
    @BindView(R.id.llFUAsBannerAd) LinearLayout llFUAsBannerAd;
    /**
     * Ids of the apps that loadApps placed in a section on its last run; loadFrequentApps uses it
     * to pick which stored items go to Lite.updateItem.
     */
    public ArrayList appIds = new ArrayList();
    /**
     * Catalog of ModelApp entries that loadApps sorts into sections; null or empty leaves every
     * section as it was.
     */
    public List apps;

    public MainActivity() {
        this.exitPending = false;
    }

    /**
     * Splices each not-yet-present ad from nativeAds into newsItems and redraws the list. It does
     * nothing with no ads or with fewer than three items, and it needs loadNews to have created
     * newsAdapter first.
     */
    public final void insertNativeAds() {
        if (nativeAds.size() <= 0)
            return;
        if (newsItems.size() >= 3) {
            int ad_count = 1;
            for (final com.google.android.gms.ads.nativead.NativeAd NativeAd : nativeAds) {

                // Ads already in the list are skipped and do not advance ad_count.
                if (!newsItems.contains(NativeAd)) {
                    // Place a native ad after every third headline
                    int offset = (ad_count * 3) + ad_count - 1;
                    // An offset equal to the size is allowed, which appends the ad at the end.
                    if (offset <= newsItems.size()) {
                        newsItems.add(offset, NativeAd);
                        ad_count++;
                    }
                }
            }
            // Every row is redrawn because each insert shifted the positions after it.
            newsAdapter.items = newsItems;
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the frequently used grid from every Item stored in the local database, first pruning
     * launcher entries whose package is no longer installed.
     */
    public final void loadFrequentApps() {
        List s;
        try {
            s = Lite.database.itemDao().getAll();
            ArrayList rItems = new ArrayList<>();
            // An empty table returns early and leaves the grid and its title as they were, which
            // is hidden after onCreate.
            if (s.size() <= 0)
                return;
            Iterator it = s.iterator();
            while (it.hasNext()) {
                Item i = (Item) it.next();
                // s is not changed inside the loop; the deleted rows are collected in rItems and
                // taken out of s after it.
                if (i.getItemType().equals(ItemType.LAUNCHER) && !Lite.isPackageInstalled(context, i.getAppUrl())) {
                    Lite.database.itemDao().delete(i);
                    rItems.add(i);
                }
                // appIds comes from the previous loadApps run, because onResume calls this method
                // before loadApps; on the first resume it is still empty, so no item is updated.
                if (appIds.contains(i.getId()))
                    Lite.updateItem(i);
            }
            s.removeAll(rItems);
        } catch (Throwable t) {
            return;
        }
        try {
            frequentApps.clear();
            frequentApps.addAll(s);
            // Each refresh builds a new adapter over the shared frequentApps list.
            RecyclerView.Adapter adapter2 = new AppListAdapter2(context, frequentApps);
            mRvFrequentlyUsedApps.setAdapter(adapter2);
            mRvFrequentlyUsedApps.setVisibility(View.VISIBLE);
            mTvTitleFUAs.setVisibility(View.VISIBLE);
        } catch (Throwable t) {
        }
    }

    /**
     * Shows up to 10 headlines from Lite.getNewsHeadlines and replaces the list and adapter on
     * each call; a null result leaves the section untouched.
     */
    public final void loadNews() {
        List list = Lite.getNewsHeadlines(10);
        if (list != null) {
            newsItems = new ArrayList<>(list);
            newsAdapter = new NewsAdapter(context, newsItems);
            mRvNewsHeadLines.setAdapter(newsAdapter);
            mRvNewsHeadLines.setVisibility(View.VISIBLE);
            if (!adsLoaded) {
                adsLoaded = true;
                // NativeAdLoadedListener and AdEventForwarder both receive this activity, so ad
                // results are handed back to it.
                adLoader = (new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")).forNativeAd((new NativeAdLoadedListener(this))).withAdListener(new AdEventForwarder(this, 1)).build();
                // Asks for up to 5 native ads in one request, as the news list does.
                adLoader.loadAds((new AdRequest.Builder()).build(), 5);
            } else {
                // Later calls rebuild newsItems without ads, so the ads kept in nativeAds are
                // spliced in again here.
                insertNativeAds();
            }

        }
    }

    /**
     * Sorts the active entries of apps into social, game and launcher sections, copying the
     * last-used time and usage count from the local Item with the same id.
     */
    public final void loadApps() {
        ArrayList<ModelApp> gameItems = new ArrayList<>();
        ArrayList<ModelApp> launcherItems = new ArrayList<>();
        ArrayList<ModelApp> socialItems = new ArrayList<>();
        // Rebuilt from scratch so that it lists only the ids placed in a section on this run.
        appIds = new ArrayList();
        if (apps != null && apps.size() > 0) {
            Iterator iterator = apps.iterator();
            while (iterator.hasNext()) {
                ModelApp item = (ModelApp) iterator.next();
                Item i = Lite.database.itemDao().findById(item.getId());
                if (i != null) {
                    item.setLastUsedTimeStamp(i.getLastUsedTimeStamp());
                    item.setUsageCount(i.getUsageCount());
                }
                if (item.isActive()) {
                    // A missing type counts as OTHERS, so such apps appear in the social section.
                    if (item.getItemType() == null) item.setItemType(ItemType.OTHERS);
                    // Launcher apps are kept only if their package is installed; a type outside
                    // these three cases matches no branch and is dropped.
                    switch (item.getItemType()) {
                        case LAUNCHER:
                            if (Lite.isPackageInstalled(context, item.getAppUrl())) {
                                launcherItems.add(item);
                                appIds.add(item.getId());
                            }
                            break;
                        case GAME:
                            gameItems.add(item);
                            appIds.add(item.getId());

                            break;
                        case OTHERS:
                            socialItems.add(item);
                            appIds.add(item.getId());

                            break;
                    }
                }
            }
        }

        RecyclerView.Adapter adapter;

        // Each non-empty group is sorted, stored in ItemListCache under its type, shown with a new
        // AppListAdapter, and its section is made visible. An empty group leaves its section as it
        // was, so a section shown on an earlier run stays visible with its old adapter.
        if (socialItems.size() > 0) {
            Collections.sort(socialItems, new AppComparator(11));
            ItemListCache.putItems(ItemType.OTHERS, socialItems);
            adapter = new AppListAdapter(context, socialItems);
            websiteList.setAdapter(adapter);
            llSocialApps.setVisibility(View.VISIBLE);
            websiteList.setVisibility(View.VISIBLE);
            mTvTitleSocialApps.setVisibility(View.VISIBLE);
        }
        if (gameItems.size() > 0) {
            Collections.sort(gameItems, new AppComparator(12));
            ItemListCache.putItems(ItemType.GAME, gameItems);
            adapter = new AppListAdapter(context, gameItems);
            mRvGames.setAdapter(adapter);
            gamesView.setVisibility(View.VISIBLE);
            mRvGames.setVisibility(View.VISIBLE);
            mTVTitleGames.setVisibility(View.VISIBLE);
        }
        if (launcherItems.size() > 0) {
            Collections.sort(launcherItems, new AppComparator(13));
            ItemListCache.putItems(ItemType.LAUNCHER, launcherItems);
            launcherView.setVisibility(View.VISIBLE);
            adapter = new AppListAdapter(context, launcherItems);
            mRvLauncher.setAdapter(adapter);
            mRvLauncher.setVisibility(View.VISIBLE);
            mTvTitleLauncherApps.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reads the bundled yvideos-mpopular.json asset, parses it with Gson and shows at most its
     * first 10 videos.
     */
    public final void loadYVideos() {
        List videosList = null;
        YVideosAPIResponse yVideosAPIResponse = null;
        // A missing or malformed file leaves yVideosAPIResponse null, so the section is left
        // unchanged.
        try {
            String json = AssetUtils.readFile(Lite.appContext, "yvideos-mpopular.json");
            yVideosAPIResponse = new Gson().fromJson(json, YVideosAPIResponse.class);
        } catch (Exception e) {
        }
        if (yVideosAPIResponse != null && yVideosAPIResponse.getVideosList() != null) {
            // For example, 25 parsed videos are cut to indices 0 to 9, while 10 or fewer are used
            // as they are.
            if (yVideosAPIResponse.getVideosList().size() > 10)
                videosList = yVideosAPIResponse.getVideosList().subList(0, 10);
            else
                videosList = yVideosAPIResponse.getVideosList();
        }
        if (videosList != null) {
            // subList returns a view of the parsed list; copying it here gives the adapter a list
            // of its own.
            ArrayList newItems = new ArrayList<>(videosList);
            RecyclerView.Adapter adapter = new MixedFeedAdapter(newItems, context);
            mRvYVideos.setAdapter(adapter);
            mRvYVideos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens AllAppsActivity filtered to GAME: the "type" extra carries the enum name and
     * "category" the title text. The other handlers below follow the same pattern.
     */
    @OnClick
    public void handleViewAllGames() {
        Lite.logClickWithAppName("SeeAll", "Games");

        Intent intent = new Intent(this.context, AllAppsActivity.class);
        intent.putExtra("type", ItemType.GAME.toString());
        intent.putExtra("category", "Games");
        startActivity(intent);
    }

    /**
     * Launcher items are shown under the title "Messenger Apps".
     */
    @OnClick
    public void handleViewAllLauncher() {
        Lite.logClickWithAppName("SeeAll", "Launcher");
        Intent intent = new Intent(this.context, AllAppsActivity.class);
        intent.putExtra("type", ItemType.LAUNCHER.toString());
        intent.putExtra("category", "Messenger Apps");
        startActivity(intent);
    }

    @OnClick
    public void handleViewAllNews() {
        Lite.logClickWithAppName("SeeAll", "News");
        startActivity(new Intent(this.context, AllNewsActivity.class));
    }

    /**
     * Opens the same screen as handleViewAllNews; only the logged label differs, which tells the
     * two links apart in the click log.
     */
    @OnClick
    public void handleViewAllNewsBottom() {
        Lite.logClickWithAppName("SeeAll", "NewsBottom");
        startActivity(new Intent(this.context, AllNewsActivity.class));
    }

    @OnClick
    public void handleViewAllSocialApps() {
        Lite.logClickWithAppName("SeeAll", "Social");
        Intent intent = new Intent(this.context, AllAppsActivity.class);
        intent.putExtra("type", ItemType.OTHERS.toString());
        intent.putExtra("category", "Social Apps");
        startActivity(intent);
    }

    /**
     * Two presses to exit: the first sets exitPending, shows a toast and schedules
     * DelayedActionRunnable 3000 ms later; a press while exitPending is still true exits normally.
     */
    @Override
    public final void onBackPressed() {
        if (this.exitPending) {
            super.onBackPressed();
            return;
        }
        this.exitPending = true;
        Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
        (new Handler()).postDelayed((new DelayedActionRunnable(this, 6)), 3000L);
    }

    /**
     * setContentView must run before ButterKnife.bind, because the binding looks up required views
     * in the inflated layout and fails on any that are missing.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        context = this;
        ButterKnife.bind(this);
        // Paired with deleteObserver in onDestroy.
        VoidObservable.getInstance().addObserver(this);
        webView = findViewById(R.id.myWebView);
        if (Lite.loadLiteData() != null && Lite.loadLiteData().getAdconfigs() != null) {
            Lite.loadLiteData().getAdconfigs().getGoogle();
            Lite.loadLiteData().getAdconfigs().isLauncherCloseAd();
        }
        // A launching intent carrying an http or https link opens it through Lite.openWebview,
        // tagged as an OTHERS item; any other scheme is ignored.
        if (getIntent().getData() != null) {
            final String websiteUrl = getIntent().getData().toString();
            final String websiteScheme = getIntent().getData().getScheme();
            if (websiteUrl != null && ("http".equalsIgnoreCase(websiteScheme) || "https".equalsIgnoreCase(websiteScheme))) {
                Bundle params = BundleKt.bundleOf(new kotlin.Pair<>("itemType", "OTHERS"));
                Lite.openWebview(context, websiteUrl, params);
            }
        }


        // A launch without extras makes getExtras() return null; the resulting exception is
        // caught, so a normal launch simply skips the toast.
        try {
            if (getIntent().getExtras().getString("relaunch_data") != null && getIntent().getExtras().getString("relaunch_data").equals("trial_purchase"))
                Toast.makeText(context, "Trial pack activated", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {

        }

        shareBannerView = findViewById(R.id.ivShareBannerBottom);
        shareBannerView.setOnClickListener(new ShareClickListener(this, 0));

        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        // MainMenuAndDataListener handles both drawer item selection here and the Firebase read
        // below.
        navigationView.setNavigationItemSelectedListener(new MainMenuAndDataListener(this));

        ImageView menu_image = findViewById(R.id.ivMenuIcon);
        menu_image.setOnClickListener(new ShareClickListener(this, 1));


        this.websiteList = this.findViewById(R.id.rvWebsite);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; the news and video lists below use 1,
        // which is VERTICAL.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        websiteList.setLayoutManager(linearLayoutManager);
        websiteList.hasFixedSize();
        websiteList.setItemViewCacheSize(25);
        websiteList.setNestedScrollingEnabled(false);
        websiteList.setDrawingCacheEnabled(true);
        websiteList.setDrawingCacheQuality(1024 * 1024);
        // Every list starts GONE, and the loaders make it visible once they have items.
        websiteList.setVisibility(View.GONE);

        // Frequently used apps are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvFrequentlyUsedApps.setLayoutManager(gridLayoutManager);
        mRvFrequentlyUsedApps.hasFixedSize();
        mRvFrequentlyUsedApps.setItemViewCacheSize(25);
        mRvFrequentlyUsedApps.setNestedScrollingEnabled(false);
        mRvFrequentlyUsedApps.setDrawingCacheEnabled(true);
        mRvFrequentlyUsedApps.setDrawingCacheQuality(1024 * 1024);
        mRvFrequentlyUsedApps.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this, 0, false);
        mRvGames.setLayoutManager(linearLayoutManager);
        mRvGames.hasFixedSize();
        mRvGames.setItemViewCacheSize(25);
        mRvGames.setNestedScrollingEnabled(false);
        mRvGames.setDrawingCacheEnabled(true);
        mRvGames.setDrawingCacheQuality(1024 * 1024);
        mRvGames.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this, 0, false);
        mRvLauncher.setLayoutManager(linearLayoutManager);
        mRvLauncher.hasFixedSize();
        mRvLauncher.setItemViewCacheSize(25);
        mRvLauncher.setNestedScrollingEnabled(false);
        mRvLauncher.setDrawingCacheEnabled(true);
        mRvLauncher.setDrawingCacheQuality(1024 * 1024);
        mRvLauncher.setVisibility(View.GONE);


        progressBar = findViewById(R.id.pBar);
        progressBar.setVisibility(View.GONE);

        // A single-value listener fires once with the node's current data and does not receive
        // later changes.
        itemsQuery = FirebaseDatabase.getInstance().getReference("items");
        itemsQuery.addListenerForSingleValueEvent(new MainMenuAndDataListener(this));

        linearLayoutManager = new LinearLayoutManager(this, 1, false);
        mRvNewsHeadLines.setLayoutManager(linearLayoutManager);
        mRvNewsHeadLines.hasFixedSize();
        mRvNewsHeadLines.setItemViewCacheSize(25);
        mRvNewsHeadLines.setNestedScrollingEnabled(false);
        mRvNewsHeadLines.setDrawingCacheEnabled(true);
        mRvNewsHeadLines.setDrawingCacheQuality(1024 * 1024);
        mRvNewsHeadLines.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this, 1, false);
        mRvYVideos.setLayoutManager(linearLayoutManager);
        mRvYVideos.hasFixedSize();
        mRvYVideos.setItemViewCacheSize(25);
        mRvYVideos.setNestedScrollingEnabled(false);
        mRvYVideos.setDrawingCacheEnabled(true);
        mRvYVideos.setDrawingCacheQuality(1024 * 1024);
        mRvYVideos.setVisibility(View.GONE);
    }

    /**
     * Stops the VoidObservable singleton from holding or calling this activity after it is
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        VoidObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Reruns every loader each time the activity returns to the foreground; the order matters for
     * appIds, as loadFrequentApps notes.
     */
    @Override
    public final void onResume() {
        super.onResume();

        loadFrequentApps();
        loadApps();

        reloadPending = false;
        loadNews();
        loadYVideos();
    }

    /**
     * VoidObservable notifications reload news and SignalObservable ones reload videos; any other
     * observable is ignored. This class registers itself only with VoidObservable.
     */
    @Override
    public final void update(Observable o, Object arg) {
        if (o instanceof VoidObservable) loadNews();
        else if (o instanceof SignalObservable) {
            loadYVideos();
        }
    }
}
