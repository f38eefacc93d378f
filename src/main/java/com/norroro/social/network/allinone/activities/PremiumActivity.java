/*
 * Premium purchase screen. onCreate either shows when an active trial ends, read from preferences,
 * or shows the purchase layout. In the second case, for a user not marked as purchased and with a
 * ready billing client, it queries details for one in-app SKU and one subscription SKU taken from
 * Lite data, and it also queries in-app purchases. Product lists come back through update from
 * ListUpdateObservable and ListObservable, are appended to packs and are shown by showPacks; a
 * BooleanObservable notification restarts the app at SplashActivity. A rewarded ad for a free
 * trial is offered either on the page or in a bottom sheet shown on exit.
 */
package com.norroro.social.network.allinone.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.facebook.login.v_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.adapters.AdInsertAdapter;

import app.download.DelayedPostRunnable;
import app.download.RatePopupClickListener;
import app.download.RatingDialogClickListener;
import app.events.BooleanObservable;
import app.events.ListObservable;
import app.events.ListUpdateObservable;
import app.handlers.PremiumClickHandler;
import app.handlers.AdLoadCallback;
import prefs.PrefsHelper;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PremiumActivity extends BaseActivity implements Observer {

    public PremiumActivity activity;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Holds the last list delivered by each observable; packs gathers both.
     */
    public List inAppProducts;
    public List subscriptionProducts;
    /**
     * showFreeTrial shows the trial offer on the page, and showTrialOnExit shows it in a bottom
     * sheet when the user leaves; both are set only in onCreate.
     */
    public boolean showFreeTrial = false;
    public String trialDuration = "";
    public boolean showTrialOnExit = false;
    @BindView(R.id.premiumLayout)
    View mRlPremium;
    @BindView(R.id.upGradeLayout)
    View mRlUpgrade;
    @BindView(R.id.rvPacks)
    RecyclerView mRvPacks;
    @BindView(R.id.btnPremiumUpgrade)
    Button btnPremiumUpgrade;
    @BindView(R.id.tvPaidActualPrice)
    TextView mTVPaidActualPrice;
    @BindView(R.id.tvPurchasedPackName)
    TextView mTVPurchasedPackName;
    @BindView(R.id.tvAlreadyPurchased)
    TextView mTVAlreadyPurchased;
    @BindView(R.id.tvDescription)
    TextView mTVDescription;
    @BindView(R.id.trail_des)
    TextView trail_des;
    @BindView(R.id.pre_title)
    TextView pre_title;
    @BindView(R.id.trial_title)
    TextView trial_title;
    @BindView(R.id.rewarded_layout)
    View rewarded_layout;
    @BindView(R.id.trail_layout_detail)
    View trail_layout_detail;
    @BindView(R.id.watch_Ad_btn)
    View watch_btn;

    public AdInsertAdapter packAdapter;
    /**
     * Every delivered list is appended here, and nothing in this class clears it.
     */
    public final ArrayList packs = new ArrayList();
    public BillingClient billingClient = null;
    public BottomSheetDialog rewardBottomSheet;
    public RewardedAd rewardedAd;
    /**
     * Index 0 is parsed in onCreate as a trial end time in epoch milliseconds.
     */
    public String[] trialDetail = new String[3];

    /**
     * Rebuilds the adapter from the whole packs list on every call, so the screen always shows
     * everything gathered so far.
     */
    public final synchronized void showPacks() {
        v_2.G(this, "premium_packs_loaded");
        setPremiumVisibility(true);

        packAdapter = new AdInsertAdapter(activity, packs);
        mRvPacks.setAdapter(packAdapter);

    }

    /**
     * The load is asynchronous; AdLoadCallback with code 0 gets the result, and rewardedAd stays
     * null until then.
     */
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new AdLoadCallback(PremiumActivity.this, 0));

    }

    @Override
    public final void onBackPressed() {
        // With the exit offer on, back opens the reward sheet and the activity stays open.
        if(showTrialOnExit){
            showRewardSheet();
        }else{
            finish();
        }

    }

    public final void showRewardedAdWithSource(String source) {
        // Null means the ad has not loaded yet or its load did not succeed, so only a toast and a
        // log line follow.
        if (rewardedAd != null) {
            Lite.logAppSourceEvent(this, source,"trial_ad_view");
            // PremiumCallback with code 4 handles the ad's show and reward events.
            rewardedAd.show(PremiumActivity.this, new PremiumCallback(this, 4));
        } else {
            Toast.makeText(activity, "Unable to load Rewarded Ad",Toast.LENGTH_SHORT).show();
            Log.d("ContentValues", "The rewarded ad wasn't ready yet.");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_premium);
        activity = this;
        ButterKnife.bind(this);
        ListUpdateObservable.getInstance().addObserver(this);
        ListObservable.getInstance().addObserver(this);
        // BooleanObservable's shared instance is created here on first use if nothing else made
        // it.
        if (BooleanObservable.instance == null) {
            BooleanObservable.instance = new BooleanObservable();
        }
        BooleanObservable.instance.addObserver(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Premium Membership");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPacks.setLayoutManager(layoutManager);
        PrefsHelper.getBoolean(activity, "isPurchased", false);
        billingClient = Lite.billingClient;
        // Active-trial branch: it shows the end time and runs no billing query.
        if(PrefsHelper.getBoolean(activity, "is_trial_enabled_lite", false)){
            trialDetail = PrefsHelper.getStringArray(activity, "trial_detail_lite");
            showTrialOnExit = false;
            showFreeTrial = false;

            trail_layout_detail.setVisibility(View.VISIBLE);
            mRlPremium.setVisibility(View.GONE);
            // trialDetail[0] is parsed as epoch milliseconds; a missing or non-numeric value makes
            // parseLong throw here.
            Timestamp stamp = new Timestamp(Long.parseLong(trialDetail[0]));
            Date date = new Date(stamp.getTime());
            // The pattern gives a 12-hour time with an AM/PM marker, then the day, the short month
            // name and the year.
            DateFormat format = new SimpleDateFormat("hh:mm aaa, d MMM, yyyy");
            trail_des.setText("End at " + format.format(date));
        }else {

                // The default is true, so both trial flags come from preferences unless this key
                // was stored as false.
                if(PrefsHelper.getBoolean(activity, "is_trial_return_visible_lite", true)){
                    showTrialOnExit = PrefsHelper.getFlag(activity, "show_free_trial_on_exit_lite");
                    showFreeTrial = PrefsHelper.getFlag(activity, "show_free_trial_lite");
                }else {
                    showTrialOnExit = false;
                    showFreeTrial = false;
                }

                trail_layout_detail.setVisibility(View.GONE);
                mRlPremium.setVisibility(View.VISIBLE);

                // If billing is not ready, nothing is queried, so no packs arrive and showPacks
                // never runs.
                if (billingClient.isReady()) {
                    // The default here is true, so a missing flag counts as purchased and skips
                    // the SKU queries; only the purchase query below runs.
                    if (!PrefsHelper.getBoolean(activity, "isPurchased", true)) {
                        // showFreeTrial wins over showTrialOnExit; both preload the rewarded ad
                        // and read the duration, but only showFreeTrial shows the in-page offer.
                        if(showFreeTrial){
                            loadRewardedAd();
                            trialDuration = PrefsHelper.getString(activity, "duration_of_free_trial_lite");
                            trial_title.setText("Enjoy "+trialDuration+" hrs of premium access for free!");
                            rewarded_layout.setVisibility(View.VISIBLE);
                        } else if(showTrialOnExit){
                            loadRewardedAd();
                            trialDuration = PrefsHelper.getString(activity, "duration_of_free_trial_lite");
                            rewarded_layout.setVisibility(View.GONE);
                        }else{
                            rewarded_layout.setVisibility(View.GONE);
                        }
                        // Stores false explicitly, since this branch was reached only because the
                        // stored value reads as false.
                        PrefsHelper.putBoolean(activity, "isPurchased", false);

                        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                        ArrayList<String> skuList = new ArrayList<>();
                        Log.d("messenger_info",Lite.loadLiteData().getPremiumInfoMessenger().getLifeTimePackInfo().getSkuId());
                        skuList.add(Lite.loadLiteData().getPremiumInfoMessenger().getLifeTimePackInfo().getSkuId());
                        // The same builder serves both queries; each build() follows its own
                        // setSkusList and setType calls.
                        paramsBuilder.setType("inapp");
                        paramsBuilder.setSkusList(new ArrayList<>(skuList));
                        billingClient.querySkuDetailsAsync(paramsBuilder.build(), new PremiumCallback(this,2));

                        // query subs
                        ArrayList<String> skuList2 = new ArrayList<>();
                        skuList2.add(Lite.loadLiteData().getPremiumInfoMessenger().getSubPackInfo().getSkuId());
                        paramsBuilder.setSkusList(new ArrayList<>(skuList2));
                        paramsBuilder.setType("subs");
                        billingClient.querySkuDetailsAsync(paramsBuilder.build(), new PremiumCallback(this,3));
                    }
                    // Runs whenever billing is ready, purchased or not, with PremiumCallback code
                    // 0 handling the result.
                    billingClient.queryPurchasesAsync("inapp", new PremiumCallback(this,0));
                }

        }

    }

    /**
     * true shows the premium layout, the upgrade button and the pack list; false shows only the
     * upgrade layout. pb is hidden in both cases.
     */
    public final void setPremiumVisibility(boolean status) {
        pb.setVisibility(View.GONE);
        if (status) {
            mRlPremium.setVisibility(View.VISIBLE);
            mRlUpgrade.setVisibility(View.GONE);
            btnPremiumUpgrade.setVisibility(View.VISIBLE);
            mRvPacks.setVisibility(View.VISIBLE);
        } else {
            mRlPremium.setVisibility(View.GONE);
            mRlUpgrade.setVisibility(View.VISIBLE);
            btnPremiumUpgrade.setVisibility(View.GONE);
            mRvPacks.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void showRewardedAd(){
        // Tags the analytics event with the source "page", which tells it apart from the bottom
        // sheet path.
        showRewardedAdWithSource("page");

    }
    @Override
    public final boolean onSupportNavigateUp() {
        if(showTrialOnExit){
            showRewardSheet();
        }else{
            finish();
        }
        return true;
    }

    @OnClick
    public void handleButtonClick() {
        try {
            // Takes the SkuDetails at packAdapter.adInterval from the adapter's data. Any
            // exception, such as a null adapter before packs load, an index out of range or a
            // failed cast, is caught and the click does nothing.
            SkuDetails skuDetails = (SkuDetails) ((List) packAdapter.data).get(packAdapter.adInterval);
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails).build();
            Bundle b = new Bundle();
            b.putString("source", "upgarde_page");
            b.putString("packSku", skuDetails.getSku());
            Lite.logEventWithBundle(b, "BTN_GET_PREMIUM", "OnClick");
            // The chosen SKU is saved as JSON under "pack_details" before the billing flow opens.
            PrefsHelper.putString(activity, "pack_details", new Gson().toJson(skuDetails));
            billingClient.launchBillingFlow(PremiumActivity.this, billingFlowParams);
        } catch (Exception e) {
        }
    }

    @OnClick
    public void handleAlreadyPurchased() {
        final Activity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.already_purchased, null);
        TextView closeButton = view.findViewById(R.id.tvClose);
        TextView contactSupportButton = view.findViewById(R.id.tvContactSupport);
        closeButton.setOnClickListener(new RatingDialogClickListener(0));
        contactSupportButton.setOnClickListener(new RatePopupClickListener(activity, 0));
        builder.setCancelable(true);
        builder.setView(view);
        // The dialog is stored in Lite.dialog but not shown here; the Handler created on this
        // thread lets DelayedPostRunnable, running on a new thread, post back to it.
        Lite.dialog = builder.create();
        final Handler handler = new Handler();
        new Thread(new DelayedPostRunnable(handler, activity, 0)).start();
    }

    /**
     * Inflates a new sheet on each call; the later button gets PremiumClickHandler code 1 and the
     * watch-ad button code 0.
     */
    public final void showRewardSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_reward_pre, null);
        rewardBottomSheet = new BottomSheetDialog(this);
        rewardBottomSheet.setContentView(view);

        TextView title = rewardBottomSheet.findViewById(R.id.pre_title);
        LinearLayout watchAdBtn = rewardBottomSheet.findViewById(R.id.watch_Ad_btn);
        TextView laterBtn = rewardBottomSheet.findViewById(R.id.later_btn);

        rewardBottomSheet.show();
        title.setText("Enjoy "+trialDuration+" hrs of premium access for free!");
        laterBtn.setOnClickListener(new PremiumClickHandler(PremiumActivity.this, 1));

        watchAdBtn.setOnClickListener(new PremiumClickHandler(PremiumActivity.this, 0));
    }
    @Override
    public final void update(final Observable o, final Object arg) {
        // Which of the two product lists arrives first decides the order of packs on screen.
        if (o instanceof ListUpdateObservable) {
            inAppProducts = (List) arg;
            packs.addAll(inAppProducts);
            showPacks();
        } else if (o instanceof ListObservable) {
            subscriptionProducts = (List) arg;
            packs.addAll(subscriptionProducts);
            showPacks();
        }else if (o instanceof BooleanObservable) {
            try {
                // The splash class is looked up by name from the package name; if it is not found,
                // only the stack trace is printed and the screen stays open.
                Class classes = Class.forName(activity.getPackageName() + ".activities.SplashActivity");
                Intent intent = new Intent(activity, classes);
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so SplashActivity starts on an empty back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
