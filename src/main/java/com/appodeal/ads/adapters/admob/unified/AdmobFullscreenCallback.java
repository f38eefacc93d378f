package com.appodeal.ads.adapters.admob.unified;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.PremiumActivity;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;
import com.norroro.social.network.allinone.utils.AppOpenManager;

import fullscreenads.InterstitialAdCallback;
import fullscreenads.RewardedAdCallback;

import appopenads.AppOpenAdCallback;
import appopenads.FullscreenAdHolder;

import app.handlers.InterstitialLoadCallback;

/**
 * Routes SDK full-screen events by kind, and each kind fixes the target's type: 0
 * UnifiedFullscreenAdCallback, 1 InterstitialLoadCallback holding a NewMainActivity, 2
 * PremiumActivity, 3 AppOpenManager, 4 InterstitialAdCallback, 5 RewardedAdCallback, 6
 * AppOpenAdCallback, 7 FullscreenAdHolder. A target of any other type throws ClassCastException at
 * the first cast.
 */
public final class AdmobFullscreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 forwards to the unified fullscreen callback.
     */
    public AdmobFullscreenCallback(UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        this(unifiedFullscreenAdCallback, 0);
    }

    public AdmobFullscreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                ((UnifiedFullscreenAdCallback) this.target).onAdClicked();
                break;
            case 2:
                Log.d("ContentValues", "Ad was clicked.");
                Toast.makeText(((PremiumActivity) this.target).activity, "", 0).show();
                break;
            case 6:
                super.onAdClicked();
                ((AppOpenAdCallback) this.target).d.onAdClicked();
                break;
            case 7:
                super.onAdClicked();
                ((FullscreenAdHolder) this.target).d.onAdClicked();
                break;
            // Kinds 1, 3, 4, 5 and unknown kinds forward no click.
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((UnifiedFullscreenAdCallback) this.target).onAdClosed();
                return;
            // Extras are read from NewMainActivity's static fields when the ad is dismissed, not
            // when it was loaded.
            case 1:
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
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                premiumActivity.showPacks();
                Lite.logEvent(premiumActivity, "trial_ad_not_viewed");
                // Dropped so PremiumActivity no longer holds the dismissed rewarded ad.
                premiumActivity.rewardedAd = null;
                return;
            case 3:
                ((AppOpenManager) this.target).appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                return;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdCallback) this.target).d.onAdClosed();
                return;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdCallback) this.target).d.onAdClosed();
                return;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((AppOpenAdCallback) this.target).d.onAdClosed();
                return;
            // Kind 7 and any unknown kind land here and need a FullscreenAdHolder target.
            default:
                super.onAdDismissedFullScreenContent();
                ((FullscreenAdHolder) this.target).d.onAdClosed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                // Only kind 0 checks adError for null. The other forwarding kinds read its code
                // directly.
                if (adError != null) {
                    ((UnifiedFullscreenAdCallback) this.target).printError(adError.getMessage(), adError.getCode());
                }
                ((UnifiedFullscreenAdCallback) this.target).onAdShowFailed();
                return;
            case 1:
                Log.d("TAG", "The ad failed to show.");
                return;
            case 2:
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                ((PremiumActivity) this.target).rewardedAd = null;
                return;
            // Kind 3 ignores show failures, so isShowingAd stays unchanged.
            case 3:
                return;
            // Kind 7 and unknown kinds cast the target to FullscreenAdHolder.
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((FullscreenAdHolder) this.target).d.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdCallback) this.target).d.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdCallback) this.target).d.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AppOpenAdCallback) this.target).d.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            // Kinds 0, 1, 3 and unknown kinds report nothing beyond the base callback.
            default:
                super.onAdImpression();
                return;
            case 2:
                Log.d("ContentValues", "Ad recorded an impression.");
                return;
            case 4:
                super.onAdImpression();
                ((InterstitialAdCallback) this.target).d.onAdImpression();
                return;
            case 5:
                super.onAdImpression();
                ((RewardedAdCallback) this.target).d.onAdImpression();
                return;
            case 6:
                super.onAdImpression();
                ((AppOpenAdCallback) this.target).d.onAdImpression();
                return;
            case 7:
                super.onAdImpression();
                ((FullscreenAdHolder) this.target).d.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((UnifiedFullscreenAdCallback) this.target).onAdShown();
                return;
            case 1:
                // Clears the static reference once shown, so NewMainActivity no longer holds this
                // ad.
                NewMainActivity.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                Log.d("ContentValues", "Ad showed fullscreen content.");
                return;
            case 3:
                // Stays true until dismissal. A show failure does not reset it.
                AppOpenManager.isShowingAd = true;
                return;
            case 4:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdCallback) this.target).d.onAdOpened();
                return;
            case 5:
                super.onAdShowedFullScreenContent();
                ((RewardedAdCallback) this.target).d.onAdOpened();
                return;
            case 6:
                super.onAdShowedFullScreenContent();
                ((AppOpenAdCallback) this.target).d.onAdOpened();
                return;
            // Kind 7 and unknown kinds cast the target to FullscreenAdHolder.
            default:
                super.onAdShowedFullScreenContent();
                ((FullscreenAdHolder) this.target).d.onAdOpened();
                return;
        }
    }
}
