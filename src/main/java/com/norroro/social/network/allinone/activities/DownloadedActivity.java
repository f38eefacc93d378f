/*
 * Screen listing downloaded media: it sets up a vertical RecyclerView with a larger view cache,
 * starts the shimmer placeholder, and posts a DelayedActionRunnable with code 5 to run 100 ms
 * later. The adapter and the empty-state layout are held in static fields rather than instance
 * ones.
 */
package com.norroro.social.network.allinone.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norroro.social.network.allinone.R;

import app.feed.MediaAdapter;

public class DownloadedActivity extends AppCompatActivity {
    public static MediaAdapter sharedHolder;
    /**
     * Assigned in onCreate, so it refers to the views of the most recently created instance and
     * stays set after that activity is destroyed.
     */
    public static LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerFrameLayout);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        noDataLayout = (LinearLayout) findViewById(R.id.nodata_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Start the shimmer animation if it is attached and not running yet
        shimmerLayout.startShimmer();
        // The Handler binds to the looper of the creating thread, the main thread here, so the
        // runnable runs on the UI thread after onCreate returns.
        new Handler().postDelayed(new DelayedActionRunnable(this, 5), 100);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow just closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
