/*
 * Banner ad callback that makes its container visible once an ad loads. Every other callback is
 * empty, so a failed load leaves the container's visibility as it was.
 */
package app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AdLoadVisibilityListener implements MaxAdViewAdListener {
  public final int visibilityMode;
  public final ViewGroup adContainer;

  public AdLoadVisibilityListener(ViewGroup adContainer, int visibilityMode) {
    this.visibilityMode = visibilityMode;
    this.adContainer = adContainer;
  }

  @Override public final void onAdLoaded(MaxAd ad) {
    // The cast has to match the real container. Mode 0 needs a LinearLayout and any other mode
    // needs a RelativeLayout; otherwise onAdLoaded throws ClassCastException. Both branches only
    // set VISIBLE.
    switch (visibilityMode) {
      case 0:
        ((LinearLayout) adContainer).setVisibility(View.VISIBLE);
        break;
      default:
        ((RelativeLayout) adContainer).setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override public final void onAdClicked(MaxAd ad) {}

  @Override public final void onAdLoadFailed(String adUnitId, MaxError error) {}

  @Override public final void onAdDisplayed(MaxAd ad) {}

  @Override public final void onAdHidden(MaxAd ad) {}

  @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}

  @Override public final void onAdExpanded(MaxAd ad) {}

  @Override public final void onAdCollapsed(MaxAd ad) {}
}
