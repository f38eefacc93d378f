/*
 * One object answers three kinds of callback for the premium screen, and its mode field decides
 * where each answer goes. Product-detail results are copied into a fresh list and published to one
 * of two app-wide observables. Purchase-query results drive a two-step chain: mode 0 checks the
 * first result set and, if nothing is purchased, starts a "subs" query whose answer comes back to
 * a new mode-1 instance. A purchase found at either step is saved in prefs and switches the screen
 * to its upgraded layout. A rewarded ad instead stores a timed trial in shared preferences and
 * marks the user as purchased.
 */
package com.norroro.social.network.allinone.activities;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norroro.social.network.allinone.Lite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.events.ListObservable;
import app.events.ListUpdateObservable;
import prefs.PrefsHelper;

public final class PremiumCallback implements
        SkuDetailsResponseListener,
        PurchasesResponseListener,
        OnUserEarnedRewardListener {

    /**
     * 0 means the first purchase query, 1 or any other value means the subscription query, and 2
     * routes product details to ListObservable. This instance is never changed; a new one is built
     * for each step.
     */
    public final int mode;

    public final PremiumActivity activity;

    public PremiumCallback(final PremiumActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> items) {
        // Items are copied into a new ArrayList, so subscribers get a list detached from the
        // billing library's callback argument.
        switch (mode) {
            case 2:
                ListObservable.getInstance().publish(new ArrayList(items));
                return;
            default:
                ListUpdateObservable.getInstance().publish(new ArrayList(items));
                return;
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

        // Both branches stop at the first item whose state is PURCHASED; pending or other states
        // count as not bought.
        switch (mode) {
            case 0: {
                boolean zz = false;

                final PremiumActivity activity = this.activity;
                final Object obj = purchases;

                ((List<Purchase>) obj).size();
                int i = 0;
                while (i < ((List<Purchase>) obj).size()) {
                    if (((List<Purchase>) obj).get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        PrefsHelper.putBoolean(activity.activity, "isPurchased", true);
                        zz = true;
                        break;
                    } else {
                        i++;
                    }
                }
                // The layout update runs only when a purchase was found; otherwise the flow goes
                // on to the subscription query, so the screen changes at most once per chain.
                if (zz) {
                    activity.setPremiumVisibility(false);
                    activity.showTrialOnExit = false;
                    activity.trail_layout_detail.setVisibility(View.GONE);
                    activity.mRlPremium.setVisibility(View.GONE);
                    activity.mRlUpgrade.setVisibility(View.VISIBLE);
                    return;
                }

                // The follow-up query uses mode 1, so its answer lands in the default branch and
                // the chain never loops back here.
                activity.billingClient.queryPurchasesAsync("subs", new PremiumCallback(activity, 1));
            }
            break;

            // This is the last step of the chain. If no subscription is PURCHASED either, nothing
            // is written and the screen is left as it was.
            default: {
                final PremiumActivity premiumActivity = this.activity;
                final Object obj = purchases;
                ((List<Purchase>) obj).size();
                int i = 0;
                while (i < ((List<Purchase>) obj).size()) {
                    if (((List<Purchase>) obj).get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        PrefsHelper.putBoolean(premiumActivity.activity, "isPurchased", true);
                        premiumActivity.setPremiumVisibility(false);
                        premiumActivity.showTrialOnExit = false;
                        premiumActivity.trail_layout_detail.setVisibility(View.GONE);
                        premiumActivity.mRlPremium.setVisibility(View.GONE);
                        premiumActivity.mRlUpgrade.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        ++i;
                    }
                }

            }
            break;
        }


    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {

        // The trial lasts duration_of_free_trial_lite hours from now. The "again" end time uses
        // its own hour setting, and both default to 24 when unset. A setting that is not a whole
        // number makes Integer.parseInt throw before anything is saved.
        final PremiumActivity premiumActivity = this.activity;

        Lite.logEvent(premiumActivity, "trial_pack_activated");

        // build the trial details and store them in shared preferences
        int durationOfFreeTrial = Integer.parseInt(PrefsHelper.getString(premiumActivity.activity, "duration_of_free_trial_lite", "24"));
        int durationOfAgainTrial = Integer.parseInt(PrefsHelper.getString(premiumActivity.activity, "duration_of_again_trial_lite", "24"));
        int trialDetailSize = 3;

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        // Adding hours through Calendar carries over into days. For example, with 24 hours the end
        // time is now plus 86,400,000 ms.
        calendar2.add(Calendar.HOUR_OF_DAY, durationOfFreeTrial);

        long trialEndTime = calendar2.getTimeInMillis();

        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(new Date());
        calendar3.add(Calendar.HOUR_OF_DAY, durationOfAgainTrial);

        long againTrialEndTime = calendar3.getTimeInMillis();

        // The three values are stored as strings under trial_detail_lite_0 to _2, with the count
        // in trial_detail_lite_size. A reader must use that size to know how many keys to fetch.
        String[] string = new String[trialDetailSize];
        string[0] = "" + trialEndTime; // time at which trial should end
        string[1] = "" + durationOfFreeTrial + ""; // hours for which trial is activated
        string[2] = "" + againTrialEndTime;

        // save the trial details
        SharedPreferences premiumPrefs = premiumActivity.activity.getSharedPreferences("lite-shared-pref", 0);
        SharedPreferences.Editor premiumPrefsEditor = premiumPrefs.edit();
        premiumPrefsEditor.putInt("trial_detail_lite_size", trialDetailSize);
        for (int i = 0; i < trialDetailSize; i++) {
            premiumPrefsEditor.putString("trial_detail_lite_" + i, string[i]);
        }
        // commit() writes synchronously, so the trial details are on disk before the flags below
        // are set and the delayed action runs.
        premiumPrefsEditor.commit();

        // activate the trial
        PrefsHelper.putBoolean(premiumActivity.activity, "is_trial_enabled_lite", true);

        // isPurchased is set for a trial as well, so code that checks only this flag treats a
        // trial user as premium.
        PrefsHelper.putBoolean(premiumActivity.activity, "isPurchased", true);

        // The Handler binds to the calling thread's looper, and the action with code 10 runs 100
        // ms later.
        new Handler().postDelayed(new DelayedActionRunnable(premiumActivity, 10), 100);

        Log.d("ContentValues", "The user earned the reward.");
    }
}
