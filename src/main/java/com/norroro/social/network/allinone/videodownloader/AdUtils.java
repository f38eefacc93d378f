package com.norroro.social.network.allinone.videodownloader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdUtils {
    public static void ShowInterstitialAd(InterstitialAd mInterstitialAd, Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public static void destroy_bottom_banner_Ad(AdView adView) {
        adView.destroy();
    }

    public static void load_banner_Ad(final Context context,
                                      final RelativeLayout relativeadView,
                                      final String ad_id) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(ad_id);
                relativeadView.addView(adView);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView.loadAd(adRequest1);
            }
        }, 100);
    }

}
