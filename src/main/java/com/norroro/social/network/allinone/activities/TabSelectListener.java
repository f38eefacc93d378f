package com.norroro.social.network.allinone.activities;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.feed.FragmentTab;
import app.feed.TabPagerAdapter;
import com.norroro.social.network.allinone.fragments.NewsFragment;
import com.norroro.social.network.allinone.fragments.VideosFragment;
import com.norroro.social.network.allinone.views.CustomViewPager;
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final NewMainActivity activity;

    public TabSelectListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    // Scrolls the list of the reselected news or videos page back to the top.
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        NewMainActivity host = this.activity;
        host.getSupportFragmentManager();
        TabPagerAdapter homePagerAdapter = host.pagerAdapter;
        CustomViewPager viewPager = host.viewPager;
        int position = tab.getPosition();
        FragmentTab fragment = (FragmentTab) homePagerAdapter.pages.get(position);
        if (fragment == null) {

            return;
        }
        Fragment fragment_2 = fragment.fragment;
        if (fragment_2 == null) {

            return;
        }

        boolean isNewsFragment = fragment_2 instanceof NewsFragment;

        if (isNewsFragment) {
            NewsFragment newsFragment = (NewsFragment) fragment_2;
            if (newsFragment != null && newsFragment.getNewsHeadlines() != null) {
                newsFragment.getNewsHeadlines().smoothScrollToPosition(0);
            }
        } else {
            boolean isVideoFragment = fragment_2 instanceof VideosFragment;
            if (isVideoFragment) {
                VideosFragment videosFragment = (VideosFragment) fragment_2;
                if (videosFragment != null && videosFragment.getVideosRecyclerView() != null) {
                    videosFragment.getVideosRecyclerView().smoothScrollToPosition(0);
                }
            }
        }
    }
}
