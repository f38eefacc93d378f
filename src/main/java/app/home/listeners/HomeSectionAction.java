/*
 * Routes clicks on HomeFragment's "view all" and friend-finder controls to the matching fragment
 * method, chosen by the action code given at construction. Because it extends
 * DebouncingOnClickListener, clicks that arrive too close together reach doClick only once.
 */
package app.home.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norroro.social.network.allinone.fragments.HomeFragment;

public final class HomeSectionAction extends DebouncingOnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeSectionAction(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void doClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.handleViewAllGames();
                return;
            case 1:
                this.fragment.handleViewAllLauncher();
                return;
            case 2:
                this.fragment.handleViewAllSocialApps();
                return;
            case 3:
                this.fragment.handleViewAllNews();
                return;
            case 4:
                this.fragment.handleViewAllNewsBottom();
                return;
            case 5:
                this.fragment.findFriend();
                return;
            // Every code other than 0 to 5, including negative ones, opens the friend chat.
            default:
                this.fragment.findFriendchat();
                return;
        }
    }
}
