package app.handlers;

import android.util.Log;

import com.appodeal.ads.adapters.admob.unified.AdmobFullscreenCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.PremiumActivity;

// The kind selects which owner the load result is reported to.
public final class AdLoadCallback extends RewardedAdLoadCallback {
    private static final String TAG = "ContentValues";

    public final Object target;
    /**
     * Kind 0 reports to a PremiumActivity. Any other kind only runs the base callback. The target
     * must be of the matching type or the cast throws ClassCastException.
     */
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 skips the base call. Every other kind calls it.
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
                activity.rewardedAd.setFullScreenContentCallback(new AdmobFullscreenCallback(activity, 2));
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
            default: {
                super.onAdFailedToLoad(loadAdError);
                break;
            }
        }
    }
}
