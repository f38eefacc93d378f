package com.appodeal.ads;

import com.dornerel.mapobed.OnboardSwipeActivity;
import com.facebook.ads.c_2;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.taltatia.pintolisttwainlabs.AllDownloader;

import app.home.listeners.SearchTextWatcher;

import java.util.TimerTask;

/**
 * App glue under a shrunk name: one timer task for several screens. kind picks the branch and the
 * type target is cast to. Timer tasks run on the timer's thread, so UI work is posted to the UI
 * thread.
 */
public final class b5_2 extends TimerTask {
    public final int kind;
    public final Object target;

    public b5_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5: {
                // Onboarding auto-swipe: moves on one page, as the next button does, until the last.
                OnboardSwipeActivity activity = (OnboardSwipeActivity) this.target;
                activity.runOnUiThread(() -> {
                    activity.currentPage = activity.pager.getCurrentItem();
                    if (activity.currentPage < activity.pager.getAdapter().getCount() - 1) {
                        activity.currentPage++;
                        activity.pager.setCurrentItem(activity.currentPage);
                    }
                });
                break;
            }
            case 2: {
                // The home tab's link box: a typed link to one of the three sites opens the
                // download sheet, on the UI thread; any other text does nothing.
                HomeFragment fragment = (HomeFragment) ((SearchTextWatcher) this.target).owner;
                fragment.activity.runOnUiThread(() -> {
                    String link = fragment.searchEditText.getText().toString().trim();
                    if (link.contains("facebook.com") || link.contains("instagram.com") || link.contains("twitter.com")) {
                        HomeFragment.downloadFromSearch(fragment, link);
                    }
                });
                break;
            }
            case 3: {
                // The pinned downloader's search box: the typed link is checked on the UI thread.
                AllDownloader downloader = (AllDownloader) ((SearchTextWatcher) this.target).owner;
                downloader.runOnUiThread(new c_2(this, 26));
                break;
            }
        }
    }
}
