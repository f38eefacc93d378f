package app.handlers;

import android.util.Log;

import com.appodeal.ads.adapters.admob.unified.a_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.PremiumActivity;

import adlisteners.AdLoadListener;
import fullscreen.FullscreenAdHolder;
import rewarded.RewardedAdCallback;

// The kind selects which owner the load result is reported to.
public final class AdLoadCallback extends RewardedAdLoadCallback {
    private static final String TAG = "ContentValues";

    public final Object target;
    /**
     * Kind 0 reports to a PremiumActivity, 3 to a RewardedAdCallback and 4 to a
     * FullscreenAdHolder. Any other kind only runs the base callback. The target must be of the
     * matching type or the cast throws ClassCastException.
     */
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 skips the base call. Kinds 3, 4 and every other kind call it first.
     */
    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 0: {
                PremiumActivity activity = (PremiumActivity)this.target;
                Lite.logEvent(activity, "trial_ad_loaded");
                // The ad must be stored before the next lines, because the content callback is set
                // through activity.rewardedAd.
                activity.rewardedAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");
                activity.rewardedAd.setFullScreenContentCallback(new a_2(activity, 2));
                break;
            }
            case 3: {
                super.onAdLoaded(rewardedAd);
                RewardedAdCallback adCallback = (RewardedAdCallback)this.target;
                // The owner's callback runs before holder.ad is assigned, so it cannot read the
                // new ad from the holder yet. The optional listener runs after.
                adCallback.callback.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(adCallback.contentCallback);
                adCallback.holder.ad = rewardedAd;

                AdLoadListener listener = adCallback.listener;
                // The listener may be null. Without this check a holder without a listener would
                // throw here.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            }
            case 4: {
                super.onAdLoaded(rewardedAd);
                FullscreenAdHolder fullscreenAdHolder = (FullscreenAdHolder)this.target;
                fullscreenAdHolder.callback.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(fullscreenAdHolder.contentCallback);
                fullscreenAdHolder.holder.ad = rewardedAd;

                AdLoadListener listener = fullscreenAdHolder.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            }
            default: {
                super.onAdLoaded(rewardedAd);
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0: {
                PremiumActivity activity = (PremiumActivity)this.target;
                Lite.logEvent(activity, "trial_ad_not_loaded");
                Log.d(TAG, loadAdError.toString());
                // After a failed load the activity holds no ad, even if an earlier load had set
                // one.
                activity.rewardedAd = null;
                break;
            }
            case 3: {
                super.onAdFailedToLoad(loadAdError);
                RewardedAdCallback adCallback = (RewardedAdCallback)this.target;
                // Only the error code and its text reach the owner, not the LoadAdError itself.
                adCallback.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            case 4: {
                super.onAdFailedToLoad(loadAdError);
                FullscreenAdHolder fullscreenAdHolder = (FullscreenAdHolder)this.target;
                fullscreenAdHolder.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                break;
            }
        }
    }
}
