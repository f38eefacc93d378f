/*
 * Shows the banner ad view on a pinned-record screen once a banner has loaded. Every other banner
 * event is a no-op, so after a failed load the view keeps whatever visibility it already had.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * The owner's target must be a PinnedRecordListActivity, because onAdLoaded casts it without
 * checking; any other target would throw ClassCastException on the first load.
 */
public final class BannerAdListener implements MaxAdViewAdListener {

    public final DelayedActionRunnable owner;

    public BannerAdListener(final DelayedActionRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        ((PinnedRecordListActivity) owner.target).adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String placementId, MaxError error) {
    }
}
