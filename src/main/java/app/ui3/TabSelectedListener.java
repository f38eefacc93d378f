package app.ui3;

import android.view.View;

import com.google.android.material.tabs.b_2;
import com.dornerel.mapobed.OnboardSwipeActivity;

import java.util.ArrayList;
import java.util.List;

import k9.TabListener;

public final class TabSelectedListener implements TabListener {

    public final OnboardSwipeActivity activity;
    public final List items;

    public TabSelectedListener(OnboardSwipeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onTabSelected(b_2 tab) {
        // On the last page only the sign-in button is shown
        if (tab.d == items.size() - 1) {
            // INVISIBLE keeps the buttons' layout space, so the other views don't shift when pages
            // change.
            this.activity.skipButton.setVisibility(View.INVISIBLE);
            this.activity.nextButton.setVisibility(View.INVISIBLE);
            // An empty items list makes the target -1 rather than throwing.
            this.activity.signInButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.skipButton.setVisibility(View.VISIBLE);
            this.activity.nextButton.setVisibility(View.VISIBLE);
            this.activity.signInButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabUnselected() {
    }

    @Override
    public void onTabReselected(b_2 tab) {
    }
}
