/*
 * Turns Google Mobile Ads full-screen events into app actions. Each override switches on kind and
 * acts on the target or on static fields, and unknown kinds defer to the base callback. Kind 1
 * clears the static interstitial once it is shown or fails to show, and it opens
 * ConnectingActivity whenever the ad ends. Kind 2 logs each step, and on dismissal it shows packs
 * and drops its rewarded ad. Kind 3 sets AppOpenManager.isShowingAd when the ad shows and clears
 * it together with appOpenAd on dismissal. Other code can read that flag.
 */
package com.appodeal.ads.adapters.admob.unified;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.PremiumActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.utils.AppOpenManager;

import app.handlers.InterstitialLoadCallback;

/**
 * Routes SDK full-screen events by kind, and each kind fixes the target's type: 1
 * InterstitialLoadCallback holding a NewMainActivity, 2 PremiumActivity, 3 AppOpenManager. A target
 * of any other type throws ClassCastException at the first cast.
 */
public final class AdmobFullscreenCallback extends FullScreenContentCallback {
    /**
     * Fixed at construction, so one instance always takes the same branch in every callback.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind, and each branch casts it on use.
     */
    public final Object target;

    public AdmobFullscreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.kind) {
            case 2:
                Log.d("ContentValues", "Ad was clicked.");
                // Shows a toast with empty text on the premium screen's activity.
                Toast.makeText(((PremiumActivity) this.target).activity, "", 0).show();
                break;
            // Kinds 1, 3 and unknown kinds forward no click.
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 1:
                // The intent uses NewMainActivity's static instance as its context, and all extras
                // come from its static fields at the moment of dismissal. Both id and user_id
                // carry androidId, profile is empty and source is "home".
                Intent intent = new Intent(NewMainActivity.instance, (Class<?>) ConnectingActivity.class);
                intent.putExtra("id", NewMainActivity.androidId);
                intent.putExtra("action_type", NewMainActivity.actionType);
                intent.putExtra("main_image_url", NewMainActivity.defaultImageUrl);
                intent.putExtra("profile", "");
                intent.putExtra("source", "home");
                intent.putExtra("user_id", NewMainActivity.androidId);
                ((NewMainActivity) ((InterstitialLoadCallback) this.target).target).startActivity(intent);
                return;
            case 2:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                // The order here is to show packs, log trial_ad_not_viewed, then drop the rewarded
                // ad so it cannot be shown a second time.
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                premiumActivity.showPacks();
                Lite.logEvent(premiumActivity, "trial_ad_not_viewed");
                premiumActivity.rewardedAd = null;
                return;
            // This undoes what kind 3 sets in onAdShowedFullScreenContent.
            case 3:
                ((AppOpenManager) this.target).appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                return;
            default:
                super.onAdDismissedFullScreenContent();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 1:
                Log.d("TAG", "The ad failed to show.");
                NewMainActivity.interstitialAd = null;
                // Reuses the dismissal branch, so kind 1 still launches ConnectingActivity even
                // though the ad never appeared.
                onAdDismissedFullScreenContent();
                return;
            case 2:
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                ((PremiumActivity) this.target).rewardedAd = null;
                return;
            // For kind 3 a failure leaves appOpenAd and isShowingAd unchanged.
            case 3:
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.kind) {
            case 1:
            case 3:
            // Kinds 1, 3 and unknown kinds report nothing beyond the base callback.
            default:
                super.onAdImpression();
                return;
            // Kind 2 only logs the impression and skips the base call.
            case 2:
                Log.d("ContentValues", "Ad recorded an impression.");
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 1:
                // The static ad is cleared as soon as it shows, the same as in the failure path.
                NewMainActivity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                Log.d("ContentValues", "Ad showed fullscreen content.");
                return;
            case 3:
                // This stays true until onAdDismissedFullScreenContent resets it, because a
                // failure to show does not touch it.
                AppOpenManager.isShowingAd = true;
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
