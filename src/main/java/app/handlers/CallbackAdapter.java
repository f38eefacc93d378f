/*
 * One adapter implements five unrelated callback interfaces. The kind set at construction picks
 * what the branching ones do, and target holds the object those branches act on. Ad-display events
 * reload an interstitial on a GameWebview (kind 0) or a NewsWebview (any other kind). Purchase
 * acknowledgements log the billing response code, permission errors toast on the target activity,
 * and task failures write a debug log line. transformPage turns a ViewPager's horizontal paging
 * into vertical motion, and the VerticalViewPager constructor fixes kind at 6.
 */
package app.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.tasks.OnFailureListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.GameWebview;
import com.norroro.social.network.allinone.activities.NewsWebview;
import com.norroro.social.network.allinone.activities.VerticalViewPager;

public final class CallbackAdapter implements MaxAdListener, PermissionRequestErrorListener, OnFailureListener, AcknowledgePurchaseResponseListener, ViewPager.PageTransformer
{
    /**
     * kind stays as set by the constructor. target must be the type each branch casts it to, or
     * the cast throws ClassCastException.
     */
    public int kind;
    public final Object target;

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        // Both branches log the same event and bundle, so kind does not change the result here.
        switch (this.kind) {
            case 4: {
                final Bundle bundle = new Bundle();
                bundle.putInt("billingResponseCode", billingResult.getResponseCode());
                Lite.logEventWithBundle(bundle, "PURCHASE_ACK", "OnResult");
                break;
            }
            default: {
                final Bundle bundle = new Bundle();
                bundle.putInt("billingResponseCode", billingResult.getResponseCode());
                Lite.logEventWithBundle(bundle, "PURCHASE_ACK", "OnResult");
                break;
            }
        }
    }

    public CallbackAdapter(final VerticalViewPager target) {
        this(target, 6);
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        // Once an ad has been shown, the matching web view loads the next interstitial. Kind 0
        // expects a GameWebview target, and every other kind expects a NewsWebview.
        switch (this.kind) {
            case 0: {
                final GameWebview gameWebview = (GameWebview) this.target;
                final int defaultValue = GameWebview.DEFAULT_VALUE;
                gameWebview.loadInterstitialAd();
                break;
            }
            default: {
                final NewsWebview newsWebview = (NewsWebview) this.target;
                newsWebview.loadInterstitialAd();
                break;
            }
        }
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
    }

    @Override
    public void onError(final DexterError dexterError) {
        switch (this.kind) {
            default: {
                // target must be an Activity here; the toast uses the short duration (0).
                Toast.makeText((Activity) this.target, "Unable to connecting", 0).show();
                break;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        switch (this.kind) {
            default: {
                Log.d("firebase_response", "error");
            }
        }
    }

    @Override
    public void transformPage(final View view, final float n) {
        // n is the page's offset from the centre: 0 is on screen, -1 is one page to the left and
        // +1 one page to the right; pages past that range are made invisible.
        if (n < -1.0f) {
            view.setAlpha(0.0f);
        }
        else if (n <= 1.0f) {
            // Cancel the horizontal swipe and slide the page vertically instead
            view.setAlpha(1.0f);
            // Example: at n = 0.5 on a 1080 by 1920 page, translationX is -540, which cancels the
            // pager's half-page sideways shift, and translationY is 960, so the page sits half a
            // page lower instead.
            view.setTranslationX(view.getWidth() * -n);
            view.setTranslationY(n * view.getHeight());
        }
        else {
            view.setAlpha(0.0f);
        }
    }

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
