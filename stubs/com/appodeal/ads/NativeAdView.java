// Stand-in for Appodeal's NativeAdView, which is not served here: a plain FrameLayout that keeps
// the asset views set on it and the registered NativeAd. registerView posts the callbacks'
// onNativeShown once per ad (see Appodeal).
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private NativeIconView nativeIconView;
    private NativeMediaView nativeMediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        this.titleView = view;
    }

    public void setDescriptionView(View view) {
        this.descriptionView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setNativeIconView(NativeIconView view) {
        this.nativeIconView = view;
    }

    public void setNativeMediaView(NativeMediaView view) {
        this.nativeMediaView = view;
    }

    public void registerView(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (!nativeAd.shown) {
            nativeAd.shown = true;
            Appodeal.nativeShown(nativeAd);
        }
    }

    public void unregisterViewForInteraction() {
        this.nativeAd = null;
    }
}
