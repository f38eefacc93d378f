/*
 * Debounced "view all" click handler for MainActivity. index picks which section handler runs: 0
 * games, 1 launcher, 2 social apps, 3 news, and any other index the bottom news entry.
 */
package app.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norroro.social.network.allinone.activities.MainActivity;

public final class ViewAllAction extends DebouncingOnClickListener
{
    public final int index;
    public final MainActivity activity;

    /**
     * DebouncingOnClickListener runs doClick only for the first click until its re-enable post
     * runs on the main thread, so a quick double tap opens the section once.
     */
    @Override
    public void doClick(View v) {
        switch (this.index) {
            default: {
                this.activity.handleViewAllNewsBottom();
                break;
            }
            case 0: {
                this.activity.handleViewAllGames();
                break;
            }
            case 1: {
                this.activity.handleViewAllLauncher();
                break;
            }
            case 2: {
                this.activity.handleViewAllSocialApps();
                break;
            }
            case 3: {
                this.activity.handleViewAllNews();
                break;
            }
        }
    }

    public ViewAllAction(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}
