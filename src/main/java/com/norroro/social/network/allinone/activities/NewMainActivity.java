package com.norroro.social.network.allinone.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.karumi.dexter.Dexter;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.fragments.GamesFragment;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.fragments.NewsFragment;
import com.norroro.social.network.allinone.fragments.VideosFragment;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.views.CustomViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.events.ListObservable;
import app.events.ListUpdateObservable;
import app.feed.FragmentTab;
import app.feed.TabPagerAdapter;
import app.handlers.ActivityClickListener;
import app.handlers.AnimationEndListener;
import app.handlers.CounterClickListener2;
import app.handlers.ExitDialogClickListener;
import app.handlers.InterstitialLoadCallback;
import app.handlers.PermissionResultListener;
import app.handlers.PreferenceSaveClickListener;
import app.handlers.UserInfoSaveClickListener;
import app.lifecycle.ClickHandler;
import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

/**
 * The home screen: four tabs (home, news, videos, games) over a pager, the drawer, the upgrade and
 * private-browser buttons, the friend-finder banner fed by the connection tables, the remote data
 * version check and the exit dialog. The friend finder's steps (profile, preferences, sign-in,
 * permissions, an interstitial) end in ConnectingActivity; its helpers are static because the
 * sheets' listeners reach them through the class.
 */
public class NewMainActivity extends BaseActivity implements Observer {
    public static NewMainActivity instance;
    public static String androidId = "";
    /** "video" or "chat": what ConnectingActivity connects for. */
    public static String actionType = "video";
    public static String defaultImageUrl = "";
    public static BillingClient billingClient;
    /** The SkuDetails of the packs on sale, shown by HomeFragment's pack pager. */
    public static final ArrayList premiumPacks = new ArrayList<>();
    public static FirebaseDatabase database;
    /** The countries chosen in the preferences sheet, comma separated. */
    public static String selectedCountry = "";
    public static final int countryRequestCode = 223;
    public static final int preferencesRequestCode = 224;
    public static InterstitialAd interstitialAd;

    public TabLayout tabs;
    public CustomViewPager viewPager;
    public View searchView;
    public RelativeLayout adView;
    public AdView main_banner;
    public ImageView btnVc;
    public View stranger_call_layout_notification;
    public ImageView camIcon;
    public ImageView circleImage;
    public DrawerLayout drawerLayout;
    public TabPagerAdapter pagerAdapter;
    public FirebaseRemoteConfig remoteConfig;
    /** true for a paying user: no interstitials before connecting. */
    public boolean adFlag;
    public boolean showExitAd = true;
    public MaxInterstitialAd strangerConnectAd;
    public MaxInterstitialAd exitAd;
    public View bottomSheetView;
    public View preferencesView;
    private Query connectionQuery;
    private Query chatQuery;
    private ValueEventListener connectionListener;
    private ValueEventListener chatListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        instance = this;
        ButterKnife.bind(this);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        database = FirebaseDatabase.getInstance();
        billingClient = Lite.billingClient;
        ListObservable.getInstance().addObserver(this);
        ListUpdateObservable.getInstance().addObserver(this);

        // A link from a notification opens in the in-app browser, as on the other home screen.
        String url = getIntent().getStringExtra("url");
        if (url != null && url.startsWith("http")) {
            Bundle bundle = new Bundle();
            bundle.putString("itemType", "OTHERS");
            Lite.openWebview(this, url, bundle);
        }
        // CONNECT on a "someone is waiting" push: "url" is true for a chat, false for a video call.
        Object connect = getIntent().getExtras() == null ? null : getIntent().getExtras().get("url");
        if (connect instanceof Boolean) {
            actionType = (Boolean) connect ? "chat" : "video";
            startConnect();
        }
        if ("trial_purchase".equals(getIntent().getStringExtra("relaunch_data"))) {
            Toast.makeText(this, "Trial pack activated", Toast.LENGTH_SHORT).show();
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.pages.add(new FragmentTab(new HomeFragment(), getString(R.string.tab_home)));
        pagerAdapter.pages.add(new FragmentTab(new NewsFragment(), getString(R.string.tab_news)));
        pagerAdapter.pages.add(new FragmentTab(new VideosFragment(), getString(R.string.tab_videos)));
        pagerAdapter.pages.add(new FragmentTab(new GamesFragment(), getString(R.string.tab_games)));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabSelectListener(this));

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NewMainCallbacks(this, 9));
        findViewById(R.id.ivMenuIcon).setOnClickListener(new NewMainClickListener(this, 2));
        findViewById(R.id.private_browser_btn).setOnClickListener(new NewMainClickListener(this, 1));

        // The friend-finder banner: shown while someone waits in a connection table.
        camIcon = findViewById(R.id.cam_icon_notification);
        circleImage = findViewById(R.id.circle_imageView);
        findViewById(R.id.reject_btn).setOnClickListener(new NewMainClickListener(this, 0));
        findViewById(R.id.connect_btn).setOnClickListener(new NewMainClickListener(this, 3));
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        camIcon.startAnimation(shakeAnimation);
        shakeAnimation.setAnimationListener(new AnimationEndListener(this, shakeAnimation, 1));
        if (PrefsHelper.getBoolean(this, "show_friend_finder_notification_lite", true)) {
            connectionQuery = database.getReference().child(getString(R.string.connection_table_name))
                    .orderByChild("Status").equalTo(100.0);
            connectionListener = connectionQuery.addValueEventListener(new NewMainCallbacks(this, 0));
            chatQuery = database.getReference().child(getString(R.string.connection_chat_table_name))
                    .orderByChild("Status").equalTo(100.0);
            chatListener = chatQuery.addValueEventListener(new NewMainCallbacks(this, 1));
        }
        // A newer data version on the server fetches the data file again.
        database.getReference(getString(R.string.remote_data_version_node))
                .addListenerForSingleValueEvent(new NewMainCallbacks(this, 2));

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L).build());
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SignInCompleteListener(this, 1));
        loadExitAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchases are asked again on every return, as the splash does, once the billing client
        // is connected; without a store it never is, and the stored purchase state stands.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchasesAsync("inapp", new NewMainCallbacks(this, 3));
        }
    }

    @Override
    protected void onDestroy() {
        ListObservable.getInstance().deleteObserver(this);
        ListUpdateObservable.getInstance().deleteObserver(this);
        if (connectionQuery != null) {
            connectionQuery.removeEventListener(connectionListener);
        }
        if (chatQuery != null) {
            chatQuery.removeEventListener(chatListener);
        }
        super.onDestroy();
    }

    /**
     * The packs' SkuDetails arrive here (in-app from kind 5, subscriptions from kind 6), again on
     * every resume: a pack already listed is replaced, not added twice.
     */
    @Override
    public void update(Observable observable, Object list) {
        runOnUiThread(() -> {
            premiumPacks.removeAll((List) list);
            premiumPacks.addAll((List) list);
            Lite.premiumEnabled = !premiumPacks.isEmpty() && !Lite.isPurchased();
            if (HomeFragment.bannerAdapter != null) {
                HomeFragment.bannerAdapter.notifyDataSetChanged();
            }
            if (HomeFragment.premiumLayout != null) {
                HomeFragment.premiumLayout.setVisibility(Lite.premiumEnabled ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // With the exit ad on, the ad comes first and its close shows the dialog.
        if (showExitAd && !Lite.isPurchased() && PrefsHelper.isEnabled(this, "messenger_appexit_ad")
                && exitAd != null && exitAd.isReady()) {
            exitAd.showAd();
        } else {
            showExitDialog();
        }
    }

    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, new ExitDialogClickListener(this, 0))
                .setNegativeButton(R.string.exit_no, new ExitDialogClickListener(this, 1))
                .show();
    }

    public void handleUpgrade() {
        startActivity(new Intent(this, PremiumActivity.class));
    }

    public void selectNewsTab() {
        viewPager.setCurrentItem(1);
    }

    public void loadExitAd() {
        if (Lite.isPurchased()) {
            return;
        }
        exitAd = new MaxInterstitialAd(getString(R.string.exit_interstitial_ad), this);
        exitAd.setListener(new NewMainCallbacks(this, 8));
        exitAd.loadAd();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.stranger_connect_admob_interstitial),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
    }

    public void loadStrangerConnectAd() {
        strangerConnectAd = new MaxInterstitialAd(getString(R.string.stranger_connect_interstitial_ad), this);
        strangerConnectAd.setListener(new NewMainCallbacks(this, 7));
        strangerConnectAd.loadAd();
    }

    public void loadBannerAds() {
        adView.setVisibility(View.VISIBLE);
        if (PrefsHelper.isEnabled(this, "admob_enable")) {
            main_banner.setVisibility(View.VISIBLE);
            main_banner.loadAd(new AdRequest.Builder().build());
        } else {
            Lite.loadRelativeBannerAd(this, getString(R.string.home_banner_ad), adView);
        }
    }

    /** A random face from the stranger-call images for the banner. */
    public static void loadCircleImage(NewMainActivity activity) {
        try {
            Picasso.get().load(Lite.itemList.get(Lite.randomIndex(Lite.itemList))).into(activity.circleImage);
        } catch (Exception ignored) {
        }
    }

    /** The friend finder's first step: the stored profile, else the about-you sheet. */
    public static void startConnect() {
        database.getReference().child("profilesinfo").child(androidId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            Object name = snapshot.child("name").getValue();
                            if (name != null) {
                                PrefsHelper.putString(instance, "user_name", name.toString());
                            }
                            PrefsHelper.putString(instance, "user_gender", String.valueOf(snapshot.child("gender").getValue()));
                            PrefsHelper.putString(instance, "user_age_range", String.valueOf(snapshot.child("age_group").getValue()));
                            PrefsHelper.putString(instance, "user_country", String.valueOf(snapshot.child("country").getValue()));
                            checkProfilePrefInfo();
                        } else {
                            showAboutSheet(instance);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(instance, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The second step: the stored match preferences, else the preferences sheet. */
    public static void checkProfilePrefInfo() {
        database.getReference().child("profileprefinfo").child(androidId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            PrefsHelper.putString(instance, "user_pre_gender", String.valueOf(snapshot.child("gender").getValue()));
                            PrefsHelper.putString(instance, "user_pre_age_range", String.valueOf(snapshot.child("age_group").getValue()));
                            PrefsHelper.putString(instance, "user_pre_country", String.valueOf(snapshot.child("country").getValue()));
                            if (Lite.isGoogleLoginEnabled(instance)) {
                                signInWithGoogle();
                            } else {
                                requestPermissionsAndConnect(instance, androidId);
                            }
                        } else {
                            showPreferencesSheet(instance);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(instance, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void signInWithGoogle() {
        GoogleLoginHelper.showLoginBottomSheet(instance);
    }

    /** Camera and microphone first; PermissionResultListener then records the profile and connects. */
    public static void requestPermissionsAndConnect(Activity activity, String userId) {
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .withListener(new PermissionResultListener(activity, 0, userId))
                .onSameThread()
                .check();
    }

    /** A loaded interstitial goes first (its close opens ConnectingActivity), else it opens now. */
    public static void showAdThenConnect(Activity activity, String userId) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else if (instance != null && instance.strangerConnectAd != null && instance.strangerConnectAd.isReady()) {
            instance.strangerConnectAd.showAd();
        } else {
            Intent intent = new Intent(activity, ConnectingActivity.class);
            intent.putExtra("id", userId);
            intent.putExtra("action_type", actionType);
            intent.putExtra("main_image_url", defaultImageUrl);
            intent.putExtra("profile", "");
            intent.putExtra("source", "home");
            intent.putExtra("user_id", userId);
            activity.startActivity(intent);
        }
    }

    public static void showAboutSheet(NewMainActivity activity) {
        activity.bottomSheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_littlebit_about, null);
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(activity.bottomSheetView);
        EditText nameField = activity.bottomSheetView.findViewById(R.id.user_name_ET);
        RadioGroup genderGroup = activity.bottomSheetView.findViewById(R.id.radio_group);
        TextView countryName = activity.bottomSheetView.findViewById(R.id.country_name);
        TextView ageText = activity.bottomSheetView.findViewById(R.id.ageTV1);
        ImageView flag = activity.bottomSheetView.findViewById(R.id.image_flag);
        sheet.setCancelable(false);
        sheet.setCanceledOnTouchOutside(false);
        sheet.show();
        countryName.setText(Lite.countryName);
        Glide.with(activity).load(Lite.countryFlagUrl).into(flag);
        activity.bottomSheetView.findViewById(R.id.country_select_lyout).setOnClickListener(new ClickHandler(1, countryName, activity));
        activity.bottomSheetView.findViewById(R.id.decrease_1).setOnClickListener(new CounterClickListener2(ageText, 2));
        activity.bottomSheetView.findViewById(R.id.increase_1).setOnClickListener(new CounterClickListener2(ageText, 3));
        ((Button) activity.bottomSheetView.findViewById(R.id.save_btn)).setOnClickListener(new UserInfoSaveClickListener(nameField, genderGroup, countryName, ageText, sheet, 0));
        activity.bottomSheetView.findViewById(R.id.skip_now).setOnClickListener(new UserInfoSaveClickListener(nameField, genderGroup, countryName, ageText, sheet, 1));
        activity.bottomSheetView.findViewById(R.id.close_dialog).setOnClickListener(new UserInfoSaveClickListener(nameField, genderGroup, countryName, ageText, sheet, 2));
    }

    public static void showPreferencesSheet(NewMainActivity activity) {
        activity.preferencesView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_preferences, null);
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(activity.preferencesView);
        CheckBox male = activity.preferencesView.findViewById(R.id.checkbox_male);
        CheckBox female = activity.preferencesView.findViewById(R.id.checkbox_female);
        CheckBox other = activity.preferencesView.findViewById(R.id.checkbox_other);
        TextView fromAge = activity.preferencesView.findViewById(R.id.ageTV1);
        TextView toAge = activity.preferencesView.findViewById(R.id.ageTV2);
        sheet.setCancelable(false);
        sheet.setCanceledOnTouchOutside(false);
        sheet.show();
        ((LinearLayout) activity.preferencesView.findViewById(R.id.country_name_layout)).setOnClickListener(new ActivityClickListener(activity, 2));
        activity.preferencesView.findViewById(R.id.decrease_1).setOnClickListener(new CounterClickListener2(fromAge, 4));
        activity.preferencesView.findViewById(R.id.increase_1).setOnClickListener(new CounterClickListener2(fromAge, 5));
        activity.preferencesView.findViewById(R.id.decrease_2).setOnClickListener(new CounterClickListener2(toAge, 0));
        activity.preferencesView.findViewById(R.id.increase_2).setOnClickListener(new CounterClickListener2(toAge, 1));
        activity.preferencesView.findViewById(R.id.save_btn).setOnClickListener(new PreferenceSaveClickListener(female, male, other, fromAge, toAge, activity, sheet, 0));
        activity.preferencesView.findViewById(R.id.skip_now).setOnClickListener(new PreferenceSaveClickListener(female, male, other, fromAge, toAge, activity, sheet, 1));
        activity.preferencesView.findViewById(R.id.close_dialog).setOnClickListener(new PreferenceSaveClickListener(female, male, other, fromAge, toAge, activity, sheet, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == countryRequestCode && bottomSheetView != null) {
            Lite.countryFlagUrl = data.getStringExtra("COUNTRY_FLAG");
            ((TextView) bottomSheetView.findViewById(R.id.country_name)).setText(data.getStringExtra("COUNTRY_NAME"));
            Glide.with(this).load(Lite.countryFlagUrl).into((ImageView) bottomSheetView.findViewById(R.id.image_flag));
        }
        if (requestCode == preferencesRequestCode && preferencesView != null) {
            selectedCountry = data.getStringExtra("COUNTRY_NAME");
            TextView countries = preferencesView.findViewById(R.id.country_name);
            countries.setText(selectedCountry.isEmpty() ? "0 Selected" : selectedCountry.split(",").length + " Selected");
        }
    }
}
