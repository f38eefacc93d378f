/*
 * Tab listener for the onboarding pager that swaps the visible buttons depending on whether the
 * selected tab is at the last item's position. Unselect and reselect events are ignored.
 */
package app.ui3;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.mapobed.OnboardSwipeActivity;

import java.util.ArrayList;
import java.util.List;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final OnboardSwipeActivity activity;
    public final List items;

    public TabSelectedListener(OnboardSwipeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // On the last page only the sign-in button is shown
        if (tab.getPosition() == items.size() - 1) {
            // Position is compared with items.size() - 1, so with an empty list no tab matches and
            // the else branch runs.
            this.activity.skipButton.setVisibility(View.INVISIBLE);
            this.activity.nextButton.setVisibility(View.INVISIBLE);
            this.activity.signInButton.setVisibility(View.VISIBLE);
        } else {
            // Every earlier page shows skip and next and hides sign-in.
            this.activity.skipButton.setVisibility(View.VISIBLE);
            this.activity.nextButton.setVisibility(View.VISIBLE);
            this.activity.signInButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
