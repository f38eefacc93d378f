package com.norroro.social.network.allinone.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.feed.MediaAdapter;
import app.handlers.AnimationEndListener;

import com.applovin.mediation.ads.MaxAdView;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

public final class DelayedActionRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0: {
                AppWebview od = (AppWebview) target;
                Lite.loadBannerAd(
                        od,
                        od.getString(R.string.mo_pub_banner_ad_4),
                        od.adView
                );
                break;
            }
            case 1: {
                PinnedRecordListActivity od = (PinnedRecordListActivity) target;
                od.bannerAdView = new MaxAdView(
                        od.getString(R.string.banner_ad_unit_id),
                        od.activity
                );
                od.bannerAdView.setListener(new BannerAdListener(this));
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = od.getResources().getDimensionPixelSize(R.dimen.banner_height);
                od.bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                od.adView.addView(od.bannerAdView);
                od.bannerAdView.loadAd();
                break;
            }
            case 2: {
                AnimationEndListener od = (AnimationEndListener) target;
                AppWebview webview = (AppWebview) od.activity;
                webview.camIconNotification.startAnimation(od.animation);
                break;
            }
            case 3: {
                AppWebviewCallback od = (AppWebviewCallback) target;
                od.webview.loginInProgress = false;
                break;
            }
            case 4: {
                AppWebviewCallback od = (AppWebviewCallback) target;
                od.webview.loginInProgress = false;
                break;
            }
            case 5: {
                DownloadedActivity intent = (DownloadedActivity) target;
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        intent, LinearLayoutManager.VERTICAL, false
                );
                intent.shimmerLayout.setVisibility(View.GONE);
                intent.shimmerLayout.startShimmer();
                if (Lite.fileModels.size() > 0) {
                    intent.recyclerView.setLayoutManager(layoutManager);
                    DownloadedActivity.sharedHolder = new MediaAdapter(intent);
                    DownloadedActivity.sharedHolder.notifyDataSetChanged();
                    DownloadedActivity.sharedHolder.setHasStableIds(false);
                    intent.recyclerView.setHasFixedSize(true);
                    intent.recyclerView.setItemViewCacheSize(20);
                    intent.recyclerView.setDrawingCacheEnabled(true);
                    intent.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    intent.recyclerView.setAdapter(DownloadedActivity.sharedHolder);
                    intent.recyclerView.setVisibility(View.VISIBLE);
                    DownloadedActivity.noDataLayout.setVisibility(View.GONE);
                } else {

                    DownloadedActivity.noDataLayout.setVisibility(View.VISIBLE);

                }
                break;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.exitPending = false;
                break;
            }
            case 7: {
                AnimationEndListener od = (AnimationEndListener) target;
                NewMainActivity newMainActivity = (NewMainActivity) od.activity;
                newMainActivity.camIcon.startAnimation(od.animation);
                break;
            }
            default: {
                // Relaunches the app in a fresh task and ends the current process.
                PackageManager packageManager;
                Context context = (Context) target;
                packageManager = context.getPackageManager();
                ComponentName componentName;
                {
                    Intent intent = packageManager.getLaunchIntentForPackage(
                            context.getPackageName()
                    );
                    componentName = intent.getComponent();
                }
                Intent intent = Intent.makeRestartActivityTask(componentName);
                String value = "trial_purchase";
                intent.putExtra("relaunch_data", value);
                context.startActivity(intent);

                int value_2 = 0;
                Runtime.getRuntime().exit(value_2);
                break;
            }
        }

    }
}
