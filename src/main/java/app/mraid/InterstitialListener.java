package app.mraid;

import androidx.annotation.NonNull;

import common.BrowserTarget;

import com.explorestack.iab.mraid.MraidInterstitial;

/**
 *  Listener for interstitial ad event callbacks.
 */

public interface InterstitialListener {

    /**
     * Interstitial/rewarded ad is ready to display.
     *
     * @param interstitial  ready MRAID Interstitial view
     */
    void onLoaded(@NonNull MraidInterstitial interstitial);

    /**
     * Interstitial/rewarded ad failed.
     *
     * @param interstitial  MRAID Interstitial view that failed
     * @param error         error code
     */
    void onError(@NonNull MraidInterstitial interstitial, int error);

    /**
     * Interstitial is shown.
     *
     * @param interstitial  displayed MRAID Interstitial view
     */
    void onShown(@NonNull MraidInterstitial interstitial);

    /**
     * Interstitial is closed.
     *
     * @param interstitial  closed MRAID Interstitial view
     */
    void onClose(@NonNull MraidInterstitial interstitial);

    /**
     * Called when an ad link should be opened in a browser.
     *
     * @param interstitial  clicked MRAID Interstitial view
     * @param url           ad URL string to open
     * @param target        way to open browser, {@link BrowserTarget} value
     */
    void onOpenBrowser(@NonNull MraidInterstitial interstitial, @NonNull String url, BrowserTarget target);

    /**
     * Called when a video should be played.
     *
     * @param interstitial  MRAID Interstitial view
     * @param url           video URL string
     */
    void onPlayVideo(@NonNull MraidInterstitial interstitial, @NonNull String url);
}
