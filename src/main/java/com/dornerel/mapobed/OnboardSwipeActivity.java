/*
 * Builds three text-and-image pages into a ViewPager linked to a TabLayout of dots, and hands the
 * same page list to the Next handler and the tab listener. When the "isIntroOpened" preference is
 * already true, the screen opens NormalActivity and finishes. Skip and Sign In share one listener
 * class, told apart by 0 and 1.
 */
package com.dornerel.mapobed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.b5_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.R;

import java.util.ArrayList;
import java.util.Timer;

import app.lifecycle.ClickHandler;

import onboarding.OnboardPagerAdapter;

import app.ui3.NameIndexPair;
import app.ui3.OnboardingClickListener;
import app.ui3.TabSelectedListener;

public class OnboardSwipeActivity extends AppCompatActivity {
    public Button nextButton;
    public Button skipButton;
    public Button signInButton;
    public ViewPager pager;
    public TabLayout tabLayout;
    public SharedPreferences preferences;
    public int currentPage = 0;


    /**
     * Only s is used: the "eventType" parameter is always "onClick", whatever e holds.
     */
    public final void logClick(String s, String e) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("eventType", "onClick");
        mFirebaseAnalytics.logEvent(s, params);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // System.exit ends the whole process after the activity finishes, so back from onboarding
        // closes the app instead of returning to an earlier screen.
        System.exit(0);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard_swipe);

        preferences = getApplicationContext().getSharedPreferences("com.dornerel.mapobed.user", MODE_PRIVATE);
        boolean b = preferences.getBoolean("isIntroOpened", false);
        if (b) {
            Intent intent = new Intent(OnboardSwipeActivity.this, NormalActivity.class);
            startActivity(intent);
            // close this activity
            finish();
        }

        signInButton = findViewById(R.id.signIn);
        pager = findViewById(R.id.viewPager);
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.skip);
        tabLayout = findViewById(R.id.dotLayout);

        // The order here is the page order; the same list object goes to the adapter, ClickHandler
        // and TabSelectedListener.
        ArrayList<NameIndexPair> list = new ArrayList<>();
        list.add(new NameIndexPair("Stay connected to all your friends with Messenger apps", R.drawable.one));
        list.add(new NameIndexPair("Manage all your social media profiles in one place", R.drawable.two));
        list.add(new NameIndexPair("Now never miss out on what’s happening in the world", R.drawable.three));


        OnboardPagerAdapter adapter = new OnboardPagerAdapter(this, list);
        pager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, giving three dots for these three
        // entries.
        tabLayout.setupWithViewPager(pager);

        logClick("onboarding_started", "onClick");


        nextButton.setOnClickListener(new ClickHandler(this, list, 11));
        skipButton.setOnClickListener(new OnboardingClickListener(this, 0));
        signInButton.setOnClickListener(new OnboardingClickListener(this, 1));

        // Auto start of the viewpager
        Timer swipeTimer = new Timer();
        // The task first runs 6000 ms after creation and then every 6000 ms, on the Timer's own
        // thread rather than the UI thread.
        swipeTimer.schedule(new b5_2(this, 5), 6000, 6000);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, list));

    }

}
