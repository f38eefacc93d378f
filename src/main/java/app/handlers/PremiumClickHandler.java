/*
 * Button handler for a PremiumActivity: tag 0 shows a rewarded ad with the source "backpress",
 * while any other tag dismisses the reward bottom sheet and finishes the activity.
 */
package app.handlers;

import android.view.View;

import com.norroro.social.network.allinone.activities.PremiumActivity;

public final class PremiumClickHandler implements View.OnClickListener {
    public final int order;
    public final PremiumActivity status;

    public PremiumClickHandler(PremiumActivity premiumActivity, int n) {
        this.order = n;
        this.status = premiumActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.order) {
            default: {
                PremiumActivity premiumActivity2 = this.status;
                premiumActivity2.rewardBottomSheet.dismiss();
                premiumActivity2.finish();
                return;
            }
            // Case 0 is empty and leaves the switch, reaching the rewarded-ad call below.
            case 0:
        }
        PremiumActivity premiumActivity = this.status;
        premiumActivity.showRewardedAdWithSource("backpress");
    }
}
