/*
 * Builds the app's home screen. It inflates the layout, wires up search, clipboard-link
 * suggestion, profile and the video and chat connect buttons, and fills grids of games, launcher
 * apps, social apps, frequently used apps and news from data supplied by Lite and the Room item
 * table. onCreateView finds the plain views and sets up Firebase queries, listeners and remote
 * config. onViewCreated binds the annotated views, builds the lists and finally wraps adapters
 * with ad inserts through loadNativeAds. Several views and adapters are public static fields, so
 * other classes reach this screen's state directly. The fragment reloads news or ads when two
 * shared observables fire, and drops its Firebase and observer registrations on teardown.
 */
package com.norroro.social.network.allinone.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.DataCallback;

import app.cache.codec.TaskCallbacks;

import com.bumptech.glide.Glide;
import com.facebook.login.v_2;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.MainActivity;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;
import com.norroro.social.network.allinone.adapters.NewsAdapter;
import com.norroro.social.network.allinone.models.AdConfig;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.utils.ItemType;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;

import app.core.Dispatcher;

import app.ui.ItemListCache;
import app.ui.ResultBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import download.AdViewLoader;

import app.events.IntegerObservable;
import app.events.VoidObservable;

import app.feed.AppListAdapter;
import app.feed.AppListAdapter2;
import app.feed.BannerPagerAdapter;
import app.feed.MediaListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

import app.home.listeners.ConfigFetchListener;
import app.home.listeners.EditorActionHandler;
import app.home.listeners.HomeClickHandler;
import app.home.listeners.HomeFocusListener;
import app.home.listeners.HomeWindowFocusListener;
import app.home.listeners.SearchTextWatcher;

import prefs.PrefsHelper;

import app.ui2.TaggedCallback;

/**
 * Implementing Observer lets update() react to VoidObservable and IntegerObservable events;
 * registration happens in onViewCreated and removal in onDestroy.
 */
public class HomeFragment extends Fragment implements Observer {

    /**
     * Static, so the setting is shared by every instance; checkClipboard reshows a suggestion only
     * while this and suggestionShown are both true.
     */
    public static boolean autoSuggestEnabled = true;
    /**
     * These static view and adapter references are assigned during onCreateView and are
     * overwritten each time a new view is created, so they point at the most recent instance's
     * views.
     */
    public static BannerPagerAdapter bannerAdapter;
    public static ViewPager bannerViewPager;
    public static TabLayout tabLayout;
    public static RelativeLayout premiumLayout;
    public static LinearLayout editProfileLayout;
    public static CircleImageView userImage;
    public static TextView howItWorksText;
    /**
     * Reread from preferences at the start of every findFriend call, so the initial true only
     * matters until the first tap.
     */
    public boolean videoCallVisible = true;
    @BindView(R.id.llGames)
    View gamesView;
    @BindView(R.id.llLauncherApps)
    View launcherView;
    /**
     * These public view fields are found by id in onCreateView rather than bound, and being public
     * they can be reached by the listener objects that are handed this fragment.
     */
    public RelativeLayout suggestionContainer;
    public TextView copiedText;
    public NestedScrollView nestedScrollView;
    public EditText searchEditText;
    public TextView historyButton;
    public ImageView searchImage;
    public LinearLayout allLayout;
    public WebView webView;
    public View downloadVvvLayout;
    public RecyclerView moreAppsRecycler;
    public RecyclerView websiteRecycler;
    @BindView(R.id.rvGames)
    RecyclerView mRvGames;
    @BindView(R.id.rvLauncher)
    RecyclerView mRvLauncher;
    @BindView(R.id.rvNewsHeadlines)
    RecyclerView mRvNewsHeadLines;
    @BindView(R.id.rvFrequentlyUsedApps)
    RecyclerView mRvFrequentlyUsedApps;
    /**
     * Backing list for the more-apps adapter; final, so the adapter built over it in onCreateView
     * always sees the same list instance.
     */
    public final ArrayList moreAppsItems = new ArrayList<>();
    /**
     * Raw list of ModelApp entries from Lite.loadLiteData, cast element by element in
     * onViewCreated.
     */
    public List items;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    public AppListAdapter gamesAdapter;
    public AppListAdapter2 launcherAdapter;
    public AppListAdapter2 recommendedAdapter;
    public NewsAdapter newsAdapter;
    public TextView profileNameText;
    @BindView(R.id.first_user)
    CircleImageView first_user;
    @BindView(R.id.second_user)
    CircleImageView second_user;
    @BindView(R.id.third_user)
    CircleImageView third_user;
    public FirebaseDatabase database;
    /**
     * Held as a pair so onDestroyView can detach the exact listener from the exact query it was
     * added to in onCreateView.
     */
    private Query moreAppsListenerQuery;
    private DataCallback moreAppsListener;
    public FirebaseAuth firebaseAuth;
    /**
     * Within this class it is set only in showSuggestion; checkClipboard reshows the suggestion
     * only when it is already true.
     */
    public boolean suggestionShown = false;
    /**
     * Ids of every app placed in the games, launcher or social lists; loadFrequentlyUsedApps
     * passes history items whose id is here to Lite.updateItem, so the list must be filled before
     * that method runs.
     */
    public ArrayList<Integer> appIds;
    @BindView(R.id.tvTitleFUAs)
    TextView mTvTitleFUAs;
    @BindView(R.id.tvTitleGames)
    TextView mTVTitleGames;
    @BindView(R.id.tvTitleLauncherApps)
    TextView mTvTitleLauncherApps;
    @BindView(R.id.tvTitleSocialApps)
    TextView mTvTitleSocialApps;
    @BindView(R.id.llFUAsBannerAd)
    RelativeLayout llFUAsBannerAd;
    public FragmentActivity activity;
    @BindView(R.id.main_banner)
    AdView main_banner;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Starts as an ArrayList, but loadFrequentlyUsedApps may replace it with a subList view
     * trimmed to maxDisplayCount.
     */
    public List frequentlyUsedApps = new ArrayList<>();
    public List bannerUrls;
    /**
     * Cap on items per home grid: 7 by default, raised to 8 in onViewCreated when Lite.isPurchased
     * returns true.
     */
    public int maxDisplayCount = 7;
    @BindView(R.id.llSocialApps)
    View llSocialApps;
    @BindView(R.id.llNewsHeadlines)
    View llNewsHeadlines;
    /**
     * Created once per fragment with this fragment and the value 3, then handed to the carousel as
     * its image listener in onViewCreated.
     */
    public final Dispatcher imageListener;

    /**
     * Both lists start empty so that onViewCreated can call bannerUrls.size() for the carousel
     * page count before the real banner list arrives.
     */
    public HomeFragment() {
        appIds = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        imageListener = new Dispatcher(this, 3);
    }

    /**
     * Fills the three bound avatar views with images taken from random positions in the list,
     * avoiding a position already used where the draws allow.
     */
    public static void loadRandomUsersImages(HomeFragment fragment, ArrayList<String> imageUrls) {

        Log.d("getImage", "settingimage");
        ArrayList<Integer> allreayAddedImage = new ArrayList<Integer>();

        // One pass per avatar: count 0 and 1 map to first_user and second_user, and 2 reaches
        // third_user through the default branch.
        for (int count = 0; count < 3; count++) {

            // nextInt(maxNumber - minNumber + 1) + minNumber yields 0 to size-1; with 9 urls that
            // is nextInt(9), giving 0 to 8.
            int maxNumber = imageUrls.size() - 1;
            int minNumber = 0;
            int number = 0;
            // Makes up to size random draws for an index not yet used and stops at the first one
            // found; if every draw hits a used index, number keeps the last draw. With an empty
            // list no draw runs, number stays 0 and get(0) throws.
            for (int i = 0; i < imageUrls.size(); i++) {
                Random rand = new Random();
                number = rand.nextInt(maxNumber - minNumber + 1) + minNumber;

                if (!allreayAddedImage.contains(number)) {
                    allreayAddedImage.add(number);
                    break;
                }
            }


            switch (count) {
                case 0:
                    Picasso.get().load(imageUrls.get(number)).placeholder(R.color.gnt_outline)
                            .into(fragment.first_user);
                    break;
                case 1:
                    Picasso.get().load(imageUrls.get(number)).placeholder(R.color.gnt_outline)
                            .into(fragment.second_user);
                    break;
                default:
                    Picasso.get().load(imageUrls.get(number)).placeholder(R.color.gnt_outline)
                            .into(fragment.third_user);
            }

        }

    }

    /**
     * Entry point for starting a download from a typed or pasted link. Focus and the suggestion
     * panel are cleared first so the search UI is closed when downloadStartCheck runs with the
     * fragment's context and both flags false.
     */
    public static void downloadFromSearch(HomeFragment homeFragment, String link) {
        homeFragment.searchEditText.clearFocus();
        homeFragment.suggestionContainer.setVisibility(View.GONE);
        DownloadingMethod.downloadStartCheck(link, homeFragment.getContext(), false, false);
    }

    /**
     * Needs the view to exist, since it touches suggestionContainer and copiedText; onCreateView
     * calls it only after both are found.
     */
    public final void checkClipboard() {
        final ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip()) {
            suggestionContainer.setVisibility(View.GONE);
        } else {
            // Only the first clip item is read. Its text goes into copiedText only when it
            // contains one of the three domain strings; otherwise copiedText keeps its earlier
            // content.
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            // getText can return null for a non-text clip. The resulting exception is swallowed,
            // and the suggestion step below still runs.
            try {
                if (item.getText().toString().contains("facebook.com") ||
                        item.getText().toString().contains("instagram.com") || item.getText().toString().contains("twitter.com")) {
                    copiedText.setText(item.getText().toString());
                }
            } catch (Exception e) {

            }
            try {
                // Reshows only after an earlier showSuggestion has set suggestionShown, and only
                // while the static autoSuggestEnabled is on.
                if (suggestionShown && autoSuggestEnabled) {
                    showSuggestion();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Empty copiedText hides the panel. Otherwise the scroll view jumps to the download layout's
     * current Y, the panel is shown, and at most one v_2.L call is made, picked by the first
     * domain the text contains, checked in the order facebook, instagram, twitter.
     */
    public final void showSuggestion() {
        if (!copiedText.getText().toString().equals("")) {
            suggestionShown = true;
            nestedScrollView.scrollTo(0, (int) downloadVvvLayout.getY());
            suggestionContainer.setVisibility(View.VISIBLE);
            if (copiedText.getText().toString().contains("facebook.com")) {
                v_2.L(getContext(), "site", "twitter", "link_suggested");
            } else if (copiedText.getText().toString().contains("instagram.com")) {
                v_2.L(getContext(), "site", "twitter", "instagram");
            } else if (copiedText.getText().toString().contains("twitter.com")) {
                v_2.L(getContext(), "site", "twitter", "twitter");
            }
        } else {
            suggestionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides each of three sections from its own preference, all defaulting to visible;
     * view must be the inflated root because the ids are looked up on it.
     */
    public final void applyLayoutVisibility(View view) {
        PrefsHelper.getBoolean(getActivity(), "beta_text_visiblity", true);
        if (PrefsHelper.getBoolean(getActivity(), "home_download_layout_visible_lite", true)) {
            view.findViewById(R.id.download_vvv_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.download_vvv_layout).setVisibility(View.GONE);
        }
        if (PrefsHelper.getBoolean(getActivity(), "stranger_call_layout_visible", true)) {
            view.findViewById(R.id.stranger_call_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.stranger_call_layout).setVisibility(View.GONE);
        }
        if (PrefsHelper.getBoolean(getActivity(), "more_app_visible_lite", true)) {
            view.findViewById(R.id.more_app_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.more_app_layout).setVisibility(View.GONE);
        }

    }

    /**
     * With Google login enabled, a non-null Firebase user shows the edit-profile layout and loads
     * the stored photo URL through Glide with a round placeholder. Otherwise the is_login
     * preference, default false, decides. Runs at creation and on every onResume, so sign-in
     * changes show up on return.
     */
    public final void updateProfileView() {

        boolean isLogin = PrefsHelper.getBoolean(getContext(), "is_login", false);

        if (Lite.isGoogleLoginEnabled(getContext())) {
            if (firebaseAuth.getCurrentUser() != null) {
                Glide.with(getContext())
                        .load(PrefsHelper.getString(getContext(), "auth_userphoto")) // user photo url
                        .placeholder(R.drawable.user_icon_round).into(userImage);

                editProfileLayout.setVisibility(View.VISIBLE);
            } else {
                editProfileLayout.setVisibility(View.GONE);
            }
        } else {

            if (isLogin) {
                editProfileLayout.setVisibility(View.VISIBLE);
            } else {
                editProfileLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the messenger when its preference flag is on. Otherwise it connects in video mode,
     * falling back to the messenger when video calls are switched off in preferences.
     */
    @OnClick
    public void findFriend() {

        // check Video Call Visible
        videoCallVisible = PrefsHelper.getBoolean(getContext(), "video_call_visible", true);
        if (PrefsHelper.isEnabled(getContext(), "open_sunny_messenger")) {
            Lite.openMessenger(getContext());
        } else {
            if (videoCallVisible) {
                // startConnect takes no argument, so the mode travels in the static actionType
                // field, which has to be assigned before the call.
                NewMainActivity.actionType = "video";
                NewMainActivity.startConnect();
            } else {
                Lite.openMessenger(getContext());
            }
        }

    }

    /**
     * Same flag check as findFriend but without the video-call switch: when the messenger flag is
     * off it always connects in chat mode.
     */
    @OnClick
    public void findFriendchat() {
        if (PrefsHelper.isEnabled(getContext(), "open_sunny_messenger")) {
            Lite.openMessenger(getContext());
        } else {
            NewMainActivity.actionType = "chat";
            NewMainActivity.startConnect();
        }
    }

    /**
     * Does nothing for purchased users or when Lite has no ad config. Each enabled native flag
     * replaces the plain adapter on that list with an AdInsertAdapter wrapping it, so the list
     * adapters must already exist, which is why onViewCreated calls this last.
     */
    public final void loadNativeAds() {
        if (!Lite.isPurchased()) {
            AdConfig adConfig = Lite.getAdConfig();
            if (adConfig != null) {
                if (adConfig.isBannerHomeCenter()) {
                    if (PrefsHelper.isEnabled(getContext(), "admob_enable_home")) {
                        llFUAsBannerAd.setVisibility(View.VISIBLE);
                        // The container is shown at once, but the AdView load is posted 5000 ms
                        // later on the looper of the thread that created the Handler.
                        new Handler().postDelayed(new AdViewLoader(getContext(), main_banner), 5000);
                    } else {
                        // When the home AdMob flag is off, the same container is filled by
                        // Lite.loadRelativeBannerAd using a banner unit id from resources instead.
                        Lite.loadRelativeBannerAd(getContext(), getString(R.string.mo_pub_banner_ad_2), llFUAsBannerAd);
                    }
                }
                if (adConfig.isNativeNewsHome()) {
                    // The news wrapper is given 0 as its second argument, while the three app
                    // grids below are given 1.
                    AdInsertAdapter adAdapterNewsItems = new AdInsertAdapter(newsAdapter, 0);
                    mRvNewsHeadLines.setAdapter(adAdapterNewsItems);

                }
                if (adConfig.isNativeGamesHome()) {
                    AdInsertAdapter adAdapterGamesItems = new AdInsertAdapter(gamesAdapter, 1);
                    mRvGames.setAdapter(adAdapterGamesItems);

                }
                if (adConfig.isNativeLauncherApps()) {
                    AdInsertAdapter adAdapterLauncherItems = new AdInsertAdapter(launcherAdapter, 1);
                    mRvLauncher.setAdapter(adAdapterLauncherItems);

                }
                if (adConfig.isNativeRecommendedApps()) {
                    AdInsertAdapter adAdapterRecommendedAppsItems = new AdInsertAdapter(recommendedAdapter, 1);
                    mRvFrequentlyUsedApps.setAdapter(adAdapterRecommendedAppsItems);

                }
            }
        }
    }

    /**
     * Rebuilds the frequently used grid from the Room item table. Launcher entries whose package
     * is no longer installed are deleted from the table and from the local list, and entries whose
     * id is in appIds are passed to Lite.updateItem. Any Throwable, such as a database error, is
     * caught and the grid stays as it was.
     */
    public final void loadFrequentlyUsedApps() {

        try {

            List<Item> history = Lite.database.itemDao().getAll();
            List<Item> needToRemove = new ArrayList<>();

            // With an empty table nothing changes, so the grid keeps the GONE state onViewCreated
            // gave it.
            if (history.size() > 0) {

                for (Item item : history) {
                    if (item.getItemType().equals(ItemType.LAUNCHER)) {
                        if (!Lite.isPackageInstalled(activity, item.getAppUrl())) {
                            Lite.database.itemDao().delete(item);
                            needToRemove.add(item);
                        }
                    }
                    if (appIds.contains(item.getId())) {
                        Lite.updateItem(item);
                    }
                }
                // Removal is done after the loop because removing from history while iterating it
                // with for-each would throw ConcurrentModificationException.
                history.removeAll(needToRemove);

                frequentlyUsedApps.clear();
                frequentlyUsedApps.addAll(history);

                if (frequentlyUsedApps != null) {
                    // subList returns a view over the list it was called on, not a copy. Example:
                    // 10 history items with maxDisplayCount 7 leave the 7 most used.
                    if (frequentlyUsedApps.size() > maxDisplayCount) {
                        frequentlyUsedApps = frequentlyUsedApps.subList(0, maxDisplayCount);
                    }
                }

                // A new adapter is built on each call, replacing any AdInsertAdapter that
                // loadNativeAds had wrapped around the previous one.
                recommendedAdapter = new AppListAdapter2(activity, frequentlyUsedApps);

                mRvFrequentlyUsedApps.setAdapter(recommendedAdapter);
                mRvFrequentlyUsedApps.setVisibility(View.VISIBLE);
                mTvTitleFUAs.setVisibility(View.VISIBLE);

            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * This method handles View All games click
     */
    @OnClick
    public void handleViewAllGames() {
        Lite.logClickWithAppName("SeeAll", "Games");

        // The target activity is resolved by name from the app's package at run time; if no such
        // class exists the stack trace is printed and nothing opens.
        try {
            Intent intent = new Intent(activity, Class.forName(activity.getPackageName() + ".activities.AllAppsActivity"));
            intent.putExtra("type", ItemType.GAME.toString());
            intent.putExtra("category", "Games");
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method handles View All launcher apps click
     */
    @OnClick
    public void handleViewAllLauncher() {
        Lite.logClickWithAppName("SeeAll", "Launcher");
        // Same lookup as the games handler; type LAUNCHER is paired with the category label
        // Messenger Apps.
        try {
            Intent intent = new Intent(activity, Class.forName(activity.getPackageName() + ".activities.AllAppsActivity"));
            intent.putExtra("type", ItemType.LAUNCHER.toString());
            intent.putExtra("category", "Messenger Apps");
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method handles View All news click
     */
    @OnClick
    public void handleViewAllNews() {
        // Tab switching goes through a cast of the host to NewMainActivity; hosted by any other
        // activity, the cast throws ClassCastException.
        Lite.logClickWithAppName("SeeAll", "News");
        ((NewMainActivity) activity).selectNewsTab();
    }

    /**
     * This method handles View All news click of bottom see all
     */
    @OnClick
    public void handleViewAllNewsBottom() {
        // Differs from the top link only in the logged label; both open the same news tab.
        Lite.logClickWithAppName("SeeAll", "NewsBottom");
        ((NewMainActivity) activity).selectNewsTab();
    }

    /**
     * This method handles View All Social apps click
     */
    @OnClick
    public void handleViewAllSocialApps() {
        Lite.logClickWithAppName("SeeAll", "Social");

        // Social apps map to ItemType.OTHERS, the same type the social grid in onViewCreated
        // collects.
        try {
            Intent intent = new Intent(activity, Class.forName(activity.getPackageName() + ".activities.AllAppsActivity"));
            intent.putExtra("type", ItemType.OTHERS.toString());
            intent.putExtra("category", "Social Apps");
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks Lite for 5 headlines and copies them into a new ArrayList. A null result still gets an
     * empty adapter, so newsAdapter is non-null afterwards, but the list is made visible only when
     * headlines exist. Also rerun from update when VoidObservable fires.
     */
    public final void loadNewsHeadlines() {
        List newsItems = Lite.getNewsHeadlines(5);
        if (newsItems != null) {
            ArrayList newsItemList = new ArrayList<>(newsItems);
            newsAdapter = new NewsAdapter(activity, newsItemList);
            mRvNewsHeadLines.setAdapter(newsAdapter);
            mRvNewsHeadLines.setVisibility(View.VISIBLE);
        } else {
            ArrayList newsItemList = new ArrayList<>();
            newsAdapter = new NewsAdapter(activity, newsItemList);
            mRvNewsHeadLines.setAdapter(newsAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        View view = inflater.inflate(R.layout.fragment_all_apps, container, false);

        profileNameText = view.findViewById(R.id.edt_profileTV);
        howItWorksText = view.findViewById(R.id.tvhowitwork);
        userImage = view.findViewById(R.id.circle_user_image);
        editProfileLayout = view.findViewById(R.id.tvEditProfile);
        RelativeLayout findFriend = view.findViewById(R.id.find_friend_btn);
        tabLayout = view.findViewById(R.id.tab_layout);
        bannerViewPager = view.findViewById(R.id.bnnerviewpager);
        premiumLayout = view.findViewById(R.id.premium_layout);
        moreAppsRecycler = view.findViewById(R.id.rvMoreApp);
        allLayout = view.findViewById(R.id.alllayout);
        searchImage = view.findViewById(R.id.search_img);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        searchEditText = view.findViewById(R.id.searchdownload);
        historyButton = view.findViewById(R.id.history_btn);
        downloadVvvLayout = view.findViewById(R.id.download_vvv_layout);
        suggestionContainer = view.findViewById(R.id.suggestion_container);
        copiedText = view.findViewById(R.id.copiedtext);

        Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        firebaseAuth = FirebaseAuth.getInstance();

        database = FirebaseDatabase.getInstance();
        // Two Firebase queries are stored in MainActivity static fields, one on the connection
        // table and one on the chat table, each filtered on Status equal to 100.0. keepSynced
        // keeps their data cached locally.
        MainActivity.sharedConfigA = database.getReference().child(getString(R.string.connection_table_name))
                .orderByChild("Status")
                .equalTo(100.0);
        MainActivity.sharedConfigA.keepSynced(true);

        MainActivity.sharedConfigB = database.getReference().child(getString(R.string.connection_chat_table_name))
                .orderByChild("Status")
                .equalTo(100.0);
        MainActivity.sharedConfigB.keepSynced(true);

        //load Premium Banners
        try {
            // Pager setup is wrapped so that any failure is only logged and the rest of the screen
            // still builds. Padding of 40 on each side with a page margin of 20 lets neighbouring
            // pages show at the edges.
            tabLayout.setupWithViewPager(bannerViewPager, false);
            bannerViewPager.setClipToPadding(false);
            bannerViewPager.setPadding(40, 0, 40, 0);
            bannerViewPager.setPageMargin(20);

            ArrayList integers = NewMainActivity.premiumPacks;
            bannerAdapter = new BannerPagerAdapter(getActivity(), integers);
            bannerViewPager.setAdapter(bannerAdapter);
            bannerAdapter.notifyDataSetChanged();
            Log.d("banner_setting_true", "true");
        } catch (Exception e) {
            Log.d("banner_setting_catch", "true" + e.getMessage());
        }

        // The static Lite.premiumEnabled flag alone decides whether the premium section is shown.
        if (Lite.premiumEnabled) {
            premiumLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.GONE);
        }

        // For animation View
        final View chatShine = view.findViewById(R.id.shinechat);


        final View shine = view.findViewById(R.id.shine);
        // One Animation instance drives both shine views.
        final Animation leftToRight = AnimationUtils.loadAnimation(getContext(), R.anim.left_right);
        shine.startAnimation(leftToRight);
        chatShine.startAnimation(leftToRight);
        // The listener is given this fragment, both views and the animation, and is attached after
        // both animations have started.
        leftToRight.setAnimationListener(new f_2(this, chatShine, leftToRight, shine));


        Log.d("getImage", "startgetting");
        // The list starts empty and is passed, together with this fragment, to a one-time read of
        // strangercall/userimages.
        final ArrayList<String> randomListOfImages = new ArrayList<>();
        database.getReference().child("strangercall").child("userimages").addListenerForSingleValueEvent(new DataCallback(this, randomListOfImages, 9));
        checkClipboard();

        view.getViewTreeObserver().addOnWindowFocusChangeListener(new HomeWindowFocusListener(this));

        Lite.loadFileList();

        // A single HomeClickHandler class serves every clickable view here and below, told apart
        // by an index from 0 to 7 passed along with this fragment.
        historyButton.setOnClickListener(new HomeClickHandler(this, 0));

        searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 0));

        searchImage.setOnClickListener(new HomeClickHandler(this, 1));

        searchEditText.setOnFocusChangeListener(new HomeFocusListener(this));

        searchEditText.setOnClickListener(new HomeClickHandler(this, 2));

        allLayout.setOnClickListener(new HomeClickHandler(this, 3));

        suggestionContainer.setOnClickListener(new HomeClickHandler(this, 4));

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));


        // MoreApp adapter List
        MediaListAdapter moreAppsAdapter = new MediaListAdapter(getContext(), 0, moreAppsItems);
        // The adapter has to exist before the listener because the listener is constructed with
        // it.
        moreAppsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        moreAppsRecycler.setAdapter(moreAppsAdapter);

        // Live listener on moreapps entries whose visible child equals true; unlike the one-time
        // read above, it keeps firing until onDestroyView removes it.
        Query moreAppsQuery = database.getReference("moreapps").orderByChild("visible");
        moreAppsListenerQuery = moreAppsQuery.equalTo(true);
        moreAppsListener = new DataCallback(this, moreAppsAdapter, 8);
        moreAppsListenerQuery.addValueEventListener(moreAppsListener);


        updateProfileView();
        profileNameText.setOnClickListener(new HomeClickHandler(this, 5));
        editProfileLayout.setOnClickListener(new HomeClickHandler(this, 6));
        howItWorksText.setOnClickListener(new HomeClickHandler(this, 7));
        // Errors from the visibility preferences are ignored, leaving the layout's default
        // visibility.
        try {
            applyLayoutVisibility(view);
        } catch (Exception e) {
        }
        try {
            if (Lite.isNetworkAvailable(getContext())) {
                // Topic subscriptions and the first remote config fetch happen only with a
                // network; any exception in this block is ignored.
                FirebaseMessaging.getInstance().subscribeToTopic("chat").addOnCompleteListener(new TaskCallbacks(1));
                FirebaseMessaging.getInstance().subscribeToTopic("vcall").addOnCompleteListener(new TaskCallbacks(0));
                remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                // A minimum fetch interval of 0 seconds lets every fetchAndActivate go to the
                // server instead of reusing a cached result.
                settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
                remoteConfig.setConfigSettingsAsync(configSettings);
                // Passing the activity ties the completion listener to its lifecycle, so the
                // listener is dropped when that activity stops.
                remoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new ConfigFetchListener(this, view, 1));
            }
        } catch (Exception ignored) {
        }
        if (PrefsHelper.getBoolean(getContext(), "is_trial_enabled", false)) {
            PrefsHelper.putBoolean(getContext(), "isPurchased", true);
        }
        if (Lite.isNetworkAvailable(getContext())) {
            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            // A second fetch with the same settings but index 0 instead of 1 runs whenever a
            // network is available, so one creation can trigger two completion listeners.
            remoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new ConfigFetchListener(this, view, 0));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check skips removal when nothing is registered; nulling both fields afterwards
        // stops a later call from removing a stale pair.
        if (moreAppsListenerQuery != null) {
            moreAppsListenerQuery.removeEventListener(moreAppsListener);
            moreAppsListenerQuery = null;
            moreAppsListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Matches the addObserver calls in onViewCreated. java.util.Observable ignores a duplicate
        // addObserver, so a view recreated before onDestroy does not register the fragment twice.
        IntegerObservable.getInstance().deleteObserver(this);
        VoidObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes login state each time the fragment returns to the foreground.
        updateProfileView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activity is cached first because the list builders below and the click handlers all use
        // it.
        this.activity = getActivity();
        // Binding has to happen before any @BindView field is touched; everything below relies on
        // it.
        ButterKnife.bind(this, view);
        VoidObservable.getInstance().addObserver(this);
        IntegerObservable.getInstance().addObserver(this);

        // The web view is looked up on the host activity, not in this fragment's layout.
        webView = activity.findViewById(R.id.myWebView);

        // The carousel starts hidden with a page count of bannerUrls.size(), which is 0 from the
        // constructor, and is shown only once Lite.getBanners returns a non-empty list near the
        // end of this method.
        carouselView.setVisibility(View.GONE);
        carouselView.setPageCount(bannerUrls.size());

        carouselView.setImageListener(imageListener);
        carouselView.setIndicatorVisibility(View.VISIBLE);
        carouselView.setImageClickListener(new TaggedCallback(this, 14));


        websiteRecycler = view.findViewById(R.id.rvWebsite);

        // Each grid uses 4 columns and starts GONE; it is shown only when its list turns out
        // non-empty.
        GridLayoutManager itemManager = new GridLayoutManager(activity, 4);
        websiteRecycler.setLayoutManager(itemManager);
        websiteRecycler.hasFixedSize();
        websiteRecycler.setItemViewCacheSize(25);
        websiteRecycler.setDrawingCacheEnabled(true);
        websiteRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        websiteRecycler.setVisibility(View.GONE);
        //
        // Frequently used launcher apps
        itemManager = new GridLayoutManager(activity, 4);
        mRvFrequentlyUsedApps.setLayoutManager(itemManager);
        mRvFrequentlyUsedApps.hasFixedSize();
        mRvFrequentlyUsedApps.setItemViewCacheSize(25);
        mRvFrequentlyUsedApps.setDrawingCacheEnabled(true);
        mRvFrequentlyUsedApps.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvFrequentlyUsedApps.setVisibility(View.GONE);
        //
        itemManager = new GridLayoutManager(activity, 4);
        mRvGames.setLayoutManager(itemManager);
        mRvGames.setItemViewCacheSize(25);
        mRvGames.setDrawingCacheEnabled(true);
        mRvGames.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvGames.setVisibility(View.GONE);
        //
        itemManager = new GridLayoutManager(activity, 4);
        mRvLauncher.setLayoutManager(itemManager);
        mRvLauncher.hasFixedSize();
        mRvLauncher.setItemViewCacheSize(25);
        mRvLauncher.setDrawingCacheEnabled(true);
        mRvLauncher.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvLauncher.setVisibility(View.GONE);

        ProgressBar progressBar = view.findViewById(R.id.pBar);
        progressBar.setVisibility(View.GONE);

        // When this list is null or empty no category grid is filled, though frequently used apps
        // and news still load below.
        items = Lite.loadLiteData().getItems();


        //
        LinearLayoutManager itemManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRvNewsHeadLines.setLayoutManager(itemManager1);
        mRvNewsHeadLines.hasFixedSize();
        mRvNewsHeadLines.setItemViewCacheSize(25);
        mRvNewsHeadLines.setDrawingCacheEnabled(true);
        mRvNewsHeadLines.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvNewsHeadLines.setVisibility(View.GONE);

        //

        if (Lite.isPurchased()) {
            maxDisplayCount = 8;
        }

        // Each pair names one list twice: sorting through the second name sorts the first. The
        // second is later repointed to a trimmed subList for display, while the first, full list
        // goes to ItemListCache.
        List<ModelApp> games = new ArrayList<>(), gamesForSort = games;
        List<ModelApp> launcherApps = new ArrayList<>(), launcherAppsForSort = launcherApps;
        List<ModelApp> socialAppsInstalled = new ArrayList<>(), socialAppsWithNonInstall = socialAppsInstalled;

        // Computed before the loop: an empty item table means a first run, which seeds default
        // frequently used items below.
        boolean isFirstRun = Lite.database.itemDao().getAll().size() == 0;

        List<Item> activeFrequentlyUsedApps = new ArrayList<>();
        // Reset so that ids from an earlier view of this fragment do not linger.
        appIds = new ArrayList<>();

        if (items != null && items.size() > 0) {

            for (ModelApp modelApp : (List<ModelApp>) items) {
                // Usage stats stored in Room are copied onto the model, so the app carries its
                // history into the lists.
                Item item = Lite.database.itemDao().findById(modelApp.getId());
                if (item != null) {
                    modelApp.setLastUsedTimeStamp(item.getLastUsedTimeStamp());
                    modelApp.setUsageCount(item.getUsageCount());
                }

                // Inactive apps appear in no list and are never seeded.
                if (modelApp.isActive()) {

                    // A missing type defaults to OTHERS, so untyped apps land in the social grid.
                    if (modelApp.getItemType() == null) {
                        modelApp.setItemType(ItemType.OTHERS);
                    }

                    if (modelApp.isInFrequentlyUsedCategory()) {
                        // Each seed item starts with the current time and a usage count of 0.
                        activeFrequentlyUsedApps.add(new Item(modelApp.getId(), modelApp.getAppName(), modelApp.getAppUrl(), modelApp.getAppIconUrl(),
                                modelApp.getExecutableJavaScript(), modelApp.getBackgroundColor(), modelApp.getItemType(),
                                modelApp.getIsBannerAdEnabled(), modelApp.isActive(), new Date().getTime(), 0, modelApp.getLandscape()));
                    }

                    switch (modelApp.getItemType()) {
                        case GAME:
                            games.add(modelApp);
                            appIds.add(modelApp.getId());
                            break;
                        case LAUNCHER:
                            // A launcher app is listed when its model says non-installed apps are
                            // handled or when Lite finds its package installed; otherwise it is
                            // left out and its id is not added.
                            if (modelApp.isNonInstalledLauncherHandling()) {
                                launcherApps.add(modelApp);
                                appIds.add(modelApp.getId());
                            } else if (Lite.isPackageInstalled(activity, modelApp.getAppUrl())) {
                                launcherApps.add(modelApp);
                                appIds.add(modelApp.getId());
                            }
                            break;
                        case OTHERS:
                            socialAppsInstalled.add(modelApp);
                            appIds.add(modelApp.getId());
                            break;
                    }
                }
            }

            // On a first run with seeds, every seed gets the same timestamp, the array is inserted
            // in one transaction, then the grid is built; loadFrequentlyUsedApps runs again after
            // the category lists.
            if (isFirstRun) {
                if (activeFrequentlyUsedApps.size() > 0) {
                    Date date = new Date();
                    for (int i = 0; i < activeFrequentlyUsedApps.size(); i++) {
                        activeFrequentlyUsedApps.get(i).setLastUsedTimeStamp(date.getTime());
                    }
                    Item[] itemsArray = activeFrequentlyUsedApps.toArray(new Item[activeFrequentlyUsedApps.size()]);
                    // Insert the default items in a single transaction
                    ResultBuilder itemDao = Lite.database.itemDao();
                    // assertNotSuspendingTransaction throws if this thread is inside a
                    // coroutine-based Room transaction, before a blocking one is opened.
                    itemDao.roomDatabase.assertNotSuspendingTransaction();
                    itemDao.roomDatabase.beginTransaction();
                    // The closing call sits in finally, so it still runs if an insert throws.
                    try {
                        itemDao.insertionAdapter.insert(itemsArray);
                        itemDao.roomDatabase.setTransactionSuccessful();
                    } finally {
                        itemDao.roomDatabase.endTransaction();
                    }
                }
                loadFrequentlyUsedApps();

            }
        }


        // Example: 10 social apps with maxDisplayCount 7 are sorted by ascending order value, all
        // 10 are cached under OTHERS, and the grid receives the first 7 through a subList view.
        if (socialAppsInstalled.size() > 0) {
            Collections.sort(socialAppsWithNonInstall, (modelApp, t1) -> modelApp.getOrder() - t1.getOrder());
            ItemListCache.putItems(ItemType.OTHERS, socialAppsInstalled);
            if (socialAppsInstalled.size() > maxDisplayCount) {
                socialAppsWithNonInstall = socialAppsInstalled.subList(0, maxDisplayCount);
            }
            AppListAdapter appListAdapter = new AppListAdapter(activity, socialAppsWithNonInstall);
            websiteRecycler.setAdapter(appListAdapter);
            llSocialApps.setVisibility(View.VISIBLE);
            websiteRecycler.setVisibility(View.VISIBLE);
            mTvTitleSocialApps.setVisibility(View.VISIBLE);
        }
        if (games.size() > 0) {
            Collections.sort(gamesForSort, (modelApp, t1) -> modelApp.getOrder() - t1.getOrder());
            ItemListCache.putItems(ItemType.GAME, games);
            if (games.size() > maxDisplayCount) {
                gamesForSort = games.subList(0, maxDisplayCount);
            }
            gamesAdapter = new AppListAdapter(activity, gamesForSort);
            mRvGames.setAdapter(gamesAdapter);
            gamesView.setVisibility(View.VISIBLE);
            mRvGames.setVisibility(View.VISIBLE);
            mTVTitleGames.setVisibility(View.VISIBLE);
        }
        if (launcherApps.size() > 0) {
            Collections.sort(launcherAppsForSort, (modelApp, t1) -> modelApp.getOrder() - t1.getOrder());
            ItemListCache.putItems(ItemType.LAUNCHER, launcherApps);
            launcherView.setVisibility(View.VISIBLE);
            if (launcherApps.size() > maxDisplayCount) {
                launcherAppsForSort = launcherApps.subList(0, maxDisplayCount);
            }
            // The launcher adapter gets a new ArrayList copied from the trimmed view rather than
            // the view itself.
            ArrayList finalArrayList = new ArrayList<>(launcherAppsForSort);
            launcherAdapter = new AppListAdapter2(activity, finalArrayList);
            mRvLauncher.setVisibility(View.VISIBLE);
            mRvLauncher.setAdapter(launcherAdapter);
            mTvTitleLauncherApps.setVisibility(View.VISIBLE);
        }

        // Runs on every creation, after appIds is filled, so history entries matching displayed
        // apps reach Lite.updateItem.
        loadFrequentlyUsedApps();
        loadNewsHeadlines();

        // Replaces the empty list from the constructor; the carousel's page count and visibility
        // are updated only when it has entries.
        bannerUrls = Lite.getBanners();
        Log.d("banner_list", String.valueOf(Lite.getBanners()));
        if (bannerUrls != null && bannerUrls.size() > 0) {


            carouselView.setVisibility(View.VISIBLE);
            carouselView.setPageCount(bannerUrls.size());
            carouselView.invalidate();
        }

        // Last step, so every adapter it may wrap has already been created.
        loadNativeAds();
    }

    @Override
    public final void update(Observable observable, Object object) {
        // Void events reload the headlines. Integer events reload ads only for the value 1, and
        // any other value is ignored; the cast expects the integer observable to pass an Integer.
        if (observable instanceof VoidObservable) {
            // Reloading installs a plain NewsAdapter, so any ad wrapping on the news list is gone
            // until loadNativeAds runs again.
            loadNewsHeadlines();
        } else if (observable instanceof IntegerObservable) {
            int event = (Integer) object;
            if (event == 1) {
                loadNativeAds();
            }
        }
    }
}
