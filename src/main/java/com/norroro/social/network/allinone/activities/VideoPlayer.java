/*
 * Shows the shared list Lite.files as vertically paged videos, opening at a requested position.
 * onCreate must find the pager before setupPager runs, because the adapter is given the pager.
 */
package com.norroro.social.network.allinone.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import app.feed.VideoPagerAdapter;

public class VideoPlayer extends AppCompatActivity {
    public VideoPagerAdapter pagerAdapter;
    public VerticalViewPager pager;
    /**
     * Static, so when no "position" extra arrives, the pager reopens at the last position used by
     * any instance.
     */
    public static int currentPosition = 0;

    public final void setupPager() {

        if (getIntent().hasExtra("position")) {
            currentPosition = getIntent().getExtras().getInt("position");
        }
        if (getIntent().hasExtra("from")) {
            String from = getIntent().getExtras().getString("from");
        }
        pagerAdapter = new VideoPagerAdapter(this, Lite.files, pager);
        pager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The current item is set after the adapter is attached and notified, so the target page
        // exists.
        pager.setCurrentItem(currentPosition);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        pager = findViewById(R.id.videopager);
        pager.setClipToPadding(false);

        try {
            // Any setup failure is swallowed, which leaves the screen with an empty pager.
            setupPager();
        } catch (Exception ignored) {
        }
    }
}
